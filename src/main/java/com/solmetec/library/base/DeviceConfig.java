package com.solmetec.library.base;

import android.util.DisplayMetrics;

/**
 * Static values for the whole process. Only deviceModel, appVersion, versionCode and userId have
 * initial values; the rest start as null or 0.
 */
public class DeviceConfig {
    /**
     * 设备应用名称
     */
    public static String appName;
    /**
     * 渠道名称
     */
    public static String channelName;
    /**
     * 设备唯一id
     */
    public static String deviceId;
    /**
     * 设备型号
     */
    public static final String deviceModel = android.os.Build.MODEL;
    /**
     * 应用版本号
     */
    public static String appVersion = "";

    public static String versionCode = "0";
    /**
     * 用户id
     */
    public static String userId = "";

    public static int statusBarHeight;

    /**
     * 网络情况
     */
    public static String networkType;

    public static int screenWidth;

    public static int screenHeight;

    public static float screenDensity;

    public static DisplayMetrics displayMetrics;
}
