/*
 * setAdapter puts the caller's adapter behind a LoopAdapter and registers an observer on it. A
 * data change on the given adapter is therefore relayed as a change of the wrapper, which is what
 * ViewPager really holds. showNextPage is the only place a position wraps; it is package-private
 * and is called by AutoScrollViewPager's timer.
 */
package com.solmetec.library.views.autopage;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager that loops over its adapter. The adapter given to setAdapter is shown through a
 * wrapper with LOOPS times as many pages, starting in the middle, and gets the raw page positions,
 * so its instantiateItem wraps them itself (position modulo getCount()). getAdapter() returns the
 * given adapter, while getCurrentItem() and the page listeners see raw positions.
 */
public class LoopViewPager extends ViewPager {
    /**
     * With 3 items the wrapper shows 3000 pages and starts at page 1500. A single item, or none,
     * is not multiplied.
     */
    private static final int LOOPS = 1000;

    private PagerAdapter adapter;
    private LoopAdapter loopAdapter;
    /**
     * Relays changes to loopAdapter. It is registered only while a non-null adapter is set, so
     * loopAdapter is never null when it runs.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            loopAdapter.notifyDataSetChanged();
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The observer is removed from the old adapter first, so the old adapter can no longer
        // trigger updates of the new wrapper.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // A null adapter clears both references and the pager's adapter, so the observer ends up
        // registered nowhere.
        if (adapter == null) {
            loopAdapter = null;
            super.setAdapter(null);
            return;
        }
        adapter.registerDataSetObserver(observer);
        loopAdapter = new LoopAdapter(adapter);
        super.setAdapter(loopAdapter);
        // Jumping to middle() without animation leaves about LOOPS/2 rounds of pages on each side
        // for swiping. With 3 items this is page 1500.
        super.setCurrentItem(middle(), false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Scrolls to the next page. At the end of the loop it jumps back to the middle, to the page
     * that shows the same item.
     */
    void showNextPage() {
        // There is nothing to scroll with no adapter or with at most one item, because then the
        // wrapper has no extra pages.
        if (loopAdapter == null || adapter.getCount() <= 1) {
            return;
        }
        // With 3 items, next reaches 3000, one past the last page 2999. 3000 % 3 is 0, so the
        // pager jumps to page 1500, which shows item 0 again. The jump is not animated, so it is
        // not seen.
        int next = getCurrentItem() + 1;
        if (next >= loopAdapter.getCount()) {
            super.setCurrentItem(middle() + next % adapter.getCount(), false);
        } else {
            super.setCurrentItem(next, true);
        }
    }

    /** The first page of the middle round, which shows item 0. */
    private int middle() {
        int count = adapter.getCount();
        // count*(LOOPS/2) is a multiple of count, so the position modulo count is 0 there. For
        // example, 4 items give page 2000.
        return count > 1 ? count * (LOOPS / 2) : 0;
    }

    /**
     * Every call is forwarded unchanged except getCount. destroyItem and setPrimaryItem therefore
     * also receive the multiplied positions.
     */
    private static class LoopAdapter extends PagerAdapter {
        private final PagerAdapter adapter;

        LoopAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            int count = adapter.getCount();
            // Multiplying only when count > 1 keeps a single page from repeating. Counts of 0 and
            // 1 pass through as they are.
            return count > 1 ? count * LOOPS : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, position, object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return adapter.getItemPosition(object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            adapter.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }
    }
}
