/*
 * Describes the four greenDAO columns of the ReadRecordForRedDotShow table: a comic id, a chapter
 * id and a start time under an _id key, used for building query conditions.
 */
package com.solmetec.library.dao;

import org.greenrobot.greendao.Property;

public class ReadRecordForRedDotShowDao {

    /**
     * Properties of entity ReadRecordForRedDotShow.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes run 0 through 3, and there is no UID column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ComicID = new Property(1, String.class, "comicID", false, "COMIC_ID");
        /**
         * The field name is ChapterID, starting with a capital letter, yet the column is CHAPTER_ID.
         */
        public final static Property ChapterID = new Property(2, String.class, "ChapterID", false, "CHAPTER_ID");
        /**
         * StartTime is a primitive long, the only non-String column besides the key.
         */
        public final static Property StartTime = new Property(3, long.class, "startTime", false, "START_TIME");
    };
}
