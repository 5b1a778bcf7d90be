/*
 * BaseAdapter that keeps its own list and reuses row views through the view-holder pattern.
 * getView creates a view and a holder through createView and createViewHolder only when no
 * recycled view is offered, and stores the holder in the view's tag. It then calls bindView on
 * every pass, so subclasses must reset every view property there.
 */
package com.solmetec.library.views.addpic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericAdapter<DATA, VIEWHOLDER> extends BaseAdapter {

    protected LayoutInflater inflater;
    protected List<DATA> items;
    protected Context context;

    public GenericAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 通过这个函数子类可以设置View
     */
    public abstract View createView(LayoutInflater inflater, int position);

    public abstract VIEWHOLDER createViewHolder(View v, int position);

    public abstract void bindView(VIEWHOLDER viewHolder, DATA item, int position);

    /**
     * Copies the given elements into the adapter's own list and redraws. datas must not be items
     * itself, because clear runs before addAll.
     */
    public void setData(List<DATA> datas) {
        if (items == null) {
            items = new ArrayList<DATA>();
        }
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        VIEWHOLDER holder = null;
        if (v == null) {
            v = createView(inflater, position);
            holder = createViewHolder(v, position);
            v.setTag(holder);
        } else {
            // A recycled view carries the holder that was stored in its tag when it was created.
            holder = (VIEWHOLDER) v.getTag();
        }
        bindView(holder, items.get(position), position);
        return v;
    }
}
