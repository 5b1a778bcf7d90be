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
 * RecyclerView adapter base: subclasses give the item layout in e() and bind one item in
 * a(holder, item).
 */
public abstract class aq<T> extends RecyclerView.Adapter<aq.a> {

    protected Context c;
    protected List<T> d;

    public aq(List<T> data, Context context) {
        this.c = context;
        this.d = data != null ? data : new ArrayList<T>();
    }

    protected abstract void a(a holder, T item);

    /**
     * 条目布局id
     */
    protected abstract int e();

    /**
     * Copies the items into the adapter's list and redraws. The caller's list stays its own.
     */
    public void a(List<T> list) {
        if (list != d) {
            d.clear();
            if (list != null) {
                d.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public List<T> d() {
        return d;
    }

    @Override
    public int getItemCount() {
        return d == null ? 0 : d.size();
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(parent.getContext()).inflate(e(), parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        a(holder, d.get(position));
    }

    public static class a extends RecyclerView.ViewHolder {

        private SparseArray<View> views = new SparseArray<>();

        public a(View itemView) {
            super(itemView);
        }

        public View c(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
