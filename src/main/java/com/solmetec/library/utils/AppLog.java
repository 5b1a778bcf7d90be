/*
 * Wraps android.util.Log so that debug output appears only after initDebugFlag finds the app
 * debuggable, while errors are always written. When no tag is given, the caller's file:line
 * becomes the tag in debuggable builds.
 */
package com.solmetec.library.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class AppLog {
  private static boolean debugEnabled;

  /**
   * Index 4 is a fixed depth into the current stack, so adding a wrapper between the caller and
   * this method changes which frame is reported. In non-debuggable builds the tag is empty.
   */
  private static String getCallerLocation() {
    String stackTraceString = "";
    if (isDebug()) {
      StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
      stackTraceString = stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber();
    }
    return stackTraceString;
  }

  public static void initDebugFlag(Context context) {
    debugEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  public static void logDebug(Object logLabel) {
    if (isDebug()) {
      Log.println(Log.DEBUG, getCallerLocation(), "  " + logLabel);
    }
  }

  public static void logDebug(String tag, Object logLabel) {
    if (isDebug()) {
      Log.println(Log.DEBUG, tag, "  " + logLabel);
    }
  }

  public static void logError(Object logLabel) {
    Log.println(Log.ERROR, getCallerLocation(), "  " + logLabel);
  }

  public static boolean isDebug() {
    return debugEnabled;
  }
}
