package com.solmetec.library.dao;

import com.umeng.umzid.pro.bw;

/**
 * Properties of entity CnzzData.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class CnzzDataDao$Properties {
    /**
     * Only three columns, 0 through 2, and no UID column, unlike the other cache tables.
     */
    public final static bw Id = new bw(0, Long.class, "id", true, "_id");
    public final static bw ComicId = new bw(1, String.class, "comicId", false, "COMIC_ID");
    public final static bw ComicName = new bw(2, String.class, "comicName", false, "COMIC_NAME");
}
