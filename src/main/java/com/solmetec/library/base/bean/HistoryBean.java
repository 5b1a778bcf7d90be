/*
 * Holds one reading-history entry: which work was read (object_id), the chapter and page reached,
 * the reading type, two timestamps, and the owning uid and app id. The type code drives isComic
 * and isNovel. A bean built with the no-arg or three-argument constructor keeps type 0, so both
 * checks return false until setType is called.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

@Keep
public class HistoryBean {
    private String object_id;//漫画或小说id
    private String chapter_id;//章节ID
    private String page_id;
    private String status;
    private int type; //阅读类型，101：漫画  401：小说
    private long look_time;

    private long read_time;
    private String uid;
    private String app_id;

    public HistoryBean() {
    }

    public long getRead_time() {
        return read_time;
    }

    public void setRead_time(long read_time) {
        this.read_time = read_time;
    }

    /**
     * Leaves type and read_time at 0. page_id goes through String.valueOf, which turns a null
     * pageId into the text "null" rather than null.
     */
    public HistoryBean(String objectId, String chapterId, String pageId) {
        object_id = objectId;
        chapter_id = chapterId;
        page_id = String.valueOf(pageId);
    }

    /**
     * Unlike the three-argument form, this stores pageId as given, so null stays null.
     */
    public HistoryBean(String objectId, String chapterId, String pageId, int type, long read_time) {
        object_id = objectId;
        chapter_id = chapterId;
        page_id = pageId;
        this.type = type;
        this.read_time = read_time;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getLook_time() {
        return look_time;
    }

    public void setLook_time(long look_time) {
        this.look_time = look_time;
    }


    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isComic() {
        return type == 101;
    }

    public boolean isNovel() {
        return type == 401;
    }

}
