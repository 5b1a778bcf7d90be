/*
 * Plays the same URL twice on one BaseVoicePlayer, then counts progress callbacks over three
 * seconds of main-looper time. This checks that a second playUrl does not leave two progress
 * updaters running. ShadowMediaPlayer is told the URL lasts 60000 ms, so playback outlasts the
 * measured window.
 */
package com.solmetec.library.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;

import com.pelnono.meta.Screens;
import com.solmetec.library.base.activity.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BaseVoicePlayerTest {

    /**
     * Moves the main looper forward 100 ms and returns false. After || in a wait condition it
     * advances time on every poll until the tick count is reached.
     */
    private static boolean tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return false;
    }

    @Test
    public void playingAgainKeepsOneProgressUpdater() {
        String url = "http://127.0.0.1/voice.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        SeekBar seekBar = new SeekBar(host);
        host.setContentView(seekBar);
        int[] ticks = {0};
        BaseVoicePlayer player = new BaseVoicePlayer() {
            protected void onEmptyUrl() {
            }
        };
        player.setSeekBar(seekBar);
        player.setProgressListener(progress -> ticks[0]++);

        player.playUrl(url, host);
        Screens.waitFor(() -> ticks[0] > 0 || tick());
        player.playUrl(url, host);
        Screens.waitFor(() -> ticks[0] > 2 || tick());
        ticks[0] = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Ten callbacks in 3000 ms matches one update every 300 ms; a second updater would push
        // the count past 10.
        assertEquals(10, ticks[0]);
        player.release();
    }
}
