package com.solmetec.library.base;

import android.util.DisplayMetrics;

/**
 * Static values for the whole process. Only deviceModel, deviceUdid, cityCode and channel have
 * initial values; the rest start as null or 0.
 */
public class DeviceConfig {
    /**
     * 设备安装id
     */
    public static String installationId;
    /**
     * 版本名称
     */
    public static String versionName;
    /**
     * 设备唯一id
     */
    public static String deviceId;
    /**
     * 设备型号
     */
    public static final String deviceModel = android.os.Build.MODEL;
    /**
     * 保存的设备udid
     */
    public static String deviceUdid = "";

    public static String cityCode = "0";
    /**
     * 渠道名称
     */
    public static String channel = "";

    public static int gender;

    public static String accessSessionId;

    public static int screenWidth;

    public static int screenHeight;

    public static float screenDensity;

    public static DisplayMetrics displayMetrics;
}
