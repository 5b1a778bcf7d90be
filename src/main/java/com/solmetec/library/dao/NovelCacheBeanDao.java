/*
 * Declares greenDAO column descriptors for the NovelCacheBean table. Each Property gives the
 * ordinal, the Java type, the entity field name, the primary-key flag and the SQL column name.
 * Queries reference these constants instead of raw column strings, so a renamed column has to be
 * changed here and in the table together.
 */
package com.solmetec.library.dao;

import org.greenrobot.greendao.Property;

public class NovelCacheBeanDao {

    /**
     * Properties of entity NovelCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes run 0 through 13 in declaration order. Id alone passes true and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        /**
         * Story_id uses the same column name as in NovelChapterCacheInfo, STORY_ID, and is a
         * String in both.
         */
        public final static Property Story_id = new Property(2, String.class, "story_id", false, "STORY_ID");
        public final static Property Author_id = new Property(3, String.class, "author_id", false, "AUTHOR_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property Cover_lateral = new Property(6, String.class, "cover_lateral", false, "COVER_LATERAL");
        public final static Property Theme_id = new Property(7, String.class, "theme_id", false, "THEME_ID");
        public final static Property Notice = new Property(8, String.class, "notice", false, "NOTICE");
        /**
         * Frequency and Finish are String, as they are in ComicRecordBeanDao.
         */
        public final static Property Frequency = new Property(9, String.class, "frequency", false, "FREQUENCY");
        public final static Property Finish = new Property(10, String.class, "finish", false, "FINISH");
        /**
         * Status is stored as a String, while CacheStatus is an int and CacheTime a long.
         */
        public final static Property Status = new Property(11, String.class, "status", false, "STATUS");
        /**
         * CacheTime is a primitive long and CacheStatus a primitive int, so neither can be null in
         * the entity, and an unset value reads as 0.
         */
        public final static Property CacheTime = new Property(12, long.class, "cacheTime", false, "CACHE_TIME");
        public final static Property CacheStatus = new Property(13, int.class, "cacheStatus", false, "CACHE_STATUS");
    }
}
