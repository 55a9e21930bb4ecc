/*
 * Bank search screen used to pick a bank name and return it to the caller. It loads the list once
 * on start, then reloads it each time the search text changes or the search button is pressed, and
 * shows the parsed entries through SearchBankAdapter. Each request remembers the text it was sent
 * with, and its response is applied only if that text still matches searchName. Tapping an entry
 * puts its name into the result intent with RESULT_OK and closes the screen.
 */
package com.example.luyuntong.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.luyuntong.R;
import com.example.luyuntong.adapter.AFinalRecyclerViewAdapter;
import com.example.luyuntong.adapter.SearchBankAdapter;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.CardTypeBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.example.luyuntong.utils.StringUtils;
import com.example.luyuntong.view.NotRecordRecyclerView;

import java.io.IOException;

import okhttp3.Call;

public class SearchBankActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener {


    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.search_tv_click)
    TextView searchTvClick;
    @BindView(R.id.search_rv)
    NotRecordRecyclerView searchRv;
    private SearchBankAdapter adapter;
    private CardTypeBean cardTypeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_bank;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("查询银行");
        adapter = new SearchBankAdapter(mContext);
        // The adapter reports item clicks back to this activity through onItemClick.
        adapter.setOnItemClickListener(this);
        searchRv.setLayoutManager(new LinearLayoutManager(mContext));
        searchRv.setAdapter(adapter);
        // The first load runs before anything is typed, while searchName is still null.
        typeOfBankCard();
        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a new request, and there is no debounce, so responses may
                // arrive out of order; only the one for the text searched last fills the list.
                searchName = searchEd.getText().toString();
                typeOfBankCard();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shared by the text watcher, the search button and each request's callback, which compares
     * its captured text against it.
     */
    private String searchName;

    @OnClick({R.id.rl_back, R.id.search_tv_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.search_tv_click:
                // Unlike the text watcher, which also reloads when the field is cleared, the
                // button refuses to search with empty text.
                searchName = searchEd.getText().toString();
                if (StringUtils.isEmpty(searchName)) {
                    toast("请输入搜索内容");
                    return;
                }
                typeOfBankCard();
                break;
        }
    }


    private void typeOfBankCard() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.typeOfBankCard);
        // Requires Const.loginBean and its data to be set, so this screen assumes a logged-in
        // user.
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("bankName", searchName);
        // Captured as an effectively final local so the callback knows which search it answers.
        // For example, typing "ab" sends "a" and then "ab"; if the "a" response arrives last,
        // TextUtils.equals("a", "ab") is false and that response is dropped.
        String bankName = searchName;
        builder.json();
        builder.post().build().enqueueDimissDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                if (!TextUtils.equals(bankName, searchName)) {
                    return;
                }
                cardTypeBean = JSONUtils.jsonString2Bean(result, CardTypeBean.class);
                // Replaces the whole list with the entries of the latest matching response.
                adapter.refreshList(cardTypeBean.getData());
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
    public void onItemLongClick(View viewClick, int position, Object model) {

    }

    /**
     * Only taps on the row view with id item_view return a result. The model is cast to
     * CardTypeBean.DataBean, and its name goes back under the extra key "name".
     */
    @Override
    public void onItemClick(View viewClick, int position, Object model) {
        switch (viewClick.getId()) {
            case R.id.item_view:
                Intent intent = new Intent();
                intent.putExtra("name", ((CardTypeBean.DataBean) model).getName());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
