/*
 * Declares greenDAO column descriptors for the NovelRecordBean table. Each Property names the
 * ordinal, the Java type, the entity field name, the primary-key flag and the SQL column name used
 * in QueryBuilder conditions. Unlike the comic record table, this one identifies its content by
 * Object_id and Chapter_id and has no separate comic or story id column.
 */
package com.solmetec.library.dao;

import org.greenrobot.greendao.Property;

public class NovelRecordBeanDao {

    /**
     * Properties of entity NovelRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes run 0 through 17 in declaration order. Uid sits at index 11 here, not at 1 as in
         * most other tables.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Object_id = new Property(1, String.class, "object_id", false, "OBJECT_ID");
        /**
         * Chapter_id and Object_id are both String ids, and neither is flagged as a key, so in
         * these descriptors only _id tells rows apart.
         */
        public final static Property Chapter_id = new Property(2, String.class, "chapter_id", false, "CHAPTER_ID");
        /**
         * Number is a String here, while NovelChapterCacheInfo stores Number as int.
         */
        public final static Property Number = new Property(3, String.class, "number", false, "NUMBER");
        /**
         * Page_id is an int, while ChapterPage and TalkInfoCache hold a page id as a String.
         */
        public final static Property Page_id = new Property(4, int.class, "page_id", false, "PAGE_ID");
        /**
         * ReadTime, LastChapterStartTime and Look_time are the long columns.
         */
        public final static Property ReadTime = new Property(5, long.class, "readTime", false, "READ_TIME");
        /**
         * Status and Type are String, the same as in ComicRecordBeanDao.
         */
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        public final static Property ChapterTitle = new Property(7, String.class, "chapterTitle", false, "CHAPTER_TITLE");
        public final static Property Title = new Property(8, String.class, "title", false, "TITLE");
        public final static Property Cover = new Property(9, String.class, "cover", false, "COVER");
        public final static Property Cover_lateral = new Property(10, String.class, "cover_lateral", false, "COVER_LATERAL");
        public final static Property Uid = new Property(11, String.class, "uid", false, "UID");
        public final static Property LastChapterTitle = new Property(12, String.class, "lastChapterTitle", false, "LAST_CHAPTER_TITLE");
        /**
         * LastChapterId is a String id column separate from Chapter_id at ordinal 2.
         */
        public final static Property LastChapterId = new Property(13, String.class, "lastChapterId", false, "LAST_CHAPTER_ID");
        public final static Property LastChapterStartTime = new Property(14, long.class, "lastChapterStartTime", false, "LAST_CHAPTER_START_TIME");
        public final static Property Finish = new Property(15, String.class, "finish", false, "FINISH");
        public final static Property Type = new Property(16, String.class, "type", false, "TYPE");
        /**
         * Look_time has the last ordinal, 17, so a new property would take ordinal 18.
         */
        public final static Property Look_time = new Property(17, long.class, "look_time", false, "LOOK_TIME");
    }
}
