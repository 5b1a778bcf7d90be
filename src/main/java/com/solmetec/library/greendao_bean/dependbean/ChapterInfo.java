/*
 * Serializable chapter record whose accessors turn String flags into booleans and whose three
 * per-quality sizes can be reached either by position in an array or by a quality key. Fields use
 * snake case while accessors use camel case, so anything reading the fields directly sees the
 * snake-case names.
 */
package com.solmetec.library.greendao_bean.dependbean;

import android.support.annotation.Keep;

import com.solmetec.library.utils.StringUtils;

import java.io.Serializable;

/**
 * 漫画章节信息；width_800/1000/1200 为各清晰度下整章图片占用的字节数
 */
@Keep
public class ChapterInfo implements Serializable {
    private String chapter_id;
    private int number;
    private int sort;
    private String title_alias;
    private String title;
    private String cover;
    private String is_vip;
    private int price;
    private int read_count;
    private long start_time;
    private long change_time;
    private String buy_status;//1：已购买，0：未购买
    private String is_theater;//1：剧场版
    private int page_size;
    private long width_800;
    private long width_1000;
    private long width_1200;
    private boolean read;
    private boolean download;

    public String getChapterId() {
        return chapter_id;
    }

    public void setChapterId(String chapterId) {
        this.chapter_id = chapterId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * getShowNumber returns title_alias, the value set through setTitleAlias, not number.
     */
    public String getShowNumber() {
        return title_alias;
    }

    public void setTitleAlias(String titleAlias) {
        this.title_alias = titleAlias;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Only the exact string "1" counts, so "true", " 1" and null all give false.
     */
    public boolean isVip() {
        return "1".equals(is_vip);
    }

    public void setIsVip(String isVip) {
        this.is_vip = isVip;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getReadCount() {
        return read_count;
    }

    public void setReadCount(int readCount) {
        this.read_count = readCount;
    }

    public long getStartTime() {
        return start_time;
    }

    public void setStartTime(long startTime) {
        this.start_time = startTime;
    }

    /**
     * change_time has a getter but no setter, unlike start_time.
     */
    public long getChangeTime() {
        return change_time;
    }

    public String getBuyStatus() {
        return buy_status;
    }

    public void setBuyStatus(String buyStatus) {
        this.buy_status = buyStatus;
    }

    /**
     * Unlike isVip, any non-empty value other than "0" counts as bought, so "2" gives true while
     * "" and "0" give false.
     */
    public boolean hasBought() {
        return StringUtils.isNotEmpty(buy_status) && !"0".equals(buy_status);
    }

    public boolean isSpecialChapter() {
        return "1".equals(is_theater);
    }

    public void setIsTheater(String isTheater) {
        this.is_theater = isTheater;
    }

    public int getPageSize() {
        return page_size;
    }

    public void setPageSize(int pageSize) {
        this.page_size = pageSize;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * download has a setter but no getter, while read has both.
     */
    public void setDownload(boolean download) {
        this.download = download;
    }

    /**
     * 整章在 800、1000、1200 三种清晰度下的大小
     */
    public long[] getWidthArray() {
        // The order 800, 1000, 1200 is fixed, so index 0 is always width_800. A new array is built
        // on each call, so a caller can change it without touching the fields.
        return new long[]{width_800, width_1000, width_1200};
    }

    /**
     * 指定清晰度（"!page-800-x" 等）下整章的大小；未知清晰度为 0
     */
    public long getDiskConsume(String imageQuality) {
        // Matching is exact and case-sensitive, so "!PAGE-800-X" gives 0. Because equals is called
        // on the literal, a null key also gives 0 without an exception.
        if ("!page-800-x".equals(imageQuality)) return width_800;
        if ("!page-1000-x".equals(imageQuality)) return width_1000;
        if ("!page-1200-x".equals(imageQuality)) return width_1200;
        return 0;
    }
}
