/*
 * Exercises the four order tabs of MainActivity. The helpers reach through the ViewPager's adapter
 * to each tab's AllFragment, then its RecyclerView, then the adapter's backing list, so assertions
 * read bean data rather than views. main waits until every tab has its first page, row switches to
 * a tab and waits for a waybill id before returning that row's view, and act confirms the dialog a
 * row button opens. The tests cover paging and pull to refresh on tab 0, and the button labels for
 * each waybill state.
 */
package com.example.luyuntong;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.luyuntong.adapter.AFinalRecyclerViewAdapter;
import com.example.luyuntong.adapter.TabFragVpAdapter;
import com.example.luyuntong.bean.AllRecordBean;
import com.example.luyuntong.fragment.AllFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.example.luyuntong.TestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order tabs list their waybills, refresh and load more; the row buttons per state. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The condition pins down the seeded first pages: 10 bills on tab 0, which has 16 in all and
     * needs a load more for the rest, and 5, 6 and 5 on tabs 1 to 3. Every helper below assumes
     * each tab is loaded.
     */
    static MainActivity main() {
        MainActivity main = TestKit.start(MainActivity.class);
        TestKit.waitFor(() -> ids(main, 0).size() == 10 && ids(main, 1).size() == 5 && ids(main, 2).size() == 6 && ids(main, 3).size() == 5);
        return main;
    }

    static AllFragment page(MainActivity main, int tab) {
        ViewPager vp = main.findViewById(R.id.vp_storehome_category);
        // Both casts assume the pager's adapter is a TabFragVpAdapter and that every tab page is
        // an AllFragment.
        return (AllFragment) ((TabFragVpAdapter) vp.getAdapter()).getItem(tab);
    }

    static RecyclerView list(MainActivity main, int tab) {
        // getView is null until the fragment's view exists, so this is only usable after main has
        // returned.
        return page(main, tab).getView().findViewById(R.id.f1ListRv);
    }

    static List<AllRecordBean.DataBean> bills(MainActivity main, int tab) {
        List<AllRecordBean.DataBean> bills = new ArrayList<>();
        // The adapter list holds plain Objects, and each is cast to DataBean, so any other item
        // type throws ClassCastException.
        for (Object o : ((AFinalRecyclerViewAdapter) list(main, tab).getAdapter()).getList()) {
            bills.add((AllRecordBean.DataBean) o);
        }
        return bills;
    }

    static List<Integer> ids(MainActivity main, int tab) {
        List<Integer> ids = new ArrayList<>();
        for (AllRecordBean.DataBean b : bills(main, tab)) {
            ids.add(b.getId());
        }
        return ids;
    }

    /**
     * Gives one "audit/status/sent" string per bill with that id, for example "1/12/0". An empty
     * list means the id is not on the tab.
     */
    static List<String> states(MainActivity main, int tab, int id) {
        List<String> states = new ArrayList<>();
        for (AllRecordBean.DataBean b : bills(main, tab)) {
            if (b.getId() == id) {
                states.add(b.getWaybillauditstatus() + "/" + b.getWaybillstatus() + "/" + b.getIfsendout());
            }
        }
        return states;
    }

    static View row(MainActivity main, int tab, int id) {
        // The tab strip's first child holds the tab views, so its child at index tab is that tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_storehome_category)).getChildAt(0);
        TestKit.click(tabs.getChildAt(tab));
        RecyclerView rv = list(main, tab);
        // Waits for the id because the tab may still be loading after the click. indexOf then
        // gives the adapter position that TestKit.row turns into a view.
        TestKit.waitFor(() -> ids(main, tab).contains(id));
        return TestKit.row(rv, ids(main, tab).indexOf(id));
    }

    /**
     * Waits on TestKit::answered before clicking. The text of the dialog's content_tv must match
     * the question, which checks that the right dialog opened, and confirming must close it.
     */
    static void act(MainActivity main, int tab, int id, int button, String question) {
        TestKit.waitFor(TestKit::answered);
        TestKit.click(row(main, tab, id).findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        TestKit.click(dialog.findViewById(R.id.confrm_tv));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tabsListTheirWaybillsRefreshAndLoadMore() {
        TestKit.loggedIn();
        MainActivity main = main();
        // Each list runs from the highest id down.
        assertEquals(Arrays.asList(1016, 1015, 1014, 1013, 1012), ids(main, 1));
        assertEquals(Arrays.asList(1011, 1010, 1009, 1008, 1007, 1006), ids(main, 2));
        assertEquals(Arrays.asList(1005, 1004, 1003, 1002, 1001), ids(main, 3));
        View row = row(main, 0, 1016);
        assertEquals("啤酒", text(row, R.id.f1_item_title));
        assertEquals("16", text(row, R.id.f1_item_weight_tv));
        assertEquals("山东省济南市历下区经十路9999号", text(row, R.id.up_address_tv));
        assertEquals("河南省郑州市金水区花园路39号", text(row, R.id.in_address_tv));

        SmartRefreshLayout pull = page(main, 0).getView().findViewById(R.id.main_SmartRefresh);
        // autoLoadMore returns true when it starts loading. The second page appends 1006 down to
        // 1001 after the first ten, giving 16.
        assertTrue(pull.autoLoadMore());
        TestKit.waitFor(() -> ids(main, 0).size() == 16);
        assertEquals(Arrays.asList(1006, 1005, 1004, 1003, 1002, 1001), ids(main, 0).subList(10, 16));
        // The looper runs for three seconds before the refresh, so the load more has settled
        // first. The refresh then puts back a first page of 10, starting at 1016.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(pull.autoRefresh());
        TestKit.waitFor(() -> ids(main, 0).size() == 10);
        assertEquals(1016, (int) ids(main, 0).get(0));
    }

    @Test
    public void rowButtonsFollowTheWaybillState() {
        TestKit.loggedIn();
        MainActivity main = main();
        // onLoadMore is called directly on the fragment rather than through the pull layout. Tab 0
        // then holds all 16 bills, which covers every state in the table.
        page(main, 0).onLoadMore(page(main, 0).getView().findViewById(R.id.main_SmartRefresh));
        TestKit.waitFor(() -> ids(main, 0).size() == 16);
        // Each entry is the id, then the texts of the main button, the cancel button and the
        // location button. An empty string means that button shows no text in that state.
        String[][] table = {
                {"1013", "确认接单", "取消订单", ""},
                {"1012", "审核中", "", ""},
                {"1010", "确认装货", "取消订单", ""},
                {"1008", "确认发车", "取消订单", ""},
                {"1007", "确认送达", "取消发车", "启动定位"},
                {"1006", "确认送达", "取消发车", "暂停定位"},
                {"1004", "评价", "", ""},
                {"1001", "已完成", "", ""}};
        for (String[] expected : table) {
            View row = row(main, 0, Integer.parseInt(expected[0]));
            // expected[0] also goes into the actual list, so a failed comparison names the
            // waybill.
            assertEquals(Arrays.asList(expected), Arrays.asList(expected[0], text(row, R.id.xiadan_tv), text(row, R.id.cancel_dantv), text(row, R.id.send_loc_tv)));
        }
    }
}
