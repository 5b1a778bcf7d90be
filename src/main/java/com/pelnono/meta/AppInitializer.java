/*
 * Startup configuration for the main process: fills the static fields inherited from DeviceConfig
 * (version name, channel, screen width and height), sets up DisplayUtils screen metrics, then
 * configures the analytics SDK. init is the single public entry and runs these steps in a fixed
 * order. The analytics step reads the channel that the config step writes. Failures are contained:
 * a missing package yields an empty channel, and any exception in analytics setup is printed and
 * dropped, so startup continues.
 */
package com.pelnono.meta;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.solmetec.library.base.BaseApplication;
import com.solmetec.library.base.DeviceConfig;
import com.solmetec.library.utils.AppLog;
import com.solmetec.library.utils.DisplayUtils;

public class AppInitializer extends DeviceConfig {
    /**
     * 获取渠道号
     */
    private static String readChannel(Context context) {
        // Stays "" when the package lookup throws, and initAppConfig then substitutes its fallback
        // channel.
        String channel = "";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the manifest meta-data entry; a missing key yields null, which the caller's
            // isEmpty check also covers.
            channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return channel;
    }

    private static void initAppConfig(Context context) {
        //版本名称
        versionName = "1.0.0";
        //获取渠道名称
        channel = readChannel(context);
        // An empty or missing channel falls back to "pelnono".
        if (TextUtils.isEmpty(channel)) {
            channel = "pelnono";
        }
        AppLog.logDebug("DataOpt", "获取的channel=" + channel);

        WindowManager wm = (WindowManager) BaseApplication.getInstance()
                .getSystemService(Context.WINDOW_SERVICE);

        Point out = new Point();
        // getSize writes the display's width and height in pixels into out.
        wm.getDefaultDisplay().getSize(out);
        screenWidth = out.x;
        screenHeight = out.y;
    }

    /**
     * Order matters: initAppConfig sets channel, and initUmeng then passes it to UMConfigure.init.
     */
    public static void init(Context context) {
        initAppConfig(context);
        DisplayUtils.initScreenMetrics(context);
        initUmeng(context);
    }

    private static void initUmeng(Context context) {
        try {
            // Uncaught exceptions are collected only when not in debug, while the SDK's debug mode
            // is on only in debug. Both read the flag that AppLog.initDebugFlag set before init
            // ran.
            MobclickAgent.setCatchUncaughtExceptions(!AppLog.isDebug());
            MobclickAgent.setDebugMode(AppLog.isDebug());
            // 初始化友盟 common 库
            UMConfigure.init(context, "YOUR_UMENG_APPKEY", channel, 1, null);
            UMConfigure.setEncryptEnabled(true);
            MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
