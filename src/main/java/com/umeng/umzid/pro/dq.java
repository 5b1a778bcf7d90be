package com.umeng.umzid.pro;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base: subclasses give the item layout in f() and bind one item in
 * a(holder, item, position). A click on an item view goes to the listener set with a(b).
 */
public abstract class dq<T> extends RecyclerView.Adapter<dq.c> {

    protected Context c_3;
    protected List<T> d_3;
    private b<T> itemClickListener;

    public dq(List<T> list, Context context) {
        this.c_3 = context;
        this.d_3 = list != null ? list : new ArrayList<T>();
    }

    /**
     * 条目布局id
     */
    protected abstract int f();

    /**
     * 绑定条目数据
     */
    protected abstract void a(c holder, T item, int position);

    /**
     * Appends the items and redraws the whole list, so it is safe after d() cleared the list
     * without notifying.
     */
    public void a(List<T> list) {
        if (list != null && list != d_3) {
            d_3.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the items and redraws the whole list.
     */
    public void b(List<T> list) {
        if (list != d_3) {
            d_3.clear();
            if (list != null) {
                d_3.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the items without notifying; callers follow it with a(List).
     */
    public void d() {
        d_3.clear();
    }

    public List<T> e() {
        return d_3;
    }

    public T e(int position) {
        return d_3.get(position);
    }

    public int d(int colorRes) {
        return ContextCompat.getColor(c_3, colorRes);
    }

    public void a(b<T> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return d_3 == null ? 0 : d_3.size();
    }

    /**
     * Subclasses call setHasStableIds(true), so every position gets its own id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public c onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(f(), parent, false);
        return new c(view);
    }

    @Override
    public void onBindViewHolder(c holder, final int position) {
        a(holder, d_3.get(position), position);
        // The bound position is used because, inside a HeaderRecyclerAdapter, the holder's adapter
        // position also counts the header views.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null && position >= 0 && position < d_3.size()) {
                    itemClickListener.a(d_3.get(position), position);
                }
            }
        });
    }

    public interface b<T> {
        void a(T item, int position);
    }

    /** The holder of {@link aq} (a per-holder findViewById cache) that can also set a text. */
    public static class c extends aq.a {

        public c(View itemView) {
            super(itemView);
        }

        public void a(int id, String text) {
            View view = c(id);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
    }
}
