/*
 * A clickable text span that passes clicks to an optional View.OnClickListener and draws its text
 * in the fixed color #3466B1 without underline.
 */
package com.solmetec.library.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * LinkClickSpan可点击样式
 *
 */
public class LinkClickSpan extends ClickableSpan {
    //声明变量
    private View.OnClickListener onClickListener;
    private int linkColor = Color.parseColor("#3466B1");
    private boolean isUnderlineText = false;

    public LinkClickSpan(View.OnClickListener onClick) {
        this.onClickListener = onClick;
    }

    @Override
    public void onClick(View widget) {
        if (onClickListener != null) {
            onClickListener.onClick(widget);
        }
    }

    /**
     * Replaces ClickableSpan's default link styling, so the theme's link color and underline are
     * not used. A null listener makes clicks do nothing.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(linkColor);
        ds.setUnderlineText(isUnderlineText);
    }
}
