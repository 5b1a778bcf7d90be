/*
 * Read-only, serializable score record with one formatter for its interval.
 */
package com.solmetec.library.greendao_bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 用户对作品的上次评分：score 为 0-100（0 表示未评分），update_time 为评分时间（秒），
 * frequency 为两次评分的最短间隔（秒）
 */
@Keep
public class ScoreInfo implements Serializable {
    private int score;
    private long update_time;
    private long frequency;

    public int getScore() {
        return score;
    }

    public long getUpdateTime() {
        return update_time;
    }

    public long getFrequency() {
        return frequency;
    }

    /**
     * 间隔的显示文字，如 604800 秒为 "7天"，7200 秒为 "2小时"
     */
    public String getFrequencyUnit() {
        // Days are shown only for whole multiples of 86400 seconds. So 90000 s falls through to
        // "25小时", and integer division turns 1800 s into "0小时".
        if (frequency >= 86400 && frequency % 86400 == 0) {
            return frequency / 86400 + "天";
        }
        return frequency / 3600 + "小时";
    }
}
