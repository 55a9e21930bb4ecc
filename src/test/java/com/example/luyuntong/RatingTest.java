/*
 * Drives rating a cargo owner from waybill 1005 on tab 3, and reading the two evaluation lists on
 * the Me tab. rate clicks that row's main button and waits for the owner's name on the rating
 * screen. rows builds MyPingJiaActivity from an intent, checks its title and lays the list out at
 * a fixed size so every row has a view holder. The first test posts a rating and checks that the
 * button then opens the list. It also checks that the waybill's state moves on after a refresh.
 */
package com.example.luyuntong;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.luyuntong.activity.MyPingJiaActivity;
import com.example.luyuntong.activity.PingJiaActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.luyuntong.TestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Rating the cargo owner; my evaluations and those of me. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    /**
     * Returns "name score content" for each row, for example "吴永刚 3分 装卸顺利，货主很配合。".
     */
    static List<String> rows(Intent intent, String title) {
        MyPingJiaActivity list = Robolectric.buildActivity(MyPingJiaActivity.class, intent).setup().get();
        assertEquals(title, text(list, R.id.center_title));
        RecyclerView rv = list.findViewById(R.id.mypingjia_rv);
        TestKit.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // A RecyclerView only binds holders for rows that fit in its bounds. The 720 by 20000
        // layout leaves room for every row; otherwise findViewHolderForAdapterPosition returns
        // null for unplaced rows and the loop throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            rows.add(text(row, R.id.pingjia_name_tv) + " " + text(row, R.id.score_tv) + " " + text(row, R.id.pingjia_content_tv));
        }
        return rows;
    }

    static PingJiaActivity rate(MainActivity main) {
        // Waybill 1005 on tab 3 is a finished order, and its main button opens the rating screen.
        TestKit.click(OrdersTest.row(main, 3, 1005).findViewById(R.id.xiadan_tv));
        PingJiaActivity rate = Robolectric.buildActivity(PingJiaActivity.class, TestKit.next(main)).setup().get();
        // Waiting on the owner's name means the rating screen's data has arrived before the test
        // types anything.
        TestKit.waitFor(() -> text(rate, R.id.f4_user_name_tv).equals("李国强"));
        return rate;
    }

    @Test
    public void rateTheCargoOwnerFromAToRateRow() {
        TestKit.loggedIn();
        MainActivity main = OrdersTest.main();
        PingJiaActivity rate = rate(main);
        assertEquals("发表评价", text(rate, R.id.center_title));
        TestKit.click(rate, R.id.next_but);
        // Submitting with no content only shows a toast, and no screen is started.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(TestKit.next(rate));

        // The third star gives a score of 3, which later shows as "3分" in the first row of my
        // evaluations.
        TestKit.click(rate, R.id.start3_iv);
        TestKit.type(rate, R.id.pingjia_ed, "装卸顺利，货主很配合。");
        TestKit.click(rate, R.id.next_but);
        TestKit.waitForToast("评价成功");
        assertTrue(rate.isFinishing());
        // The evaluation just posted is first in the list.
        assertEquals("吴永刚 3分 装卸顺利，货主很配合。", rows(TestKit.next(rate), "我的评价").get(0));

        PingJiaActivity again = rate(main);
        // Once rated, the same button reads "查看评价" and opens MyPingJiaActivity instead of a new
        // rating.
        TestKit.waitFor(() -> text(again, R.id.next_but).equals("查看评价"));
        TestKit.click(again, R.id.next_but);
        assertEquals(MyPingJiaActivity.class.getName(), TestKit.next(again).getComponent().getClassName());

        SmartRefreshLayout pull = OrdersTest.page(main, 3).getView().findViewById(R.id.main_SmartRefresh);
        assertTrue(pull.autoRefresh());
        // The refresh is repeated until waybill 1005 reports audit 1, status 12 and sent 0, and
        // its button then reads "已完成".
        TestKit.waitFor(() -> OrdersTest.states(main, 3, 1005).contains("1/12/0"));
        assertEquals("已完成", text(OrdersTest.row(main, 3, 1005), R.id.xiadan_tv));
    }

    @Test
    public void myEvaluationsAndThoseOfMeFromTheMeTab() {
        TestKit.loggedIn();
        MainActivity main = TestKit.start(MainActivity.class);
        TestKit.click(main, R.id.tab_me_tv);
        TestKit.click(main, R.id.f4_mypingjia_click);
        // f4_mypingjia_click opens the evaluations this user wrote and f4_in_mypingjia_click those
        // written about them. The two lists are told apart by their titles.
        assertEquals(Arrays.asList("刘红梅 5分 地址清楚，联系顺畅。", "李秀兰 4分 卸货等了两个小时，其他都好。", "王建国 5分 货主准备充分，装货很快，结算及时。"),
                rows(TestKit.next(main), "我的评价"));
        TestKit.click(main, R.id.f4_in_mypingjia_click);
        assertEquals(Arrays.asList("陈志强 5分 很负责的司机，推荐。", "李秀兰 4分 服务态度好，就是到得稍晚。", "王建国 5分 司机准时到达，货物完好无损。"),
                rows(TestKit.next(main), "对我的评价"));
    }
}
