package com.solmetec.library.dao;

import com.umeng.umzid.pro.bw;

/**
 * Properties of entity ComicCacheBean.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ComicCacheBeanDao$Properties {
    /**
     * Indexes run 0 through 17 in declaration order. Id alone passes true and maps to _id.
     */
    public final static bw Id = new bw(0, Long.class, "id", true, "_id");
    public final static bw Uid = new bw(1, String.class, "uid", false, "UID");
    public final static bw ComicId = new bw(2, String.class, "comicId", false, "COMIC_ID");
    public final static bw ComicName = new bw(3, String.class, "comicName", false, "COMIC_NAME");
    public final static bw Cover = new bw(4, String.class, "cover", false, "COVER");
    /**
     * ChapterNum is a String, while TotalChapter and CachedChapter are int.
     */
    public final static bw ChapterNum = new bw(5, String.class, "chapterNum", false, "CHAPTER_NUM");
    public final static bw LastReadChapterTitle = new bw(6, String.class, "lastReadChapterTitle", false, "LAST_READ_CHAPTER_TITLE");
    public final static bw ChapterTitle = new bw(7, String.class, "chapterTitle", false, "CHAPTER_TITLE");
    public final static bw LastReadChapterId = new bw(8, String.class, "lastReadChapterId", false, "LAST_READ_CHAPTER_ID");
    public final static bw ReadTime = new bw(9, long.class, "readTime", false, "READ_TIME");
    public final static bw Type = new bw(10, int.class, "type", false, "TYPE");
    /**
     * Status and CacheStatus are separate int columns; CacheTime and ChangeTime are separate long
     * columns.
     */
    public final static bw Status = new bw(11, int.class, "status", false, "STATUS");
    public final static bw Finish = new bw(12, String.class, "finish", false, "FINISH");
    public final static bw CacheTime = new bw(13, long.class, "cacheTime", false, "CACHE_TIME");
    public final static bw CacheStatus = new bw(14, int.class, "cacheStatus", false, "CACHE_STATUS");
    public final static bw TotalChapter = new bw(15, int.class, "totalChapter", false, "TOTAL_CHAPTER");
    public final static bw CachedChapter = new bw(16, int.class, "cachedChapter", false, "CACHED_CHAPTER");
    public final static bw ChangeTime = new bw(17, long.class, "changeTime", false, "CHANGE_TIME");
}
