/*
 * Builds its two rows in code: a text row shown by default and an image row hidden until
 * setEndEmptyEnabled(true). Each setter toggles only its own row, so both rows or neither can be
 * visible at once.
 */
package com.solmetec.library.views.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新的底部布局：加载中的文字，或到底后的"没有更多"图片<br/>
 * Pulling from the end is not supported, so PullToRefreshBase keeps this layout hidden; the
 * setters only choose which of its rows would show.
 */
public class LoadingLayout extends LinearLayout {

    private final TextView loadingView;
    private final ImageView endEmptyView;

    public LoadingLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        loadingView = new TextView(context);
        loadingView.setText("加载中…");
        // The image row starts gone and has no image until setEndEmptyDrawable supplies a resource
        // id.
        endEmptyView = new ImageView(context);
        endEmptyView.setVisibility(GONE);
        addView(loadingView);
        addView(endEmptyView);
    }

    public void setEndEmptyDrawable(int resId) {
        endEmptyView.setImageResource(resId);
    }

    public void setEndEmptyEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so a hidden row takes up no space in the vertical layout.
        endEmptyView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setLoadingEnabled(boolean enabled) {
        loadingView.setVisibility(enabled ? VISIBLE : GONE);
    }
}
