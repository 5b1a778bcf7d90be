/*
 * Supplies the current epoch-millisecond time and builds new date formatters fixed to Locale.CHINA
 * and GMT+08:00, whatever the device's settings.
 */
package com.solmetec.library.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public final class DateUtils {

  public static long now() {
    return System.currentTimeMillis();
  }

  public static SimpleDateFormat createDateFormat(String pattern) {
    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
    sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    return sdf;
  }

}
