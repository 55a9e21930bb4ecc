/*
 * Shows one tab of a driver's waybill list and turns taps on a row's buttons into server state
 * changes. waybillorder fetches pages from one of four endpoints chosen by fragName and feeds the
 * rows to the adapter. Row taps open a confirm dialog, and confirmwaybillorder or ifsendout posts
 * the change. Departure and delivery also start or stop LocationOpenApi reporting, asking for
 * permissions first when needed; onRequestPermissionsResult resumes that flow using the row saved
 * in cdataBean. Each successful change asks MainActivity's fragment1 to reload the lists, and
 * initData must run before ref because ref uses the adapter it creates.
 */
package com.example.luyuntong.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.luyuntong.MainActivity;
import com.example.luyuntong.R;
import com.example.luyuntong.activity.OrderInfoActivity;
import com.example.luyuntong.activity.PingJiaActivity;
import com.example.luyuntong.adapter.AFinalRecyclerViewAdapter;
import com.example.luyuntong.adapter.F1Adapter;
import com.example.luyuntong.base.LazyBaseFragments;
import com.example.luyuntong.bean.AllRecordBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.dialog.ComDialog;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.view.NotRecordRecyclerView;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * One instance handles both list paging (refresh and load-more callbacks) and the row button taps
 * reported by the adapter.
 */
public class AllFragment extends LazyBaseFragments implements OnRefreshLoadMoreListener, AFinalRecyclerViewAdapter.OnItemClickListener {
    private static final String TAG = "AllFragment";
    /**
     * Pull-to-refresh container; initData registers this fragment for its refresh and load-more
     * callbacks.
     */
    @BindView(R.id.main_SmartRefresh)
    SmartRefreshLayout mainSmartRefresh;
    @BindView(R.id.f1ListRv)
    NotRecordRecyclerView f1ListRv;

    /**
     * Page number sent with each list request, starting at 1. ref resets it to 1, onLoadMore
     * raises it before fetching, and a failed load lowers it again but never below 1.
     */
    private int page = 1;
    /**
     * Rows asked for per page; nothing in this class changes it.
     */
    private int size = 10;
    /**
     * The row last clicked, which the dialogs act on. Each request and its callbacks keep the row
     * they were sent for, so a later click before an answer returns does not change which waybill
     * the answer acts on.
     */
    private AllRecordBean.DataBean cdataBean;
    /**
     * One dialog shared by every confirm prompt. Each prompt shows it and then replaces its text
     * and click listener, so only the latest prompt's listener is live.
     */
    private ComDialog comDialog;
    /**
     * Credentials and environment passed to every LocationOpenApi.auth call: once in initData and
     * again before a start that follows the permission prompt.
     */
    private String appId = "YOUR_APP_ID";
    private String appSecurity = "YOUR_APP_SECURITY";
    private String enterpriseSenderCode = "YOUR_ENTERPRISE_SENDER_CODE";
    private String environment = "release";
    /**
     * Created in initData; ref and the list callbacks use it, so neither may run before initData.
     */
    private F1Adapter adapter;

    /**
     * Tab index read from the arguments. Per the comments in waybillorder, 0 is all, 1 is awaiting
     * acceptance, 2 is in transit and 3 is completed; only 2 also rebuilds Const.dataBeans.
     */
    private int fragName = 0;

    /**
     * Stores the tab index in the arguments bundle rather than a field, so Android keeps it when
     * it recreates the fragment; initData reads it back.
     */
    public static AllFragment getInstance(int fragName) {
        AllFragment fragment = new AllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragName", fragName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates with a null parent, so the layout's root layout_ attributes are not resolved
     * against a container.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.all_order_fragment, null);

        return mRootView;
    }

    @Override
    public void initView() {

    }

    /**
     * Runs the one-time setup in order: it reads fragName, wires the refresh listener and the
     * adapter, authenticates the location SDK and loads the first page.
     */
    @Override
    public void initData() {
        fragName = getArguments().getInt("fragName");
        comDialog = new ComDialog(mContext);
        mainSmartRefresh.setOnRefreshLoadMoreListener(this);
        f1ListRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new F1Adapter(mContext);
        adapter.setOnItemClickListener(this);
        f1ListRv.setAdapter(adapter);

        // The result of this auth is only logged; nothing waits for it, and the later start,
        // pause, restart and stop calls do not check it.
        LocationOpenApi.auth(mContext, appId, appSecurity, enterpriseSenderCode, environment, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                LogUtils.e(TAG, "auth 成功 ===");
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                LogUtils.e(TAG, "auth 失败 === errCode = " + errCode + "    errMsg = " + errMsg);
            }
        });

        // Must come after the adapter is created above, because ref clears the adapter.
        ref();
    }


    /**
     * Routes a tap by the id of the tapped view. Most buttons act according to the row's audit
     * status and waybill status strings. On the order button, a combination not listed below does
     * nothing. Dialog listeners read cdataBean when confirm is pressed, so they act on the most
     * recently tapped row.
     */
    @Override
    public void onItemClick(View view, int position, Object model) {
        // Set on every tap, including taps that open no dialog. The cast requires the adapter to
        // pass AllRecordBean.DataBean items, and the equals comparisons below require non-null
        // status strings.
        cdataBean = (AllRecordBean.DataBean) model;
        if (view.getId() == R.id.xiadan_tv) {//下单
            // Audit "1" with status "13" opens PingJiaActivity with the row as an extra. The other
            // combinations map to the state sent by confirmwaybillorder: audit "0" with "3" sends
            // 1, and audit "1" with "6", "10" or "11" sends 3, 4 or 6.
            if (cdataBean.getWaybillauditstatus().equals("1") && cdataBean.getWaybillstatus().equals("13")) {
                Intent intent = new Intent(mContext, PingJiaActivity.class);
                intent.putExtra("DataBean", cdataBean);
                startActivity(intent);
            } else if (cdataBean.getWaybillauditstatus().equals("0") && cdataBean.getWaybillstatus().equals("3")) {
                comDialog.show();
                comDialog.setTextContent("您确认接此运单？");
                comDialog.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.confrm_tv) {
                            // Only the confirm button posts; a click on any dialog view dismisses
                            // the dialog.
                            confirmwaybillorder(1, cdataBean.getId());
                        }
                        comDialog.dismiss();
                    }
                });
            } else if (cdataBean.getWaybillauditstatus().equals("1") && cdataBean.getWaybillstatus().equals("6")) {
                comDialog.show();
                comDialog.setTextContent("确认接货？");
                comDialog.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.confrm_tv) {
                            confirmwaybillorder(3, cdataBean.getId());
                        }
                        comDialog.dismiss();
                    }
                });

            } else if (cdataBean.getWaybillauditstatus().equals("1") && cdataBean.getWaybillstatus().equals("10")) {
                comDialog.show();
                comDialog.setTextContent("确认发车？");
                comDialog.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.confrm_tv) {
                            confirmwaybillorder(4, cdataBean.getId());
                        }
                        comDialog.dismiss();
                    }
                });

            } else if (cdataBean.getWaybillauditstatus().equals("1") && cdataBean.getWaybillstatus().equals("11")) {
                comDialog.show();
                comDialog.setTextContent("确认送达？");
                comDialog.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.confrm_tv) {
                            confirmwaybillorder(6, cdataBean.getId());
                        }
                        comDialog.dismiss();
                    }
                });

            }

        } else if (view.getId() == R.id.cancel_dantv) {//取消单子
            // On the cancel button, audit "1" with status "11" sends state 5 (cancel departure);
            // every other combination sends state 2 (cancel acceptance).
            if (cdataBean.getWaybillauditstatus().equals("1") && cdataBean.getWaybillstatus().equals("11")) {
                comDialog.show();
                comDialog.setTextContent("取消发车？");
                comDialog.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.confrm_tv) {
                            confirmwaybillorder(5, cdataBean.getId());
                        }
                        comDialog.dismiss();
                    }
                });

            } else {
                comDialog.show();
                comDialog.setTextContent("确认取消订单？");
                comDialog.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.confrm_tv) {
                            confirmwaybillorder(2, cdataBean.getId());
                        }
                        comDialog.dismiss();
                    }
                });

            }
        } else if (view.getId() == R.id.send_loc_tv) {//接单运输中
            // Toggles location reporting. An ifsendout of "0" offers a restart and then posts 1;
            // any other value offers a pause and then posts 0.
            if (cdataBean.getIfsendout().equals("0")) {
                comDialog.show();
                comDialog.setTextContent("重启定位？");
                comDialog.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.confrm_tv) {
                            // Keeps the row in a local for the async SDK callback, which posts the
                            // flag for this row's id.
                            AllRecordBean.DataBean dataBean = cdataBean;
                            ShippingNoteInfo shippingNoteInfo = cdataBean.getShippingNoteInfo();
                            // Both the start and end points are set to the activity's current
                            // position; the cast requires mContext to be a MainActivity.
                            shippingNoteInfo.setStartLatitude(((MainActivity) mContext).getLatitude()); // （装货节点设置）起始纬度
                            shippingNoteInfo.setStartLongitude(((MainActivity) mContext).getLongitude()); // （装货节点设置）起始经度
                            shippingNoteInfo.setEndLatitude(((MainActivity) mContext).getLatitude()); // （卸货节点设置）卸货纬度
                            shippingNoteInfo.setEndLongitude(((MainActivity) mContext).getLongitude()); // （卸货节点设置）卸货经度

                            // The server flag is posted only from onSuccess. If restart fails, the
                            // row keeps its old flag and only the SDK's message is shown.
                            LocationOpenApi.restart(mContext, cdataBean.getLicenseplate(), cdataBean.getRealname(), "", new ShippingNoteInfo[]{shippingNoteInfo}, new OnResultListener() {
                                @Override
                                public void onSuccess(List<ShippingNoteInfo> list) {
                                    LogUtils.e(TAG, "restart 成功");
                                    ifsendout(1, dataBean.getId());

                                }

                                @Override
                                public void onFailure(String errCode, String errMsg) {
                                    LogUtils.e(TAG, "restart 失败 === errCode = " + errCode + "    errMsg = " + errMsg);
                                    toast(errMsg);
                                }
                            });

                        }
                        comDialog.dismiss();
                    }
                });

            } else {
                comDialog.show();
                comDialog.setTextContent("暂停定位？");
                comDialog.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.confrm_tv) {
                            AllRecordBean.DataBean dataBean = cdataBean;
                            ShippingNoteInfo shippingNoteInfo = cdataBean.getShippingNoteInfo();
                            shippingNoteInfo.setStartLatitude(((MainActivity) mContext).getLatitude()); // （装货节点设置）起始纬度
                            shippingNoteInfo.setStartLongitude(((MainActivity) mContext).getLongitude()); // （装货节点设置）起始经度
                            shippingNoteInfo.setEndLatitude(((MainActivity) mContext).getLatitude()); // （卸货节点设置）卸货纬度
                            shippingNoteInfo.setEndLongitude(((MainActivity) mContext).getLongitude()); // （卸货节点设置）卸货经度

                            // As with restart, a pause failure leaves the server flag unchanged.
                            // On success, 0 is posted so the next tap offers a restart.
                            LocationOpenApi.pause(mContext, cdataBean.getLicenseplate(), cdataBean.getRealname(), "", new ShippingNoteInfo[]{shippingNoteInfo}, new OnResultListener() {
                                @Override
                                public void onSuccess(List<ShippingNoteInfo> list) {
                                    LogUtils.e(TAG, "pause 成功");
                                    ifsendout(0, dataBean.getId());
                                }

                                @Override
                                public void onFailure(String errCode, String errMsg) {
                                    LogUtils.e(TAG, "pause 失败 === errCode = " + errCode + "    errMsg = " + errMsg);
                                    toast(errMsg);
                                }
                            });

                        }
                        comDialog.dismiss();
                    }
                });

            }
        } else if (view.getId() == R.id.item_view) {//跳转到单子详情
            // A tap on the row body opens the details screen and passes the row as an extra, so
            // DataBean must be Serializable or Parcelable for this putExtra overload.
            Intent intent = new Intent(mContext, OrderInfoActivity.class);
            intent.putExtra("DataBean", cdataBean);
            startActivity(intent);
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position, Object model) {

    }

    /**
     * Loads the current page for this tab. It picks the endpoint from fragName, posts userid, page
     * and size as JSON, and on success shows the rows. A fragName outside 0 to 3 sets no URL.
     */
    private void waybillorder() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (fragName == 0) {//全部
            builder.url(NetUrls.whole);
        } else if (fragName == 1) {//待接单
            builder.url(NetUrls.stayreceiving);
        } else if (fragName == 2) {//运输中
            builder.url(NetUrls.haveinhand);
        } else if (fragName == 3) {//已完成
            builder.url(NetUrls.completed);
        }
        // Const.loginBean and its data must be set before any list request.
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("page", page);
        builder.addParam("size", size);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // Page 2 onward is appended below the rows already shown.
                AllRecordBean bean = JSONUtils.jsonString2Bean(result, AllRecordBean.class);
                // A first page replaces the list, so two reloads in flight (a delivery reloads
                // twice) do not show their rows twice.
                if (page == 1) {
                    adapter.clear();
                }
                adapter.appendToList(bean.getData());
                // Only the in-transit tab rebuilds the shared Const.dataBeans list. It keeps rows
                // with audit "1", status 11 and ifsendout "1", meaning rows actively reporting.
                // The list is cleared on the first page only, so a load-more adds its matches to
                // those of the earlier pages.
                if (fragName == 2) {
                    // This null check guards only the shared-list rebuild; appendToList above has
                    // already received bean.getData().
                    if (bean != null && bean.getData() != null) {
                        if (page == 1) {
                            Const.dataBeans.clear();
                        }
                        // Example: page 1 with rows A (audit "1", status "11", ifsendout "1") and
                        // B (ifsendout "0") leaves Const.dataBeans holding only A.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            AllRecordBean.DataBean dataBean = bean.getData().get(i);
                            if (dataBean.getWaybillauditstatus().equals("1") && dataBean.getWaybillstatus().equals("11")
                                    && dataBean.getIfsendout().equals("1"))
                                if (!Const.dataBeans.contains(dataBean)) {
                                    // contains uses DataBean.equals, so duplicates are skipped
                                    // only as far as that method judges two rows equal.
                                    Const.dataBeans.add(dataBean);
                                    LogUtils.e(TAG, "===========" + Const.dataBeans.size());


                                }
                        }
                    }
                }


            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                // A page that failed to load is asked for again on the next load-more.
                if (page > 1) {
                    page--;
                }
            }

            // On a network failure, the message is logged and a generic notice is shown. The page
            // is then rolled back in the same way as for a server error.
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
                toast("网络异常，请重试");
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * Posts one waybill state change for row id. The state picks the endpoint; per the case
     * comments, 1 is accept, 2 cancel acceptance, 3 pick up, 4 depart, 5 cancel departure and 6
     * deliver. An unknown state sets no URL. On success, states 4 and 6 go on to start or stop
     * location reporting.
     */
    private void confirmwaybillorder(int state, int id) {
        // Captures the row now, so the callbacks use it for plate, name and shipping info. The
        // request itself sends only the id argument.
        AllRecordBean.DataBean dataBean = cdataBean;
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        switch (state) {
            case 1://确认接单
                builder.url(NetUrls.confirmwaybillorder);
                break;
            case 2://取消接单
                builder.url(NetUrls.cancelwaybillorder);
                break;
            case 3://确认接货
                builder.url(NetUrls.confirmdelivery);
                break;
            case 4://确认发车
                builder.url(NetUrls.confirmdeparture);
                break;
            case 5://取消发车
                builder.url(NetUrls.canceldeparture);
                break;
            case 6://送达
                builder.url(NetUrls.confirmcomplete);
                break;
        }
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("id", id);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            // Reloads every list through MainActivity's fragment1 before the toast, so
            // getActivity() must still return the attached MainActivity.
            @Override
            public void onSuccess(String result, String message) {
                ((MainActivity) getActivity()).fragment1.refAllFragmentList();
                if (state == 1) {//接单
                    toast("接单成功");
                } else if (state == 2) {//取消接单
                    toast("取消接单");
                } else if (state == 3) {//装货
                    toast("装货成功");
                } else if (state == 4) {//发车
                    toast("发车成功");
                    // The request is made when any of the three permissions is missing. Request
                    // code 273 resumes in onRequestPermissionsResult with the departed row.
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // onRequestPermissionsResult has no other way to learn the row, so it is
                        // put back into the field it reads.
                        cdataBean = dataBean;
                        ActivityCompat.requestPermissions(mContext, new String[]{
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE},
                                273);
                    } else {
                        // When the permissions are already held, reporting starts at once. Unlike
                        // the path after the prompt, this path makes no zero-coordinate check and
                        // no fresh auth.
                        ShippingNoteInfo shippingNoteInfo = dataBean.getShippingNoteInfo();
                        shippingNoteInfo.setStartLatitude(((MainActivity) mContext).getLatitude()); // （装货节点设置）起始纬度
                        shippingNoteInfo.setStartLongitude(((MainActivity) mContext).getLongitude()); // （装货节点设置）起始经度
                        shippingNoteInfo.setEndLatitude(((MainActivity) mContext).getLatitude()); // （卸货节点设置）卸货纬度
                        shippingNoteInfo.setEndLongitude(((MainActivity) mContext).getLongitude()); // （卸货节点设置）卸货经度

                        LocationOpenApi.start(mContext, dataBean.getLicenseplate(), dataBean.getRealname(), "", new ShippingNoteInfo[]{dataBean.getShippingNoteInfo()}, new OnResultListener() {
                            @Override
                            public void onSuccess(List<ShippingNoteInfo> list) {
                                if (list != null && list.size() > 0) {
                                    // Stores the SDK's interval plus one; for example, an interval
                                    // of 30 gives 31. A null or empty list leaves the previous
                                    // Const.Interval.
                                    Const.Interval = list.get(0).getInterval() + 1L;
                                }
                                LogUtils.e(TAG, "start 成功 === s = " + Const.Interval);
                            }

                            @Override
                            public void onFailure(String errCode, String errMsg) {
                                LogUtils.e(TAG, "start 失败 === errCode = " + errCode + "    errMsg = " + errMsg);
                                toast(errMsg);

                                // A failed start rolls the server back with state 5 for the same
                                // row. If that post succeeds, the lists reload again.
                                confirmwaybillorder(5, dataBean.getId());
                            }
                        });
                    }
                } else if (state == 5) {
                    toast("取消发车");
                } else if (state == 6) {
                    toast("已送达");
                    // Same check as for departure. Request code 274 resumes the stop flow after
                    // permission is granted.
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    ) {
                        cdataBean = dataBean;
                        ActivityCompat.requestPermissions(mContext, new String[]{
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE},
                                274);
                    } else {
                        // Delivered with the permissions already held: reporting stops for this
                        // row, and ifsendout 0 is posted once the SDK confirms.
                        ShippingNoteInfo shippingNoteInfo = dataBean.getShippingNoteInfo();
                        shippingNoteInfo.setStartLatitude(((MainActivity) mContext).getLatitude()); // （装货节点设置）起始纬度
                        shippingNoteInfo.setStartLongitude(((MainActivity) mContext).getLongitude()); // （装货节点设置）起始经度
                        shippingNoteInfo.setEndLatitude(((MainActivity) mContext).getLatitude()); // （卸货节点设置）卸货纬度
                        shippingNoteInfo.setEndLongitude(((MainActivity) mContext).getLongitude()); // （卸货节点设置）卸货经度

                        LocationOpenApi.stop(mContext, dataBean.getLicenseplate(), dataBean.getRealname(), "", new ShippingNoteInfo[]{shippingNoteInfo}, new OnResultListener() {
                            @Override
                            public void onSuccess(List<ShippingNoteInfo> list) {
                                LogUtils.e(TAG, "stop 成功");
                                // The flag is cleared only after the SDK confirms the stop; a stop
                                // failure leaves it as it was.
                                ifsendout(0, dataBean.getId());
                            }

                            @Override
                            public void onFailure(String errCode, String errMsg) {
                                LogUtils.e(TAG, "stop 失败 === errCode = " + errCode + "    errMsg = " + errMsg);
                                toast(errMsg);
                            }
                        });

                    }
                }
            }

            // A server error or network failure only shows a message. No state is rolled back, and
            // the lists are not reloaded.
            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
                toast("网络异常，请重试");
            }
        });
    }


    /**
     * Posts the reporting flag for row id, where 1 means on and 0 means off. Unlike
     * confirmwaybillorder, it sends no userid. Success reloads all lists in the same way.
     */
    private void ifsendout(int ifsendout, int id) {
        LogUtils.e(TAG, "ifsendout::" + ifsendout + "id  " + id);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.ifsendout);
        builder.addParam("ifsendout", ifsendout);
        builder.addParam("id", id);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                ((MainActivity) getActivity()).fragment1.refAllFragmentList();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
                toast("网络异常，请重试");
            }
        });
    }


    /**
     * Asks for the next page. The loading indicator closes after a fixed 1000 ms, not when the
     * response arrives.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadMore(1000);
        // page is incremented before the fetch and rolled back if that page fails to load.
        page++;
        waybillorder();
    }

    /**
     * Pull-to-refresh closes its indicator after 1000 ms and reloads this tab from page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh(1000);
        ref();
    }

    /**
     * Empties the list at once, before the response arrives; the page-1 success path clears it
     * again before appending.
     */
    public void ref() {
        page = 1;
        adapter.clear();
        waybillorder();
    }

    /**
     * Continues a departure (273) or delivery (274) that was waiting on the permission prompt.
     * Both branches act on the row that confirmwaybillorder saved in cdataBean before asking.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Read once, so every nested callback below uses the same row even if cdataBean changes
        // meanwhile.
        AllRecordBean.DataBean dataBean = cdataBean;
        // Continues the departure flow (273) after the permission prompt. grantResults holds the
        // three permissions in the order asked; a cancelled prompt returns none, which counts as
        // refused.
        if (requestCode == 273) {
            if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // A zero latitude or longitude is treated as no fix yet. The location client is
                // restarted and the departure is rolled back (state 5), so the user can depart
                // again once there is a fix.
                if (((MainActivity) mContext).getLatitude() == 0 || ((MainActivity) mContext).getLongitude() == 0) {
                    ((MainActivity) mContext).mLocationClient.stopLocation();
                    ((MainActivity) mContext).mLocationClient.startLocation();
                    toast("经纬度初始化失败，请重试");
                    confirmwaybillorder(5, dataBean.getId());
                    return;
                }
                // Authenticates again before starting, and only calls start() if authentication
                // succeeds. An authentication failure is shown and rolls the departure back, as a
                // failed start does.
                LocationOpenApi.auth(mContext, appId, appSecurity, enterpriseSenderCode, environment, new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        // Runs only after the fresh auth succeeds. As in the direct path, both
                        // points are set to the current position.
                        ShippingNoteInfo shippingNoteInfo = dataBean.getShippingNoteInfo();
                        shippingNoteInfo.setStartLatitude(((MainActivity) mContext).getLatitude()); // （装货节点设置）起始纬度
                        shippingNoteInfo.setStartLongitude(((MainActivity) mContext).getLongitude()); // （装货节点设置）起始经度
                        shippingNoteInfo.setEndLatitude(((MainActivity) mContext).getLatitude()); // （卸货节点设置）卸货纬度
                        shippingNoteInfo.setEndLongitude(((MainActivity) mContext).getLongitude()); // （卸货节点设置）卸货经度

                        LocationOpenApi.start(mContext, dataBean.getLicenseplate(), dataBean.getRealname(), "", new ShippingNoteInfo[]{dataBean.getShippingNoteInfo()}, new OnResultListener() {
                            @Override
                            public void onSuccess(List<ShippingNoteInfo> list) {
                                if (list != null && list.size() > 0) {
                                    Const.Interval = list.get(0).getInterval() + 1L;
                                }
                                LogUtils.e(TAG, "start 成功 === s = " + Const.Interval);
                            }

                            @Override
                            public void onFailure(String errCode, String errMsg) {
                                LogUtils.e(TAG, "start 失败 === errCode = " + errCode + "    errMsg = " + errMsg);
                                toast(errMsg);

                                confirmwaybillorder(5, dataBean.getId());
                            }
                        });
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        LogUtils.e(TAG, "auth 失败 === errCode = " + errCode + "    errMsg = " + errMsg);
                        toast(errMsg);
                        confirmwaybillorder(5, dataBean.getId());
                    }
                });
            } else {
                // When the permissions are refused, only a message is shown. The departure already
                // recorded on the server is not rolled back here.
                toast("请打开应用权限");
            }

        } else if (requestCode == 274) {
            // Delivery after the prompt uses the same check that all three permissions were
            // granted.
            if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // A zero coordinate restarts the location client and returns. Unlike departure,
                // nothing is posted, so the delivery stays recorded and reporting is not stopped.
                if (((MainActivity) mContext).getLatitude() == 0 || ((MainActivity) mContext).getLongitude() == 0) {
                    ((MainActivity) mContext).mLocationClient.stopLocation();
                    ((MainActivity) mContext).mLocationClient.startLocation();
                    toast("经纬度初始化失败，请重试");
                    return;
                }
                // Unlike the departure branch, stop is called without a fresh auth.
                ShippingNoteInfo shippingNoteInfo = dataBean.getShippingNoteInfo();
                shippingNoteInfo.setStartLatitude(((MainActivity) mContext).getLatitude()); // （装货节点设置）起始纬度
                shippingNoteInfo.setStartLongitude(((MainActivity) mContext).getLongitude()); // （装货节点设置）起始经度
                shippingNoteInfo.setEndLatitude(((MainActivity) mContext).getLatitude()); // （卸货节点设置）卸货纬度
                shippingNoteInfo.setEndLongitude(((MainActivity) mContext).getLongitude()); // （卸货节点设置）卸货经度

                LocationOpenApi.stop(mContext, dataBean.getLicenseplate(), dataBean.getRealname(), "", new ShippingNoteInfo[]{shippingNoteInfo}, new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        LogUtils.e(TAG, "stop 成功");
                        // The flag is cleared only once the SDK confirms the stop.
                        ifsendout(0, dataBean.getId());
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        LogUtils.e(TAG, "stop 失败 === errCode = " + errCode + "    errMsg = " + errMsg);
                        toast(errMsg);
                    }
                });
            } else {
                // Refused: the stop is not attempted, and only a message is shown.
                toast("请打开应用权限");
            }
        }
    }


}
