/*
 * Binds one comment reply to an inflated row layout and turns taps on it into route URLs or
 * listener actions. The constructors inflate and look up the child views; setData stores the comic
 * id and the comment bean, then bindData fills every child from the bean. Taps reach onClick,
 * which sends likes and replies to the CommentActionListener and opens image or profile routes
 * through UrlRouter. A like updates the bean and the counter right away, then plays a short frame
 * animation over the like button. Click handlers and bindData read the stored bean, so setData
 * must run before the view can handle taps.
 */
package com.solmetec.library.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solmetec.library.ColorResources;
import com.solmetec.library.DrawableIds;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StringRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.base.bean.AudioBean;
import com.solmetec.library.base.bean.CommentBean;
import com.solmetec.library.base.bean.ReplyInfo;
import com.solmetec.library.utils.FaceUtils;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.ImageLoader;
import com.solmetec.library.utils.LinkClickSpan;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.utils.TimeFormatUtils;
import com.solmetec.library.utils.UrlRouter;
import com.solmetec.library.utils.UserSession;
import com.solmetec.library.views.face.FaceImageGetter;
import com.solmetec.library.views.face.FaceTextView;

public class CommentReplyView extends FrameLayout implements View.OnClickListener {

    /**
     * Action codes passed to CommentActionListener.onAction so the listener can tell a like, an
     * unlike, a login request and a reply apart.
     */
    public static int actionLike = 3;
    public static int actionUnlike = 4;
    public static int actionLogin = 5;
    public static int actionReply = 7;

    /**
     * Null until setData runs; bindData, the like handlers and the image and avatar clicks all
     * dereference it.
     */
    CommentBean comment;

    LinearLayout parentLayout;
    PendantView avatarView;
    TextView nameView;
    ImageView badgeView;
    ImageView verifiedIcon;
    FaceTextView contentView;
    TextView dateView;
    TextView likeCountView;
    ImageView commentImageView;
    ImageView enlargeIconView;
    TextView gifMarkView;
    FrameLayout imageContainer;
    ImageView stickyIconView;
    ImageView likeAnimationView;
    ImageView likeIconView;
    RelativeLayout likeLayout;
    /**
     * An empty id or "0" blocks replying in onReplyClicked.
     */
    private String comicId;
    CommentView.CommentActionListener clickListener;
    /**
     * Kept as a field because the nickname click listener built in bindData reads it later, when
     * the tap happens.
     */
    ReplyInfo replyInfo;
    private VoicePlayView voicePlayView;

    /**
     * Every constructor calls initViews, so the view fields are set before setData can bind into
     * them.
     */
    public CommentReplyView(Context context) {
        super(context);
        initViews();
    }

    public CommentReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommentReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each optional part gets its visibility set in both branches, so a second setData call with
     * another comment replaces everything the first one showed.
     */
    private void bindData() {
        parentLayout.setOnClickListener(this);
        enlargeIconView.setVisibility(GONE);
        //图片
        if (TextUtils.isEmpty(comment.getImage())) {
            imageContainer.setVisibility(GONE);
        } else {
            imageContainer.setVisibility(VISIBLE);
            // The suffix check is case-sensitive, so an upper-case ".GIF" path does not show the
            // GIF mark.
            if (comment.getImage().endsWith(".gif")) {
                gifMarkView.setVisibility(VISIBLE);
            } else {
                gifMarkView.setVisibility(GONE);
            }
            String imageUrl = ImageLoader.buildImageUrl(comment.getImage(), "!cover-600-x");
            ImageLoader.displayImage(getContext(), imageUrl, DrawableIds.default_comment_bg, commentImageView);
        }
        // The listener is attached even when the image container is hidden.
        commentImageView.setOnClickListener(this);

        //头像及skin
        if(comment.getUid().equals(UserSession.getUserId()) && StringUtils.isNotEmpty(UserSession.avatarPendant)){
            comment.setAvatar_pendant(UserSession.avatarPendant);
        }
        // The first size argument is 42 when the comment has a pendant and 33 when it has none;
        // the second is always 33.
        avatarView.updateImages(comment.getAvatar_pendant(), comment.getAvatar(), TextUtils.isEmpty(comment.getAvatar_pendant()) ? 33 : 42, 33);
        avatarView.setOnClickListener(this);

        AudioBean audioBean = comment.getAudio();
        // The voice player appears only when the audio bean exists and both its path and its audio
        // id are non-empty.
        if (audioBean != null && StringUtils.isNotEmpty(audioBean.getPath()) && StringUtils.isNotEmpty(audioBean.getAudio_id())) {
            voicePlayView.setVisibility(VISIBLE);
            String playCount = audioBean.getPlays();
            voicePlayView.setPlayNum(playCount);
            voicePlayView.setupVoice(audioBean.getPath(), audioBean.getDuration(), audioBean.getAudio_id());
        } else {
            voicePlayView.setVisibility(GONE);
        }
        //用户昵称
        nameView.setText(comment.getNickname());
        //用户昵称颜色
        nameView.setTextColor(ContextCompat.getColor(getContext(), ColorResources.mkz_black1));

        stickyIconView.setVisibility(comment.isSticky() ? View.VISIBLE : View.GONE);
        // Only one badge is shown, chosen in order: official, author, black-gold VIP, then
        // platinum-gold VIP.
        if (comment.isOfficial()) {
            badgeView.setImageResource(DrawableIds.mkz_comment_list_official);
            badgeView.setVisibility(View.VISIBLE);
        } else if (comment.isAuthor()) {
            badgeView.setImageResource(DrawableIds.mkz_comment_list_author);
            badgeView.setVisibility(View.VISIBLE);
        } else if (comment.isBlackGoldVip()) {
            badgeView.setImageResource(DrawableIds.ic_list_hjvip);
            badgeView.setVisibility(View.VISIBLE);
        } else if (comment.isPtGoldVip()) {
            badgeView.setImageResource(DrawableIds.ic_list_bjvip);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }

        // isIdentify is checked before isOfficial, so a comment with both flags shows the identify
        // icon.
        if (comment.isIdentify()) {
            verifiedIcon.setImageResource(DrawableIds.mkz_ic_author_v);
            verifiedIcon.setVisibility(View.VISIBLE);
        } else if (comment.isOfficial()) {
            verifiedIcon.setImageResource(DrawableIds.mkz_ic_official_headimg);
            verifiedIcon.setVisibility(View.VISIBLE);
        } else {
            verifiedIcon.setVisibility(View.GONE);
        }

        String content = comment.getContent();
        // Content is hidden only when the text is empty and the comment has no voice. A voice
        // comment with empty text and no reply target is hidden again a few lines below.
        if (!StringUtils.isNotEmpty(content) && !comment.isIncludeVoice()) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
            //回复人的信息
            replyInfo = comment.getReply_info();
            if (replyInfo == null || TextUtils.isEmpty(replyInfo.getNickname())) {
                if (TextUtils.isEmpty(content)) {
                    contentView.setVisibility(GONE);
                }
                // Face codes are replaced first, and the result is parsed as HTML. FaceImageGetter
                // loads the embedded images through Glide into contentView.
                FaceImageGetter fig = new FaceImageGetter(Glide.with(getContext()), contentView);
                Spanned span = Html.fromHtml(FaceUtils.getInstance().replaceFaceCodes(content), fig, null);
                contentView.setText(span);
            } else {
                // For nickname "Amy" and content "hi" the text becomes "回复 Amy :hi", and only
                // "Amy" is made clickable.
                String name = "回复 " + replyInfo.getNickname() + " :" + content;
                setTextHighLightWithClick(contentView, name, replyInfo.getNickname(), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The boolean is formatted as the literal "false", and tab_index=2 is
                        // appended after formatting.
                        UrlRouter.openUrl(String.format("xmtj://mkz/user?uid=%s&is_author=%s", replyInfo.getUid(), false).concat("&tab_index=2"));
                    }
                });
            }
        }
        dateView.setText(TimeFormatUtils.formatDateTime(comment.getCreateTime()));
        // Counts of zero or less show an empty label, so 0 gives "" and 5 gives "5".
        likeCountView.setText("" + (comment.getLikeCount() > 0 ? comment.getLikeCount() : ""));
        //是否点赞
        refreshLikeColor();
        likeLayout.setOnClickListener(this);
    }

    /**
     * Without a listener nothing happens, not even the local like update. When logged in, the view
     * is tagged with the comment id so the listener can find the comment. The action is decided
     * from the current status, and the animation is then played with the inverted status.
     */
    private void onLikeClicked(View v) {
        if (StringUtils.isEmpty(UserSession.userId)) {
            if (clickListener != null) {
                clickListener.onAction(v, actionLogin);
            }
        } else {
            if (clickListener != null) {
                v.setTag(comment.getCommentId());
                clickListener.onAction(v, comment.isMyLike() ? actionUnlike : actionLike);
                playLikeAnimation(!comment.isMyLike());
            }
        }
    }

    private void initViews() {
        // With attachToRoot true, root is this FrameLayout, so the lookups below search the
        // inflated children.
        View root = LayoutInflater.from(getContext()).inflate(LayoutRes.mkz_item_comment_reply_list, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parentLayout = (LinearLayout) root.findViewById(ViewIds.comment_layout_parent);
        avatarView = (PendantView) root.findViewById(ViewIds.iv_avatar);
        verifiedIcon = (ImageView) root.findViewById(ViewIds.user_v);
        nameView = (TextView) root.findViewById(ViewIds.tv_name);
        voicePlayView = (VoicePlayView) root.findViewById(ViewIds.comment_voice);
        badgeView = (ImageView) root.findViewById(ViewIds.iv_pic);
        contentView = (FaceTextView) root.findViewById(ViewIds.tv_context);
        dateView = (TextView) root.findViewById(ViewIds.tv_date);
        likeCountView = (TextView) root.findViewById(ViewIds.tv_like_num);
        commentImageView = (ImageView) root.findViewById(ViewIds.comment_image);
        gifMarkView = (TextView) root.findViewById(ViewIds.comment_txt);
        enlargeIconView = (ImageView) root.findViewById(ViewIds.image_to_big);
        imageContainer = (FrameLayout) root.findViewById(ViewIds.comment_image_fl);
        stickyIconView = (ImageView) root.findViewById(ViewIds.hot_comment);
        likeAnimationView = (ImageView) root.findViewById(ViewIds.comment_like_animation);
        likeIconView = (ImageView) root.findViewById(ViewIds.iv_like);
        likeLayout = (RelativeLayout) root.findViewById(ViewIds.ll_like);
    }

    private void onReplyClicked(View v) {
        //漫画 id 为空或为 "0" 时不能回复评论
        if (StringUtils.isEmpty(comicId) || comicId.equals("0")) {
            DialogUtils.showToast(getContext(),getContext().getResources().getText(StringRes.mkz_comic_offline2),false);
        } else {
            if (StringUtils.isEmpty(UserSession.userId)) {
                if (clickListener != null) {
                    clickListener.onAction(v, actionLogin);
                }
            } else {
                if (clickListener != null) {
                    clickListener.onAction(v, actionReply);
                }
            }
        }
    }

    /**
     * Updates the state before any server reply. The label is computed from the old count before
     * the count is stored. For example, liking at 5 shows "6" and stores 6; unliking at 1 shows ""
     * and stores 0.
     */
    private void updateLikeState(boolean isLike) {
        comment.setLikeStatus(isLike);
        likeCountView.setVisibility(View.VISIBLE);
        if (isLike) {
            likeCountView.setText("" + (comment.getLikeCount() + 1));
            comment.setLikeCount(comment.getLikeCount() + 1);
        } else {
            likeCountView.setText((comment.getLikeCount() - 1 > 0) ? "" + (comment.getLikeCount() - 1) : "");
            comment.setLikeCount(comment.getLikeCount() - 1);
        }
        refreshLikeColor();
    }

    /**
     * Chooses the icon and the count colour from isMyLike: the red resource when liked, #999999
     * otherwise.
     */
    private void refreshLikeColor() {
        if (comment.isMyLike()) {
            likeIconView.setImageResource(DrawableIds.ic_coment_dz_on);
            this.likeCountView.setTextColor(ContextCompat.getColor(getContext(), ColorResources.mkz_red_FF550E));
        } else {
            likeIconView.setImageResource(DrawableIds.ic_coment_dz_off_1);
            this.likeCountView.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Shows imageView and hides hideView while the frames run. The last-frame callback reverses
     * both, so the like button comes back once the animation ends.
     */
    public void playFrameAnimation(LastFrameAnimationDrawable drawable, final ImageView imageView, final View hideView) {
        imageView.setVisibility(View.VISIBLE);
        if (null != hideView) {
            hideView.setVisibility(View.GONE);
        }
        imageView.setImageDrawable(drawable);
        drawable.setOnLastFrameListener(new LastFrameAnimationDrawable.OnLastFrameListener() {
            @Override
            public void onLastFrame() {
                imageView.setVisibility(View.GONE);
                if (null != hideView) {
                    hideView.setVisibility(View.VISIBLE);
                }
            }
        });
        drawable.start();
        drawable.setOneShot(true);
    }

    public void playLikeAnimation(boolean like) {
        LastFrameAnimationDrawable animationDrawable = new LastFrameAnimationDrawable();
        // Frames come from drawables named pic_rjdh_10 through pic_rjdh_16 and are looked up by
        // name on every call. At 30 ms each, the seven frames take about 210 ms.
        for (int i = 0; i < 7; i++) {
            int resId = getResources().getIdentifier("pic_rjdh_" + (i + 10), "drawable", getContext().getPackageName());
            Drawable drawable = getResources().getDrawable(resId);
            animationDrawable.addFrame(drawable, 30);
        }
        // The state is updated for both like and unlike, but the animation only plays for a like.
        updateLikeState(like);
        if (like) {
            playFrameAnimation(animationDrawable, likeAnimationView, likeLayout);
        }
    }

    @Override
    public void onClick(View v) {
        String url = null;
        int viewId = v.getId();
        if (viewId == ViewIds.ll_like) {
            onLikeClicked(v);
        } else if (viewId == ViewIds.comment_layout_parent) {
            onReplyClicked(v);
        } else if (viewId == ViewIds.comment_image) {
            // The image path is inserted into the query as it is, without URL encoding.
            url = String.format("xmtj://mkz/viewPic?url=%s", comment.getImage());
        } else if (viewId == ViewIds.iv_avatar) {
            url = String.format("xmtj://mkz/user?uid=%s&is_author=%s", comment.getUid(), false).concat("&tab_index=2");
        }
        if (url != null) {
            UrlRouter.openUrl(url);
        }
    }

    /**
     * The listener is read when a tap happens, so it can be set before or after setData.
     */
    public void setClickListener(CommentView.CommentActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(String comicId, CommentBean commentBean, String comment_id) {
        this.comment = commentBean;
        this.comicId = comicId;
        // Binds at once, so the bean must be non-null here.
        bindData();
    }

    /**
     * LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight stops
     * a coloured background from flashing on press. The span covers the first occurrence of
     * highLightStr in the unparsed text. In bindData that string is always in the text, because
     * the text is built from it.
     */
    public void setTextHighLightWithClick(FaceTextView textView, String text, String highLightStr, final OnClickListener clickListener) {
        FaceImageGetter fig = new FaceImageGetter(Glide.with(getContext()), textView);
        Spanned span = Html.fromHtml(FaceUtils.getInstance().replaceFaceCodes(text), fig, null);
        textView.setClickable(true);
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString sp = new SpannableString(span);
        int start = text.indexOf(highLightStr);
        int end = start + highLightStr.length();
        LinkClickSpan clickableSpan = new LinkClickSpan(clickListener);
        sp.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }

    public void setType(int type) {

    }
}
