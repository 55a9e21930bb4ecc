/*
 * Runs LocService under Robolectric's paused main looper with the in-transit waybills that
 * OrdersTest sets up. The tests check when the first upload fires, that the service replaces
 * Const.Interval with the interval the backend answers, and that a destroyed service makes no
 * further uploads. They also check that uploading a waybill whose reporting was paused is answered
 * with a 90000 ms interval.
 */
package com.example.luyuntong;

import com.example.luyuntong.bean.AllRecordBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.service.LocService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static com.example.luyuntong.OrdersTest.act;
import static com.example.luyuntong.OrdersTest.states;
import static org.junit.Assert.assertEquals;

/** LocService uploads the in-transit waybills and takes the interval the platform answers. */
@RunWith(RobolectricTestRunner.class)
public class LocServiceTest {

    @Test
    public void uploadsTheReportingWaybillsAndTakesTheInterval() {
        TestKit.loggedIn();
        OrdersTest.main();
        // Waybill 1006 is the only one reporting, so it is the only one uploaded.
        assertEquals(Collections.singletonList(1006), WaybillActionsTest.reporting());
        // Seeding a known value makes any overwrite by the service visible.
        Const.Interval = 5000;
        ServiceController<LocService> service = Robolectric.buildService(LocService.class).create();
        // The first upload is due at one second: after 999 ms the value is still unchanged, and
        // one more millisecond brings the answered 60001.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(5000, Const.Interval);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(60001, Const.Interval);

        // A destroyed service uploads no more.
        service.destroy();
        // After destroy, six seconds pass, which is more than the 5000 ms interval, and the reset
        // value still stands.
        Const.Interval = 5000;
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(5000, Const.Interval);
    }

    @Test
    public void aPausedWaybillsUploadIsRefusedAndTheNextWaitsNinetySeconds() {
        TestKit.loggedIn();
        MainActivity main = OrdersTest.main();
        AllRecordBean.DataBean paused = Const.dataBeans.get(0);
        act(main, 2, 1006, R.id.send_loc_tv, "暂停定位？");
        // Pausing reporting removes the waybill from Const.dataBeans. It is added back below, so
        // the service uploads a waybill the backend has paused.
        TestKit.waitFor(() -> states(main, 2, 1006).contains("1/11/0") && Const.dataBeans.isEmpty());
        Const.dataBeans.add(paused);
        Robolectric.buildService(LocService.class).create();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The refused upload answers 90000, which the service stores as the next interval.
        assertEquals(90000, Const.Interval);

        // Restarting reporting on the same waybill is checked through the row state.
        act(main, 2, 1006, R.id.send_loc_tv, "重启定位？");
        TestKit.waitFor(() -> states(main, 2, 1006).contains("1/11/1"));
    }
}
