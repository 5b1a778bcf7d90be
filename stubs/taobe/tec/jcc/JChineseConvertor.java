// Stand-in for JChineseConvertor (taobe.tec.jcc), which no registry serves: it hands the
// conversions between simplified and traditional Chinese on to opencc4j.
package taobe.tec.jcc;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import java.io.IOException;

public class JChineseConvertor {
    private static final JChineseConvertor INSTANCE = new JChineseConvertor();

    /**
     * Always returns the one shared instance and never throws, though IOException is declared.
     */
    public static JChineseConvertor getInstance() throws IOException {
        return INSTANCE;
    }

    /** Simplified to traditional. */
    public String s2t(String text) {
        return ZhConverterUtil.toTraditional(text);
    }

    /** Traditional to simplified. */
    public String t2s(String text) {
        return ZhConverterUtil.toSimple(text);
    }
}
