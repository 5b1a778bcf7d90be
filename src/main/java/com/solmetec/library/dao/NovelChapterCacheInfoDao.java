/*
 * Declares greenDAO column descriptors for the NovelChapterCacheInfo table, one Property per
 * column. Each gives the ordinal, the Java type, the entity field name, the primary-key flag and
 * the SQL column name. The table mixes String, int and boolean types, and each type has to agree
 * with the entity field at the same ordinal.
 */
package com.solmetec.library.dao;

import org.greenrobot.greendao.Property;

public class NovelChapterCacheInfoDao {

    /**
     * Properties of entity NovelChapterCacheInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes run 0 through 19 in declaration order. Id alone passes true and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        /**
         * Url is a plain String column beside Story_id and Chapter_id, and none of the three is
         * flagged as a key.
         */
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Story_id = new Property(3, String.class, "story_id", false, "STORY_ID");
        public final static Property Chapter_id = new Property(4, String.class, "chapter_id", false, "CHAPTER_ID");
        /**
         * Number is int here, so ordering by it sorts numerically, 9 before 10, unlike a text
         * column.
         */
        public final static Property Number = new Property(5, int.class, "number", false, "NUMBER");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        /**
         * Price is a String here, while ChapterInfo keeps price as an int.
         */
        public final static Property Price = new Property(7, String.class, "price", false, "PRICE");
        /**
         * Start_time is a String here, while the start times in other tables are long.
         */
        public final static Property Start_time = new Property(8, String.class, "start_time", false, "START_TIME");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        /**
         * PageId and MemorySize are int; Price and Is_vip are String.
         */
        public final static Property PageId = new Property(10, int.class, "pageId", false, "PAGE_ID");
        public final static Property Is_vip = new Property(11, String.class, "is_vip", false, "IS_VIP");
        public final static Property MemorySize = new Property(12, int.class, "memorySize", false, "MEMORY_SIZE");
        /**
         * Buy_status is a String, the same type ChapterInfo uses for buy_status, where "0" means
         * not bought.
         */
        public final static Property Buy_status = new Property(13, String.class, "buy_status", false, "BUY_STATUS");
        /**
         * IsCanRead and IsCheckReadCheck are primitive boolean columns, the only ones among these
         * tables.
         */
        public final static Property IsCanRead = new Property(14, boolean.class, "isCanRead", false, "IS_CAN_READ");
        public final static Property IsCheckReadCheck = new Property(15, boolean.class, "isCheckReadCheck", false, "IS_CHECK_READ_CHECK");
        public final static Property Content = new Property(16, String.class, "content", false, "CONTENT");
        public final static Property Abort = new Property(17, String.class, "abort", false, "ABORT");
        public final static Property Status = new Property(18, int.class, "status", false, "STATUS");
        /**
         * Status and CacheStatus close the list as two separate int columns, so a new property
         * would take ordinal 20.
         */
        public final static Property CacheStatus = new Property(19, int.class, "cacheStatus", false, "CACHE_STATUS");
    }
}
