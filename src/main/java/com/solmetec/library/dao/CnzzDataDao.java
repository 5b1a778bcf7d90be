/*
 * Lists the greenDAO column descriptors of the CnzzData table: a comic id and a comic name under
 * the _id primary key, used to build query conditions by column.
 */
package com.solmetec.library.dao;

import org.greenrobot.greendao.Property;

public class CnzzDataDao {

    /**
     * Properties of entity CnzzData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only three columns, 0 through 2, and no UID column, unlike the other cache tables.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ComicId = new Property(1, String.class, "comicId", false, "COMIC_ID");
        public final static Property ComicName = new Property(2, String.class, "comicName", false, "COMIC_NAME");
    }
}
