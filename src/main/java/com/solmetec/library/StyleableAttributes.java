/*
 * Gathers the declare-styleable arrays of the library's custom views together with their attribute
 * indexes. A view passes an array to Context.obtainStyledAttributes, reads each attribute from the
 * returned TypedArray at the matching index, then recycles the TypedArray. An index is a position
 * within its own array only: it runs from 0 to that array's length minus 1 and means nothing
 * against another array.
 */
package com.solmetec.library;

/**
 * Styleable attribute arrays (int[]) and their indexes (int). Each field aliases the matching
 * field of the R class that aapt generates for the app (com.pelnono.meta.R), so it is a compile-
 * time constant with the number aapt assigned. The resources themselves are defined under
 * src/main/res. Only the names the code reads are listed.
 */
public final class StyleableAttributes {
    /**
     * AddPicView has one listed index; reading it from a TypedArray built on any other array reads
     * whatever attribute sits at that slot.
     */
    public static final int[] AddPicView = com.pelnono.meta.R.styleable.AddPicView;
    /**
     * A TypedArray getter returns the default passed to it when the layout sets no value, so
     * numColumns needs a sensible default wherever it is read.
     */
    public static final int AddPicView_numColumns = com.pelnono.meta.R.styleable.AddPicView_numColumns;

    /**
     * The arrays are the same int[] objects as in R; writing to an element changes what R and
     * every obtainStyledAttributes call see.
     */
    public static final int[] CommonProTitleView = com.pelnono.meta.R.styleable.CommonProTitleView;
    /**
     * moreImage, tipImage and titleStr are read by index; which getter fits depends on the format
     * declared for each attribute in res, not on this int.
     */
    public static final int CommonProTitleView_moreImage = com.pelnono.meta.R.styleable.CommonProTitleView_moreImage;
    public static final int CommonProTitleView_tipImage = com.pelnono.meta.R.styleable.CommonProTitleView_tipImage;
    public static final int CommonProTitleView_titleStr = com.pelnono.meta.R.styleable.CommonProTitleView_titleStr;

    /**
     * LoopCircleIndicator has seven indexes, all prefixed lci_ like their attribute names.
     * Attribute names share one namespace per package, so the prefix keeps them from clashing with
     * other views' attributes.
     */
    public static final int[] LoopCircleIndicator = com.pelnono.meta.R.styleable.LoopCircleIndicator;
    /**
     * lci_animator and lci_animator_reverse are separate indexes, so each is read on its own, and
     * an unset one yields the getter's default.
     */
    public static final int LoopCircleIndicator_lci_animator = com.pelnono.meta.R.styleable.LoopCircleIndicator_lci_animator;
    public static final int LoopCircleIndicator_lci_animator_reverse = com.pelnono.meta.R.styleable.LoopCircleIndicator_lci_animator_reverse;
    public static final int LoopCircleIndicator_lci_drawable = com.pelnono.meta.R.styleable.LoopCircleIndicator_lci_drawable;
    public static final int LoopCircleIndicator_lci_drawable_unselected = com.pelnono.meta.R.styleable.LoopCircleIndicator_lci_drawable_unselected;
    public static final int LoopCircleIndicator_lci_height = com.pelnono.meta.R.styleable.LoopCircleIndicator_lci_height;
    public static final int LoopCircleIndicator_lci_margin = com.pelnono.meta.R.styleable.LoopCircleIndicator_lci_margin;
    public static final int LoopCircleIndicator_lci_width = com.pelnono.meta.R.styleable.LoopCircleIndicator_lci_width;

    /**
     * The array takes its name from its declare-styleable entry, MarqueeViewStyle, and its eight
     * indexes use the mv prefix.
     */
    public static final int[] MarqueeViewStyle = com.pelnono.meta.R.styleable.MarqueeViewStyle;
    public static final int MarqueeViewStyle_mvAnimDuration = com.pelnono.meta.R.styleable.MarqueeViewStyle_mvAnimDuration;
    public static final int MarqueeViewStyle_mvDirection = com.pelnono.meta.R.styleable.MarqueeViewStyle_mvDirection;
    public static final int MarqueeViewStyle_mvFont = com.pelnono.meta.R.styleable.MarqueeViewStyle_mvFont;
    public static final int MarqueeViewStyle_mvGravity = com.pelnono.meta.R.styleable.MarqueeViewStyle_mvGravity;
    public static final int MarqueeViewStyle_mvInterval = com.pelnono.meta.R.styleable.MarqueeViewStyle_mvInterval;
    public static final int MarqueeViewStyle_mvSingleLine = com.pelnono.meta.R.styleable.MarqueeViewStyle_mvSingleLine;
    public static final int MarqueeViewStyle_mvTextColor = com.pelnono.meta.R.styleable.MarqueeViewStyle_mvTextColor;
    public static final int MarqueeViewStyle_mvTextSize = com.pelnono.meta.R.styleable.MarqueeViewStyle_mvTextSize;

    public static final int[] MkzPageIndicator = com.pelnono.meta.R.styleable.MkzPageIndicator;
    /**
     * The android_ prefix marks framework attributes listed inside the styleable, so
     * android:textColor and android:textSize in the view's XML land at these indexes.
     */
    public static final int MkzPageIndicator_android_textColor = com.pelnono.meta.R.styleable.MkzPageIndicator_android_textColor;
    public static final int MkzPageIndicator_android_textSize = com.pelnono.meta.R.styleable.MkzPageIndicator_android_textSize;
    /**
     * The remaining MkzPageIndicator indexes are the app's own attributes, written under the app
     * namespace in layouts.
     */
    public static final int MkzPageIndicator_icon_type = com.pelnono.meta.R.styleable.MkzPageIndicator_icon_type;
    public static final int MkzPageIndicator_indicator_background = com.pelnono.meta.R.styleable.MkzPageIndicator_indicator_background;
    public static final int MkzPageIndicator_indicator_color = com.pelnono.meta.R.styleable.MkzPageIndicator_indicator_color;
    public static final int MkzPageIndicator_indicator_height = com.pelnono.meta.R.styleable.MkzPageIndicator_indicator_height;
    public static final int MkzPageIndicator_indicator_padding_top = com.pelnono.meta.R.styleable.MkzPageIndicator_indicator_padding_top;
    public static final int MkzPageIndicator_indicator_width = com.pelnono.meta.R.styleable.MkzPageIndicator_indicator_width;
    public static final int MkzPageIndicator_tab_background = com.pelnono.meta.R.styleable.MkzPageIndicator_tab_background;
    /**
     * tab_selectTextSize, tab_selecttextbold and tab_unselecttextbold differ in letter case; names
     * here must match res exactly, since each field reads the R field of the same name.
     */
    public static final int MkzPageIndicator_tab_selectTextSize = com.pelnono.meta.R.styleable.MkzPageIndicator_tab_selectTextSize;
    public static final int MkzPageIndicator_tab_selecttextbold = com.pelnono.meta.R.styleable.MkzPageIndicator_tab_selecttextbold;
    public static final int MkzPageIndicator_tab_unselecttextbold = com.pelnono.meta.R.styleable.MkzPageIndicator_tab_unselecttextbold;

    /**
     * Nine indexes for MkzRatingBar; reading several of them takes one obtainStyledAttributes call
     * with this array and one getter call per index.
     */
    public static final int[] MkzRatingBar = com.pelnono.meta.R.styleable.MkzRatingBar;
    public static final int MkzRatingBar_modeAnim = com.pelnono.meta.R.styleable.MkzRatingBar_modeAnim;
    public static final int MkzRatingBar_ratingAnimProgress = com.pelnono.meta.R.styleable.MkzRatingBar_ratingAnimProgress;
    public static final int MkzRatingBar_starAnimDistance = com.pelnono.meta.R.styleable.MkzRatingBar_starAnimDistance;
    public static final int MkzRatingBar_starAnimEmpty = com.pelnono.meta.R.styleable.MkzRatingBar_starAnimEmpty;
    public static final int MkzRatingBar_starAnimFill = com.pelnono.meta.R.styleable.MkzRatingBar_starAnimFill;
    public static final int MkzRatingBar_starAnimHalf = com.pelnono.meta.R.styleable.MkzRatingBar_starAnimHalf;
    public static final int MkzRatingBar_starAnimNum = com.pelnono.meta.R.styleable.MkzRatingBar_starAnimNum;
    public static final int MkzRatingBar_starAnimSize = com.pelnono.meta.R.styleable.MkzRatingBar_starAnimSize;
    public static final int MkzRatingBar_touchAbleAnim = com.pelnono.meta.R.styleable.MkzRatingBar_touchAbleAnim;

    /**
     * leftRigitTop and leftrightBottom keep their spelling from res; respelling them here alone
     * would not compile, because the R fields carry the same names.
     */
    public static final int[] MyRoundCornerImageView = com.pelnono.meta.R.styleable.MyRoundCornerImageView;
    public static final int MyRoundCornerImageView_cornerSize = com.pelnono.meta.R.styleable.MyRoundCornerImageView_cornerSize;
    public static final int MyRoundCornerImageView_leftRigitTop = com.pelnono.meta.R.styleable.MyRoundCornerImageView_leftRigitTop;
    public static final int MyRoundCornerImageView_leftrightBottom = com.pelnono.meta.R.styleable.MyRoundCornerImageView_leftrightBottom;

    /**
     * PendantView has two indexes, avatar_src and pendant_src, each read independently.
     */
    public static final int[] PendantView = com.pelnono.meta.R.styleable.PendantView;
    public static final int PendantView_avatar_src = com.pelnono.meta.R.styleable.PendantView_avatar_src;
    public static final int PendantView_pendant_src = com.pelnono.meta.R.styleable.PendantView_pendant_src;

    /**
     * TextViewDrawable has a width and a height index for each of the four sides, eight in all,
     * plus isAliganCenter.
     */
    public static final int[] TextViewDrawable = com.pelnono.meta.R.styleable.TextViewDrawable;
    public static final int TextViewDrawable_drawableBottomHeight = com.pelnono.meta.R.styleable.TextViewDrawable_drawableBottomHeight;
    public static final int TextViewDrawable_drawableBottomWidth = com.pelnono.meta.R.styleable.TextViewDrawable_drawableBottomWidth;
    public static final int TextViewDrawable_drawableLeftHeight = com.pelnono.meta.R.styleable.TextViewDrawable_drawableLeftHeight;
    public static final int TextViewDrawable_drawableLeftWidth = com.pelnono.meta.R.styleable.TextViewDrawable_drawableLeftWidth;
    public static final int TextViewDrawable_drawableRightHeight = com.pelnono.meta.R.styleable.TextViewDrawable_drawableRightHeight;
    public static final int TextViewDrawable_drawableRightWidth = com.pelnono.meta.R.styleable.TextViewDrawable_drawableRightWidth;
    public static final int TextViewDrawable_drawableTopHeight = com.pelnono.meta.R.styleable.TextViewDrawable_drawableTopHeight;
    public static final int TextViewDrawable_drawableTopWidth = com.pelnono.meta.R.styleable.TextViewDrawable_drawableTopWidth;
    public static final int TextViewDrawable_isAliganCenter = com.pelnono.meta.R.styleable.TextViewDrawable_isAliganCenter;

    /**
     * VoicePlayView's ten indexes all address one TypedArray, so a view can read them in a single
     * pass before recycling it.
     */
    public static final int[] VoicePlayView = com.pelnono.meta.R.styleable.VoicePlayView;
    public static final int VoicePlayView_show_play_btn = com.pelnono.meta.R.styleable.VoicePlayView_show_play_btn;
    public static final int VoicePlayView_voice_bg = com.pelnono.meta.R.styleable.VoicePlayView_voice_bg;
    public static final int VoicePlayView_voice_bg_anim = com.pelnono.meta.R.styleable.VoicePlayView_voice_bg_anim;
    /**
     * Left and right padding are separate indexes; none is listed for top or bottom.
     */
    public static final int VoicePlayView_voice_bg_padding_left = com.pelnono.meta.R.styleable.VoicePlayView_voice_bg_padding_left;
    public static final int VoicePlayView_voice_bg_padding_right = com.pelnono.meta.R.styleable.VoicePlayView_voice_bg_padding_right;
    public static final int VoicePlayView_voice_bg_state_play = com.pelnono.meta.R.styleable.VoicePlayView_voice_bg_state_play;
    public static final int VoicePlayView_voice_bg_state_stop = com.pelnono.meta.R.styleable.VoicePlayView_voice_bg_state_stop;
    public static final int VoicePlayView_voice_play_type = com.pelnono.meta.R.styleable.VoicePlayView_voice_play_type;
    public static final int VoicePlayView_voice_time_color = com.pelnono.meta.R.styleable.VoicePlayView_voice_time_color;
    public static final int VoicePlayView_voice_time_size = com.pelnono.meta.R.styleable.VoicePlayView_voice_time_size;
}
