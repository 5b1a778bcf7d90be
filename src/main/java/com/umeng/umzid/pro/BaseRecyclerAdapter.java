/*
 * Backs a RecyclerView with a list of T. Each holder is inflated from the subclass's single layout
 * and bound by handing the item at its position to bindItem. The ViewHolder caches findViewById
 * lookups per id, so bindItem can fetch the same child views on every bind without searching the
 * tree each time.
 */
package com.umeng.umzid.pro;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base: subclasses give the item layout in getItemLayoutId() and bind one
 * item in bindItem(holder, item).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    protected Context context;
    protected List<T> data;

    public BaseRecyclerAdapter(List<T> data, Context context) {
        this.context = context;
        // The caller's list object itself is stored, so a later setItems clears and refills that
        // same object; null gives a private empty list instead.
        this.data = data != null ? data : new ArrayList<T>();
    }

    protected abstract void bindItem(ViewHolder holder, T item);

    /**
     * 条目布局id
     */
    protected abstract int getItemLayoutId();

    /**
     * Copies the items into the adapter's list and redraws. The caller's list stays its own.
     */
    public void setItems(List<T> list) {
        // Passing getItems() back in skips the clear, which would otherwise empty the source
        // before copying from it; either way the whole list is redrawn.
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the parent's layout params are applied, but the view is not
        // added, because RecyclerView adds it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, data.get(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Maps a view id to the view found for it; an id missing from the item is searched again
         * on every call, since a stored null reads back as a miss.
         */
        private SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
