package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

/**
 * 摇一摇的一项；ShakeBeanListResult 只持有它，不读取字段
 */
@Keep
public class ShakeBean {
}
