/*
 * Lets activity content draw under the status bar and sets the bar's color.
 * setStatusBarTranslucent clears fitsSystemWindows on the first content child and adds the
 * translucent flag, then hands API 21+ windows to applyStatusBarColor and, on API 19 to 20, undoes
 * an earlier top offset marked by a Boolean tag on the decor view, using getStatusBarHeight for
 * its size.
 */
package com.solmetec.library.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class StatusBarUtils {
    private static final int TRANSPARENT = Color.parseColor("#00000000");

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and forces full opacity: color
     * 0xFF808080 with alpha 51 gives factor 0.8, 128*0.8+0.5 = 102.9, truncated to 102, so
     * 0xFF666666.
     */
    private static int darkenColor(int color, int alpha) {
        float factor = 1.0F - alpha / 255.0F;
        int red = color >> 16 & 255;
        int green = color >> 8 & 255;
        int blue = color & 255;
        red = (int) (red * factor + 0.5F);
        green = (int) (green * factor + 0.5F);
        blue = (int) (blue * factor + 0.5F);
        return Color.BLACK | red << 16 | green << 8 | blue;
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks the platform dimension up by name; the height stays 0 when no such resource id
        // exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return statusBarHeight;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        ViewGroup contentViewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        View contentChild = contentViewGroup.getChildAt(0);
        if (contentChild != null) {
            // Without this the first child would be padded below the status bar instead of drawing
            // under it.
            android.support.v4.view.ViewCompat.setFitsSystemWindows(contentChild, false);
        }
        // From API 19 the status bar is made translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                applyStatusBarColor(translucent, window, contentChild);
            } else {
                ViewGroup viewGroup = (ViewGroup) window.getDecorView();
                // Only a tag of Boolean true triggers the cleanup, and the tag is reset to false
                // afterwards so repeated calls do not remove another child.
                if (viewGroup.getTag() != null && viewGroup.getTag() instanceof Boolean && (Boolean) viewGroup.getTag()) {
                    contentViewGroup.removeView(contentViewGroup.getChildAt(0));
                    contentChild = contentViewGroup.getChildAt(0);
                    if (contentChild != null) {
                        FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
                        int statusBarHeight = getStatusBarHeight(activity);
                        // The margin is reduced only when it is at least the status bar height, so
                        // it never goes negative.
                        if (lps != null && lps.topMargin >= statusBarHeight) {
                            lps.topMargin -= statusBarHeight;
                            contentChild.setLayoutParams(lps);
                        }
                    }
                    viewGroup.setTag(false);
                }
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void applyStatusBarColor(boolean translucent, Window window, View contentChild) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int statusBarColor;
        if (translucent) {
            // The caller added FLAG_TRANSLUCENT_STATUS; clearing it lets the transparent color set
            // below show instead of the system scrim.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            statusBarColor = TRANSPARENT;
        } else {
            // darkenColor(TRANSPARENT, 0) gives factor 1 and all channels 0, so the bar becomes
            // opaque black 0xFF000000 with the translucent flag kept.
            statusBarColor = darkenColor(TRANSPARENT, 0);
        }
        window.setStatusBarColor(statusBarColor);
        if (contentChild != null) {
            // Re-dispatches window insets so the child picks up its changed fitsSystemWindows
            // setting.
            android.support.v4.view.ViewCompat.requestApplyInsets(contentChild);
        }
    }
}
