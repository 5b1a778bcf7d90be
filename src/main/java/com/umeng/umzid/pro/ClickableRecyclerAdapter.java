/*
 * Backs a RecyclerView with a list of T that can be replaced, appended to or cleared, each item
 * inflated from one layout and bound by the subclass. On every bind a new click listener is set on
 * the item view, capturing the bound position. A click reads the item at that position from the
 * current list and passes both to the listener. The ViewHolder adds setText on top of the
 * id-to-view cache of BaseRecyclerAdapter's holder.
 */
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
 * RecyclerView adapter base: subclasses give the item layout in getItemLayoutId() and bind one
 * item in bindItem(holder, item, position). A click on an item view goes to the listener set with
 * setOnItemClickListener.
 */
public abstract class ClickableRecyclerAdapter<T> extends RecyclerView.Adapter<ClickableRecyclerAdapter.ViewHolder> {

    protected Context context;
    protected List<T> list;
    /**
     * Null until setOnItemClickListener is called; until then clicks are ignored.
     */
    private OnItemClickListener<T> itemClickListener;

    public ClickableRecyclerAdapter(List<T> list, Context context) {
        this.context = context;
        // The caller's list is kept as is, so setItems, addItems and clearItems all change that
        // same object.
        this.list = list != null ? list : new ArrayList<T>();
    }

    /**
     * 条目布局id
     */
    protected abstract int getItemLayoutId();

    /**
     * 绑定条目数据
     */
    protected abstract void bindItem(ViewHolder holder, T item, int position);

    /**
     * Appends the items and redraws the whole list, so it is safe after clearItems() cleared the
     * list without notifying.
     */
    public void addItems(List<T> items) {
        // Adding the list to itself is skipped, and with null only the redraw happens.
        if (items != null && items != list) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the items and redraws the whole list.
     */
    public void setItems(List<T> items) {
        // Follows the same rule as BaseRecyclerAdapter.setItems: passing getItems() back keeps the
        // contents instead of clearing them first.
        if (items != list) {
            list.clear();
            if (items != null) {
                list.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the items without notifying; callers follow it with addItems(List).
     */
    public void clearItems() {
        // getItemCount drops to 0 at once, but no redraw is requested, so the views keep showing
        // the old items until addItems or setItems notifies.
        list.clear();
    }

    public List<T> getItems() {
        // Returns the live list, not a copy; changes made through it show only after a notify.
        return list;
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size-1, as List.get does.
        return list.get(position);
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Subclasses call setHasStableIds(true), so every position gets its own id.
     */
    @Override
    public long getItemId(int position) {
        // The third item has id 2, so an item moved to a new position also gets a new id.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindItem(holder, list.get(position), position);
        // The bound position is used because, inside a HeaderRecyclerAdapter, the holder's adapter
        // position also counts the header views.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range check covers a list that shrank after the bind, e.g. after clearItems,
                // when the captured position no longer exists.
                if (itemClickListener != null && position >= 0 && position < list.size()) {
                    itemClickListener.onItemClick(list.get(position), position);
                }
            }
        });
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    /**
     * The holder of {@link BaseRecyclerAdapter} (a per-holder findViewById cache) that can also set
     * a text.
     */
    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A view that is missing or is not a TextView is left alone without error.
         */
        public void setText(int id, String text) {
            View view = getView(id);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
    }
}
