/*
 * Serializable novel result from a search: story id, title, intro, cover, author, chapter fields,
 * word count, score and read count, plus last-chapter and start-chapter ids. Like NovelListBean,
 * it keeps score and read_count as raw strings and exposes parsed forms, and getSearchType returns
 * 1 for it too. It defines no equals or hashCode, so two beans for the same story are distinct
 * objects in collections.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.solmetec.library.utils.ParseUtils;

import java.io.Serializable;

@Keep
public class NovelSearchBean implements SearchBean, Serializable {
    private String story_id;
    private String title;
    private String intro;
    private String cover;

    //完结状态 1 连载 2 完结
    private int finish;

    private String author_title;

    /**
     * Stored as text; only the parsed getReadCount reads it back.
     */
    private String read_count;
    //章节Id
    private String chapter_id;
    private String chapter_title;
    private String chapter_num;

    private long words;
    /**
     * Stored as text; getScore parses it and getScoreString returns it raw.
     */
    private String score;

    private String theme_id;

    /**
     * Held separately from chapter_id; nothing in this class links these fields.
     */
    private String lastChapterId;
    private String lastChapterTitle;
    private String start_chapter_id;

    public String getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public String getStart_chapter_id() {
        return start_chapter_id;
    }

    public void setStart_chapter_id(String start_chapter_id) {
        this.start_chapter_id = start_chapter_id;
    }

    public String getChapter_num() {
        return chapter_num;
    }

    public void setChapter_num(String chapter_num) {
        this.chapter_num = chapter_num;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    /**
     * Only 2 returns true; the default 0, which is neither listed state, also reads as unfinished.
     */
    public boolean isFinish() {
        return finish == 2;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getAuthor_title() {
        return author_title;
    }

    public void setAuthor_title(String author_title) {
        this.author_title = author_title;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getStory_id() {
        return story_id;
    }

    public void setStory_id(String story_id) {
        this.story_id = story_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getWords() {
        return words;
    }

    public void setWords(long words) {
        this.words = words;
    }

    public String getLastChapterId() {
        return lastChapterId;
    }

    public void setLastChapterId(String lastChapterId) {
        this.lastChapterId = lastChapterId;
    }

    public String getLastChapterTitle() {
        return lastChapterTitle;
    }

    public void setLastChapterTitle(String lastChapterTitle) {
        this.lastChapterTitle = lastChapterTitle;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Parses through ParseUtils with 0 passed as the fallback for missing text.
     */
    public long getReadCount() {
        return ParseUtils.parseLong(read_count, 0L);
    }

    public int getScore() {
        return ParseUtils.parseInt(score, 0);
    }

    /**
     * A null or empty score becomes ""; otherwise the raw text is returned unchanged, such as "85"
     * rather than 8.5.
     */
    public String getScoreString() {
        if (TextUtils.isEmpty(score)) {
            return "";
        }
        return score;
    }

    @Override
    public int getSearchType() {
        return 1;
    }
}
