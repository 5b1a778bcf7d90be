package com.solmetec.library.dao;

import com.umeng.umzid.pro.bw;

/**
 * Properties of entity ChapterCachePage.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ChapterCachePageDao$Properties {
    /**
     * Indexes run 0 through 7 in declaration order. PageId is a String here, while
     * NovelChapterCacheInfo stores its PageId as int.
     */
    public final static bw Id = new bw(0, Long.class, "id", true, "_id");
    public final static bw Uid = new bw(1, String.class, "uid", false, "UID");
    public final static bw ComicId = new bw(2, String.class, "comicId", false, "COMIC_ID");
    public final static bw ChapterId = new bw(3, String.class, "chapterId", false, "CHAPTER_ID");
    public final static bw PageId = new bw(4, String.class, "pageId", false, "PAGE_ID");
    public final static bw Image = new bw(5, String.class, "image", false, "IMAGE");
    public final static bw ImageQuality = new bw(6, String.class, "imageQuality", false, "IMAGE_QUALITY");
    public final static bw Status = new bw(7, int.class, "status", false, "STATUS");
};
