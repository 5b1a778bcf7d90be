/*
 * Converts between dp, sp and pixels, and records screen metrics. initScreenMetrics fills
 * DeviceConfig with the display size and density, the installation id and any stored device token.
 * computeGridSize reads DeviceConfig.screenWidth, so that initialization must run first.
 */
package com.solmetec.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.solmetec.library.base.BaseApplication;
import com.solmetec.library.base.DeviceConfig;

/**
 * 保存设备屏幕相关信息
 */
public class DisplayUtils {
    public static String screenSize;

    /**
     * Takes density from the application instance, so BaseApplication must already exist.
     */
    public static int dp2px(float dp) {
        return dipToPx(BaseApplication.getInstance(), dp);
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int result = 0;
        // Looks up the platform dimen by name and returns 0 when it does not exist.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * dp值转换为像素
     *
     * @param context 应用环境
     * @param dpValue dp值
     * @return 像素值
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 按比例计算图片的宽度和长度
     *
     * @param context      应用环境
     * @param margin       左右留出的空间 单位 dp
     * @param spaceInDp    每个图片之间的间隙 单位 dp
     * @param column       每行数量
     * @param lengthWeight 长度的比例参数
     * @param widthWeight  宽度的比例参数
     * @return 返回图片的宽度和长度
     */
    public static int[] computeGridSize(Context context, int margin, int spaceInDp, int column, int lengthWeight, int widthWeight) {
        int space = dipToPx(context, spaceInDp);
        int leftAndRightDistance = dipToPx(context, margin);
        int screenWidth = DeviceConfig.screenWidth;
        // Screen width minus both margins and the gaps between columns, split evenly. For example,
        // 1080 px wide at density 3, with a 12 dp margin, an 8 dp gap and 3 columns, gives (1080 -
        // 72 - 48) / 3 = 320.
        int width = (screenWidth - leftAndRightDistance * 2 - space * (column - 1)) / column;
        // Keeps the widthWeight:lengthWeight ratio, e.g. width 344 at 3:4 gives 458; widthWeight
        // must not be zero.
        int height = width * lengthWeight / widthWeight;
        return new int[]{width, height};
    }

    public static int sp2px(float sp) {
        return spToPx(BaseApplication.getInstance(), sp);
    }

    public static int spToPx(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding as dipToPx, but scaledDensity includes the user's font scale.
        return (int) (spValue * scale + 0.5f);
    }

    public static void initScreenMetrics(Context context) {
        DeviceConfig.displayMetrics = context.getResources().getDisplayMetrics();
        DeviceConfig.screenWidth = DeviceConfig.displayMetrics.widthPixels;
        DeviceConfig.screenHeight = DeviceConfig.displayMetrics.heightPixels;
        DeviceConfig.screenDensity = DeviceConfig.displayMetrics.density;
        // Stored as width*height, for example 1080*1920.
        screenSize = DeviceConfig.screenWidth + "*" + DeviceConfig.screenHeight;
        DeviceConfig.installationId = DeviceUtils.getInstallationId(context);
        SharedPreferences sp = PreferencesUtils.getDefaultPreferences(context);
        String deviceToken = sp.getString("deviceUdid", "");
        // A stored deviceUdid is copied to DeviceConfig.deviceUdid; an empty one leaves it
        // unchanged.
        if (StringUtils.isNotEmpty(deviceToken)) {
            DeviceConfig.deviceUdid = deviceToken;
        }

    }

    /**
     * 获取屏幕宽
     */
    public static int getScreenWidth(Context context) {
        // Queries the display on each call rather than reading the cached
        // DeviceConfig.screenWidth.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

}
