/*
 * Carries one comment or reply as Gson delivers it, keeping most counts and flags as strings and
 * exposing them as parsed numbers or booleans. Flag getters test for an exact string, "1", or "2"
 * for the black-card type, so null or any other value reads as false. Equality and hashing rely on
 * comment_id alone.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.solmetec.library.utils.ParseUtils;
import com.solmetec.library.utils.StringUtils;

import java.io.Serializable;

@Keep
public class CommentBean implements Serializable {

    private String comment_id;
    private String label;//评论标签
    private String create_time;
    private ReplyInfo reply_info;
    private String reply_count;
    /**
     * Gson fills this from either id or reply_id; getCommentReplyId exposes it.
     */
    @SerializedName(alternate = {"reply_id"}, value = "id")
    private String reply_id;
    private String uid;
    private String username;
    private String content;
    private String image;
    private AudioBean audio;//语音评论
    private String like_count;
    private String avatar;//头像
    private String avatar_pendant; //头像框
    private boolean isMyLike;
    private String is_stick;//是否置顶
    private String is_vip;//是否会员
    private String is_author;//是否作者
    private boolean isIdentify;//是否是认证用户
    private String role;//是否官方
    private String vip_type;//VIP类型：0-非黄金会员；1-普通黄金会员；2-黑卡
    private String nickname;

    public String getCommentId() {
        return comment_id;
    }

    public void setCommentId(String commentId) {
        this.comment_id = commentId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getCreateTime() {
        // create_time is text, parsed to a long with a fallback of 0 on each call.
        return ParseUtils.parseLong(create_time, 0L);
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_author() {
        return is_author;
    }

    public void setIs_author(String isAuthor) {
        this.is_author = isAuthor;
    }

    public boolean isAuthor() {
        return "1".equals(is_author);
    }

    public int getReplyCount() {
        return ParseUtils.parseInt(reply_count, 0);
    }

    public void setReplyCount(int replyCount) {
        // Stored back as text, the same form Gson fills; for example, 5 becomes "5", and
        // getReplyCount parses it back to 5.
        reply_count = String.valueOf(replyCount);
    }

    public String getCommentReplyId() {
        return reply_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return username;
    }

    public void setUsername(String userName) {
        username = userName;
    }

    public String getContent() {
        // Null content is returned as "", never as null.
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isIncludeVoice() {
        // True only when audio exists and StringUtils reports both its path and its audio id
        // non-empty.
        return audio != null && StringUtils.isNotEmpty(audio.getPath()) && StringUtils.isNotEmpty(audio.getAudio_id());
    }

    public AudioBean getAudio() {
        return audio;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    public ReplyInfo getReply_info() {
        return reply_info;
    }

    public void setReply_info(ReplyInfo replyInfo) {
        this.reply_info = replyInfo;
    }

    public int getLikeCount() {
        return ParseUtils.parseInt(like_count, 0);
    }

    public void setLikeCount(int likeCount) {
        like_count = String.valueOf(likeCount);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_pendant() {
        return avatar_pendant;
    }

    public void setAvatar_pendant(String avatar_pendant) {
        this.avatar_pendant = avatar_pendant;
    }

    public boolean isMyLike() {
        return isMyLike;
    }

    public void setLikeStatus(boolean isMyLike) {
        this.isMyLike = isMyLike;
    }

    public boolean isSticky() {
        // Only "1" marks a pinned comment; null or any other value gives false.
        return "1".equals(is_stick);

    }

    public boolean isIdentify() {
        return isIdentify;
    }

    public void setIsIdentify(boolean isIdentify) {
        this.isIdentify = isIdentify;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isOfficial() {
        return "1".equals(role);
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    public boolean isPtGoldVip() {
        return "1".equals(vip_type);//0-非黄金会员；1-普通黄金会员；2-黑卡
    }

    public boolean isBlackGoldVip() {
        return "2".equals(vip_type);//0-非黄金会员；1-普通黄金会员；2-黑卡
    }

    public String getIs_vip() {
        return is_vip;
    }

    public boolean isVip() {
        return "1".equals(is_vip);
    }

    public void setIsVip(boolean isVip) {
        // Writes "1" or "0", so isVip and getIs_vip reflect the new value directly.
        this.is_vip = isVip ? "1" : "0";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the CommentBean class; null or any other class is unequal.
        if (obj == null || CommentBean.class != obj.getClass()) {
            return false;
        }
        CommentBean bean = (CommentBean) obj;
        // This side's comment_id must be non-null here, while hashCode maps a null id to 0.
        return comment_id.equals(bean.comment_id);
    }

    @Override
    public int hashCode() {
        return comment_id != null ? comment_id.hashCode() : 0;
    }
}
