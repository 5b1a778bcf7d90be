/*
 * Serializable record for one topic item: its id, title, cover, content, creation time, owner uid,
 * hot flag and join and post counts, filled through plain setters and read through getters.
 * Identity rests on stack_id alone, so two beans with different titles or counts but the same id
 * are equal and collapse together in sets or list lookups.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import com.solmetec.library.utils.StringUtils;

import java.io.Serializable;

/**
 * 话题
 */

@Keep
public class HZhanInfoBean implements Serializable{

    private String stack_id;
    private String title;
    private String cover;
    private String content;
    private String create_time;
    private String uid;
    private long join_count;
    private long post_count;

    public String getStack_id() {
        return stack_id;
    }

    public void setStack_id(String stack_id) {
        this.stack_id = stack_id;
    }

    /**
     * Plain int flag with no mapping in this class; callers decide which value marks a hot topic.
     */
    private int is_hot;

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getJoin_count() {
        return join_count;
    }

    public void setJoin_count(long join_count) {
        this.join_count = join_count;
    }

    public long getPost_count() {
        return post_count;
    }

    public void setPost_count(long post_count) {
        this.post_count = post_count;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof HZhanInfoBean)) {
            return false;
        }
        HZhanInfoBean compD = (HZhanInfoBean) obj;
        // Only stack_id is compared, through StringUtils.isEqualOrEmpty, and every other field is
        // ignored, so a refreshed copy of a topic equals the older bean it replaces. The
        // instanceof test lets a subclass instance compare equal to a base instance.
        return StringUtils.isEqualOrEmpty(compD.getStack_id(), this.getStack_id());
    }

    @Override
    public int hashCode() {
        // null and "" are equal above, so both hash to 0.
        return StringUtils.isEmpty(getStack_id()) ? 0 : getStack_id().hashCode();
    }
}
