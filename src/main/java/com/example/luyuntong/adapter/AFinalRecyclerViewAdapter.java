/*
 * Keeps a single list of untyped items for a RecyclerView and hands holder creation and binding to
 * two abstract hooks that subclasses implement. The item count is the list size. Callers fill the
 * list with refreshList or appendToList, and each change redraws the whole list through
 * notifyDataSetChanged. Subclasses cast items from getItem back to their own bean type, so every
 * list passed in must hold only that type.
 */
package com.example.luyuntong.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter holding the item list; subclasses create and bind their own rows.
 */
public abstract class AFinalRecyclerViewAdapter extends RecyclerView.Adapter<AFinalRecyclerViewAdapter.BaseRecyclerViewHolder> {
    protected LayoutInflater m_Inflater;
    protected Activity m_Activity;
    protected OnItemClickListener mOnItemClickListener;
    /**
     * Final and never replaced, so getList returns this live list; changes made through it do not
     * trigger a redraw.
     */
    private final List<Object> mList = new ArrayList<>();

    public AFinalRecyclerViewAdapter(Activity ctx) {
        m_Activity = ctx;
        m_Inflater = LayoutInflater.from(ctx);
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size-1.
        return mList.get(position);
    }

    public List<Object> getList() {
        return mList;
    }

    /** Adds a page of items after the current ones (a null page adds nothing). */
    public void appendToList(List<?> list) {
        if (list != null) {
            mList.addAll(list);
        }
        // Runs even for a null page, so refreshList(null) still redraws the now empty list.
        notifyDataSetChanged();
    }

    /** Replaces the items with the given list. */
    public void refreshList(List<?> list) {
        // Example: with 3 items, refreshList of a 2-item list leaves 2, and refreshList(null)
        // leaves 0.
        mList.clear();
        appendToList(list);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object model);

        void onItemLongClick(View view, int position, Object model);
    }
}
