/*
 * Positions run as headers, then the inner adapter's items, then footers. Each method maps a
 * position into one of these three ranges and either serves the view from its list or forwards the
 * call with the header count subtracted. The observer registered in the constructor turns the
 * inner adapter's notifications into this adapter's positions. View types decide, in
 * onCreateViewHolder and in the holder callbacks, which holders belong to the inner adapter.
 */
package com.solmetec.library.views.rvheadview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps another adapter and shows header views before and footer views after its items.
 * Changes notified on the wrapped adapter are passed on, shifted by the header count.
 */
public class HeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i has type HEADER_TYPE + i and footer i has FOOTER_TYPE + i. Both ranges sit far below
     * the small non-negative types adapters normally use.
     */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    /**
     * MIN_VALUE/2 is -1073741824, so footer types count up from there, far from the header types.
     */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;

    /**
     * A raw type, so its ViewHolder type is unchecked. It receives back, unchanged, the holders it
     * created itself.
     */
    private RecyclerView.Adapter innerAdapter;
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();

    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A full change on the inner adapter refreshes everything, headers and footers
            // included.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // For example, with 2 headers, inner items 3 to 4 changing are reported as positions 5
            // to 6.
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int headers = getHeadersCount();
            // A move of several items has no single notifyItemMoved form, so the whole list is
            // refreshed instead.
            if (itemCount == 1) {
                notifyItemMoved(fromPosition + headers, toPosition + headers);
            } else {
                notifyDataSetChanged();
            }
        }
    };

    public HeaderRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
        adapter.registerAdapterDataObserver(dataObserver);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // The new header's position is its own index, the last header, just before the first inner
        // item.
        notifyItemInserted(headerViews.size() - 1);
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        // getItemCount already includes the new footer, so its position is the last one.
        notifyItemInserted(getItemCount() - 1);
    }

    private int getHeadersCount() {
        return headerViews.size();
    }

    private int getFootersCount() {
        return footerViews.size();
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < headerViews.size();
    }

    public boolean isFooter(int position) {
        // With 2 headers, 5 items and 1 footer, only position 7 qualifies: it is at least 7 and
        // below 8.
        return position >= headerViews.size() + innerAdapter.getItemCount() && position < getItemCount();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // Each header gets its own type, so onCreateViewHolder can find the view from the type
            // alone. Header 1 has type MIN_VALUE + 1.
            return HEADER_TYPE + position;
        }
        int innerCount = innerAdapter.getItemCount();
        int innerPosition = position - headerViews.size();
        if (innerPosition < innerCount) {
            return innerAdapter.getItemViewType(innerPosition);
        }
        // With 2 headers, 5 items and 2 footers, position 8 gives innerPosition 6 and footer index
        // 1, so the type is FOOTER_TYPE + 1.
        return FOOTER_TYPE + innerPosition - innerCount;
    }

    @Override
    public long getItemId(int position) {
        int innerPosition = position - headerViews.size();
        if (innerPosition >= 0 && innerPosition < innerAdapter.getItemCount()) {
            return innerAdapter.getItemId(innerPosition);
        }
        // Headers and footers have no stable id.
        return RecyclerView.NO_ID;
    }

    private static boolean isHeaderType(int viewType) {
        // Each range spans 100000 types from its base. Any inner adapter type falling inside
        // either range would be taken for a header or footer.
        return viewType >= HEADER_TYPE && viewType < HEADER_TYPE + 100000;
    }

    private static boolean isFooterType(int viewType) {
        return viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + 100000;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view stays null for inner types, whose holders are then created by the inner adapter.
        View view = null;
        if (isHeaderType(viewType)) {
            view = headerViews.get(viewType - HEADER_TYPE);
        } else if (isFooterType(viewType)) {
            view = footerViews.get(viewType - FOOTER_TYPE);
        }
        if (view == null) {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
        // Views inflated without a parent have no layout params; they are given the full width.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A header or footer view can only sit in one holder, so it leaves any old parent first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers and footers are never bound; their views are shown as they were given.
        int innerPosition = position - headerViews.size();
        if (innerPosition >= 0 && innerPosition < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, innerPosition);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payload binding uses the same range check and passes the payloads on unchanged.
        int innerPosition = position - headerViews.size();
        if (innerPosition >= 0 && innerPosition < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, innerPosition, payloads);
        }
    }

    private boolean isInnerHolder(RecyclerView.ViewHolder holder) {
        // Decided by the holder's view type, which works without looking up the holder's current
        // position.
        int viewType = holder.getItemViewType();
        return !isHeaderType(viewType) && !isFooterType(viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (isInnerHolder(holder)) {
            innerAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (isInnerHolder(holder)) {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (isInnerHolder(holder)) {
            innerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Passed on so the inner adapter sees the RecyclerView it is actually shown in.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
