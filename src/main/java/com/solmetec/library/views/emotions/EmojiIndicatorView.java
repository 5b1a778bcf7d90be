/*
 * Shows a row of equal dots for paged emoji grids, one dot per page, with the first dot selected
 * when the row is built. setCount must run before updateSelection, because it creates the dot list
 * that selection indexes into.
 */
package com.solmetec.library.views.emotions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solmetec.library.DrawableIds;
import com.solmetec.library.utils.DisplayUtils;

import java.util.ArrayList;

public class EmojiIndicatorView extends LinearLayout {
    private ArrayList<View> dots;
    private int dotSizeDp = 6;
    private int dotMarginDp = 15;
    /**
     * Pixel sizes are converted from the dp fields once, in the constructor; changing the dp
     * fields later has no effect.
     */
    private int dotSize;
    private int dotMargin;
    private Context context;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        dotSize = DisplayUtils.dipToPx(context, dotSizeDp);
        dotMargin = DisplayUtils.dipToPx(context, dotMarginDp);
    }

    public void setCount(int count) {
        dots = new ArrayList<>();
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View v = new View(context);
            LayoutParams layoutParams = new LayoutParams(dotSize, dotSize);
            // Only dots after the first get a left margin, so the row has no leading gap.
            if (i != 0)
                layoutParams.leftMargin = dotMargin;
            v.setLayoutParams(layoutParams);
            v.setBackgroundResource(i == 0 ? DrawableIds.shape_bg_indicator_point_select : DrawableIds.shape_bg_indicator_point_nomal);
            dots.add(v);
            addView(v);
        }
    }

    public void updateSelection(int from, int to) {
        // Positions are used directly as dot indices, so they must be below the count last passed
        // to setCount.
        if (from < 0 || to < 0 || to == from) {
            from = 0;
            to = 0;
        }

        // Only the two dots named here change; every other dot keeps its background.
        View oldChild = dots.get(from);

        View newChild = dots.get(to);
        newChild.setBackgroundResource(DrawableIds.shape_bg_indicator_point_select);
        oldChild.setBackgroundResource(DrawableIds.shape_bg_indicator_point_nomal);

    }

}
