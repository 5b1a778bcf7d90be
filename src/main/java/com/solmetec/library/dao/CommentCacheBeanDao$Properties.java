package com.solmetec.library.dao;

import com.umeng.umzid.pro.bw;

/**
 * Properties of entity CommentCacheBean.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class CommentCacheBeanDao$Properties {
    /**
     * Indexes run 0 through 4 in declaration order. CreateTime is the only long column; Id alone
     * passes true and maps to _id.
     */
    public final static bw Id = new bw(0, Long.class, "id", true, "_id");
    public final static bw Uid = new bw(1, String.class, "uid", false, "UID");
    public final static bw ComicId = new bw(2, String.class, "comicId", false, "COMIC_ID");
    public final static bw CreateTime = new bw(3, long.class, "createTime", false, "CREATE_TIME");
    public final static bw Content = new bw(4, String.class, "content", false, "CONTENT");
}
