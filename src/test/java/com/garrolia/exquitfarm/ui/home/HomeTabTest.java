/*
 * Covers the home tab of the main screen. Tests check the banner, the two newest prices, the paged
 * news list with its no-more marker and pull-to-refresh, the entries that need a login, the unread
 * badge, the search bar's fade on scroll, and the full news list screen. The helper home() builds
 * the main activity and returns once news rows are laid out, and ArticleTest reuses it. Each test
 * starts offline, and tests that need a user register a token in the server state and store it as
 * the login before acting.
 */
package com.garrolia.exquitfarm.ui.home;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.ui.expert.activity.FindExpertActivity;
import com.garrolia.exquitfarm.ui.farm.activity.FarmManagerActivity;
import com.garrolia.exquitfarm.ui.farm.activity.FarmRealActivity;
import com.garrolia.exquitfarm.ui.farm.activity.FarmSituationActivity;
import com.garrolia.exquitfarm.ui.farm.activity.SearchActivity;
import com.garrolia.exquitfarm.ui.home.activity.InformationActivity;
import com.garrolia.exquitfarm.ui.home.activity.InformationXActivity;
import com.garrolia.exquitfarm.ui.home.activity.MainActivity;
import com.garrolia.exquitfarm.ui.home.activity.QRCodeActivity;
import com.garrolia.exquitfarm.ui.mine.activity.LoginActivity;
import com.garrolia.exquitfarm.views.ObservableScrollView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubs.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private final State st = AppTestSupport.server().state();

    @Before
    public void setUp() {
        MyApplication.setOnline(false);
    }

    @After
    public void tearDown() {
        // Runs posted work left by the last click so it cannot spill into the next test.
        AppTestSupport.waitFor(() -> true);
    }

    /**
     * Waits until the news adapter has items and rows are attached, so callers can click a row at
     * once.
     */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView news = main.findViewById(R.id.farmNewsRecycle);
        AppTestSupport.waitFor(() -> news.getAdapter().getItemCount() > 0 && news.getChildCount() > 0);
        return main;
    }

    /**
     * Clicks through ArticleTest.click, which drains queued work first, and returns the class name
     * of the activity that the click started.
     */
    private String startedBy(MainActivity main, int id) {
        ArticleTest.click(main, id);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheBannerTwoPricesAndPagedNews() {
        MainActivity main = home();
        assertEquals(1, ((BGABanner) main.findViewById(R.id.banner)).getItemCount());
        LinearLayout prices = main.findViewById(R.id.situLinear);
        AppTestSupport.waitFor(() -> prices.getChildCount() == 2);
        // Prices sorted newest first by publishDate; the two price rows must show the first two
        // names in that order.
        List<JsonObject> newest = State.newestFirst(st.prices, "publishDate");
        for (int i = 0; i < 2; i++) {
            assertEquals(State.str(newest.get(i), "productName"), ((TextView) prices.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }

        RecyclerView news = main.findViewById(R.id.farmNewsRecycle);
        // The first news page holds 10 items, and its first row shows the newest article by
        // createTime.
        assertEquals(10, news.getAdapter().getItemCount());
        String newestTitle = State.str(State.newestFirst(st.articles, "createTime").get(0), "informationTitle");
        assertTrue(AppTestSupport.texts(news.getChildAt(0)).contains(newestTitle));
        View noMore = main.findViewById(R.id.noMoreData);
        // More pages remain, so the no-more marker stays hidden.
        assertEquals(View.GONE, noMore.getVisibility());

        BGARefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        refresh.beginLoadingMore();
        // One load-more reaches every article, after which the marker shows.
        AppTestSupport.waitFor(() -> news.getAdapter().getItemCount() == st.articles.size());
        assertEquals(View.VISIBLE, noMore.getVisibility());

        // pull to refresh starts again from the first page
        AppTestSupport.waitFor(() -> !refresh.isLoadingMore());
        refresh.beginRefreshing();
        AppTestSupport.waitFor(() -> news.getAdapter().getItemCount() == 10);
        // The list is back to a single page of 10, so the marker hides again.
        assertEquals(View.GONE, noMore.getVisibility());
    }

    @Test
    public void entriesNeedALoginAndTheOthersOpenTheirScreens() {
        MainActivity main = home();
        // While logged out, these four entries and a news row lead to login, whereas news, search
        // and the scanner open without one.
        int[] entries = {R.id.farmSituation, R.id.farmReal, R.id.farmManager, R.id.adviceExpert};
        for (int id : entries) assertEquals(LoginActivity.class.getName(), startedBy(main, id));
        assertEquals(InformationActivity.class.getName(), startedBy(main, R.id.farmNews));
        assertEquals(SearchActivity.class.getName(), startedBy(main, R.id.searchLinear));
        assertEquals(QRCodeActivity.class.getName(), startedBy(main, R.id.searchLeftIcon));
        RecyclerView news = main.findViewById(R.id.farmNewsRecycle);
        news.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ArticleTest.click(main, R.id.searchRightIcon);
        // The right search icon switches to the news tab instead of starting a screen.
        assertTrue(main.findViewById(R.id.tabNews).isSelected());

        st.tokens.put("home-u5", "u5");
        AppTestSupport.storeLogin("home-u5", "u5", "13800000005");
        Class<?>[] screens = {FarmSituationActivity.class, FarmRealActivity.class, FarmManagerActivity.class, FindExpertActivity.class};
        // Once a login is stored, the same four entries open their screens, matched to entries by
        // array index.
        for (int i = 0; i < entries.length; i++) assertEquals(screens[i].getName(), startedBy(main, entries[i]));
    }

    @Test
    public void showsTheUnreadBadgeWhileLoggedIn() {
        st.tokens.put("home-u4", "u4");
        AppTestSupport.storeLogin("home-u4", "u4", "13800000004");
        // Expected badge value: u4's messages whose readFlag is 0.
        int unread = 0;
        for (JsonObject m : st.messages) {
            if (State.str(m, "userId").equals("u4") && State.num(m, "readFlag") == 0) unread++;
        }
        // Copied into an effectively final local so the lambda can use it.
        int expected = unread;
        MainActivity main = home();
        TextView badge = main.findViewById(R.id.newsAmount);
        AppTestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(expected), badge.getText().toString());
    }

    @Test
    public void theSearchBarFadesInWithTheScroll() {
        MainActivity main = home();
        ObservableScrollView scroll = main.findViewById(R.id.scrollView);
        View bar = main.findViewById(R.id.searchLinear);
        // The bar's background alpha tracks the scroll offset; at 120 it must be within 1 of 120.
        scroll.scrollTo(0, 120);
        // the alpha follows the scroll (ColorDrawable rounds 120 of 255 down by one)
        assertEquals(120, ((ColorDrawable) bar.getBackground()).getAlpha(), 1);
        // Scrolling back to an offset of 20 leaves the bar fully transparent.
        scroll.scrollTo(0, 20);
        assertEquals(0, ((ColorDrawable) bar.getBackground()).getAlpha());
    }

    @Test
    public void theAllNewsListPagesAndOpensAnArticle() {
        MainActivity main = home();
        ArticleTest.click(main, R.id.farmNews);
        // The news list screen is built from the intent that the home click started.
        InformationActivity list = Robolectric.buildActivity(InformationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleview);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        ((BGARefreshLayout) list.findViewById(R.id.refreshLayout)).beginLoadingMore();
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == st.articles.size());

        st.tokens.put("home-u5", "u5");
        AppTestSupport.storeLogin("home-u5", "u5", "13800000005");
        // With a login stored, a row opens the article detail screen instead of login.
        rows.getChildAt(0).performClick();
        assertEquals(InformationXActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
