/*
 * Describes the columns of the ChapterCachePage table as greenDAO Property constants. Each
 * constant pairs an ordinal, a Java type, an entity field name, a primary-key flag and an SQL
 * column name. Query code builds QueryBuilder conditions from these constants, so each column name
 * here must match the table's real column.
 */
package com.solmetec.library.dao;

import org.greenrobot.greendao.Property;

public class ChapterCachePageDao {

    /**
     * Properties of entity ChapterCachePage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes run 0 through 7 in declaration order. PageId is a String here, while
         * NovelChapterCacheInfo stores its PageId as int.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property ComicId = new Property(2, String.class, "comicId", false, "COMIC_ID");
        public final static Property ChapterId = new Property(3, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property PageId = new Property(4, String.class, "pageId", false, "PAGE_ID");
        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
        public final static Property ImageQuality = new Property(6, String.class, "imageQuality", false, "IMAGE_QUALITY");
        /**
         * Status is the only non-String column besides Id, and it is a primitive int, so the
         * entity can never hold null for it.
         */
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
    };
}
