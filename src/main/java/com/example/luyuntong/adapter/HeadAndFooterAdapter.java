/*
 * Wraps a record list with at most one header view and one footer view, both passed in by the
 * caller as ready-made Views. getItemCount adds one slot for each extra view present, and
 * getItemViewType marks position 0 as the header and the last position as the footer.
 * onCreateCustomerViewHolder hands back the stored View for those types. When the RecyclerView
 * uses a GridLayoutManager, a span lookup makes the header and footer fill the whole row.
 */
package com.example.luyuntong.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.luyuntong.R;

/**
 * 带头部和尾部的adapter，
 * 可添加一个headView和一个footView
 */
public class HeadAndFooterAdapter extends AFinalRecyclerViewAdapter {
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER; // HeaderView
    private View VIEW_FOOTER; // FooterView
    private RecyclerView mRecyclerView;

    public HeadAndFooterAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // These view types occur only while the matching View is non-null, so the stored View
            // is wrapped directly instead of a layout being inflated.
            return new HeadAndFooterAdapter.MyViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new HeadAndFooterAdapter.MyViewHolder(VIEW_HEADER);
        }

        return new HeadAndFooterAdapter.MyViewHolder(m_Inflater.inflate(R.layout.test_item_layout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, final int position) {
        HeadAndFooterAdapter.MyViewHolder viewHolder = (HeadAndFooterAdapter.MyViewHolder) baseRecyclerViewHolder;
        // Header and footer slots get no click listener.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Example: with a header and items A, B and C, positions 1 to 3 map to indexes 0 to 2, so
        // a tap at position 2 reports index 1 and item B.
        final int itemIndex = haveHeaderView() ? position - 1 : position;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, itemIndex, getItem(itemIndex));
            }
        });

    }


    /**
     * 返回条目总数（含头部和尾部）
     */
    @Override
    public int getItemCount() {
        // Example: three items plus a header and a footer gives 5; a null list with neither extra
        // view gives 0.
        int size = getList() == null ? 0 : getList().size();
        if (VIEW_FOOTER != null) {
            size++;
        }
        if (VIEW_HEADER != null) {
            size++;
        }
        return size;
    }

    /**
     * 判断当前item是否是FooterView
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * 判断当前item是否是HeaderView
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * 判断是否有FooterView
     */
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    /**
     * 判断是否有HeaderView
     */
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    /**
     * 返回每个子项类型
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * 初始化GridLayoutManager
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView attached is stored. Any Exception from the grid setup is
            // printed and does not stop the attach.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 给RecyclerView添加尾部FooterView
     */
    public void addFooterView(View footerView) {
        // A second footer is rejected with IllegalStateException; the full-width params are set
        // before the view is stored.
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The field is set before notifyItemInserted, so getItemCount already counts the
            // footer and getItemCount() - 1 is its new position. ifGridLayoutManager reinstalls
            // the span lookup if a grid is already attached.
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);
        }

    }

    /**
     * 给RecyclerView添加顶部HeaderView
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // Position 0 is announced because the header always takes the first slot, which shifts
            // every record down by one.
            notifyItemInserted(0);
        }
    }

    /**
     * 判断是否是GridLayoutManager
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Example: with a span count of 3, the header and footer return 3 and take a whole
            // row, while each record returns 1, giving three per row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderView(position) || isFooterView(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    public static class MyViewHolder extends BaseRecyclerViewHolder {
        public MyViewHolder(View view) {
            super(view);
            if (view.getTag() == null) {
                ButterKnife.bind(this, view);
            }

        }
    }
}
