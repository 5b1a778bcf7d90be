package com.solmetec.library.dao;

import com.umeng.umzid.pro.bw;

/**
 * Properties of entity NovelCacheBean.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class NovelCacheBeanDao$Properties {
    /**
     * Indexes run 0 through 13 in declaration order. Id alone passes true and maps to _id.
     */
    public final static bw Id = new bw(0, Long.class, "id", true, "_id");
    public final static bw Uid = new bw(1, String.class, "uid", false, "UID");
    public final static bw Story_id = new bw(2, String.class, "story_id", false, "STORY_ID");
    public final static bw Author_id = new bw(3, String.class, "author_id", false, "AUTHOR_ID");
    public final static bw Title = new bw(4, String.class, "title", false, "TITLE");
    public final static bw Cover = new bw(5, String.class, "cover", false, "COVER");
    public final static bw Cover_lateral = new bw(6, String.class, "cover_lateral", false, "COVER_LATERAL");
    public final static bw Theme_id = new bw(7, String.class, "theme_id", false, "THEME_ID");
    public final static bw Notice = new bw(8, String.class, "notice", false, "NOTICE");
    public final static bw Frequency = new bw(9, String.class, "frequency", false, "FREQUENCY");
    public final static bw Finish = new bw(10, String.class, "finish", false, "FINISH");
    /**
     * Status is stored as a String, while CacheStatus is an int and CacheTime a long.
     */
    public final static bw Status = new bw(11, String.class, "status", false, "STATUS");
    public final static bw CacheTime = new bw(12, long.class, "cacheTime", false, "CACHE_TIME");
    public final static bw CacheStatus = new bw(13, int.class, "cacheStatus", false, "CACHE_STATUS");
}
