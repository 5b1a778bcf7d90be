/*
 * Serializable novel entry for list and search screens, holding mostly raw server strings with
 * typed accessors on top. Several numeric fields arrive as strings (chapter_count, total_price,
 * score, read_count). The typed getters turn empty values into 0; some parse through ParseUtils
 * with a fallback and others use the strict JDK parsers. Identity is story_id alone, and
 * getSearchType reports 1, the same value NovelSearchBean returns.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.solmetec.library.utils.ParseUtils;

import java.io.Serializable;
import java.util.List;

@Keep
public class NovelListBean implements Serializable, SearchBean {
    private long amount;

    private String author_title;

    private String chapter_title;

    private String copyright;

    private String cover;

    private String description;

    private String feature;

    private int finish;

    private String frequency;

    private String story_id;

    private String theme_id;

    private String themes;

    private String title;


    private long words;

    private String intro;


    private List<NovelTag> tags;


    private String chapter_num;

    private String is_limit_free;

    private String is_vip;

    private String score;

    private String read_count;

    private String chapter_count;

    public String getAuthor_title() {
        return author_title;
    }

    public void setAuthor_title(String author_title) {
        this.author_title = author_title;
    }

    public void setChapter_count(String chapter_count) {
        this.chapter_count = chapter_count;
    }

    /**
     * An empty or null chapter_count gives 0. Any other text goes to Integer.parseInt, so a
     * non-numeric value such as "12a" throws NumberFormatException instead of falling back.
     */
    public int getChapterCount() {
        if (TextUtils.isEmpty(chapter_count)) {
            return 0;
        }
        return Integer.parseInt(chapter_count);
    }

    public String getChapter_count() {
        return chapter_count;
    }

    private String total_price;
    private int price_count;


    public String getChapter_num() {
        return chapter_num;
    }

    public void setChapter_num(String chapter_num) {
        this.chapter_num = chapter_num;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFeature() {
        return intro;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getStory_id() {
        return story_id;
    }

    public void setStory_id(String story_id) {
        this.story_id = story_id;
    }

    public String getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public List<NovelTag> getTags() {
        return tags;
    }

    public void setTags(List<NovelTag> tags) {
        this.tags = tags;
    }

    public String getThemes() {
        return themes;
    }

    public void setThemes(String themes) {
        this.themes = themes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getWords() {
        return words;
    }

    public void setWords(long words) {
        this.words = words;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    /**
     * Only the exact string "1" means VIP; null, "0" or any other text gives false.
     */
    public boolean isVip() {
        return "1".equals(is_vip);
    }

    public int getPrice_count() {
        return price_count;
    }

    public void setPrice_count(int price_count) {
        this.price_count = price_count;
    }

    /**
     * A finish value of 2 is the completed state; any other value, including the default 0, reads
     * as not finished.
     */
    public boolean isFinish(){
        return finish == 2;
    }

    public void setIs_limit_free(String is_limit_free) {
        this.is_limit_free = is_limit_free;
    }

    /**
     * An empty or null total_price yields 0. Otherwise Float.parseFloat is used, so "9.9" gives
     * 9.9f and non-numeric text throws NumberFormatException.
     */
    public float getTotalprice() {
        if (TextUtils.isEmpty(total_price)) {
            return 0;
        }
        return Float.parseFloat(total_price);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This is an exact class match, so a subclass instance never equals a NovelListBean even
        // with the same story_id.
        if (obj == null || NovelListBean.class != obj.getClass()) {
            return false;
        }
        NovelListBean other = (NovelListBean) obj;
        // Compares story_id only, which matches hashCode. story_id must be set before equals or
        // hashCode is called, since both dereference it.
        return story_id.equals(other.story_id);
    }

    @Override
    public int hashCode() {
        return story_id.hashCode();
    }

    @Override
    public int getSearchType() {
        return 1;
    }

    /**
     * Same rule as isVip: only "1" counts as limited-free.
     */
    public boolean isLimitFree() {
        if (TextUtils.isEmpty(is_limit_free)) {
            return false;
        }
        return "1".equals(is_limit_free);
    }

    public long getReadCount() {
        // Delegates to ParseUtils with 0 passed as the fallback for missing text.
        return ParseUtils.parseLong(read_count, 0L);
    }

    public int getScore() {
        return ParseUtils.parseInt(score, 0);
    }

    /**
     * Hands back the raw score text, mapping null and empty to "".
     */
    public String getScoreString() {
        if(TextUtils.isEmpty(score)){
            return "";
        }
        return score;
    }

    /**
     * The score is stored in tenths: "85" parses to 85 and divides to 8.5f, and a score for which
     * getScore falls back to 0 gives 0.0f.
     */
    public float getScoreFloat() {
        return getScore() / 10f;
    }

}
