/*
 * Shows the list of common support questions, filters it as the user types, opens a detail screen
 * for a tapped question and offers a call to support. initData attaches the adapter, registers the
 * activity itself as the search box's text watcher and loads the list once while headline is null.
 * After that, every text change stores the new text in headline and loads the list again. The
 * reply callback compares the headline it sent with the current one and drops the reply if they
 * differ, so headline is shared by the watcher and the callbacks. The next button shows a
 * ComDialog with the service hours, and its confirm button opens the phone dialer.
 */
package com.example.luyuntong.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.luyuntong.R;
import com.example.luyuntong.adapter.AFinalRecyclerViewAdapter;
import com.example.luyuntong.adapter.ServiceListAdapter;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.KefuItemBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.dialog.ComDialog;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.StatusBarUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Because the activity is its own TextWatcher, the search box's callbacks are the three methods at
 * the bottom of the class.
 */
public class ServiceActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener, TextWatcher {


    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.serviceItem_Rv)
    RecyclerView serviceItemRv;
    @BindView(R.id.next_but)
    TextView nextBut;
    private ServiceListAdapter serviceListAdapter;
    /**
     * One dialog is used for every press of the next button; its text and click listener are set
     * again each time it is shown.
     */
    private ComDialog dialog;
    /**
     * Filter sent with each list request. It is null until the first keystroke.
     */
    private String headline;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("联系客服");

        // Created here, before any click can reach onClick, because onClick expects dialog to
        // already exist.
        dialog = new ComDialog(mContext);
        serviceListAdapter = new ServiceListAdapter(mContext);
        serviceListAdapter.setOnItemClickListener(this);
        serviceItemRv.setLayoutManager(new LinearLayoutManager(mContext));
        serviceItemRv.setAdapter(serviceListAdapter);
        searchEd.addTextChangedListener(this);
        // The first load runs with headline null. TextUtils.equals(null, null) is true, so this
        // reply is kept unless the user has typed since.
        commonProblemInfo();
    }


    @OnClick({R.id.rl_back, R.id.next_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.next_but:
                dialog.show();
                dialog.setTextContent("每天09:00-18:00\n我们竭诚为您服务！");
                // This listener handles every click the dialog passes on. Only the confirm view
                // (confrm_tv) opens the dialer, and every click closes the dialog.
                dialog.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.confrm_tv) {
                            Intent intent = new Intent();
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no call permission is needed.
                            intent.setAction(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:00000000000"));
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                });

                break;
        }
    }


    /**
     * 常见问题列表
     */
    private void commonProblemInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.commonProblemInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("headline", headline);
        // Saved so the callback can drop replies that later typing has made stale. Example: typing
        // "x" and then clearing the box sends "x" and then ""; a late reply for "x" is dropped
        // because "x" and "" differ.
        String sentHeadline = headline;
        builder.json();
        builder.post().build().enqueueDimissDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                if (!TextUtils.equals(sentHeadline, headline)) {
                    return;
                }
                KefuItemBean serviceBean = JSONUtils.jsonString2Bean(result, KefuItemBean.class);
                serviceListAdapter.refreshList(serviceBean.getData());
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, Object model) {
        switch (view.getId()) {
            case R.id.item_view:
                // The whole KefuItemBean.DataBean is passed as the "answer" extra.
                // ServiceInfoActivity reads it back with getSerializableExtra, so the bean must
                // stay Serializable.
                Intent intent = new Intent(mContext, ServiceInfoActivity.class);
                intent.putExtra("answer", (KefuItemBean.DataBean) model);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, int position, Object model) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke fires a request; replies may arrive out of order, and only the one for
        // the text searched last fills the list.
        headline = s.toString();
        commonProblemInfo();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
