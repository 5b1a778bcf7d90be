package com.solmetec.library.dao;

import com.umeng.umzid.pro.bw;

/**
 * Properties of entity ReadRecordForRedDotShow.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ReadRecordForRedDotShowDao$Properties {
    /**
     * Indexes run 0 through 3, and there is no UID column.
     */
    public final static bw Id = new bw(0, Long.class, "id", true, "_id");
    public final static bw ComicID = new bw(1, String.class, "comicID", false, "COMIC_ID");
    /**
     * The field name is ChapterID, starting with a capital letter, yet the column is CHAPTER_ID.
     */
    public final static bw ChapterID = new bw(2, String.class, "ChapterID", false, "CHAPTER_ID");
    public final static bw StartTime = new bw(3, long.class, "startTime", false, "START_TIME");
};
