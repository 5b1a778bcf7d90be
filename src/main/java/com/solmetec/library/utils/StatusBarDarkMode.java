/*
 * Switches the status bar to dark icons and text, using the platform light-status-bar flag on API
 * 23 and above and two reflective vendor hooks below it. setStatusBarLightMode reports which path
 * worked as a code from 0 to 3, and applyStatusBarMode takes that code to reapply the same path
 * later without probing again. The reflective hooks return false when the vendor classes or fields
 * are missing, so unsupported devices fall through.
 */
package com.solmetec.library.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarDarkMode {

    /**
     * 可以对状态栏字体黑色图标
     *
     * @param activity
     * @return 状态栏颜色模式
     * 0 默认没处理
     * 1 miui处理
     * 2 魅族处理
     * 3 6.0版本以上处理
     */
    public static int setStatusBarLightMode(Activity activity) {
        // Stays 0 below API 19 and when neither hook succeeds on API 19 to 22.
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            } else {
                // The hooks are tried in order and the first that succeeds wins, so the second is
                // not tried once the first returns true.
                if (setMiuiDarkMode(activity, true)) {
                    result = 1;
                } else if (setMeizuDarkMode(activity.getWindow(), true)) {
                    result = 2;
                }
            }
        }
        return result;
    }

    /**
     * 可以对状态栏字体黑色图标
     *
     * @param activity
     * @param result 状态栏颜色模式
     * 0 默认没处理
     * 1 miui处理
     * 2 魅族处理
     * 3 6.0版本以上处理
     */
    public static void applyStatusBarMode(Activity activity, int result) {
        if (result == 1) {
            setMiuiDarkMode(activity, true);
        } else if (result == 2) {
            setMeizuDarkMode(activity.getWindow(), true);
        } else if (result == 3) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // Code 0, or any unknown value, tints the bar instead; setStatusBarColor exists only
            // from API 21, hence the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 使用半透明黑色状态栏
                activity.getWindow().setStatusBarColor(0x30000000);
            }
        }
    }

    /**
     * miui修改状态栏模式
     */
    public static boolean setMiuiDarkMode(Activity activity, boolean darkmode) {
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The flag bit comes from a static field of a vendor LayoutParams class, so a
                // missing class, field or setExtraFlags method throws and the method returns
                // false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                //只需要将第一个参数改为0 即可切换至正常模式。  darkmode为true时 则是状态栏字体为黑色模式
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                //6.0 及以上版本同时设置系统的状态栏模式
                try {
                    // A failure here is swallowed separately so the hook still reports success
                    // once the extra flag was applied.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (darkmode) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(0);
                        }
                    }
                } catch (Exception e) {
                }
                return true;
            } catch (Exception e) {
                //设置失败~
            }
        }
        return false;
    }

    public static boolean setMeizuDarkMode(Window window, boolean darkmode) {
        try {
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both the flag constant and the meizuFlags field are looked up on the platform
                // LayoutParams class, so a device without them throws NoSuchFieldException and
                // gets false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null receiver; the flags field
                // is per window and read from this window's attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkmode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing the field alone does not update the window; setAttributes pushes the
                // modified params back so the change is applied.
                window.setAttributes(lp);
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

}
