package com.solmetec.library.dao;

import com.umeng.umzid.pro.bw;

/**
 * Properties of entity TalkInfoCache.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class TalkInfoCacheDao$Properties {
    /**
     * Indexes run 0 through 8 in declaration order. PageId, Is_vip and Color_type are String;
     * CreateTime is the only long column.
     */
    public final static bw Id = new bw(0, Long.class, "id", true, "_id");
    public final static bw Uid = new bw(1, String.class, "uid", false, "UID");
    public final static bw ComicId = new bw(2, String.class, "comicId", false, "COMIC_ID");
    public final static bw PageId = new bw(3, String.class, "pageId", false, "PAGE_ID");
    public final static bw Content = new bw(4, String.class, "content", false, "CONTENT");
    public final static bw Is_vip = new bw(5, String.class, "is_vip", false, "IS_VIP");
    public final static bw Avatar = new bw(6, String.class, "avatar", false, "AVATAR");
    public final static bw CreateTime = new bw(7, long.class, "createTime", false, "CREATE_TIME");
    public final static bw Color_type = new bw(8, String.class, "color_type", false, "COLOR_TYPE");
}
