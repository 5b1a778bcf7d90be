// Stand-in for JChineseConvertor (taobe.tec.jcc), which no registry serves: it hands the
// conversions between simplified and traditional Chinese on to opencc4j.
package com.umeng.umzid.pro;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import java.io.IOException;

public class q30 {
    private static final q30 INSTANCE = new q30();

    public static q30 a() throws IOException {
        return INSTANCE;
    }

    /** Simplified to traditional. */
    public String a(String text) {
        return ZhConverterUtil.toTraditional(text);
    }

    /** Traditional to simplified. */
    public String b(String text) {
        return ZhConverterUtil.toSimple(text);
    }
}
