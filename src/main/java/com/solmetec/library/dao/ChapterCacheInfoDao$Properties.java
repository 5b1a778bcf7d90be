package com.solmetec.library.dao;

import com.umeng.umzid.pro.bw;

/**
 * Properties of entity ChapterCacheInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ChapterCacheInfoDao$Properties {
    /**
     * The first argument counts up from 0 in declaration order with no gaps, 0 through 21 here. Id
     * alone passes true, is a boxed Long so it may be null, and maps to _id; every other field
     * maps to its name in upper snake case.
     */
    public final static bw Id = new bw(0, Long.class, "id", true, "_id");
    public final static bw Uid = new bw(1, String.class, "uid", false, "UID");
    public final static bw ComicId = new bw(2, String.class, "comicId", false, "COMIC_ID");
    public final static bw ChapterId = new bw(3, String.class, "chapterId", false, "CHAPTER_ID");
    public final static bw Number = new bw(4, int.class, "number", false, "NUMBER");
    public final static bw Sort = new bw(5, int.class, "sort", false, "SORT");
    public final static bw TitleAlias = new bw(6, String.class, "titleAlias", false, "TITLE_ALIAS");
    public final static bw Title = new bw(7, String.class, "title", false, "TITLE");
    public final static bw Cover = new bw(8, String.class, "cover", false, "COVER");
    /**
     * IsVip, BuyStatus, IsTheater and IsRead are stored as String, not boolean.
     */
    public final static bw IsVip = new bw(9, String.class, "isVip", false, "IS_VIP");
    public final static bw Price = new bw(10, int.class, "price", false, "PRICE");
    public final static bw ReadCount = new bw(11, int.class, "readCount", false, "READ_COUNT");
    /**
     * StartTime, ChangeTime and DiskConsume are the long columns; the counts around them are int.
     */
    public final static bw StartTime = new bw(12, long.class, "startTime", false, "START_TIME");
    public final static bw BuyStatus = new bw(13, String.class, "buyStatus", false, "BUY_STATUS");
    public final static bw IsTheater = new bw(14, String.class, "isTheater", false, "IS_THEATER");
    public final static bw PageSize = new bw(15, int.class, "pageSize", false, "PAGE_SIZE");
    public final static bw CachedPage = new bw(16, int.class, "cachedPage", false, "CACHED_PAGE");
    public final static bw Status = new bw(17, int.class, "status", false, "STATUS");
    public final static bw IsRead = new bw(18, String.class, "isRead", false, "IS_READ");
    public final static bw ChangeTime = new bw(19, long.class, "changeTime", false, "CHANGE_TIME");
    public final static bw ImageQuality = new bw(20, String.class, "imageQuality", false, "IMAGE_QUALITY");
    public final static bw DiskConsume = new bw(21, long.class, "diskConsume", false, "DISK_CONSUME");
}
