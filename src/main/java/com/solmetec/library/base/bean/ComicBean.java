/*
 * Holds one comic as Gson reads it from JSON, mapping several alternative key names onto the same
 * fields, and exposes the server's string values as parsed numbers and flags. Two static
 * converters turn one comic, or a list of comics, into HistoryMergeBean records. Each record
 * carries the object id, type, last chapter, page, read time and status. Identity depends on the
 * isAdvert flag: ordinary comics compare by comic_id, and advert entries compare by the record id
 * of their ReadAdvert. hashCode follows the same switch. Comparable ordering uses the Y value
 * parsed from the advert's comma-separated coordinate string.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.utils.ParseUtils;
import com.solmetec.library.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 漫画的bean
 */
@Keep
public class ComicBean implements Serializable, SearchBean, Comparable<ComicBean> {

    /**
     * Values for the finish field; it is stored as a string, and isFinish tests only for the text
     * "2", which matches TYPE_FINISH_END.
     */
    public static final int TYPE_FINISH_DEFAULT = 0;
    public static final int TYPE_FINISH_SERIALIZE = 1;//连载
    public static final int TYPE_FINISH_END = 2;//完结
    public static final String TYPE_AUDIENCE_BOY = "1";//男生
    public static final String TYPE_AUDIENCE_GIRL = "2";//女生
    /**
     * getLastPageId returns this constant when the stored page id equals it.
     */
    public static final String DEFAULT_PAGE_ID = "0";//默认从第0页
    private String theme_id;
    /**
     * Gson reads this from either chapter_num or chapter_number, but writes only chapter_num;
     * every alternate-annotated field below behaves the same way.
     */
    @SerializedName(alternate = {"chapter_number"}, value = "chapter_num")
    private String chapter_num;
    private String type;
    private String is_video;
    /**
     * Becomes the chapter_id of the HistoryMergeBean built by convertToHistoryMergeBean.
     */
    @SerializedName(alternate = {"read_chapter_id"}, value = "chapter_id")
    private String lastReadChapterId;//跳转到的漫画章节Id
    @SerializedName(alternate = {"read_page_id"}, value = "page_id")
    private String lastPageId;//跳转到的漫画页码
    @SerializedName(alternate = {"read_chapter_number"}, value = "read_chapter_num")
    private String lastReadChapterNum;//上次阅读的章节号
    /**
     * Kept as text; getStatus parses it with 1 as the fallback value, not 0, and the history
     * converter stores that parsed number.
     */
    @SerializedName(alternate = {"comic_status"}, value = "status")
    private String status;
    private String chapter_title;
    private String author_title;
    @SerializedName(alternate = {"chapter_read_count"}, value = "read_count")
    protected String readCount;
    protected String score;
    @SerializedName("collection_count")
    protected String collectionNum;
    @SerializedName("change_time")
    protected String changeTime;
    @SerializedName(alternate = {"comic_title"}, value = "title")
    private String comicName;
    private String finish;
    @SerializedName(alternate = {"comic_cover"}, value = "cover")
    private String cover;
    private String comic_id;
    private int copyright;
    private String description;
    private String feature;
    private String rankTop;
    private String recom_cover;
    private String price;//漫画的价格
    private String is_vip;//是否是vip漫画(是--1   否-0)
    @SerializedName("cover_lateral")
    private String coverLateral;
    private String is_gallery;
    private String is_limit_free;

    @SerializedName("latest_chapter_title")
    private String latestChapterTitle;
    //历史记录混杂的字段
    private long read_time;
    private long comic_look_time;
    @SerializedName("amount")
    private String ticketNum;//漫画月票数
    private String frequency;

    private String is_update;//是否有更新
    private boolean isPriority;//是否是优先展示
    /**
     * setComicId keeps this equal to comic_id, but Gson fills it only from an object_id key; the
     * history converter reads this field, not comic_id.
     */
    private String object_id;
    public String play_rank; //本周本月的排行
    public long view_count;
    private long latest_start_time;
    /**
     * Selects the identity that equals and hashCode use: comic_id when false, and the ReadAdvert
     * record id when true.
     */
    private boolean isAdvert;//是否是广告

    /**
     * Starts as "" rather than null, so getIs_ad returns "" until JSON or the setter supplies
     * another value.
     */
    private String is_ad="";
    /**
     * Created with the bean, so getCoordinateX and getCoordinateY can call getCoords on a fresh
     * instance without a null check.
     */
    private ReadAdvert readAdvert = new ReadAdvert();
    private boolean is_first_look = false;//是否是首次看的漫画
    private String is_coupon="1";//抵扣券的开关,无法获取时是开启的
    private String is_read_card="1";//是否开启月卡
    /**
     * 转换方法：转换为综合浏览历史记录对应的数据实体
     * @param comicBean 漫画数据
     * @return 综合浏览历史记录对应的数据实体
     */
    public static  HistoryMergeBean convertToHistoryMergeBean(ComicBean comicBean){
        // A null input returns null, and the list converter skips such results.
        if(comicBean != null){
            HistoryMergeBean historyMergeBean = new HistoryMergeBean();
            // Reads object_id directly; for a bean filled only through a comic_id key, this stays
            // null.
            historyMergeBean.setObject_id(comicBean.object_id);
            // getType falls back to 0, so a missing type is stored as "0"; in the same way, a
            // missing status is stored as "1".
            historyMergeBean.setType(comicBean.getType()+"");
            historyMergeBean.setChapter_id(comicBean.getLastReadChapterId());
            // getLastPageId returns the stored page id as it is, including null.
            historyMergeBean.setPage_id(comicBean.getLastPageId());
            historyMergeBean.setRead_time(comicBean.getReadTime());
            historyMergeBean.setStatus(comicBean.getStatus()+"");
            return historyMergeBean;
        }
        return null;
    }
    /**
     * 转换方法：转换为综合浏览历史记录对应的数据实体
     * @param comicBeanList  漫画数据集合
     * @return 综合浏览历史记录对应的数据实体集合
     */
    public static  List<HistoryMergeBean> convertToHistoryMergeBean(List<ComicBean> comicBeanList){
        // When ListUtils reports the list empty, null is returned instead of an empty list; null
        // elements are dropped, so the result can be shorter than the input.
        if(ListUtils.isNotEmpty(comicBeanList)){
            List<HistoryMergeBean> historyMergeBeanList = new ArrayList<>();
            for(int i = 0;i<comicBeanList.size();i++){
                 HistoryMergeBean historyMergeBean = convertToHistoryMergeBean(comicBeanList.get(i));
                 if(historyMergeBean != null){
                     historyMergeBeanList.add(historyMergeBean);
                 }
            }
            return historyMergeBeanList;
        }
        return null;
    }
    /**
     * 获取抵扣券开关
     * @return 0是关 1是开
     */
    public String getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(String is_coupon) {
        this.is_coupon = is_coupon;
    }

    /**
     * 获取是否开通月卡
     * @return 0是关 1是开
     */
    public String getIs_read_card() {
        // Null or empty maps to "", so isReadCard then reports false; only the initial "1", or a
        // set "1", reads as open.
        if(TextUtils.isEmpty(is_read_card)){
            return "";
        }
        return is_read_card;
    }
    /**
     * 是否开通月卡
     * @return 是否开通月卡,默认是true;
     */

    public boolean isReadCard() {
       // Exact match on "1"; "0", "" or any other text gives false.
       return "1".equals(this.getIs_read_card()); //默认是开通月卡的
    }

    public boolean is_first_look() {
        return is_first_look;
    }

    public void setIs_first_look(boolean is_first_look) {
        this.is_first_look = is_first_look;
    }

    public String getPlay_rank() {
        return play_rank;
    }

    public void setPlay_rank(String play_rank) {
        this.play_rank = play_rank;
    }

    public long getLatest_start_time() {
        return latest_start_time;
    }

    public void setLatest_start_time(long latest_start_time) {
        this.latest_start_time = latest_start_time;
    }

    public long getView_count() {
        return view_count;
    }

    public void setView_count(long view_count) {
        this.view_count = view_count;
    }

    public boolean isAdvert() {
        return isAdvert;
    }

    public void setAdvert(boolean advert) {
        isAdvert = advert;
    }

    public boolean isPriority() {
        return isPriority;
    }

    public void setPriority(boolean priority) {
        isPriority = priority;
    }
    public ReadAdvert getReadAdvert() {
        return readAdvert;
    }
    public void setReadAdvert(ReadAdvert readAdvert) {
        this.readAdvert = readAdvert;
    }
    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String isVip) {
        is_vip = isVip;
    }

    /**
     * True only for the exact string "1"; after resetHasUpdate writes "0", this reads false.
     */
    public boolean hasUpdate() {
        return TextUtils.equals(is_update, "1");
    }

    public void resetHasUpdate() {
        is_update = "0";
    }

    @Override
    public int getSearchType() {
        // Comics always report search type 0 to SearchBean consumers.
        return 0;
    }

    public String getRankTop() {
        return rankTop;
    }

    public void setRankTop(String rankTop) {
        this.rankTop = rankTop;
    }

    public String getThemeId() {
        return theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }
    public boolean isFinish() {
        // Only "2" counts as finished; "1", "0", null or any other value gives false.
        return "2".equals(finish);
    }

    public String getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(String is_ad) {
        this.is_ad = is_ad;
    }

    public String getAuthorName() {
        return author_title;
    }

    public void setAuthorTitle(String author_title) {
        this.author_title = author_title;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public boolean isVideo() {
        return TextUtils.equals(is_video, "1");
    }

    /**
     * Never returns null: a missing comic_id comes back as "".
     */
    public String getComicId() {
        return comic_id != null ? comic_id : "";
    }

    public void setComicId(String id) {
        // Writes both ids so that the history converter, which reads object_id, sees the same
        // value.
        this.comic_id = id;
        this.object_id = id;
    }

    public String getLastReadChapter() {
        return lastReadChapterNum;
    }

    public void setLastReadChapter(String chaperNum) {
        lastReadChapterNum = chaperNum;
    }

    public String getLastReadChapterNum() {
        return lastReadChapterNum;
    }

    public String getLastReadChapterId() {
        return lastReadChapterId;
    }

    public void setLastReadChapterId(String chaperId) {
        lastReadChapterId = chaperId;
    }

    /**
     * A stored "0" returns the constant, and any other value, null included, is returned as
     * stored.
     */
    public String getLastPageId() {
        //用内容做判断
        if (!DEFAULT_PAGE_ID.equals(lastPageId)) {
            return lastPageId;
        } else {
            return DEFAULT_PAGE_ID;
        }
    }

    public void setLastPageId(String pageId) {
        lastPageId = pageId;
    }

    public String getComicName() {
        return comicName;
    }

    public void setComicName(String name) {
        this.comicName = name;
    }

    public String getLastChapterTitle() {
        return latestChapterTitle;
    }

    public void setLastChapterTitle(String chaperNum) {
        latestChapterTitle = chaperNum;
    }

    public String getCover() {
        return cover;
    }

    public int getCopyright() {
        return copyright;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public void setCover(String url) {
        this.cover = url;
    }

    public String getPrice() {
        // A null or empty price returns "-1".
        if (TextUtils.isEmpty(price)) {
            return "-1";
        }
        return price;
    }

    public boolean isVip() {
        // True only for "1"; null or empty is rejected before the comparison.
        if (TextUtils.isEmpty(is_vip)) {
            return false;
        }
        return "1".equals(is_vip);
    }

    public long getReadCount() {
        // Count fields are stored as strings and parsed on every call through ParseUtils with a
        // fallback of 0; this one is a long, while score, collection and ticket counts are ints.
        return ParseUtils.parseLong(readCount, 0L);
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public int getScore() {
        return ParseUtils.parseInt(score, 0);
    }

    public String getScoreString() {
        // Unlike getScore, this keeps the raw text and maps null or empty to "".
        return TextUtils.isEmpty(score) ? "" : score;
    }

    public int getCollectionNum() {
        return ParseUtils.parseInt(collectionNum, 0);
    }

    public int getTicketNum() {
        return ParseUtils.parseInt(ticketNum, 0);
    }

    public String getRecommendCover() {
        return recom_cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        // Parsed with a fallback of 0, while canShowPage inspects the raw string instead.
        return ParseUtils.parseInt(type, 0);
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean canShowPage() {
        // Exact comparison of the raw type string against "2" and "3"; any other text, including
        // null, gives false.
        return TextUtils.equals(type, "2") || TextUtils.equals(type, "3");
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getLabel() {
        // Returns theme_id, the same value as getThemeId.
        return theme_id;
    }

    public long getReadTime() {
        return read_time;
    }

    public void setReadTime(long time) {
        this.read_time = time;
    }

    public long getComic_look_time() {
        return comic_look_time;
    }

    public void setComic_look_time(long comic_look_time) {
        this.comic_look_time = comic_look_time;
    }

    public long getChangeTime() {
        return ParseUtils.parseLong(changeTime, 0L);
    }

    public int getStatus() {
        return ParseUtils.parseInt(status, 1);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChapterNum() {
        return chapter_num;
    }

    public void setChapterNum(String chapter_num) {
        this.chapter_num = chapter_num;
    }

    public String getChapterTitle() {
        return chapter_title;
    }

    public void setChapterTitle(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getIs_gallery() {
        return is_gallery;
    }

    public void setIs_gallery(String is_gallery) {
        this.is_gallery = is_gallery;
    }

    public String getCoverLateral() {
        return coverLateral;
    }

    public void setCoverLateral(String coverLateral) {
        this.coverLateral = coverLateral;
    }

    public boolean isGallery() {
        // Counts as a gallery when StringUtils reports is_gallery empty or when it is "1"; any
        // other non-empty value gives false.
        return StringUtils.isEmpty(is_gallery) || "1".equals(is_gallery);
    }

    public String getIs_limit_free() {
        return is_limit_free;
    }

    public void setIs_limit_free(String is_limit_free) {
        this.is_limit_free = is_limit_free;
    }

    public boolean isLimitFree() {
        // Null or empty counts as not limited-free; only "1" gives true.
        if (TextUtils.isEmpty(is_limit_free)) {
            return false;
        }
        return "1".equals(is_limit_free);
    }

    public int getCoordinateX() {
        // Splits the advert's coords on commas and parses each piece; for example, "120,340" gives
        // 120 here and 340 from getCoordinateY, and empty coords give -1.
        if (TextUtils.isEmpty(readAdvert.getCoords())) {
            return -1;
        }
        String[] temp = readAdvert.getCoords().split(",");
        int[] coordinate = new int[temp.length];
        for (int i = 0; i < temp.length; i++) {
            // Every piece is parsed, not only the one returned, so a non-integer piece anywhere,
            // such as "120,abc", makes Integer.parseInt throw NumberFormatException.
            coordinate[i] = Integer.parseInt(temp[i]);
        }
        if (coordinate.length >= 1) {
            return coordinate[0];
        }
        return -1;
    }

    public int getCoordinateY() {
        // Same parsing as getCoordinateX; a single value such as "120" has no second entry and
        // gives -1.
        if (TextUtils.isEmpty(readAdvert.getCoords())) {
            return -1;
        }
        String[] temp = readAdvert.getCoords().split(",");
        int[] coordinate = new int[temp.length];
        for (int i = 0; i < temp.length; i++) {
            coordinate[i] = Integer.parseInt(temp[i]);
        }
        if (coordinate.length >= 2) {
            return coordinate[1];
        }
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ComicBean) {
            ComicBean bean = (ComicBean) obj;
            // Two non-advert items are equal exactly when this item's comic_id is non-empty and
            // matches the other's.
            if ((!bean.isAdvert() && !isAdvert()) && !TextUtils.isEmpty(comic_id)) {//漫画对比comic_id，内容广告对比record_id
                return comic_id.equals(bean.comic_id);
            } else if (bean.isAdvert() && isAdvert() && TextUtils.isEmpty(comic_id) && readAdvert != null
                    && !TextUtils.isEmpty(readAdvert.getRecord_id()) && bean.readAdvert != null) {
                // Reached only when both items are adverts, this comic_id is empty, this record id
                // is non-empty and the other item has a ReadAdvert.
                return readAdvert.getRecord_id().equals(bean.readAdvert.getRecord_id());
            }
        }
        // Covers non-ComicBean arguments and the mixed or incomplete cases, such as one advert and
        // one comic; these are equal only when they are the same instance.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes the id that equals selects through isAdvert; a null id hashes to 0.
        String id = isAdvert() ? (readAdvert != null ? readAdvert.getRecord_id() : null) : this.comic_id;
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int compareTo(ComicBean orther) {
        // Orders by ascending Y coordinate; entries without coords get -1 and come before any
        // non-negative Y.
        return this.getCoordinateY() - orther.getCoordinateY();
    }
}
