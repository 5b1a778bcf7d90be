/*
 * Sets per-item offsets for a grid so that inner gaps are even and the outer edges stay flush.
 * Each column's horizontal share comes from its index, and every row except the first gets a top
 * gap.
 */
package com.umeng.umzid.pro;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing without outer edges: hSpace between columns, vSpace between rows (px).
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int hSpace;
    private int vSpace;
    private int spanCount;

    public GridSpaceItemDecoration(int hSpace, int vSpace, int spanCount) {
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION (-1) comes back for a view being removed, and such a view gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // Assumes every item takes one span, and spanCount must be above 0 or this divides by
        // zero; with 3 columns and hSpace 9 the left/right shares are 0/6, 3/3 and 6/0.
        int column = position % spanCount;
        // Example: 4 columns and hSpace 10 give left/right of 0/8, 2/5, 5/3 and 7/0, so every gap
        // between columns is 10 px and the outer edges get none.
        outRect.left = column * hSpace / spanCount;
        outRect.right = hSpace - (column + 1) * hSpace / spanCount;
        if (position >= spanCount) {
            outRect.top = vSpace;
        }
    }
}
