/*
 * Checks the market price list and the product search screens against the stub server's price
 * records. The helper products computes expectations straight from the server state, and
 * shownProducts reads the first text of each visible row. The price test expects a first page of
 * 10, one load-more that brings every record, and a district choice that reloads with only that
 * district's rows. The search test checks a matching query, then a query with no match that must
 * show the empty view.
 */
package com.garrolia.exquitfarm.ui.farm;

import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.ui.farm.activity.FarmSituationActivity;
import com.garrolia.exquitfarm.ui.farm.activity.SearchActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FarmSituationActivityTest {

    @Before
    public void setUp() {
        MyApplication.setOnline(false);
        AppTestSupport.server().state().tokens.put("farm-token", "u5");
        AppTestSupport.storeLogin("farm-token", "u5", "13800000005");
    }

    /**
     * Returns expected product names in server order. District must match exactly and product only
     * as a substring, and a null argument skips that check; for example products(null, "番茄") keeps
     * every record whose name contains that word.
     */
    private static List<String> products(String district, String product) {
        List<String> out = new ArrayList<>();
        for (JsonObject p : AppTestSupport.server().state().prices) {
            if (district != null && !p.get("district").getAsString().equals(district)) continue;
            if (product != null && !p.get("productName").getAsString().contains(product)) continue;
            out.add(p.get("productName").getAsString());
        }
        return out;
    }

    /**
     * Reads only attached child views, so it covers the laid-out rows rather than the whole
     * adapter, and it takes each row's first text as the product name.
     */
    private static List<String> shownProducts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(AppTestSupport.texts(list.getChildAt(i)).get(0));
        }
        return out;
    }

    @Test
    public void pricesPageAndFilterByDistrict() {
        FarmSituationActivity screen = Robolectric.buildActivity(FarmSituationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleview);
        int all = products(null, null).size();
        // With more than 10 records the first page cannot hold them all, so the load-more step
        // below really adds rows.
        assertTrue(all > 10);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Calls the refresh layout's load-more callback on the activity directly instead of
        // simulating a swipe.
        screen.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) screen.findViewById(R.id.refreshLayout));
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == all);

        screen.findViewById(R.id.district).performClick();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.singleoption_listview);
        // Looks up the province's position in the district string array, which is the position the
        // dialog list uses, so no index is hard-coded.
        int jiangsu = Arrays.asList(screen.getResources().getStringArray(R.array.farm_districts)).indexOf("江苏省");
        // Clicks with a null view, passing the array index as both position and id.
        options.performItemClick(null, jiangsu, jiangsu);
        List<String> expected = products("江苏省", null);
        // Gathers the deliver cities of that province's records; each shown row's second text must
        // be one of them.
        List<String> cities = new ArrayList<>();
        for (JsonObject p : AppTestSupport.server().state().prices) {
            if (p.get("district").getAsString().equals("江苏省")) cities.add(p.get("deliverCity").getAsString());
        }
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == expected.size());
        // The adapter count can reach the expected size before rows are laid out, so a second wait
        // makes sure there are children to check.
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(cities.contains(AppTestSupport.texts(list.getChildAt(i)).get(1)));
        }
        // The district button shows the chosen province followed by the ▾ marker.
        assertTrue(AppTestSupport.texts(screen).contains("江苏省 ▾"));
    }

    @Test
    public void searchFindsAProductAndShowsTheEmptyState() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleview);
        EditText box = screen.findViewById(R.id.searchContent);
        box.setText("番茄");
        screen.findViewById(R.id.search).performClick();
        List<String> expected = products(null, "番茄");
        // Waits until both the visible children and the adapter count equal the number of expected
        // matches, so every match is on screen at once.
        AppTestSupport.waitFor(() -> list.getChildCount() == expected.size() && list.getAdapter().getItemCount() == expected.size());
        // Each shown name must contain the query, the same substring rule that products applies.
        for (String name : shownProducts(list)) assertTrue(name.contains("番茄"));

        box.setText("榴莲干");
        screen.findViewById(R.id.search).performClick();
        // A query with no match must show the empty layout and leave the adapter at 0 items, not
        // keep the previous results.
        AppTestSupport.waitFor(() -> screen.findViewById(R.id.emptyLinear).isShown());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(AppTestSupport.texts(screen).contains("没有找到相关农产品"));
    }
}
