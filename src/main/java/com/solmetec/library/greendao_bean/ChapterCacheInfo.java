/*
 * Holds one downloaded chapter for one user and comic as a flat record that Java serialization and
 * Gson can both read and write. create and update copy a ChapterInfo into it through fill, turning
 * its booleans into "1"/"0" strings, and toChapterInfo turns the record back into a ChapterInfo
 * marked as downloaded. Download progress lives in status, which takes the CACHE_STATUS_ values,
 * and in cachedPage, which counts pages against pageSize. The three width fields keep one size per
 * image quality, and setImageQuality copies the matching one into diskConsume, so a width must be
 * filled before its quality is chosen for the size to be non-zero.
 */
package com.solmetec.library.greendao_bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.solmetec.library.greendao_bean.dependbean.ChapterInfo;
import com.solmetec.library.utils.StringUtils;

import java.io.Serializable;

/**
 * 章节缓存bean
 */
@Keep
public class ChapterCacheInfo implements Serializable {

    /*本地缓存的状态*/
    public static final int LOCAL_STATUS_NONE = 0; //未选中
    /**
     * Local selection flags sit apart from the cache status values below, which start at 10 and
     * step by 10, so the two sets never share a number.
     */
    public static final int LOCAL_STATUS_CHECKED = 1; //选中

    /*缓存下载的状态*/
    public static final int CACHE_STATUS_WAITING = 10; //等待缓存
    /**
     * Values stored in status; they rise from 10 to 50 in the order waiting, caching, pause,
     * failure, complete.
     */
    public static final int CACHE_STATUS_CACHING = 20; //缓存中
    public static final int CACHE_STATUS_PAUSE = 30; //缓存暂停
    public static final int CACHE_STATUS_FAILURE = 40; //缓存失败
    public static final int CACHE_STATUS_COMPLETE = 50; //缓存成功

    /**
     * Kept fixed so that Java-serialized instances stay readable after the class changes; changing
     * it makes copies serialized earlier fail to deserialize.
     */
    static final long serialVersionUID = 536871008; //序列化版本号

    /**
     * Sizes for the 800, 1000 and 1200 quality images, in that order; create fills them from
     * ChapterInfo.getWidthArray at indexes 0 to 2, setChapterSizeInfo sets one by quality string,
     * and none of them is in the full constructor or carries a JSON name.
     */
    private long width_800;
    private long width_1000;
    private long width_1200;

    /**
     * Left null by create; only the full constructor and setId give it a value.
     */
    private Long id;
    private String uid; //用戶id
    private String comicId; //漫画ID
    @SerializedName("chapter_id")
    private String chapterId; //章节ID
    private int number; //章节数
    private int sort; //章节的序号
    @SerializedName("title_alias")
    private String titleAlias; //显示数字，例如：12.5
    private String title; //章节名称
    private String cover;
    @SerializedName("is_vip")
    private String isVip; //是否是VIP章节 0 免费 1 VIP
    private int price;
    @SerializedName("read_count")
    private int readCount; //阅读数量
    @SerializedName("start_time")
    private long startTime; //开始时间
    @SerializedName("buy_status")
    private String buyStatus; //是否购买, 1:已购买，0:未购买
    @SerializedName("is_theater")
    private String isTheater; //是否是特殊章节 0 单话 1 剧场版
    private int pageSize; //章节共有多少张图

    /**
     * Starts at 0 from create and changes only through setCachedPage.
     */
    private int cachedPage; //缓存的进度（图片页数）
    private int status; //缓存状态
    private String isRead; //是否阅读 1：已读 0：未读

    private long changeTime;
    private String imageQuality; //已下载的清晰度
    private long diskConsume; //已下载的清晰度对应占用的磁盘空间

    public ChapterCacheInfo() {
    }

    public ChapterCacheInfo(Long id, String uid, String comicId, String chapterId, int number, int sort, String titleAlias, String title, String cover, String isVip, int price, int readCount, long startTime, String buyStatus, String isTheater, int pageSize, int cachedPage, int status, String isRead, long changeTime, String imageQuality, long diskConsume) {
        this.id = id;
        this.uid = uid;
        this.comicId = comicId;
        this.chapterId = chapterId;
        this.number = number;
        this.sort = sort;
        this.titleAlias = titleAlias;
        this.title = title;
        this.cover = cover;
        this.isVip = isVip;
        this.price = price;
        this.readCount = readCount;
        this.startTime = startTime;
        this.buyStatus = buyStatus;
        this.isTheater = isTheater;
        this.pageSize = pageSize;
        this.cachedPage = cachedPage;
        this.status = status;
        this.isRead = isRead;
        this.changeTime = changeTime;
        this.imageQuality = imageQuality;
        this.diskConsume = diskConsume;
    }

    /**
     * Builds a new record for a user's chapter; an empty or null uid is stored as "visitor", so
     * equals and hashCode, which dereference uid, get a non-null value. The width array from
     * ChapterInfo must hold at least three entries.
     */
    public static ChapterCacheInfo create(String uid, String comicId, ChapterInfo chapterInfo, String imageQuality) {
        ChapterCacheInfo chapterCacheInfo = new ChapterCacheInfo();
        chapterCacheInfo.uid = TextUtils.isEmpty(uid) ? "visitor" : uid;
        chapterCacheInfo.comicId = comicId;
        chapterCacheInfo.chapterId = chapterInfo.getChapterId();
        chapterCacheInfo.fill(chapterInfo);
        chapterCacheInfo.pageSize = chapterInfo.getPageSize();
        // setImageQuality copies a width field into diskConsume, and at this point all widths are
        // still 0, so the next line must follow it to put the real size from ChapterInfo in place.
        chapterCacheInfo.setImageQuality(imageQuality);
        chapterCacheInfo.setDiskConsume(chapterInfo.getDiskConsume(imageQuality));
        // Indexes 0, 1 and 2 map to the 800, 1000 and 1200 qualities, the same order
        // setChapterSizeInfo uses.
        long[] widthArray = chapterInfo.getWidthArray();
        chapterCacheInfo.width_800 = widthArray[0];
        chapterCacheInfo.width_1000 = widthArray[1];
        chapterCacheInfo.width_1200 = widthArray[2];
        return chapterCacheInfo;
    }

    /**
     * Copies display, purchase and read fields only; uid, comicId, chapterId, pageSize, cache
     * progress, quality and sizes stay as they are, so update refreshes metadata without resetting
     * a download in progress.
     */
    private void fill(ChapterInfo chapterInfo) {
        this.number = chapterInfo.getNumber();
        this.sort = chapterInfo.getSort();
        this.titleAlias = chapterInfo.getShowNumber();
        this.title = chapterInfo.getTitle();
        this.cover = chapterInfo.getCover();
        if (chapterInfo.isVip()) {
            this.isVip = "1";
        } else {
            this.isVip = "0";
        }
        this.price = chapterInfo.getPrice();
        this.readCount = chapterInfo.getReadCount();
        this.startTime = chapterInfo.getStartTime();
        // A chapter that is not bought is stored as "0" whatever status string it carries, so
        // hasBought on this record stays false for it.
        if (chapterInfo.hasBought()) {
            this.buyStatus = chapterInfo.getBuyStatus();
        } else {
            this.buyStatus = "0";
        }
        if (chapterInfo.isSpecialChapter()) {
            this.isTheater = "1";
        } else {
            this.isTheater = "0";
        }
        this.changeTime = chapterInfo.getChangeTime();
        if (chapterInfo.isSpecialChapter()) {
            this.isTheater = "1";
        } else {
            this.isTheater = "0";
        }
        if (chapterInfo.isRead()) {
            this.isRead = "1";
        } else {
            this.isRead = "0";
        }
    }

    public void update(ChapterInfo chapterInfo) {
        fill(chapterInfo);
    }

    /**
     * Rebuilds the chapter for display from stored fields and marks it downloaded; uid, comicId,
     * quality, sizes and cache progress are not carried over, and read state is passed as the
     * boolean from isRead(), so only "1" counts as read.
     */
    public ChapterInfo toChapterInfo() {
        ChapterInfo info = new ChapterInfo();
        info.setChapterId(chapterId);
        info.setNumber(number);
        info.setSort(sort);
        info.setTitleAlias(titleAlias);
        info.setTitle(title);
        info.setCover(cover);
        info.setIsVip(isVip);
        info.setPrice(price);
        info.setReadCount(readCount);
        info.setStartTime(startTime);
        info.setBuyStatus(buyStatus);
        info.setIsTheater(isTheater);
        info.setDownload(true);
        info.setPageSize(pageSize);
        info.setRead(isRead());
        return info;
    }

    /**
     * Two records match when uid, comicId and chapterId are equal, whatever their id, status or
     * progress, so a user's chapter is one entry in hash sets and maps; these three fields must be
     * non-null on this object.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != ChapterCacheInfo.class) {
            return false;
        }
        ChapterCacheInfo chapterCacheInfo = (ChapterCacheInfo) obj;
        if (!uid.equals(chapterCacheInfo.uid)) {
            return false;
        }
        if (!comicId.equals(chapterCacheInfo.comicId)) {
            return false;
        }
        if (!chapterId.equals(chapterCacheInfo.chapterId)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same three fields as equals with a multiplier of 31, so equal records always
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = uid.hashCode();
        result = 31 * result + comicId.hashCode();
        result = 31 * result + chapterId.hashCode();
        return result;
    }

    /**
     * Returns "" for both null and empty buyStatus, so callers always get a non-null string.
     */
    public String getBuyStatus() {
        if (TextUtils.isEmpty(buyStatus)) {
            return "";
        } else {
            return buyStatus;
        }
    }

    public int getCachedPage() {
        return cachedPage;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getComicId() {
        return comicId;
    }

    public String getCover() {
        return cover;
    }

    public long getDiskConsume() {
        return diskConsume;
    }

    public Long getId() {
        return id;
    }

    public String getImageQuality() {
        return "";
    }

    public String getIsRead() {
        return isRead;
    }

    public String getIsTheater() {
        return isTheater;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getNumber() {
        return number;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPrice() {
        return price;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getShowNumber() {
        return titleAlias;
    }

    public int getSort() {
        return sort;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAlias() {
        return titleAlias;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Any non-empty value other than "0" counts as bought, while isBuyCache below accepts only
     * "1"; for "2" the first returns true and the second false.
     */
    public boolean hasBought() {
        return StringUtils.isNotEmpty(buyStatus) && !"0".equals(buyStatus);
    }

    public boolean isBuyCache() {
        return StringUtils.isNotEmpty(buyStatus) && "1".equals(buyStatus);
    }

    public boolean isRead() {
        return "1".equals(isRead);
    }

    public boolean isSpecialChapter() {
        return "1".equals(isTheater);
    }

    public boolean isVip() {
        return "1".equals(isVip);
    }

    public void setBuyStatus(String buyStatus) {
        this.buyStatus = buyStatus;
    }

    public void setCachedPage(int cachedPage) {
        this.cachedPage = cachedPage;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Maps the quality string to index 0, 1 or 2 and stores the size in the matching width field;
     * an unknown string falls to the default branch and writes width_800. diskConsume is not
     * touched, so setImageQuality must run afterwards for the new size to appear there.
     */
    public void setChapterSizeInfo(String imageQuality, Long chapterSize) {
        int picStyle = -1;
        switch (imageQuality) {
            case "!page-800-x":
                picStyle = 0;
                break;
            case "!page-1000-x":
                picStyle = 1;
                break;
            case "!page-1200-x":
                picStyle = 2;
                break;
            default:
                break;
        }
        switch (picStyle) {
            case 0:
                width_800 = chapterSize;
                break;
            case 1:
                width_1000 = chapterSize;
                break;
            case 2:
                width_1200 = chapterSize;
                break;
            default:
                width_800 = chapterSize;
                break;
        }
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDiskConsume(long diskConsume) {
        this.diskConsume = diskConsume;
    }

    public void setHasBought() {
        buyStatus = "1";
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Empty or unknown quality strings return before any change, so imageQuality and diskConsume
     * keep their previous values; a known one sets diskConsume from its width field and then
     * records the quality. Example: with width_1000 at 5000, "!page-1000-x" gives diskConsume
     * 5000.
     */
    public void setImageQuality(String imageQuality) {
        if (TextUtils.isEmpty(imageQuality)) return;
        switch (imageQuality) {
            case "!page-800-x":
                diskConsume = width_800;
                break;
            case "!page-1000-x":
                diskConsume = width_1000;
                break;
            case "!page-1200-x":
                diskConsume = width_1200;
                break;
            default:
                return;
        }
        this.imageQuality = imageQuality;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setIsTheater(String isTheater) {
        this.isTheater = isTheater;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRead(String read) {
        isRead = read;
    }

    /**
     * Writes "1" for true and "0" for false, the form isRead() tests for.
     */
    public void setRead(boolean isRead) {
        setRead(isRead ? "1" : "0");
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAlias(String titleAlias) {
        this.titleAlias = titleAlias;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
