/*
 * Plays audio from a URL through one MediaPlayer and mirrors playback progress on an optional
 * SeekBar. playUrl resets the player and prepares the new source on an IO thread. Back on the main
 * thread it starts a repeating updater that moves the SeekBar every 300 ms. onPrepared starts
 * playback, and onCompletion forwards to the completion listener. playView also tracks the
 * VoicePlayView being played, so a previous view in play state 4 is stopped first. release frees
 * the player and sets it to null, which makes the updater stop itself; a later playUrl builds a
 * new player.
 */
package com.solmetec.library.record;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.SeekBar;

import rx.schedulers.Schedulers;
import rx.Observable;
import com.umeng.umzid.pro.BaseSubscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.base.activity.BaseRxActivity;
import com.solmetec.library.views.VoicePlayView;

import java.lang.ref.SoftReference;

public abstract class BaseVoicePlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Null after release until the next playUrl recreates it through initPlayer.
     */
    public MediaPlayer mediaPlayer;
    private SoftReference<VoicePlayView> viewRef;
    private SeekBar seekBar;

    public SoftReference<VoicePlayView> getViewRef() {
        return viewRef;
    }

    /**
     * Runs on the SeekBar's handler and stops rescheduling itself once the player has been
     * released.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null) {
                seekBar.removeCallbacks(this);
                return;
            }

            final int position = mediaPlayer.getCurrentPosition();
            final int duration = mediaPlayer.getDuration();

            // Skips the update while the duration is not positive, but still reschedules.
            if (duration > 0) {
                // Scales the player position into the SeekBar range; for example, max 100,
                // position 4500 ms and duration 9000 ms give 50.
                final long pos = seekBar.getMax() * position / duration;
                if (progressListener != null) {
                    progressListener.onProgress((int) pos);
                }
                seekBar.setProgress((int) pos);
            }
            seekBar.postDelayed(this, 300);
        }
    };
    private PreparedListener preparedListener;
    private PlayCompletionListener completionListener;
    private PlayProgressListener progressListener;

    public BaseVoicePlayer() {
        initPlayer();
    }

    private void initPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;

    }

    public void setCompletionListener(PlayCompletionListener listener) {
        completionListener = listener;
    }

    public void setProgressListener(PlayProgressListener listener) {
        progressListener = listener;
    }

    public void playView(VoicePlayView view, String url, final Context context) {
        // A previous view still in play state 4 is told to stop, and its reference is dropped
        // before the new view is tracked.
        if (viewRef != null && viewRef.get() != null && viewRef.get().getPlayState() == 4) {
            viewRef.get().stopPlay();
            viewRef.clear();
        }
        viewRef = new SoftReference<>(view);
        playUrl(url, context);
    }

    public void playUrl(final String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            onEmptyUrl();
            return;
        }
        // Any failure thrown here, including the cast when the context is not a BaseRxActivity, is
        // printed and swallowed.
        try {

            // Recreates the player after release, with the same three listeners, so playback can
            // continue.
            if (mediaPlayer == null) {
                initPlayer();
            }
            // reset, setDataSource and the blocking prepare run on an IO thread. A failure maps to
            // null, so onResult does not start the updater.
            Observable.just("")
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            try {
                                if (mediaPlayer != null) {
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(url);
                                    mediaPlayer.prepare();
                                }
                                return "";
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                                return null;
                            }
                        }
                    })
                    .compose(((BaseRxActivity) context).<String>lifecycleTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        protected void onResult(String s) {
                            // Starts progress updates only after a successful prepare, and not
                            // while the user is pressing the SeekBar.
                            if (mediaPlayer != null && s != null) {
                                if (seekBar != null && !seekBar.isPressed()) {
                                    // Drops an updater still running from an earlier playUrl.
                                    seekBar.removeCallbacks(progressUpdater);
                                    seekBar.postDelayed(progressUpdater, 300);
                                }
                            }
                        }
                    });

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.e("mediaPlayer", "onCompletion");
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Starts playback as soon as the player reports it is ready, then notifies the prepared
        // listener if one is set.
        mediaPlayer.start();
        Log.e("mediaPlayer", "onPrepared");
        if (preparedListener != null) {
            preparedListener.onPlayerPrepared();
        }
    }

    protected abstract void onEmptyUrl();

    public void release() {
        // Only the reference is cleared here; the view itself is not told to stop.
        if (viewRef != null && viewRef.get() != null && viewRef.get().getPlayState() == 4) {
            viewRef.clear();
        }
        // Setting the player to null after release lets both the updater and the next playUrl
        // detect the released state.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

            if (seekBar != null) {
                seekBar.removeCallbacks(progressUpdater);
            }
        }
    }

    public interface PlayCompletionListener {
        void onComplete();
    }

    public interface PlayProgressListener {
        void onProgress(int progress);
    }

    public interface PreparedListener {
        void onPlayerPrepared();
    }

}
