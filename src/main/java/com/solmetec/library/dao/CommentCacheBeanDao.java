/*
 * Holds the greenDAO column descriptors for the CommentCacheBean table: an _id key, a uid, a comic
 * id, a creation time and text content, used to build query conditions by column.
 */
package com.solmetec.library.dao;

import org.greenrobot.greendao.Property;

public class CommentCacheBeanDao {

    /**
     * Properties of entity CommentCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes run 0 through 4 in declaration order. CreateTime is the only long column; Id alone
         * passes true and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property ComicId = new Property(2, String.class, "comicId", false, "COMIC_ID");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        /**
         * Content is the last column, at ordinal 4, so a new property would take ordinal 5.
         */
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
    }
}
