/*
 * Formats timestamps and durations as text. Each date method builds a new SimpleDateFormat per
 * call, and all of them except formatDate expect seconds and multiply by 1000.
 */
package com.solmetec.library.utils;

import com.solmetec.library.StringRes;
import com.solmetec.library.base.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeFormatUtils {

    static {
        // Runs on first use of the class, so BaseApplication.getInstance() must already return an
        // instance or class initialization fails.
        String[] timeUnits = {
                " " + BaseApplication.getInstance().getString(StringRes.mkz_day) + " ",
                " " + BaseApplication.getInstance().getString(StringRes.mkz_hour) + " ",
                " " + BaseApplication.getInstance().getString(StringRes.mkz_minuter) + " ",
                " " + BaseApplication.getInstance().getString(StringRes.mkz_second) + " "};
    }


    /**
     * 格式化时间
     * <p>
     * 本年内为 MM-dd HH:mm，否则为 yyyy-MM-dd HH:mm
     *
     * @param tm 时间 单位为秒
     */
    public static String formatDateTime(long tm) {
        long timestamp = tm * 1000;
        Calendar careCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();
        careCal.setTimeInMillis(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
        // 本年内
        if (careCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)) {
            sdf = new SimpleDateFormat("MM-dd HH:mm",Locale.CHINA);
        }
        return sdf.format(timestamp);
    }


    /**
     * 格式化时间为 yyyy-MM-dd HH:mm
     * <p>
     * 注意：传进来的必须是秒级
     *
     * @param str 时间字符串 单位为秒
     */
    public static String formatDateTimeFromString(String str) {
        long time = 0;
        try {
            // A string that is not a number leaves time at 0, which is then formatted.
            time = Long.parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 转换成毫秒
        return new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA).format(time * 1000);
    }

    public static String formatMonthDayTime(long tm) {
        // The month and day suffixes come from string resources, and the pattern uses the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MM" + BaseApplication.getInstance().getString(StringRes.mkz_month) + "dd" + BaseApplication.getInstance().getString(StringRes.mkz_sun) + " HH:mm");
        return sdf.format(new Date(tm * 1000));
    }

    public static String formatDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        // Unlike the other methods, time here is in milliseconds.
        return sdf.format(new Date(time));
    }


    public static String formatDuration(long duration) {
        // Zero or negative input gives "0:00".
        if (duration <= 0) {
            return "0" + ":" + "00";
        }
        // 相隔天数
        long day = duration / 86400;
        // 相隔小时
        long hour = duration % 86400 / 3600;
        // 相隔分钟
        long min = duration % 86400 % 3600 / 60;
        // 相隔秒数
        long second = duration % 86400 % 3600 % 60;
        StringBuilder result = new StringBuilder();

        String strMin = "";
        String strSecond = second < 10 ? "0" : "";

        // Prints the minutes within the hour and zero-padded seconds; for example, 125 gives
        // "2:05". Whole hours and days are left out.
        return result.append(strMin).append(min).append(":").append(strSecond).append(second).toString();
    }


    /**
     * 秒 -> 时分秒
     *
     * @param duration 时间秒数
     */
    public static String formatHms(long duration) {
        if (duration <= 0) {
            return "00:00:00";
        }
        // 相隔小时
        long hour = duration % 86400 / 3600;
        // 相隔分钟
        long min = duration % 86400 % 3600 / 60;
        // 相隔秒数
        long second = duration % 86400 % 3600 % 60;

        StringBuilder result = new StringBuilder();
        // Values 0 to 9 get a leading zero.
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMin = min < 10 ? "0" + min : "" + min;
        String strSecond = second < 10 ? "0" + second : "" + second;
        return result.append(strHour).append(":").append(strMin).append(":").append(strSecond).toString();
    }

}
