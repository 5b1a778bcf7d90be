/*
 * Text helpers for resource lookup, null-or-empty checks and conversion between simplified and
 * traditional Chinese through a lazily created JChineseConvertor. localizeText picks the
 * conversion direction from BaseApplication.locale, then applies two single-character
 * replacements.
 */
package com.solmetec.library.utils;

import android.text.TextUtils;

import taobe.tec.jcc.JChineseConvertor;
import com.solmetec.library.base.BaseApplication;

import java.io.IOException;
import java.util.Locale;

public class StringUtils {

    /**
     * volatile so the double-checked initialisation in convert publishes a fully built instance to
     * other threads.
     */
    private static volatile JChineseConvertor converter;

    public static String getString(int resId) {
        return BaseApplication.getInstance().getResources().getString(resId);
    }

    /**
     * 繁体转简体
     * @param content 内容
     * @return 转换后
     */
    public static String convertChinese(String content) {
        return convert(content, 1);
    }

    /**
     * 简繁转换
     * @param content 内容
     * @param type    类型
     * @return 返回转换后
     */
    private static String convert(String content, int type) {
        // If getInstance throws IOException the field stays null, the text is returned unchanged
        // and the next call tries again.
        if (converter == null) {
            synchronized (JChineseConvertor.class) {
                if(converter == null) {
                    try {
                        converter = JChineseConvertor.getInstance();
                    } catch (IOException e) {
                        return content;
                    }
                }
            }
        }
        if (converter == null) {
            return content;
        }
        // Type 0 converts simplified to traditional; any other value converts traditional to
        // simplified.
        if (type == 0) {
            return converter.s2t(content);
        }
        return converter.t2s(content);
    }

    /**
     * 当前语言环境是否为繁体
     */
    public static boolean isTraditionalLocale() {
        Locale locale = BaseApplication.locale;

        if (locale == null)
            return false;
        if (locale.getLanguage() == null)
            return false;
        // zh_TW, or zh with an empty country, counts as traditional; zh_CN and every non-zh
        // language do not.
        if (locale.getLanguage().equals("zh") && !locale.getCountry().equals("CN")) {
            return true;
        }

        return false;
    }

    /**
     * 判断字符串相等或是都为空
     */
    public static boolean isEqualOrEmpty(String s1, String s2) {
        // Both null, both "", or one null and one "" all count as equal; otherwise a null s1 gives
        // false.
        if (isAllEmpty(s1, s2)) {
            return true;
        }
        return s1 != null && s1.equals(s2);
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isAllEmpty(String... str) {
        // A null array, or a call with no arguments, is treated as all empty.
        if (str == null) {
            return true;
        }
        for (String s : str) {
            if (isNotEmpty(s)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 为了符合当地的说话语种，简单转换一下
     */
    public static String localizeText(String text) {
        // Null and "" are returned as they are, so callers may get null back.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            if (isTraditionalLocale()) {
                text = convert(text, 0);
            } else {
                text = convert(text, 1);
            }

            // 个别字符单独做一对一替换
            if (text.contains("幺")) {
                text = text.replace("幺", "么");
            }
            if (text.contains("唿")) {
                text = text.replace("唿", "呼");
            }

        } catch (Exception e) {
            // Any exception during conversion is printed and the text as converted so far is
            // returned.
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 判断字符串是否为空，null 或 ”“ 均认为是空字符串
     */
    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * 判断字符串是否不为空，null 或 ”“ 均认为是空字符串
     */
    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }
}
