/*
 * Holds a list of items for a ViewPager and reports its size as the page count. Each page's key
 * object is treated as the page view itself. The class does not override instantiateItem, so it
 * adds no page views of its own.
 */
package com.solmetec.library.views.autopage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ListPagerAdapter<T> extends PagerAdapter {

    public List<T> items;
    public Context context;

    public ListPagerAdapter(Context context, List<T> items) {
        this.items = items;
        this.context = context;
    }
    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return items == null ? 0 : items.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container,  int position, Object object) {
        // The key object returned when the page was created must be the View, which matches
        // isViewFromObject.
        container.removeView((View) object);
    }

    public List<T> getItems() {
        return this.items;
    }

}
