/*
 * Describes the 22 columns of the greenDAO ChapterCacheInfo table as Property constants. Each
 * pairs an entity field name with its column name, for queries such as Properties.ComicId.eq(id)
 * that generate conditions on COMIC_ID.
 */
package com.solmetec.library.dao;

import org.greenrobot.greendao.Property;

public class ChapterCacheInfoDao {

    /**
     * Properties of entity ChapterCacheInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument counts up from 0 in declaration order with no gaps, 0 through 21 here. Id
         * alone passes true, is a boxed Long so it may be null, and maps to _id; every other field
         * maps to its name in upper snake case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Uid, ComicId and ChapterId are String columns, so eq and in take String arguments.
         */
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property ComicId = new Property(2, String.class, "comicId", false, "COMIC_ID");
        public final static Property ChapterId = new Property(3, String.class, "chapterId", false, "CHAPTER_ID");
        /**
         * Number and Sort are separate int columns; ordering by one says nothing about the other.
         */
        public final static Property Number = new Property(4, int.class, "number", false, "NUMBER");
        public final static Property Sort = new Property(5, int.class, "sort", false, "SORT");
        public final static Property TitleAlias = new Property(6, String.class, "titleAlias", false, "TITLE_ALIAS");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Cover = new Property(8, String.class, "cover", false, "COVER");
        /**
         * IsVip, BuyStatus, IsTheater and IsRead are stored as String, not boolean.
         */
        public final static Property IsVip = new Property(9, String.class, "isVip", false, "IS_VIP");
        public final static Property Price = new Property(10, int.class, "price", false, "PRICE");
        public final static Property ReadCount = new Property(11, int.class, "readCount", false, "READ_COUNT");
        /**
         * StartTime, ChangeTime and DiskConsume are the long columns; the counts around them are int.
         */
        public final static Property StartTime = new Property(12, long.class, "startTime", false, "START_TIME");
        /**
         * eq on a String flag matches the exact stored text only, so "1" and "true" are different
         * values.
         */
        public final static Property BuyStatus = new Property(13, String.class, "buyStatus", false, "BUY_STATUS");
        public final static Property IsTheater = new Property(14, String.class, "isTheater", false, "IS_THEATER");
        /**
         * For a cached share, compute CachedPage * 100 / PageSize in int math, so 12 of 40 gives
         * 30. Check PageSize for 0 first, as int division by 0 throws ArithmeticException.
         */
        public final static Property PageSize = new Property(15, int.class, "pageSize", false, "PAGE_SIZE");
        public final static Property CachedPage = new Property(16, int.class, "cachedPage", false, "CACHED_PAGE");
        /**
         * Status is an int column, so compare it with an int in eq.
         */
        public final static Property Status = new Property(17, int.class, "status", false, "STATUS");
        public final static Property IsRead = new Property(18, String.class, "isRead", false, "IS_READ");
        public final static Property ChangeTime = new Property(19, long.class, "changeTime", false, "CHANGE_TIME");
        public final static Property ImageQuality = new Property(20, String.class, "imageQuality", false, "IMAGE_QUALITY");
        /**
         * As a long it holds sizes above 2147483647. A column added after it would take ordinal 22
         * and a name in upper snake case.
         */
        public final static Property DiskConsume = new Property(21, long.class, "diskConsume", false, "DISK_CONSUME");
    }
}
