package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 小说标签；NovelListBean 只持有它，不读取字段
 */
@Keep
public class NovelTag implements Serializable {
}
