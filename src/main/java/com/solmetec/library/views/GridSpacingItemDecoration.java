/*
 * Sets the gaps around RecyclerView grid items, giving header items at the start and footer items
 * at the end of the adapter no offsets at all. The spacing is divided between neighbouring columns
 * so that every column keeps the same width. headerCount and footerCount must match the adapter,
 * because getItemOffsets works out the column from the adapter position minus the headers.
 */
package com.solmetec.library.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 适用于有头部、脚部的GridLayout分割线
 *
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    private int headerCount;

    private int footerCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Header rows, and a view with no adapter position (-1), give a negative value here and
        // keep zero offsets.
        int position = parent.getChildAdapterPosition(view) - headerCount; // item position
        if (position < 0) {
            return;
        }
        if (footerCount > 0) {
            int count = parent.getAdapter().getItemCount();
            // Adapter positions at or past count minus footerCount are footers: with 10 items, 1
            // header and 2 footers, positions 8 and 9 are skipped.
            if (position + headerCount + footerCount >= count) {
                return;
            }
        }
        int column = position % spanCount; // item column
        // With spanCount 3 and spacing 30, column 1 gets left 30 - 10 = 20 and right 20 here, but
        // left 10 and right 10 in the branch without edges; integer division drops any remainder.
        if (includeEdge) {
            if (column == 0) {
                outRect.left = spacing - (column) * spacing / spanCount;
            } else {
                outRect.left = spacing - column * spacing / spanCount;
            }

            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            outRect.bottom = spacing / 2; // item bottom
        } else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) *((1f /    spanCount) * spacing)
        }
    }

}
