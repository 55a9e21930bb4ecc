/*
 * Lists the logged-in user's bank cards and lets the user pick one or go add a new one. initData
 * sets up the adapter with a footer view and then loads the list. onRestart loads the list again,
 * so returning from AddCardActivity shows a card added there. Tapping a row's item_view posts that
 * card's id to the update endpoint and reloads the list on success. The footer and the back area
 * both go to onClick, which tells them apart by view id.
 */
package com.example.luyuntong.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.luyuntong.R;
import com.example.luyuntong.adapter.AFinalRecyclerViewAdapter;
import com.example.luyuntong.adapter.AddBankCardFootAdapter;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.BankCardItemBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.example.luyuntong.view.NotRecordRecyclerView;

import java.io.IOException;

import okhttp3.Call;

/**
 * 银行卡列表页面
 */
public class BankCardActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.bank_card_rv)
    NotRecordRecyclerView bankCardRv;
    private AddBankCardFootAdapter adapter;
    /**
     * The footer is inflated once in initData and its clicks go to onClick. That method opens
     * AddCardActivity only when the clicked view's id is addcard_id.
     */
    private View footView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("银行卡");
        adapter = new AddBankCardFootAdapter(mContext);
        adapter.setOnItemClickListener(this);
        bankCardRv.setLayoutManager(new LinearLayoutManager(mContext));
        bankCardRv.setAdapter(adapter);
        footView = LayoutInflater.from(mContext).inflate(R.layout.addcardfootviewlayout, null);
        footView.setTag("header");
        // @OnClick does not cover the footer, so its listener is set here by hand to the same
        // onClick.
        footView.setOnClickListener(this::onClick);
        adapter.addFooterView(footView);
        acquirePersonageBankInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart does not run on the first start, so initData does the first load. This refetch
        // covers coming back from another screen such as AddCardActivity.
        acquirePersonageBankInfo();
    }

    private void acquirePersonageBankInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.acquirePersonageBankInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                BankCardItemBean bean = JSONUtils.jsonString2Bean(result, BankCardItemBean.class);
                // Replaces the shown cards with the server's list on every load.
                adapter.refreshList(bean.getData());
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException error) {
                LogUtils.e(TAG, error.getMessage());
            }
        });
    }

    private void updAcquirePersonageBankInfo(int id) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.updAcquirePersonageBankInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        // Sends only the card id along with the user id. The list is then fetched again rather
        // than edited locally, so the screen shows the server's state.
        builder.addParam("id", id);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                acquirePersonageBankInfo();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException error) {
                LogUtils.e(TAG, error.getMessage());
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, Object model) {
        // Item clicks are filtered by view id, so clicks on any other child view of a row do
        // nothing.
        switch (view.getId()) {
            case R.id.item_view:
                updAcquirePersonageBankInfo(((BankCardItemBean.DataBean) model).getId());
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, int position, Object model) {

    }

    /**
     * Only rl_back is bound by annotation. addcard_id reaches this method through the footer
     * listener set in initData.
     */
    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.addcard_id:
                startActivity(new Intent(mContext, AddCardActivity.class));
                break;
        }
    }
}
