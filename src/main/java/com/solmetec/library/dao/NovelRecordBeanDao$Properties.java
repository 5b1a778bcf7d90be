package com.solmetec.library.dao;

import com.umeng.umzid.pro.bw;

/**
 * Properties of entity NovelRecordBean.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class NovelRecordBeanDao$Properties {
    /**
     * Indexes run 0 through 17 in declaration order. Uid sits at index 11 here, not at 1 as in
     * most other tables.
     */
    public final static bw Id = new bw(0, Long.class, "id", true, "_id");
    public final static bw Object_id = new bw(1, String.class, "object_id", false, "OBJECT_ID");
    public final static bw Chapter_id = new bw(2, String.class, "chapter_id", false, "CHAPTER_ID");
    /**
     * Number is a String here, while NovelChapterCacheInfo stores Number as int.
     */
    public final static bw Number = new bw(3, String.class, "number", false, "NUMBER");
    public final static bw Page_id = new bw(4, int.class, "page_id", false, "PAGE_ID");
    /**
     * ReadTime, LastChapterStartTime and Look_time are the long columns.
     */
    public final static bw ReadTime = new bw(5, long.class, "readTime", false, "READ_TIME");
    public final static bw Status = new bw(6, String.class, "status", false, "STATUS");
    public final static bw ChapterTitle = new bw(7, String.class, "chapterTitle", false, "CHAPTER_TITLE");
    public final static bw Title = new bw(8, String.class, "title", false, "TITLE");
    public final static bw Cover = new bw(9, String.class, "cover", false, "COVER");
    public final static bw Cover_lateral = new bw(10, String.class, "cover_lateral", false, "COVER_LATERAL");
    public final static bw Uid = new bw(11, String.class, "uid", false, "UID");
    public final static bw LastChapterTitle = new bw(12, String.class, "lastChapterTitle", false, "LAST_CHAPTER_TITLE");
    public final static bw LastChapterId = new bw(13, String.class, "lastChapterId", false, "LAST_CHAPTER_ID");
    public final static bw LastChapterStartTime = new bw(14, long.class, "lastChapterStartTime", false, "LAST_CHAPTER_START_TIME");
    public final static bw Finish = new bw(15, String.class, "finish", false, "FINISH");
    public final static bw Type = new bw(16, String.class, "type", false, "TYPE");
    public final static bw Look_time = new bw(17, long.class, "look_time", false, "LOOK_TIME");
}
