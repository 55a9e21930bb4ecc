/*
 * Lets the user look up vehicle types and sends the chosen type's name back to the screen that
 * opened it. initData attaches the list adapter and runs a first query while searchName is still
 * null. It then adds a text watcher so that every edit runs operationVehicleTypeInfo again; the
 * search button runs it only when the text is not empty. Each request remembers the searchName it
 * sent, and its callback drops the reply if searchName has changed since, so that field is state
 * shared by the watcher, the button and the callbacks. Tapping a row returns RESULT_OK with the
 * type name and closes the screen.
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
import com.example.luyuntong.adapter.SearchCarTypeAdapter;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.CarTypeBean;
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

/**
 * The activity is also the adapter's item listener, so row taps arrive in onItemClick below.
 */
public class SearchCarTypeActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.search_tv_click)
    TextView searchTvClick;
    @BindView(R.id.search_rv)
    NotRecordRecyclerView searchRv;
    private SearchCarTypeAdapter adapter;
    private CarTypeBean cardTypeBean;
    /**
     * Text of the most recent query. It stays null until the user types or taps search, and every
     * reply is checked against it to throw away stale results.
     */
    private String searchName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_bank;
    }


    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("查询车辆类型");
        // The adapter must exist and be attached before the first query, because that query's
        // callback calls adapter.refreshList.
        adapter = new SearchCarTypeAdapter(mContext);
        adapter.setOnItemClickListener(this);
        searchRv.setLayoutManager(new LinearLayoutManager(mContext));
        searchRv.setAdapter(adapter);
        // The first load runs before any text is entered, so it is sent with searchName still
        // null.
        operationVehicleTypeInfo();
        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a new request with no debounce; responses can arrive out
                // of order, so only the reply for the text searched last fills the list.
                searchName = searchEd.getText().toString();
                operationVehicleTypeInfo();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.rl_back, R.id.search_tv_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.search_tv_click:
                // Text that StringUtils.isEmpty treats as empty is refused here with a toast, but
                // the text watcher still queries when the field is cleared.
                searchName = searchEd.getText().toString();
                if (StringUtils.isEmpty(searchName)) {
                    toast("请输入搜索内容");
                    return;
                }
                operationVehicleTypeInfo();
                break;

        }
    }


    /**
     * 查询车辆类型
     */
    private void operationVehicleTypeInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.operationVehicleTypeInfo);
        // Builds a JSON POST carrying the logged-in user's id and the current searchName.
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("vehicleType", searchName);
        // Saved at send time so the callback can compare it with searchName when the reply
        // arrives. Example: typing "a" and then "ab" sends two requests; if the "a" reply arrives
        // last it is dropped, because "a" differs from "ab".
        String vehicleType = searchName;
        builder.json();
        builder.post().build().enqueueDimissDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // TextUtils.equals treats two nulls as equal, so the reply to the first null query
                // is kept as long as the user has not typed since.
                if (!TextUtils.equals(vehicleType, searchName)) {
                    return;
                }
                CarTypeBean bean = JSONUtils.jsonString2Bean(result, CarTypeBean.class);
                adapter.refreshList(bean.getData());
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
        // Only clicks from the view with id item_view count; other clickable views in the row do
        // nothing.
        if (view.getId() == R.id.item_view) {
            Intent intent = new Intent();
            // The caller reads the result from the "name" extra. The model is cast to
            // CarTypeBean.DataBean, so the adapter must supply items of that type.
            intent.putExtra("name", ((CarTypeBean.DataBean) model).getTypename());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onItemLongClick(View view, int position, Object model) {

    }
}
