/*
 * Declares the greenDAO column descriptors of the ComicRecordBean table, one Property per field of
 * the ComicRecordBean entity and in the same order. Each constant carries the ordinal, the Java
 * type, the entity field name, the primary-key flag and the SQL column name, and query code builds
 * QueryBuilder conditions from them. The ordinals follow the entity's field order, and each Java
 * type matches the type of the entity field it describes. The entity's field list and these
 * constants must therefore change together.
 */
package com.solmetec.library.dao;

import org.greenrobot.greendao.Property;

public class ComicRecordBeanDao {

    /**
     * Properties of entity ComicRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes run 0 through 25 in declaration order. Field names mix snake case and camel case,
         * but every column name is upper snake case, so Comic_id maps to COMIC_ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Comic_id = new Property(2, String.class, "comic_id", false, "COMIC_ID");
        /**
         * Comic_id and Object_id are distinct columns, COMIC_ID and OBJECT_ID.
         */
        public final static Property Object_id = new Property(3, String.class, "object_id", false, "OBJECT_ID");
        public final static Property ComicName = new Property(4, String.class, "comicName", false, "COMIC_NAME");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property CoverLateral = new Property(6, String.class, "coverLateral", false, "COVER_LATERAL");
        public final static Property Author_title = new Property(7, String.class, "author_title", false, "AUTHOR_TITLE");
        /**
         * Chapter_num is a String, as is LastReadChapterNum, so ordering by either in a query
         * sorts as text: "10" comes before "9".
         */
        public final static Property Chapter_num = new Property(8, String.class, "chapter_num", false, "CHAPTER_NUM");
        public final static Property LatestChapterTitle = new Property(9, String.class, "latestChapterTitle", false, "LATEST_CHAPTER_TITLE");
        public final static Property Chapter_title = new Property(10, String.class, "chapter_title", false, "CHAPTER_TITLE");
        /**
         * Frequency, Status and Type are String here, although other tables store Status and Type as
         * int.
         */
        public final static Property Frequency = new Property(11, String.class, "frequency", false, "FREQUENCY");
        public final static Property Feature = new Property(12, String.class, "feature", false, "FEATURE");
        public final static Property Status = new Property(13, String.class, "status", false, "STATUS");
        public final static Property Type = new Property(14, String.class, "type", false, "TYPE");
        public final static Property Finish = new Property(15, String.class, "finish", false, "FINISH");
        public final static Property LastReadChapterNum = new Property(16, String.class, "lastReadChapterNum", false, "LAST_READ_CHAPTER_NUM");
        public final static Property LastReadChapterId = new Property(17, String.class, "lastReadChapterId", false, "LAST_READ_CHAPTER_ID");
        /**
         * LastPageId is a String, matching the String page id kept by ChapterPage.
         */
        public final static Property LastPageId = new Property(18, String.class, "lastPageId", false, "LAST_PAGE_ID");
        public final static Property Read_time = new Property(19, long.class, "read_time", false, "READ_TIME");
        public final static Property Latest_start_time = new Property(20, long.class, "latest_start_time", false, "LATEST_START_TIME");
        public final static Property Comic_look_time = new Property(21, long.class, "comic_look_time", false, "COMIC_LOOK_TIME");
        /**
         * Is_gallery and Is_video are String flags rather than boolean, so any test of them has to
         * compare text values.
         */
        public final static Property Is_gallery = new Property(22, String.class, "is_gallery", false, "IS_GALLERY");
        public final static Property Description = new Property(23, String.class, "description", false, "DESCRIPTION");
        public final static Property Copyright = new Property(24, int.class, "copyright", false, "COPYRIGHT");
        public final static Property Is_video = new Property(25, String.class, "is_video", false, "IS_VIDEO");
    }
}
