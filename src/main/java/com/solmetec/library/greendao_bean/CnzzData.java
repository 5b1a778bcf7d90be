/*
 * Stores a comic id and name pair used for statistics, with a Long id that stays null until the
 * full constructor or setId sets it.
 */
package com.solmetec.library.greendao_bean;

import android.support.annotation.Keep;

/**
 * cnzz统计用的漫画数据
 */
@Keep
public class CnzzData {

    private Long id;
    private String comicId;
    private String comicName;

    public CnzzData() {
    }

    public CnzzData(Long id, String comicId, String comicName) {
        this.id = id;
        this.comicId = comicId;
        this.comicName = comicName;
    }

    public String getComicId() {
        return comicId;
    }

    public String getComicName() {
        return comicName;
    }

    public Long getId() {
        return id;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public void setComicName(String comicName) {
        this.comicName = comicName;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
