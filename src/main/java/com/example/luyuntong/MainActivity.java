/*
 * Gates the app on a saved login, then hosts two fragments in one container and tracks the device
 * position for them. initData reads the stored login JSON; with none it opens LoginActivity and
 * finishes, otherwise it fills the shared Const.loginBean, adds both fragments, starts the AMap
 * client and binds LocService. A tab click swaps which fragment is visible and recolours the tabs.
 * The location callback keeps the last good fix in two fields that the getters expose. Permission
 * results for two request codes are handed down to the page showing in fragment1's ViewPager, and
 * onDestroy tears down the client and the binding only when initData got that far.
 */
package com.example.luyuntong;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.example.luyuntong.activity.LoginActivity;
import com.example.luyuntong.adapter.TabFragVpAdapter;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.LoginBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.fragment.AllFragment;
import com.example.luyuntong.fragment.Fragment1;
import com.example.luyuntong.fragment.Fragment2;
import com.example.luyuntong.service.LocService;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.SharedPreferencesUtils;
import com.example.luyuntong.utils.StringUtils;

/**
 * The launcher: restores the saved session (or opens login), shows the orders and me tabs, keeps
 * the device position for the order pages and binds LocService, which uploads Const.dataBeans.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tab_order_tv)
    TextView tabOrderTv;
    @BindView(R.id.tab_me_tv)
    TextView tabMeTv;

    public Fragment1 fragment1;
    private Fragment2 fragment2;
    public AMapLocationClient mLocationClient;
    /**
     * Last fix reported with error code 0; both stay 0.0 until the first such fix arrives, and a
     * later failed fix leaves them unchanged.
     */
    private double latitude, longitude;

    // The service reads Const.dataBeans itself; binding only keeps it running in the foreground.
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        String loginInfo = SharedPreferencesUtils.getLoginInfo(mContext);
        // Returning here skips the fragments, the location client and the service binding, which
        // leaves mLocationClient null for onDestroy to test.
        if (StringUtils.isEmpty(loginInfo)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        // Stored in the static Const.loginBean so the other screens can read the user id from
        // getData().getUserid() for their requests.
        Const.loginBean = JSONUtils.jsonString2Bean(loginInfo, LoginBean.class);

        fragment1 = new Fragment1();
        fragment2 = new Fragment2();
        // Both fragments are added once and the second is hidden, so a tab switch only toggles
        // visibility and each fragment keeps its views and state instead of being re-created.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, fragment1)
                .add(R.id.main_container, fragment2)
                .hide(fragment2)
                .commit();

        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // With AMap an error code of 0 marks a successful fix; any other fix is ignored
                // rather than overwriting the stored coordinates.
                if (location.getErrorCode() == 0) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
            }
        });
        mLocationClient.startLocation();

        bindService(new Intent(mContext, LocService.class), connection, BIND_AUTO_CREATE);
    }

    @OnClick({R.id.tab_order_tv, R.id.tab_me_tv})
    public void onClick(View view) {
        // One flag drives both the transaction and the colours: tapping tab_me_tv gives orders
        // false, so fragment2 is shown, fragment1 hidden, the order tab greyed and the me tab
        // blue; any id other than the order tab counts as the me tab.
        boolean orders = view.getId() == R.id.tab_order_tv;
        getSupportFragmentManager().beginTransaction()
                .show(orders ? fragment1 : fragment2)
                .hide(orders ? fragment2 : fragment1)
                .commit();
        tabOrderTv.setTextColor(getColor(orders ? R.color.blue_txt_color : R.color.txt_color999));
        tabMeTv.setTextColor(getColor(orders ? R.color.txt_color999 : R.color.blue_txt_color));
    }

    /**
     * Read by the order pages; both getters return 0.0 until a successful fix has been received.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * AllFragment asks for permissions through this activity (273 depart, 274 delivered): the
     * answer goes on to the order page on show, the one whose row was tapped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 273 || requestCode == 274) {
            // Walks fragment1's view to its ViewPager, asks the adapter for the page at the
            // current index and casts it to AllFragment, so every page of that pager must be an
            // AllFragment.
            ViewPager pager = fragment1.getView().findViewById(R.id.vp_storehome_category);
            AllFragment page = (AllFragment) ((TabFragVpAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            page.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no session was found and the screen closed at once.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            // Pairs with bindService in initData; both happen only past the session check, so the
            // one guard covers both calls.
            unbindService(connection);
        }
    }
}
