/*
 * Holds one row of the comic record table as 26 private fields with no accessors. It is marked
 * with @Keep so that code shrinking does not remove it or its members.
 */
package com.solmetec.library.greendao_bean;

import android.support.annotation.Keep;

/**
 * 漫画阅读记录（表 ComicRecordBean，列见 ComicRecordBeanDao.Properties）
 */
@Keep
public class ComicRecordBean {
    /**
     * id is the only boxed field, so it alone can be null, while the long and int fields default
     * to 0.
     */
    private Long id;
    private String uid;
    private String comic_id;
    private String object_id;
    private String comicName;
    private String cover;
    private String coverLateral;
    private String author_title;
    private String chapter_num;
    private String latestChapterTitle;
    private String chapter_title;
    private String frequency;
    private String feature;
    private String status;
    private String type;
    private String finish;
    private String lastReadChapterNum;
    private String lastReadChapterId;
    private String lastPageId;
    private long read_time;
    private long latest_start_time;
    private long comic_look_time;
    private String is_gallery;
    private String description;
    private int copyright;
    private String is_video;
}
