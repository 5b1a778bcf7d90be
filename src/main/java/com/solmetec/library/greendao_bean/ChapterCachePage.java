/*
 * Holds one image page of a downloaded chapter, identified by user, comic, chapter and page id,
 * with its own download status taken from the STATUS_ values. create builds an entry from a
 * ChapterPage, and toChapterPage turns it back into a ChapterPage through a Gson JSON round trip.
 * getImageQuality reports a stored quality only for images whose address carries none of the three
 * page-size suffixes.
 */
package com.solmetec.library.greendao_bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.solmetec.library.greendao_bean.dependbean.ChapterPage;

/**
 * 每个图片缓存bean
 */
@Keep
public class ChapterCachePage {

    /**
     * Page status codes; create leaves status at 0, which is STATUS_WAITING.
     */
    public static final int STATUS_WAITING = 0;//等待
    public static final int STATUS_CACHING = 10; //缓存中
    public static final int STATUS_FAILURE = 20; //缓存失败
    public static final int STATUS_COMPLETE = 30; //缓存完成

    private Long id;
    private String uid; //用戶id
    private String comicId; //漫画ID
    private String chapterId; //章节ID
    /**
     * Written to JSON as page_id, the name under which toChapterPage hands this value to
     * ChapterPage.
     */
    @SerializedName("page_id")
    private String pageId; //page id
    private String image; //图片网址
    private String imageQuality; //图片质量
    private int status; //缓存状态

    public ChapterCachePage() {
    }

    public ChapterCachePage(Long id, String uid, String comicId, String chapterId, String pageId, String image, String imageQuality, int status) {
        this.id = id;
        this.uid = uid;
        this.comicId = comicId;
        this.chapterId = chapterId;
        this.pageId = pageId;
        this.image = image;
        this.imageQuality = imageQuality;
        this.status = status;
    }

    /**
     * An empty or null uid is stored as "visitor", as ChapterCacheInfo does; imageQuality stays
     * null and status 0 until they are set.
     */
    public static ChapterCachePage create(String uid, String comicId, String chapterId, ChapterPage chapterPage) {
        ChapterCachePage chapterCachePage = new ChapterCachePage();
        chapterCachePage.uid = TextUtils.isEmpty(uid) ? "visitor" : uid;
        chapterCachePage.comicId = comicId;
        chapterCachePage.chapterId = chapterId;
        chapterCachePage.pageId = chapterPage.getPageId();
        chapterCachePage.image = chapterPage.getImage();
        return chapterCachePage;
    }

    /**
     * Compares uid, comicId, chapterId and pageId, treating two nulls as equal, so id, image,
     * quality and status do not affect identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != ChapterCachePage.class) return false;
        ChapterCachePage that = (ChapterCachePage) o;
        if (uid != null ? !uid.equals(that.uid) : that.uid != null) return false;
        if (comicId != null ? !comicId.equals(that.comicId) : that.comicId != null) return false;
        if (chapterId != null ? !chapterId.equals(that.chapterId) : that.chapterId != null)
            return false;
        return pageId != null ? pageId.equals(that.pageId) : that.pageId == null;
    }

    @Override
    public int hashCode() {
        int result = uid != null ? uid.hashCode() : 0;
        result = 31 * result + (comicId != null ? comicId.hashCode() : 0);
        result = 31 * result + (chapterId != null ? chapterId.hashCode() : 0);
        result = 31 * result + (pageId != null ? pageId.hashCode() : 0);
        return result;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getComicId() {
        return comicId;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * When the image address already contains "!page-800-x", "!page-1000-x" or "!page-1200-x" this
     * returns "", otherwise the stored quality, or "" if none is stored. Example: image
     * "a.jpg!page-1000-x" gives "", while "a.jpg" with quality "!page-800-x" gives "!page-800-x".
     */
    public String getImageQuality() {
        if (TextUtils.isEmpty(image) || (!image.contains("!page-800-x") && !image.contains("!page-1000-x") && !image.contains("!page-1200-x"))) {
            if (TextUtils.isEmpty(imageQuality)) {
                return "";
            }
            return imageQuality;
        }
        return "";
    }

    public String getPageId() {
        return pageId;
    }

    public int getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageQuality(String imageQuality) {
        this.imageQuality = imageQuality;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Serializes this object with Gson and parses the JSON as a ChapterPage, so only fields whose
     * JSON names ChapterPage reads reach it; a new Gson is built on every call.
     */
    public ChapterPage toChapterPage() {
        Gson gson = new Gson();
        String s = gson.toJson(this);
        return gson.fromJson(s, ChapterPage.class);
    }
}
