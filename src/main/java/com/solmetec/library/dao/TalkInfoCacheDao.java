/*
 * Declares greenDAO column descriptors for the TalkInfoCache table. For each column it gives the
 * ordinal, the Java type, the entity field name, the primary-key flag and the SQL column name, so
 * queries can filter by uid, comic id or page id.
 */
package com.solmetec.library.dao;

import org.greenrobot.greendao.Property;

public class TalkInfoCacheDao {

    /**
     * Properties of entity TalkInfoCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes run 0 through 8 in declaration order. PageId, Is_vip and Color_type are String;
         * CreateTime is the only long column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property ComicId = new Property(2, String.class, "comicId", false, "COMIC_ID");
        /**
         * PageId uses the same column name, PAGE_ID, as in ChapterCachePage, where it is also a
         * String.
         */
        public final static Property PageId = new Property(3, String.class, "pageId", false, "PAGE_ID");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Is_vip = new Property(5, String.class, "is_vip", false, "IS_VIP");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        /**
         * A new property after Color_type would take ordinal 9.
         */
        public final static Property Color_type = new Property(8, String.class, "color_type", false, "COLOR_TYPE");
    }
}
