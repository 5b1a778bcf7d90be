package com.solmetec.library.dao;

import com.umeng.umzid.pro.bw;

/**
 * Properties of entity NovelChapterCacheInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class NovelChapterCacheInfoDao$Properties {
    /**
     * Indexes run 0 through 19 in declaration order. Id alone passes true and maps to _id.
     */
    public final static bw Id = new bw(0, Long.class, "id", true, "_id");
    public final static bw Uid = new bw(1, String.class, "uid", false, "UID");
    public final static bw Url = new bw(2, String.class, "url", false, "URL");
    public final static bw Story_id = new bw(3, String.class, "story_id", false, "STORY_ID");
    public final static bw Chapter_id = new bw(4, String.class, "chapter_id", false, "CHAPTER_ID");
    public final static bw Number = new bw(5, int.class, "number", false, "NUMBER");
    public final static bw Type = new bw(6, String.class, "type", false, "TYPE");
    public final static bw Price = new bw(7, String.class, "price", false, "PRICE");
    /**
     * Start_time is a String here, while the start times in other tables are long.
     */
    public final static bw Start_time = new bw(8, String.class, "start_time", false, "START_TIME");
    public final static bw Title = new bw(9, String.class, "title", false, "TITLE");
    /**
     * PageId and MemorySize are int; Price and Is_vip are String.
     */
    public final static bw PageId = new bw(10, int.class, "pageId", false, "PAGE_ID");
    public final static bw Is_vip = new bw(11, String.class, "is_vip", false, "IS_VIP");
    public final static bw MemorySize = new bw(12, int.class, "memorySize", false, "MEMORY_SIZE");
    public final static bw Buy_status = new bw(13, String.class, "buy_status", false, "BUY_STATUS");
    /**
     * IsCanRead and IsCheckReadCheck are primitive boolean columns, the only ones among these
     * tables.
     */
    public final static bw IsCanRead = new bw(14, boolean.class, "isCanRead", false, "IS_CAN_READ");
    public final static bw IsCheckReadCheck = new bw(15, boolean.class, "isCheckReadCheck", false, "IS_CHECK_READ_CHECK");
    public final static bw Content = new bw(16, String.class, "content", false, "CONTENT");
    public final static bw Abort = new bw(17, String.class, "abort", false, "ABORT");
    public final static bw Status = new bw(18, int.class, "status", false, "STATUS");
    public final static bw CacheStatus = new bw(19, int.class, "cacheStatus", false, "CACHE_STATUS");
}
