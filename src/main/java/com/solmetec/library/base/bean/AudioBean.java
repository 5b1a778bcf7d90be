/*
 * Read-only audio record. @Keep keeps its class and members through code shrinking, which parsing
 * by field name relies on.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 语音评论的音频
 */
@Keep
public class AudioBean implements Serializable {
    private String audio_id;
    private String path;
    private int duration;//时长（秒）
    private String plays;//播放次数

    public String getAudio_id() {
        return audio_id;
    }

    public String getPath() {
        return path;
    }

    /**
     * For display, 125 gives 2:05 via 125 / 60 and 125 % 60.
     */
    public int getDuration() {
        return duration;
    }

    public String getPlays() {
        return plays;
    }
}
