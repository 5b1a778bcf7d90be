/*
 * Span sizes come from the adapter passed in: header and footer positions span the whole row, and
 * every inner item takes one span. It must be the same adapter the RecyclerView shows, or the
 * positions will not match.
 */
package com.solmetec.library.views.rvheadview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager in which the header and footer views of a HeaderRecyclerAdapter take a whole
 * row.
 */
public class HeaderViewGridLayoutManager extends GridLayoutManager {

    public HeaderViewGridLayoutManager(Context context, int spanCount, final HeaderRecyclerAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) || adapter.isFooter(position) ? getSpanCount() : 1;
            }
        });
    }
}
