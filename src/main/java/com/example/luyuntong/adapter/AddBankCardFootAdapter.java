/*
 * Lists bank cards followed by a footer row. The parent class builds the footer's holder; this
 * class binds only the card rows. A card row shows the bank, the card number and an in-use label,
 * and a tap passes its position and bean to the item click listener.
 */
package com.example.luyuntong.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.luyuntong.R;
import com.example.luyuntong.bean.BankCardItemBean;

/**
 * 银行卡列表，尾部为添加银行卡
 */
public class AddBankCardFootAdapter extends HeadAndFooterAdapter {

    public AddBankCardFootAdapter(Activity ctx) {
        super(ctx);
    }

    /**
     * True only for position getItemCount() - 1, and only when the parent reports a footer view.
     */
    private boolean isFooter(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The footer's view type is the one of the last position; the parent builds its holder.
        if (haveFooterView() && viewType == getItemViewType(getItemCount() - 1)) {
            return super.onCreateCustomerViewHolder(parent, viewType);
        }
        return new CardViewHolder(m_Inflater.inflate(R.layout.bankcard_item_layout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, final int position) {
        if (isFooter(position)) {
            // The footer has no bean and no CardViewHolder, so it is left as the parent built it.
            return;
        }
        CardViewHolder viewHolder = (CardViewHolder) baseRecyclerViewHolder;
        // Card rows are cast to BankCardItemBean.DataBean, so the list must hold only those beans
        // apart from the footer.
        BankCardItemBean.DataBean bean = (BankCardItemBean.DataBean) getItem(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, and the item is read from the list again
                // when the click happens.
                mOnItemClickListener.onItemClick(v, position, getItem(position));
            }
        });
        viewHolder.bankNameTv.setText(bean.getBanktype());
        viewHolder.cardNumTv.setText(bean.getCardnumber());
        // ifuse "1" marks the card in use
        viewHolder.cardUseTv.setText("1".equals(bean.getIfuse()) ? "使用中" : "未使用");
    }

    public static class CardViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.bank_name_tv)
        TextView bankNameTv;
        @BindView(R.id.card_num_tv)
        TextView cardNumTv;
        @BindView(R.id.card_use_tv)
        TextView cardUseTv;

        public CardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
