/*
 * Checks the waybill detail screen that opens when a row in an order tab is clicked. open clicks
 * the row through OrdersTest, builds the detail activity from the intent that click started, and
 * waits for the order number label before handing it back. steps joins the four step labels into
 * one string, so a single assertion shows which steps carry a timestamp. The second test uses that
 * string to show how far each waybill has got.
 */
package com.example.luyuntong;

import android.app.Activity;

import com.example.luyuntong.activity.OrderInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.example.luyuntong.TestKit.text;
import static org.junit.Assert.assertEquals;

/** The details of one waybill, opened from its row. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoTest {

    /**
     * Needs MainActivity already loaded by OrdersTest.main. TestKit.next is read right after the
     * click because the detail screen is built from that started intent and is not launched on its
     * own.
     */
    static OrderInfoActivity open(MainActivity main, int tab, int id) {
        TestKit.click(OrdersTest.row(main, tab, id));
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, TestKit.next(main)).setup().get();
        // Waiting on the prefix makes open return only after the order number is filled in, so
        // later reads see loaded fields.
        TestKit.waitFor(() -> text(info, R.id.order_id_tv).startsWith("货物单号："));
        return info;
    }

    static String steps(Activity info) {
        // A reached step reads as name, date and time on three lines, such as
        // "接单\n2025-03-02\n09:10". A step not yet reached is just its name, so waybill 1013 gives
        // "接单|装货|发车|已送达".
        return String.join("|", text(info, R.id.img_01_tv), text(info, R.id.img_02_tv), text(info, R.id.img_03_tv), text(info, R.id.img_04_tv));
    }

    @Test
    public void rowOpensTheStepsAndFieldsOfTheWaybill() {
        TestKit.loggedIn();
        OrderInfoActivity info = open(OrdersTest.main(), 3, 1001);
        assertEquals("运单详情", text(info, R.id.center_title));
        // Waybill 1001 on tab 3 is delivered, so all four steps carry a date and time.
        assertEquals("接单\n2025-03-02\n09:10|装货\n2025-03-02\n14:30|发车\n2025-03-02\n16:00|已送达\n2025-03-03\n11:20", steps(info));
        int[] ids = {R.id.start_p_tv, R.id.start_city_tv, R.id.end_p_tv, R.id.end_city_tv, R.id.order_id_tv, R.id.order_time_tv,
                R.id.order_name_tv, R.id.order_weight_tv, R.id.order_volume_tv, R.id.order_num_tv,
                R.id.order_in_username_tv, R.id.order_in_userphone_tv, R.id.order_in_address_tv,
                R.id.order_out_username_tv, R.id.order_out_userphone_tv, R.id.order_out_address_tv};
        String[] shown = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            shown[i] = text(info, ids[i]);
        }
        assertEquals(Arrays.asList("辽宁省", "沈阳市", "天津市", "天津市", "货物单号：LYT20250302081501001", "下单时间：2025-03-02",
                "货物名称：大米", "总重量（吨）：23", "总体积（方）：30", "总数量：460",
                "提货联系人：王建国", "提货联系方式：13804001234", "辽宁省沈阳市铁西区北二东路18号",
                "收货联系人：张立新", "收货联系方式：13602003456", "天津市河北区中山路55号"), Arrays.asList(shown));
    }

    @Test
    public void stepsLightUpToTheWaybillsState() {
        TestKit.loggedIn();
        MainActivity main = OrdersTest.main();
        // Each waybill below stamps more steps than the one before it. 1013 has none, 1012 and
        // 1011 have the first, 1008 has two and 1007 has three.
        assertEquals("接单|装货|发车|已送达", steps(open(main, 0, 1013)));
        assertEquals("接单\n2025-03-20\n09:15|装货|发车|已送达", steps(open(main, 0, 1012)));
        assertEquals("接单\n2025-03-19\n11:00|装货|发车|已送达", steps(open(main, 0, 1011)));
        assertEquals("接单\n2025-03-18\n09:40|装货\n2025-03-18\n15:30|发车|已送达", steps(open(main, 0, 1008)));
        assertEquals("接单\n2025-03-17\n10:20|装货\n2025-03-17\n14:00|发车\n2025-03-17\n14:45|已送达", steps(open(main, 0, 1007)));
    }
}
