/*
 * A single suggestion row shared by comic and novel searches. It is built either from JSON or from
 * a ComicBean or NovelSearchBean, so both kinds expose the same id, title and author name.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SearchSuggest {
    /**
     * Gson fills id from either a comic_id or a story_id key, and writes it back out as comic_id.
     */
    @SerializedName(value = "comic_id", alternate = {"story_id"})
    private String id;
    private String title;
    private String author_title;

    public SearchSuggest(ComicBean bean) {
        id = bean.getComicId();
        author_title = bean.getAuthorName();
        title = bean.getComicName();
    }

    public SearchSuggest(NovelSearchBean bean) {
        id = bean.getStory_id();
        author_title = bean.getAuthor_title();
        title = bean.getTitle();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return author_title;
    }

}
