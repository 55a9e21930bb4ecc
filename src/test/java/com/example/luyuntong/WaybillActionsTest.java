/*
 * Robolectric tests that drive waybill actions from the order rows of MainActivity through
 * OrdersTest's act, row, states and ids, polling with waitFor until each back-end answer has
 * reached the main looper. The first test follows waybills from accept or cancel, through loading,
 * departure and its cancellation, to delivery, and then pauses and restarts location for one
 * waybill. At each step it checks the toast, the row button label and the sorted ids in
 * Const.dataBeans. The second test withholds the location permission or the position and checks
 * the permission requests, their denial toasts and the rollback of a departure that cannot be
 * located.
 */
package com.example.luyuntong;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.example.luyuntong.bean.AllRecordBean;
import com.example.luyuntong.config.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.example.luyuntong.OrdersTest.act;
import static com.example.luyuntong.OrdersTest.row;
import static com.example.luyuntong.OrdersTest.states;
import static com.example.luyuntong.TestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waybill actions through the row buttons, with location reporting. */
@RunWith(RobolectricTestRunner.class)
public class WaybillActionsTest {
    /**
     * answer pairs its result codes with this array by position, so the order of these three
     * entries matters.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * A GPS fix stamped with the current time. The tests compare its latitude, 41.79, with
     * MainActivity.getLatitude.
     */
    static Location position() {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(41.79);
        loc.setLongitude(123.43);
        loc.setTime(System.currentTimeMillis());
        return loc;
    }

    static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Sorted so that comparisons such as Arrays.asList(1006, 1010) don't depend on the order in
     * which ids were added to Const.dataBeans.
     */
    static List<Integer> reporting() {
        List<Integer> ids = new ArrayList<>();
        for (AllRecordBean.DataBean b : Const.dataBeans) {
            ids.add(b.getId());
        }
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void acceptCancelPickupDepartCancelDepartureDeliverPauseRestart() {
        TestKit.loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, position());
        MainActivity main = OrdersTest.main();
        assertEquals(41.79, main.getLatitude(), 1e-9);

        act(main, 1, 1013, R.id.xiadan_tv, "您确认接此运单？");
        TestKit.waitFor(() -> states(main, 1, 1013).contains("0/6/0"));
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("审核中", text(row(main, 1, 1013), R.id.xiadan_tv));

        act(main, 1, 1014, R.id.cancel_dantv, "确认取消订单？");
        // After the cancel, tab 1 drops to 4 rows and tab 0 grows to 10, so waybill 1014 has left
        // the one list without yet showing in the other.
        TestKit.waitFor(() -> OrdersTest.ids(main, 1).size() == 4 && OrdersTest.ids(main, 0).size() == 10);
        assertEquals("取消接单", ShadowToast.getTextOfLatestToast());
        assertTrue(states(main, 1, 1014).isEmpty() && states(main, 0, 1014).isEmpty());

        act(main, 2, 1010, R.id.xiadan_tv, "确认接货？");
        TestKit.waitFor(() -> states(main, 2, 1010).contains("1/10/0"));
        assertEquals("装货成功", ShadowToast.getTextOfLatestToast());

        // Interval is zeroed so that the wait below proves the departure itself sets it to 60001.
        Const.Interval = 0;
        act(main, 2, 1010, R.id.xiadan_tv, "确认发车？");
        // 1006 is already in Const.dataBeans, so the departure adds 1010 next to it.
        TestKit.waitFor(() -> states(main, 2, 1010).contains("1/11/1") && Const.Interval == 60001 && reporting().equals(Arrays.asList(1006, 1010)));
        assertEquals("发车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("暂停定位", text(row(main, 2, 1010), R.id.send_loc_tv));

        act(main, 2, 1010, R.id.cancel_dantv, "取消发车？");
        TestKit.waitFor(() -> states(main, 2, 1010).contains("1/10/0") && reporting().equals(Collections.singletonList(1006)));
        assertEquals("取消发车", ShadowToast.getTextOfLatestToast());

        act(main, 2, 1010, R.id.xiadan_tv, "确认发车？");
        TestKit.waitFor(() -> states(main, 2, 1010).contains("1/11/1"));
        act(main, 2, 1010, R.id.xiadan_tv, "确认送达？");
        // Delivery moves the row from tab 2 to tab 3, so both conditions are waited for.
        TestKit.waitFor(() -> states(main, 3, 1010).contains("1/13/0") && states(main, 2, 1010).isEmpty());
        assertEquals("已送达", ShadowToast.getTextOfLatestToast());
        assertEquals("评价", text(row(main, 3, 1010), R.id.xiadan_tv));

        act(main, 2, 1006, R.id.send_loc_tv, "暂停定位？");
        // Pausing removes 1006, and with 1010 already delivered Const.dataBeans is left empty.
        TestKit.waitFor(() -> states(main, 2, 1006).contains("1/11/0") && reporting().isEmpty());
        assertEquals("启动定位", text(row(main, 2, 1006), R.id.send_loc_tv));
        act(main, 2, 1006, R.id.send_loc_tv, "重启定位？");
        TestKit.waitFor(() -> states(main, 2, 1006).contains("1/11/1") && reporting().equals(Collections.singletonList(1006)));
        assertEquals("暂停定位", text(row(main, 2, 1006), R.id.send_loc_tv));
    }

    /**
     * Delivers a permission-request result the way Robolectric expects it, using the pending
     * request's intent. Without results the names array is empty, which acts as a dismissed
     * prompt. With results, the names are all of PERMISSIONS, so exactly three codes must be
     * given, in that order.
     */
    static void answer(MainActivity main, int... results) {
        Intent prompt = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", results.length == 0 ? new String[0] : PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(main).receiveResult(prompt, Activity.RESULT_OK, answer);
    }

    @Test
    public void aMissingPermissionOrPositionAsksAndRollsBackTheDepartedWaybill() {
        TestKit.loggedIn();
        // Only the location permission is withheld, so departing and delivering both ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS[1], PERMISSIONS[2]);
        MainActivity main = OrdersTest.main();
        Const.Interval = 0;
        act(main, 2, 1008, R.id.xiadan_tv, "确认发车？");
        TestKit.waitFor(() -> states(main, 2, 1008).contains("1/11/1"));
        assertEquals(273, shadowOf(main).getLastRequestedPermission().requestCode);
        answer(main);
        assertEquals("请打开应用权限", ShadowToast.getTextOfLatestToast());

        act(main, 2, 1006, R.id.xiadan_tv, "确认送达？");
        // The delivery still completes, to state 1/13/1, even though the permission is refused
        // afterwards.
        TestKit.waitFor(() -> states(main, 3, 1006).contains("1/13/1"));
        assertEquals(274, shadowOf(main).getLastRequestedPermission().requestCode);
        answer(main, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        assertEquals("请打开应用权限", ShadowToast.getTextOfLatestToast());

        // Another row is tapped before the departure's answer arrives.
        TestKit.waitFor(TestKit::answered);
        View other = row(main, 2, 1011);
        TestKit.click(row(main, 2, 1009).findViewById(R.id.xiadan_tv));
        // The confirm is clicked without idling the looper, and the other row right after it, so
        // the second tap lands while the departure request is still unanswered.
        ShadowDialog.getLatestDialog().findViewById(R.id.confrm_tv).performClick();
        other.performClick();
        TestKit.waitFor(() -> states(main, 2, 1009).contains("1/11/1"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        int granted = PackageManager.PERMISSION_GRANTED;
        // Permissions are now granted, but this test never set a position, so the app reports that
        // it has no coordinates and rolls 1009 back to 1/10/0.
        answer(main, granted, granted, granted);
        assertEquals("经纬度初始化失败，请重试", ShadowToast.getTextOfLatestToast());
        TestKit.waitFor(() -> states(main, 2, 1009).contains("1/10/0"));
        assertEquals("取消发车", ShadowToast.getTextOfLatestToast());
        shadowOf(locations()).simulateLocation(position());
        TestKit.waitFor(() -> main.getLatitude() == 41.79);
        // A fix that arrives after the rollback updates the latitude but leaves Interval at 0.
        assertEquals(0, Const.Interval);
    }
}
