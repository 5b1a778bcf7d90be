/*
 * Shows one comment in a list and routes its taps. Each constructor runs initViews, which inflates
 * the layout and looks up every child view. Callers may call setType and setClickListener, then
 * call setData, whose bindData fills the avatar, badges, text with face images, attached image,
 * voice, like count and reply count, and starts an async fetch of the first reply that
 * setReplyData draws as a tappable "name :content" line. onClick dispatches by view id: likes go
 * to the listener with an action code and update the bound bean and counter locally, while
 * replies, the image and the avatar open in-app URLs through UrlRouter.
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
import android.text.style.ImageSpan;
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
import com.umeng.umzid.pro.CommentApi;
import com.umeng.umzid.pro.CommentJsonSerializer;
import com.umeng.umzid.pro.AndroidSchedulerProvider;
import com.umeng.umzid.pro.PageObserver;
import com.umeng.umzid.pro.SchedulerProvider;
import com.solmetec.library.DrawableIds;
import com.solmetec.library.ColorResources;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StringRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.base.bean.AudioBean;
import com.solmetec.library.base.bean.CommentBean;
import com.solmetec.library.base.bean.CommentListResult;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.FaceUtils;
import com.solmetec.library.utils.ImageLoader;
import com.solmetec.library.utils.LinkClickSpan;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.utils.TimeFormatUtils;
import com.solmetec.library.utils.UrlRouter;
import com.solmetec.library.utils.UserSession;
import com.solmetec.library.views.face.FaceImageGetter;
import com.solmetec.library.views.face.FaceTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;

/**
 * 评论列表的单条评论视图
 */

public class CommentView extends FrameLayout implements View.OnClickListener {

    /**
     * Read at click time by onReplyClicked: an empty value or "0" shows the offline toast instead
     * of opening the reply page.
     */
    private String comicStatus;
    /**
     * Action codes passed to CommentActionListener.onAction; ACTION_LOGIN is sent when
     * UserSession.tempId is empty.
     */
    public static int ACTION_LIKE = 3;
    public static int ACTION_CANCEL_LIKE = 4;
    public static int ACTION_LOGIN = 5;
    /**
     * Initial commentType, used until setType is called.
     */
    public static String DEFAULT_TYPE = "101";
    private String objectId;
    /**
     * Bean bound by setData and changed in place (pendant override, like status and count), so any
     * other holder of the same bean sees these changes.
     */
    CommentBean comment;

    LinearLayout parentLayout;
    PendantView avatarView;
    ImageView verifiedIcon;
    TextView nameView;
    ImageView badgeView;
    FaceTextView contentView;
    TextView dateView;
    TextView likeCountView;
    TextView replyCountView;
    ImageView commentImageView;
    TextView gifMarkView;
    ImageView enlargeIconView;
    FrameLayout imageContainer;
    ImageView stickyIconView;
    ImageView likeIconView;
    /**
     * May be null; then a like tap by a logged-in user does nothing at all, including no animation
     * or count change.
     */
    CommentActionListener clickListener;
    RelativeLayout likeLayout;
    private VoicePlayView voicePlayView;
    ImageView likeAnimationView;
    private FaceTextView replyContentView;
    private LinearLayout replyContainer;
    private TextView replyMoreView;
    CommentListResult replyResult;
    private Subscription replySubscription;
    private String commentType = DEFAULT_TYPE;
    /**
     * Placeholder text inserted after an author's name in the reply line;
     * setTextHighLightWithClick draws the author icon over exactly these characters, so its length
     * sets that span's range.
     */
    String PICTURE_LABEL = "图片";

    /**
     * Every optional child is set to VISIBLE or GONE in both branches, so a reused view never
     * keeps the previous comment's state. Needs initViews to have run, a non-null comment and a
     * non-null uid, since equals is called on it.
     */
    private void bindData() {
        parentLayout.setOnClickListener(this);
        enlargeIconView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(comment.getImage())) {
            imageContainer.setVisibility(View.GONE);
        } else {
            imageContainer.setVisibility(View.VISIBLE);
            // The check is case-sensitive, so only paths ending in lowercase ".gif" get the mark.
            if (comment.getImage().endsWith(".gif")) {
                gifMarkView.setVisibility(View.VISIBLE);
            } else {
                gifMarkView.setVisibility(View.GONE);
            }
            ImageLoader.displayImage(getContext(), ImageLoader.buildImageUrl(comment.getImage(), "!cover-600-x"),
                    DrawableIds.default_comment_bg, commentImageView);
        }
        commentImageView.setOnClickListener(this);
        // For the signed-in user's own comment, the session's current pendant overwrites the one
        // in the bean, so a newly changed pendant shows at once.
        if (comment.getUid().equals(UserSession.getUserId()) && StringUtils.isNotEmpty(UserSession.avatarPendant)) {
            comment.setAvatar_pendant(UserSession.avatarPendant);
        }
        avatarView.setOnClickListener(this);
        // Third size argument is 42 when a pendant is present and 33 without one; the fourth is
        // always 33.
        avatarView.updateImages(comment.getAvatar_pendant(), comment.getAvatar(), TextUtils.isEmpty(comment.getAvatar_pendant()) ? 33 : 42, 33);

        AudioBean audio = comment.getAudio();
        // The player is shown only when both the path and the audio id are non-empty.
        if (audio != null &&
                StringUtils.isNotEmpty(audio.getPath()) &&
                StringUtils.isNotEmpty(audio.getAudio_id())) {
            voicePlayView.setVisibility(View.VISIBLE);
            String playNum = audio.getPlays();
            voicePlayView.setPlayNum(playNum);
            voicePlayView.setupVoice(audio.getPath(), audio.getDuration(), audio.getAudio_id());
        } else {
            voicePlayView.setVisibility(View.GONE);
        }

        nameView.setText(TextUtils.isEmpty(comment.getNickname()) ? comment.getUserName() : comment.getNickname());
        nameView.setTextColor(ContextCompat.getColor(getContext(), ColorResources.mkz_black1));
        stickyIconView.setVisibility(comment.isSticky() ? View.VISIBLE : View.GONE);
        // Only the first matching flag in the order official, author, isBlackGoldVip, isPtGoldVip
        // gets a badge. Because the verified icon checks isIdentify before isOfficial, an
        // identified official comment shows the official badge with the author V icon.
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
        if (comment.isIdentify()) {
            verifiedIcon.setImageResource(DrawableIds.mkz_ic_author_v);
            verifiedIcon.setVisibility(View.VISIBLE);
        } else if (comment.isOfficial()) {
            verifiedIcon.setImageResource(DrawableIds.mkz_ic_official_headimg);
            verifiedIcon.setVisibility(View.VISIBLE);
        } else {
            verifiedIcon.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(comment.getContent())) {
            contentView.setVisibility(View.VISIBLE);
            FaceImageGetter imageGetter = new FaceImageGetter(Glide.with(getContext()), contentView);
            // Face codes are first replaced with markup, then parsed; FaceImageGetter loads the
            // referenced images through Glide into contentView.
            Spanned spanned = Html.fromHtml(FaceUtils.getInstance().replaceFaceCodes(comment
                    .getContent()), imageGetter, null);
            contentView.setText(spanned);
        } else {
            contentView.setVisibility(View.GONE);
        }
        dateView.setText(TimeFormatUtils.formatDateTime(comment.getCreateTime()));
        // Zero or negative counts show empty text instead of "0": 0 gives "", 5 gives "5".
        likeCountView.setText("" + (comment.getLikeCount() > 0 ? comment.getLikeCount() : ""));
        refreshLikeColor();
        likeLayout.setOnClickListener(this);
        replyCountView.setText("" + (comment.getReplyCount() > 0 ? comment.getReplyCount() : ""));
        replyCountView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_coment_pl, 0, 0, 0);
        replyCountView.setOnClickListener(this);
        // Stays hidden until the fetch returns at least one reply.
        replyContainer.setVisibility(View.GONE);
        getReplyCommentData();

    }

    /**
     * An empty tempId counts as not logged in and sends ACTION_LOGIN. Otherwise the view is tagged
     * with the comment id, the action is chosen from the like state before the toggle, and
     * playLikeAnimation then flips the local state without waiting for the listener's result.
     */
    private void onLikeClicked(View v) {
        if (StringUtils.isEmpty(UserSession.tempId)) {
            if (clickListener != null) {
                clickListener.onAction(v, ACTION_LOGIN);
            }
        } else {
            if (clickListener != null) {
                v.setTag(comment.getCommentId());
                clickListener.onAction(v, comment.isMyLike() ? ACTION_CANCEL_LIKE : ACTION_LIKE);
                playLikeAnimation(!comment.isMyLike());
            }
        }
    }

    /**
     * Inflation attaches the layout to this view. Only replyContainer gets its click listener
     * here; the others are wired in bindData on each bind.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.mkz_item_comic_comment_list, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        parentLayout = (LinearLayout) view.findViewById(ViewIds.comment_layout_parent);
        avatarView = (PendantView) view.findViewById(ViewIds.iv_avatar);
        verifiedIcon = (ImageView) view.findViewById(ViewIds.user_v);
        nameView = (TextView) view.findViewById(ViewIds.tv_name);
        voicePlayView = (VoicePlayView) view.findViewById(ViewIds.comment_voice);
        badgeView = (ImageView) view.findViewById(ViewIds.iv_pic);
        contentView = (FaceTextView) view.findViewById(ViewIds.tv_context);
        dateView = (TextView) view.findViewById(ViewIds.tv_date);
        likeCountView = (TextView) view.findViewById(ViewIds.tv_like_num);
        replyCountView = (TextView) view.findViewById(ViewIds.tv_reply_num);
        commentImageView = (ImageView) view.findViewById(ViewIds.comment_image);
        gifMarkView = (TextView) view.findViewById(ViewIds.comment_txt);
        enlargeIconView = (ImageView) view.findViewById(ViewIds.image_to_big);
        imageContainer = (FrameLayout) view.findViewById(ViewIds.comment_image_fl);
        stickyIconView = (ImageView) view.findViewById(ViewIds.hot_comment);
        likeAnimationView = (ImageView) view.findViewById(ViewIds.comment_like_animation);
        likeIconView = (ImageView) view.findViewById(ViewIds.iv_like);
        likeLayout = (RelativeLayout) view.findViewById(ViewIds.ll_like);
        replyContentView = (FaceTextView) view.findViewById(ViewIds.comment_reply_content);
        replyContainer = (LinearLayout) view.findViewById(ViewIds.comment_reply_content_ll);
        replyMoreView = (TextView) view.findViewById(ViewIds.comment_reply_more);
        replyContainer.setOnClickListener(this);

    }

    /**
     * Login is required only for taps on the reply count; taps on the row or the reply preview
     * open the reply page without it. The route carries commentType, objectId and the comment
     * serialized to JSON.
     */
    private void onReplyClicked(View v) {
        if (!StringUtils.isEmpty(comicStatus) && !comicStatus.equals("0")) {
            if (StringUtils.isEmpty(UserSession.tempId) && v.getId() == ViewIds
                    .tv_reply_num) {
                if (clickListener != null) {
                    clickListener.onAction(v, ACTION_LOGIN);
                }
            } else {
                UrlRouter.openUrl(String.format("xmtj://comment/reply?type=%s&objectId=%s&extra_comment=%s", commentType, this.objectId, new
                        CommentJsonSerializer().serialize(this.comment)));
            }
        } else {
            DialogUtils.showToast(getContext(), getContext().getResources().getText(StringRes.mkz_comic_offline2), false);
        }
    }

    /**
     * The label is computed from the old count before the new count is stored. Liking at 4 shows
     * "5" and stores 5; unliking at 1 shows "" and stores 0.
     */
    private void updateLikeState(boolean isLike) {
        comment.setLikeStatus(isLike);
        likeCountView.setVisibility(View.VISIBLE);
        if (isLike) {
            likeCountView.setText("" + (comment.getLikeCount() + 1));
            comment.setLikeCount(comment.getLikeCount() + 1);
        } else {
            likeCountView.setText((comment.getLikeCount() - 1 > 0) ? ("" + (comment.getLikeCount() - 1)) : "");
            comment.setLikeCount(comment.getLikeCount() - 1);
        }
        refreshLikeColor();
    }

    /**
     * Icon and counter color follow isMyLike, so this must run after the like state changes.
     */
    private void refreshLikeColor() {
        if (comment.isMyLike()) {
            likeIconView.setImageResource(DrawableIds.ic_coment_dz_on);
            likeCountView.setTextColor(ContextCompat.getColor(getContext(), ColorResources.mkz_red_FF550E));
        } else {
            likeIconView.setImageResource(DrawableIds.ic_coment_dz_off_1);
            likeCountView.setTextColor(Color.parseColor("#999999"));
        }
    }

    private void getReplyCommentData() {
        // Subscribes on io and observes on the main thread, because setReplyData touches views.
        // Errors are ignored, which leaves the reply container hidden. A fetch still pending for
        // the previously bound comment is dropped first.
        if (replySubscription != null) {
            replySubscription.unsubscribe();
        }
        replySubscription = CommentApi.getInstance().fetchComments(objectId, comment.getCommentId(), 1, 1, commentType)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulerProvider.mainThread())
                .subscribe(new PageObserver<CommentListResult>() {
                    @Override
                    public void onNext(CommentListResult commentBeanCommentListResult) {
                        // Kept in replyResult before setReplyData draws it.
                        replyResult = commentBeanCommentListResult;
                        setReplyData(commentBeanCommentListResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Needs a non-null first data list. The "view all" line shows only when the total exceeds one,
     * for example "查看全部3条回复>" for 3. An empty reply with voice shows "[语音]". For an author, "Ann"
     * becomes "Ann 图片 :hi", and the highlight covers "Ann ".
     */
    private void setReplyData(CommentListResult result) {
        if (result != null && result.getDataList(0).size() > 0) {
            final CommentBean firstReply = result.getDataList(0).get(0);
            replyContainer.setVisibility(View.VISIBLE);
            replyMoreView.setVisibility(result.getCount() > 1 ? View.VISIBLE : View.GONE);
            replyMoreView.setText("查看全部" + result.getCount() + "条回复>");
            String name = TextUtils.isEmpty(firstReply.getNickname()) ? firstReply.getUserName() : firstReply.getNickname();
            String content = firstReply.getContent();
            if (TextUtils.isEmpty(content) && firstReply.isIncludeVoice()) {
                content = "[语音]";
            }
            String fullName = name + " :" + content;
            if (firstReply.isAuthor()) {
                name = name + " ";
                fullName = name + PICTURE_LABEL + " :" + content;
            }
            setTextHighLightWithClick(firstReply, replyContentView, fullName, name,
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the replier's name opens their profile on tab index 2, the
                            // same route the avatar uses.
                            UrlRouter.openUrl(String.format("xmtj://mkz/user?uid=%s&is_author=%s", firstReply.getUid(), false).concat("&tab_index=2"));
                        }
                    });
        } else {
            replyContainer.setVisibility(View.GONE);
        }

    }

    /**
     * imageView takes hideView's place while frames play; the last-frame listener swaps them back,
     * so this depends on LastFrameAnimationDrawable calling onLastFrame.
     */
    public void playFrameAnimation(LastFrameAnimationDrawable animDrawable, ImageView imageView,
                                   View hideView) {
        imageView.setVisibility(View.VISIBLE);
        if (hideView != null) {
            hideView.setVisibility(View.GONE);
        }
        imageView.setImageDrawable(animDrawable);
        animDrawable.setOnLastFrameListener(new LastFrameAnimationDrawable.OnLastFrameListener() {
            @Override
            public void onLastFrame() {
                imageView.setVisibility(View.GONE);
                if (hideView != null) {
                    hideView.setVisibility(View.VISIBLE);
                }
            }
        });
        animDrawable.start();
        animDrawable.setOneShot(true);
    }


    /**
     * Builds seven frames from drawables named pic_rjdh_10 through pic_rjdh_16, 30 ms each, found
     * by name at runtime. State updates in both directions, but the animation plays only when
     * liking.
     */
    public void playLikeAnimation(boolean isLike) {
        LastFrameAnimationDrawable animationDrawable = new LastFrameAnimationDrawable();
        for (int i = 0; i < 7; i++) {
            int resId = getResources().getIdentifier("pic_rjdh_" + (i + 10), "drawable", getContext().getPackageName());
            Drawable drawable = getResources().getDrawable(resId);
            animationDrawable.addFrame(drawable, 30);        //速度
        }
        updateLikeState(isLike);
        if (isLike)
            playFrameAnimation(animationDrawable, likeAnimationView, likeIconView);
    }

    /**
     * Like and reply taps return after their helpers; image and avatar taps build a route URL; any
     * other id is ignored.
     */
    public void onClick(View v) {
        String url = null;
        int id = v.getId();
        if (id == ViewIds.ll_like) {
            onLikeClicked(v);
            return;
        } else if (id == ViewIds.comment_layout_parent
                || id == ViewIds.tv_reply_num
                || id == ViewIds.comment_reply_content_ll) {
            onReplyClicked(v);
            return;
        } else if (id == ViewIds.comment_image) {
            // The raw image path is passed to the picture viewer route.
            url = String.format("xmtj://mkz/viewPic?url=%s", comment.getImage());
        } else if (id == ViewIds.iv_avatar) {
            url = String.format("xmtj://mkz/user?uid=%s&is_author=%s", comment.getUid(), false).concat("&tab_index=2");
        } else {
            return;
        }
        UrlRouter.openUrl(url);

    }

    public void setClickListener(CommentActionListener listener) {
        this.clickListener = listener;
    }

    /**
     * All three fields are set before bindData, because bindData and the reply fetch read objectId
     * and comment.
     */
    public void setData(String objectId, CommentBean comment, String comicStatus) {
        this.objectId = objectId;
        this.comment = comment;
        this.comicStatus = comicStatus;
        bindData();
    }

    /**
     * The dp value is converted to pixels and written into the divider's layout params, whose
     * parent must be a LinearLayout for the cast to work.
     */
    public void setDividerHeight(float heightDp) {
        View divider = findViewById(ViewIds.divider);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
        layoutParams.height = DisplayUtils.dp2px(heightDp);
    }

    /**
     * For like actions the view's tag holds the comment id.
     */
    public interface CommentActionListener {
        void onAction(View view, int action);
    }

    public CommentView(Context context) {
        super(context);
        initViews();
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 为文字中的指定字段设置高亮和点击事件
     *
     * @param nickName 整个textview中高亮的字段
     */
    public void setTextHighLightWithClick(CommentBean bean, FaceTextView textview, String content,
                                          String nickName, OnClickListener clickListener) {

        // Content is parsed the same way as in bindData: face codes to markup, then Html.fromHtml
        // with a Glide image getter.
        FaceImageGetter imageGetter = new FaceImageGetter(Glide.with(getContext()), textview);
        Spanned spanned = Html.fromHtml(FaceUtils.getInstance().replaceFaceCodes(content), imageGetter, null);
        textview.setClickable(true);
        // A transparent highlight keeps a tapped link from flashing a background.
        textview.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is what routes taps to the click spans.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(spanned);
        // 作者图标
        if (bean.isAuthor()) {
            Drawable drawable =getContext(). getResources().getDrawable(DrawableIds.mkz_comment_list_author);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Alignment 2 is DynamicDrawableSpan.ALIGN_CENTER. With nickName "Ann " (4 chars) and
            // a 2-char label, the icon covers offsets 4 to 6.
            spannableString.setSpan(new ImageSpan(drawable, 2),
                    nickName.length(), nickName.length() + PICTURE_LABEL.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Quoting makes names with regex characters match literally; every occurrence is linked,
        // including any inside the reply text.
        Pattern pattern = Pattern.compile(Pattern.quote(nickName));
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new LinkClickSpan(clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textview.setText(spannableString);
    }

    /**
     * Must be called before setData for the reply fetch to use the new type; the reply route reads
     * it at click time.
     */
    public void setType(String type) {
        this.commentType = type;
    }
}
