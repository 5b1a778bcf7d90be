/*
 * Backs a ListView with a list of items of type T and answers count, item and id straight from
 * that list; subclasses still supply getView themselves.
 */
package com.umeng.umzid.pro;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter base. setItems(List) only sets the list; callers notify themselves.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Starts empty, so getCount gives 0 before any setItems call.
     */
    protected List<T> list = new ArrayList<>();

    public BaseListAdapter() {
    }

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, so later changes to it show after notifyDataSetChanged.
     */
    public void setItems(List<T> list) {
        // A null argument becomes a fresh empty list, so list is never null and getCount never
        // throws.
        this.list = list != null ? list : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position (item 3 has id 3), so ids follow positions rather than the
        // items in them.
        return position;
    }
}
