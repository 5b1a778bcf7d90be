/*
 * Holds one comic that a user has downloaded or read, combining reading position copied from a
 * ComicBean with download progress that is kept only here. create and update copy the ComicBean
 * through fill, and create also stamps cacheTime with the current time; toComicBean goes back
 * through a Gson JSON round trip. Progress lives in cacheStatus, totalChapter and cachedChapter,
 * which fill never writes, so refreshing metadata keeps the counts. equals and hashCode key the
 * bean by uid and comicId only.
 */
package com.solmetec.library.greendao_bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.solmetec.library.base.bean.ComicBean;

import java.io.Serializable;

/**
 * 漫画缓存bean
 */
@Keep
public class ComicCacheBean implements Serializable {

    /**
     * Status codes stepping by 10 from 0 to 40; they differ from ChapterCacheInfo's cache codes,
     * which run from 10 to 50, so the two sets are not interchangeable.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_CACHING = 10;
    public static final int STATUS_FAILURE = 20;
    public static final int STATUS_COMPLETE = 30;
    public static final int STATUS_SUCCESS = 40;

    /**
     * Kept fixed so that Java-serialized instances stay readable after the class changes.
     */
    static final long serialVersionUID = 2398729374923L;

    private Long id;
    private String uid; //用戶id
    @SerializedName("comic_id")
    private String comicId; //漫画ID
    /**
     * Written to JSON as "title" and also read from "comic_title"; chapterNum below likewise reads
     * "chapter_num" or "latest_chapter_title". Alternate names apply only when reading, so
     * toComicBean always emits the primary names.
     */
    @SerializedName(value = "title", alternate = "comic_title")
    private String comicName;
    private String cover;
    @SerializedName(value = "chapter_num", alternate = "latest_chapter_title")
    private String chapterNum;
    @SerializedName("read_chapter_num")
    private String lastReadChapterTitle; //阅读至第xxx章的章节名称(title)
    @SerializedName("chapter_title")
    private String chapterTitle; //章节名称
    @SerializedName("chapter_id")
    private String lastReadChapterId; //最新阅读的章节ID
    @SerializedName("read_time")
    private long readTime; //阅读时间戳
    private int type;
    private int status;
    /**
     * Stored as "2" when finished and "1" otherwise; isFinish tests for "2", so null or any other
     * value reads as not finished.
     */
    private String finish; //1：连载中，2：完结
    private long cacheTime; //缓存时间
    private int cacheStatus; //缓存状态
    private int totalChapter; //缓存总章节数
    /**
     * increaseCachedChapter adds one without comparing against totalChapter, so callers keep the
     * two counts consistent.
     */
    private int cachedChapter; //已经缓存的章节数
    private long changeTime; //章节更新时间

    public ComicCacheBean() {
    }

    public ComicCacheBean(Long id, String uid, String comicId, String comicName, String cover, String chapterNum, String lastReadChapterTitle, String chapterTitle, String lastReadChapterId, long readTime, int type, int status, String finish, long cacheTime, int cacheStatus, int totalChapter, int cachedChapter, long changeTime) {
        this.id = id;
        this.uid = uid;
        this.comicId = comicId;
        this.comicName = comicName;
        this.cover = cover;
        this.chapterNum = chapterNum;
        this.lastReadChapterTitle = lastReadChapterTitle;
        this.chapterTitle = chapterTitle;
        this.lastReadChapterId = lastReadChapterId;
        this.readTime = readTime;
        this.type = type;
        this.status = status;
        this.finish = finish;
        this.cacheTime = cacheTime;
        this.cacheStatus = cacheStatus;
        this.totalChapter = totalChapter;
        this.cachedChapter = cachedChapter;
        this.changeTime = changeTime;
    }

    /**
     * An empty or null uid becomes "visitor" so equals and hashCode get a non-null uid; cacheTime
     * is set only here, and update leaves it unchanged.
     */
    public static ComicCacheBean create(String uid, ComicBean comicBean) {
        ComicCacheBean comicCacheBean = new ComicCacheBean();
        comicCacheBean.uid = TextUtils.isEmpty(uid) ? "visitor" : uid;
        comicCacheBean.fill(comicBean);
        comicCacheBean.cacheTime = System.currentTimeMillis();
        return comicCacheBean;
    }

    /**
     * comicId is overwritten as well, so updating with a different comic changes the key that
     * equals and hashCode use; chapterTitle is never copied and keeps its value.
     */
    private void fill(ComicBean comicBean) {
        comicId = comicBean.getComicId();
        comicName = comicBean.getComicName();
        cover = comicBean.getCover();
        chapterNum = comicBean.getChapterNum();
        lastReadChapterTitle = comicBean.getLastReadChapter();
        lastReadChapterId = comicBean.getLastReadChapterId();
        readTime = comicBean.getReadTime();
        type = comicBean.getType();
        status = comicBean.getStatus();
        finish = comicBean.isFinish() ? "2" : "1";
        changeTime = comicBean.getChangeTime();
    }

    public void update(ComicBean comicBean) {
        fill(comicBean);
    }

    /**
     * Serializes through Gson and parses the JSON as a ComicBean, so the result carries only
     * fields whose JSON names ComicBean reads; lastReadChapterTitle, for instance, goes out as
     * read_chapter_num.
     */
    public ComicBean toComicBean() {
        Gson gson = new Gson();
        String s = gson.toJson(this);
        return gson.fromJson(s, ComicBean.class);
    }

    /**
     * Matches on uid and comicId only, ignoring progress and times, so a user's comic is one entry
     * in sets and maps; both fields must be non-null on this object.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != ComicCacheBean.class) {
            return false;
        }

        ComicCacheBean comicCacheBean = (ComicCacheBean) obj;
        if (!uid.equals(comicCacheBean.uid)) {
            return false;
        }
        if (!comicId.equals(comicCacheBean.comicId)) {
            return false;
        }
        return true;
    }


    /**
     * Uses the same two fields as equals, combined with a multiplier of 31, so equal beans always
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = uid.hashCode();
        result = 31 * result + comicId.hashCode();
        return result;
    }

    public int getCacheStatus() {
        return cacheStatus;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getCachedChapter() {
        return cachedChapter;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public String getChapterNum() {
        return chapterNum;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public String getComicId() {
        return comicId;
    }

    public String getComicName() {
        return comicName;
    }

    public String getCover() {
        return cover;
    }

    public String getFinish() {
        return finish;
    }

    public Long getId() {
        return id;
    }

    /**
     * Reads the same field as getLastReadChapterTitle.
     */
    public String getLastReadChapter() {
        return lastReadChapterTitle;
    }

    public String getLastReadChapterId() {
        return lastReadChapterId;
    }

    public String getLastReadChapterTitle() {
        return lastReadChapterTitle;
    }

    public long getReadTime() {
        return readTime;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalChapter() {
        return totalChapter;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void increaseCachedChapter() {
        this.cachedChapter++;
    }

    public boolean isFinish() {
        return "2".equals(finish);
    }

    public void setCacheStatus(int cacheStatus) {
        this.cacheStatus = cacheStatus;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setCachedChapter(int cachedChapter) {
        this.cachedChapter = cachedChapter;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public void setChapterNum(String chapterNum) {
        this.chapterNum = chapterNum;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public void setComicName(String comicName) {
        this.comicName = comicName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastReadChapterId(String lastReadChapterId) {
        this.lastReadChapterId = lastReadChapterId;
    }

    public void setLastReadChapterTitle(String lastReadChapterTitle) {
        this.lastReadChapterTitle = lastReadChapterTitle;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalChapter(int totalChapter) {
        this.totalChapter = totalChapter;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
