package com.solmetec.library.dao;

import com.umeng.umzid.pro.bw;

/**
 * Properties of entity ComicRecordBean.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ComicRecordBeanDao$Properties {
    /**
     * Indexes run 0 through 25 in declaration order. Field names mix snake case and camel case,
     * but every column name is upper snake case, so Comic_id maps to COMIC_ID.
     */
    public final static bw Id = new bw(0, Long.class, "id", true, "_id");
    public final static bw Uid = new bw(1, String.class, "uid", false, "UID");
    public final static bw Comic_id = new bw(2, String.class, "comic_id", false, "COMIC_ID");
    /**
     * Comic_id and Object_id are distinct columns, COMIC_ID and OBJECT_ID.
     */
    public final static bw Object_id = new bw(3, String.class, "object_id", false, "OBJECT_ID");
    public final static bw ComicName = new bw(4, String.class, "comicName", false, "COMIC_NAME");
    public final static bw Cover = new bw(5, String.class, "cover", false, "COVER");
    public final static bw CoverLateral = new bw(6, String.class, "coverLateral", false, "COVER_LATERAL");
    public final static bw Author_title = new bw(7, String.class, "author_title", false, "AUTHOR_TITLE");
    public final static bw Chapter_num = new bw(8, String.class, "chapter_num", false, "CHAPTER_NUM");
    public final static bw LatestChapterTitle = new bw(9, String.class, "latestChapterTitle", false, "LATEST_CHAPTER_TITLE");
    public final static bw Chapter_title = new bw(10, String.class, "chapter_title", false, "CHAPTER_TITLE");
    /**
     * Frequency, Status and Type are String here, although other tables store Status and Type as
     * int.
     */
    public final static bw Frequency = new bw(11, String.class, "frequency", false, "FREQUENCY");
    public final static bw Feature = new bw(12, String.class, "feature", false, "FEATURE");
    public final static bw Status = new bw(13, String.class, "status", false, "STATUS");
    public final static bw Type = new bw(14, String.class, "type", false, "TYPE");
    public final static bw Finish = new bw(15, String.class, "finish", false, "FINISH");
    public final static bw LastReadChapterNum = new bw(16, String.class, "lastReadChapterNum", false, "LAST_READ_CHAPTER_NUM");
    public final static bw LastReadChapterId = new bw(17, String.class, "lastReadChapterId", false, "LAST_READ_CHAPTER_ID");
    public final static bw LastPageId = new bw(18, String.class, "lastPageId", false, "LAST_PAGE_ID");
    public final static bw Read_time = new bw(19, long.class, "read_time", false, "READ_TIME");
    public final static bw Latest_start_time = new bw(20, long.class, "latest_start_time", false, "LATEST_START_TIME");
    public final static bw Comic_look_time = new bw(21, long.class, "comic_look_time", false, "COMIC_LOOK_TIME");
    public final static bw Is_gallery = new bw(22, String.class, "is_gallery", false, "IS_GALLERY");
    public final static bw Description = new bw(23, String.class, "description", false, "DESCRIPTION");
    public final static bw Copyright = new bw(24, int.class, "copyright", false, "COPYRIGHT");
    public final static bw Is_video = new bw(25, String.class, "is_video", false, "IS_VIDEO");
}
