/*
 * A tappable voice clip view that shows the clip's length, a play or stop icon and a frame
 * animation, and plays the clip through a shared SingleVoicePlayer. The inflated layout is styled
 * from XML attributes in the constructor. setupVoice or bindVoice must run before playing, because
 * they supply the path, the duration and the seek bar. A click toggles between startPlay and
 * stopPlay according to playState. startPlay connects the player's seek bar and listeners, starts
 * the animation and can report the play to the server. stopPlay, which also runs when playback
 * completes, resets the icon, animation, label and state.
 */
package com.solmetec.library.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import rx.schedulers.Schedulers;
import com.umeng.umzid.pro.BaseSubscriber;
import com.umeng.umzid.pro.LibraryApi;
import com.solmetec.library.ColorResources;
import com.solmetec.library.DrawableIds;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StyleableAttributes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.record.BaseVoicePlayer;
import com.solmetec.library.record.SingleVoicePlayer;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.utils.UserSession;

/**
 * 语音播放控件
 */

public class VoicePlayView extends FrameLayout {
    private SingleVoicePlayer player;
    private ImageView voiceAnimImage;
    private TextView timeText;
    private ImageView stateImage;
    private View playSeekLayout;
    private View delView;

    private TextView tvVoiceNum;

    private String voicePath;
    private int voiceDuration;
    private AnimationDrawable headVoicePlayAnim;
    /**
     * When not empty, every startPlay reports a play to the server with this address.
     */
    private String remoteUrl;
    private SeekBar seekBar;
    /**
     * 0 before any play, 4 while playing, and 5 after a started player has been stopped; the
     * default click toggle reads this value.
     */
    private int playState;
    private boolean showPlayBtn;

    /**
     * Icons for the idle and playing states, which XML can override; the state image shows
     * playIconRes when idle and stopIconRes while playing.
     */
    private int playIconRes = DrawableIds.mkz_ic_plyy_list_bf;
    private int stopIconRes = DrawableIds.mkz_ic_plyy_list_zt;
    /**
     * Chosen from XML; bindVoice uses it to decide how the duration widens the play bar.
     */
    private int playType;

    public VoicePlayView(@NonNull Context context) {
        this(context, null);
    }

    public VoicePlayView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePlayView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(@NonNull Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutRes.mkz_include_soft_voice_play, this, true);
        findViewById(ViewIds.rl_head_voice_play);
        voiceAnimImage = (ImageView) findViewById(ViewIds.iv_head_voice_play_anim);
        timeText = (TextView) findViewById(ViewIds.tv_head_voice_time);
        stateImage = (ImageView) findViewById(ViewIds.iv_head_voice_play_state);
        playSeekLayout = findViewById(ViewIds.rl_play_seek);
        delView = findViewById(ViewIds.iv_head_voice_del);

        tvVoiceNum = (TextView) findViewById(ViewIds.tv_comment_voice_num);

        TypedArray arrays = context.obtainStyledAttributes(attrs, StyleableAttributes.VoicePlayView);
        int bgId = arrays.getResourceId(StyleableAttributes.VoicePlayView_voice_bg, DrawableIds.mkz_shape_voice_play_bg);//背景
        showPlayBtn = arrays.getBoolean(StyleableAttributes.VoicePlayView_show_play_btn, true);//是否显示播放按钮
        playIconRes = arrays.getResourceId(StyleableAttributes.VoicePlayView_voice_bg_state_play, DrawableIds.mkz_ic_plyy_list_bf);//播放
        stopIconRes = arrays.getResourceId(StyleableAttributes.VoicePlayView_voice_bg_state_stop, DrawableIds.mkz_ic_plyy_list_zt);//停止

        int bgAnim = arrays.getResourceId(StyleableAttributes.VoicePlayView_voice_bg_anim, DrawableIds.mkz_drawable_voice_anim);//动画
        int timeColor = arrays.getColor(StyleableAttributes.VoicePlayView_voice_time_color, this.getResources().getColor(ColorResources.mkz_white));//文本颜色
        // The default text size is 14sp and the default left padding is 15sp, both converted to
        // pixels.
        int timeSize = arrays.getDimensionPixelSize(StyleableAttributes.VoicePlayView_voice_time_size, DisplayUtils.sp2px(14));//文本大小
        int bgLeft = arrays.getDimensionPixelSize(StyleableAttributes.VoicePlayView_voice_bg_padding_left, DisplayUtils.sp2px(15));
        int bgRight = arrays.getDimensionPixelSize(StyleableAttributes.VoicePlayView_voice_bg_padding_right, 0);
        //区分不同宽度样式
        playType = arrays.getInteger(StyleableAttributes.VoicePlayView_voice_play_type, 0);
        arrays.recycle();

        playSeekLayout.setBackgroundResource(bgId);
        timeText.setTextColor(timeColor);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize);
        stateImage.setImageResource(playIconRes);
        playSeekLayout.setPadding(bgLeft, 0, bgRight, 0);
        voiceAnimImage.setImageResource(bgAnim);

        // The animation resource must produce an AnimationDrawable, or this cast fails; starting,
        // stopping and resetting the frame all go through this reference.
        headVoicePlayAnim = (AnimationDrawable) voiceAnimImage.getDrawable();
        stateImage.setVisibility(showPlayBtn ? VISIBLE : GONE);
        // The default click toggles play and stop by playState; setVoiceStateClickListener
        // replaces this listener, and the toggle with it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4 表示正在播放
                if (playState == 4) {
                    stopPlay();
                } else {
                    startPlay();
                }
            }
        });
    }

    public void startPlay() {
        playState = 4;
        // The listeners are registered again on every start, replacing any that were set through
        // setOnPlayCompletedListener or setOnPlayTimeListener.
        player = SingleVoicePlayer.getInstance();
        if (seekBar != null) {
            // The seek bar range becomes the duration, replacing the 60 that setupVoice sets.
            seekBar.setMax(voiceDuration);
        }
        player.setSeekBar(seekBar);
        player.setCompletionListener(new BaseVoicePlayer.PlayCompletionListener() {
            @Override
            public void onComplete() {
                // On completion, stopPlay releases the player and resets the icon, animation,
                // label and state.
                stopPlay();
            }
        });
        player.setProgressListener(new BaseVoicePlayer.PlayProgressListener() {
            @Override
            public void onProgress(int miniUnit) {
                // Each progress value is shown in the time label just as it arrives.
                setPlayingTime(miniUnit);
            }
        });
        // voicePath comes from bindVoice or setupVoice, so one of them must run first.
        player.playView(this, voicePath, getContext());
        stateImage.setImageResource(stopIconRes);
        headVoicePlayAnim.start();
        //有远程地址时通知服务端
        if (StringUtils.isNotEmpty(remoteUrl)) {
            // The request runs on the io scheduler and its result is ignored, so playback does not
            // wait for it.
            LibraryApi.service().reportVoicePlay(UserSession.userId, UserSession.tempId, remoteUrl).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<Object>() {
                @Override
                protected void onResult(Object bean) {

                }
            });
        }
    }

    public void setupVoice(String voicePath, int voiceDuration, String remoteUrl) {
        // Every call adds one more hidden SeekBar child, with range 60 until startPlay sets the
        // range to the duration.
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(60);
        seekBar.setProgress(0);
        seekBar.setVisibility(GONE);
        addView(seekBar);
        bindVoice(voicePath, seekBar, voiceDuration);
        // remoteUrl takes effect at the next startPlay.
        this.remoteUrl = remoteUrl;
        setVisibility(VISIBLE);
    }

    public void bindVoice(@NonNull String voicePath, SeekBar seekBar, int voiceDuration) {
        this.voicePath = voicePath;
        // A null seek bar keeps the one bound earlier.
        if (seekBar != null) {
            this.seekBar = seekBar;
        }
        this.voiceDuration = voiceDuration;
        timeText.setText(voiceDuration + "″");
        // Type 0 adds 1dp of width per unit of duration and other types add 1px: for 30, type 0
        // gives dp2px(150) and other types give dp2px(120) + 30.
        if (playType == 0) {
            playSeekLayout.getLayoutParams().width = DisplayUtils.dp2px(120 + voiceDuration);
        } else {
            playSeekLayout.getLayoutParams().width = DisplayUtils.dp2px(120) + voiceDuration;
        }
        // Shows the first animation frame so the idle view looks stopped.
        headVoicePlayAnim.selectDrawable(0);
    }

    public void stopPlay() {
        stateImage.setImageResource(playIconRes);
        // Without a started player only the icon is reset; playState and the animation stay as
        // they are.
        if (player != null) {
            if (headVoicePlayAnim != null) {
                headVoicePlayAnim.stop();
                headVoicePlayAnim.selectDrawable(0);
            }
            player.release();
            timeText.setText(voiceDuration + "″");
            // 5 表示已停止
            playState = 5;
        }
    }

    public AnimationDrawable getHeadVoicePlayAnim() {
        return headVoicePlayAnim;
    }

    public int getPlayState() {
        return playState;
    }

    public TextView getTvVoiceNum() {
        return tvVoiceNum;
    }

    public void setDelClickListener(OnClickListener clickListener) {
        delView.setVisibility(VISIBLE);
        delView.setOnClickListener(clickListener);
    }

    public void setOnPlayCompletedListener(BaseVoicePlayer.PlayCompletionListener completionListener) {
        // Takes effect only after startPlay has obtained a player, and the next startPlay
        // overwrites it.
        if (player != null) {
            player.setCompletionListener(completionListener);
        }
    }

    public void setOnPlayTimeListener(BaseVoicePlayer.PlayProgressListener progressListener) {
        // Same rule as the completion listener: it needs a started player and is replaced on the
        // next start.
        if (player != null) {
            player.setProgressListener(progressListener);
        }
    }

    public void setPlayNum(String playCount) {
        // A null or empty count, or "0", hides the counter; any other count is shown followed by a
        // fixed label.
        if (StringUtils.isNotEmpty(playCount) && !playCount.equals("0")) {
            tvVoiceNum.setVisibility(View.VISIBLE);
            tvVoiceNum.setText(playCount + "次播放");
        } else {
            tvVoiceNum.setVisibility(View.GONE);
            tvVoiceNum.setText("");
        }
    }

    public void setPlayState(boolean isPlay) {
        // Changes only the icon; playState and the animation are left untouched.
        stateImage.setImageResource(isPlay ? stopIconRes : playIconRes);
    }

    public void setPlayingTime(int second) {
        timeText.setText(second + "″");
    }

    public void setVoiceStateClickListener(OnClickListener stateClickListener) {
        this.setOnClickListener(stateClickListener);
    }
}
