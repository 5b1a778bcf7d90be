package com.umeng.umzid.pro;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter base. a(List) only sets the list; callers notify themselves.
 */
public abstract class cq<T> extends BaseAdapter {

    protected Context c;
    protected List<T> d = new ArrayList<>();

    public cq() {
    }

    public cq(Context context) {
        this.c = context;
    }

    /**
     * Keeps the given list itself, so later changes to it show after notifyDataSetChanged.
     */
    public void a(List<T> list) {
        this.d = list != null ? list : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return d.size();
    }

    @Override
    public T getItem(int position) {
        return d.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
