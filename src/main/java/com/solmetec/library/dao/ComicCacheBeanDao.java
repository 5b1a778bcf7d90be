/*
 * Defines the greenDAO column descriptors for the ComicCacheBean table. Each Property gives the
 * ordinal, the Java type, the entity field name, whether it is the primary key, and the SQL column
 * name. QueryBuilder conditions and orderings are built from these constants. The ordinal must
 * match the field's position in the entity, so inserting a property means renumbering every one
 * after it.
 */
package com.solmetec.library.dao;

import org.greenrobot.greendao.Property;

public class ComicCacheBeanDao {

    /**
     * Properties of entity ComicCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes run 0 through 17 in declaration order. Id alone passes true and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Uid is not a key column, since the primary-key flag is false everywhere except Id, so
         * nothing in these descriptors makes ComicId unique per Uid.
         */
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property ComicId = new Property(2, String.class, "comicId", false, "COMIC_ID");
        public final static Property ComicName = new Property(3, String.class, "comicName", false, "COMIC_NAME");
        public final static Property Cover = new Property(4, String.class, "cover", false, "COVER");
        /**
         * ChapterNum is a String, while TotalChapter and CachedChapter are int.
         */
        public final static Property ChapterNum = new Property(5, String.class, "chapterNum", false, "CHAPTER_NUM");
        public final static Property LastReadChapterTitle = new Property(6, String.class, "lastReadChapterTitle", false, "LAST_READ_CHAPTER_TITLE");
        public final static Property ChapterTitle = new Property(7, String.class, "chapterTitle", false, "CHAPTER_TITLE");
        public final static Property LastReadChapterId = new Property(8, String.class, "lastReadChapterId", false, "LAST_READ_CHAPTER_ID");
        /**
         * ReadTime, CacheTime and ChangeTime are primitive long, so the entity holds 0 rather than
         * null when they are unset.
         */
        public final static Property ReadTime = new Property(9, long.class, "readTime", false, "READ_TIME");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        /**
         * Status and CacheStatus are separate int columns; CacheTime and ChangeTime are separate long
         * columns.
         */
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property Finish = new Property(12, String.class, "finish", false, "FINISH");
        public final static Property CacheTime = new Property(13, long.class, "cacheTime", false, "CACHE_TIME");
        public final static Property CacheStatus = new Property(14, int.class, "cacheStatus", false, "CACHE_STATUS");
        public final static Property TotalChapter = new Property(15, int.class, "totalChapter", false, "TOTAL_CHAPTER");
        /**
         * CachedChapter follows TotalChapter, and both are int. A count of cached chapters and a
         * total can therefore be compared in Java without parsing, unlike the String ChapterNum.
         */
        public final static Property CachedChapter = new Property(16, int.class, "cachedChapter", false, "CACHED_CHAPTER");
        public final static Property ChangeTime = new Property(17, long.class, "changeTime", false, "CHANGE_TIME");
    }
}
