package com.example.luyuntong;

import android.view.View;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** Job 7: the order tabs. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    static AllFragment page(MainActivity main, int tab) {
        ViewPager vp = main.findViewById(R.id.vp_storehome_category);
        return (AllFragment) ((TabFragVpAdapter) vp.getAdapter()).getItem(tab);
    }

    static List<Integer> ids(AllFragment page) {
        RecyclerView rv = page.getView().findViewById(R.id.f1ListRv);
        List<Integer> ids = new ArrayList<>();
        for (Object o : ((AFinalRecyclerViewAdapter) rv.getAdapter()).getList()) {
            ids.add(((AllRecordBean.DataBean) o).getId());
        }
        return ids;
    }

    @Test
    public void tabsListTheirWaybills() {
        TestKit.loggedIn();
        MainActivity main = TestKit.start(MainActivity.class);
        System.out.println("XX pages " + page(main, 0).getView());
        TestKit.waitFor(() -> ids(page(main, 0)).size() == 10 && ids(page(main, 3)).size() == 5);
        for (int i = 0; i < 4; i++) System.out.println("XX " + i + " " + ids(page(main, i)));
        SmartRefreshLayout srl = page(main, 0).getView().findViewById(R.id.main_SmartRefresh);
        System.out.println("XX autoLoadMore " + srl.autoLoadMore());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestKit.waitFor(() -> ids(page(main, 0)).size() == 16);
        System.out.println("XX autoRefresh " + srl.autoRefresh());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestKit.waitFor(() -> ids(page(main, 0)).size() == 10);
    }
}
