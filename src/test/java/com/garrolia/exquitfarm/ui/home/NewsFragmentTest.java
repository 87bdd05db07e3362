/*
 * Robolectric tests for the messages tab of MainActivity. Each test signs a seeded user in through
 * openTab, which stores a token the server accepts, builds MainActivity and posts the EventBus
 * event that selects the tab. openTab then waits until one row per entry of NewsFragment.NAMES is
 * laid out. The helpers messages and unread read the server's own message list, so rows, unread
 * badges and the app-wide unread count are checked against that live state rather than against
 * fixed numbers.
 */
package com.garrolia.exquitfarm.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.home.activity.MainActivity;
import com.garrolia.exquitfarm.ui.home.fragment.NewsFragment;
import com.garrolia.exquitfarm.ui.news.activity.NewsXActivity;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Before
    public void setUp() {
        // Gets the shared server before any activity is built, and marks the app offline so each
        // test begins from the same state until openTab stores a login.
        AppTestSupport.server();
        MyApplication.setOnline(false);
    }

    /** Signs userId in, starts MainActivity and switches to the messages tab as the talk icons do. */
    public static MainActivity openTab(String userId) {
        // Each user gets a token of its own that the server maps back to that user, e.g. u5 gets
        // news-u5. Storing it as the app's login makes MainActivity's requests act as that user.
        AppTestSupport.server().state().tokens.put("news-" + userId, userId);
        AppTestSupport.storeLogin("news-" + userId, userId, "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Posting ToNewsFrag switches to the messages tab. The row check below waits because the
        // fragment fills its list after its request returns.
        EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_ToNewsFrag));
        // Waits for exactly NAMES.length rows, one per message type, so callers can index a row by
        // its type.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.newsLinear) != null
                && ((LinearLayout) main.findViewById(R.id.newsLinear)).getChildCount() == NewsFragment.NAMES.length);
        return main;
    }

    /**
     * Returns the root view of the first attached NewsFragment. Its header holds the clear-all
     * control that clearAllEmptiesEveryCategory clicks.
     */
    public static View newsView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) return f.getView();
        }
        throw new AssertionError("no messages tab");
    }

    /**
     * Collects the server's messages for one user and type, in the server's order. A stored
     * message without userId or type makes get() return null, and this loop then throws.
     */
    public static List<JsonObject> messages(String userId, int type) {
        List<JsonObject> out = new ArrayList<>();
        // the server changes its state under this lock
        synchronized (AppTestSupport.server().state()) {
            for (JsonObject m : AppTestSupport.server().state().messages) {
                if (m.get("userId").getAsString().equals(userId) && m.get("type").getAsInt() == type) out.add(m);
            }
        }
        return out;
    }

    /**
     * Counts messages whose readFlag is 0, e.g. three messages with flags 0, 1, 0 give 2.
     */
    static int unread(String userId, int type) {
        int n = 0;
        for (JsonObject m : messages(userId, type)) n += m.get("readFlag").getAsInt() == 0 ? 1 : 0;
        return n;
    }

    @Test
    public void tabListsCategoriesWithLatestMessageAndUnreadCounts() {
        MainActivity main = openTab("u5");
        assertTrue(main.findViewById(R.id.tabNews).isSelected());
        LinearLayout rows = main.findViewById(R.id.newsLinear);
        for (int type = 0; type < NewsFragment.NAMES.length; type++) {
            JsonObject latest = null;
            for (JsonObject m : messages("u5", type)) {
                // Keeps the message with the greatest createTime by string comparison, which
                // matches time order for the fixed-width timestamps used here.
                if (latest == null || m.get("createTime").getAsString().compareTo(latest.get("createTime").getAsString()) > 0) latest = m;
            }
            List<String> texts = AppTestSupport.texts(rows.getChildAt(type));
            // With unread messages, the row's first text is the badge count, so the category name
            // sits at index 1. Without any, the name is expected first.
            assertEquals(NewsFragment.NAMES[type], texts.get(unread("u5", type) > 0 ? 1 : 0));
            assertTrue(texts.contains(latest.get("msgContent").getAsString()));
            assertTrue(texts.contains(latest.get("createTime").getAsString()));
            if (unread("u5", type) > 0) assertEquals(String.valueOf(unread("u5", type)), texts.get(0));
        }
    }

    @Test
    public void openingACategoryReadsItAndShowsItsMessages() {
        // Type 1 is used because the seeded data must give u5 unread messages of that type; the
        // first assertion checks this before the screen opens.
        int type = 1;
        assertTrue(unread("u5", type) > 0);
        MainActivity main = openTab("u5");
        // Read after the tab has loaded, so the comparison below measures only the drop caused by
        // opening this category.
        int before = MyApplication.getUnreadMessageCount();
        View row = ((LinearLayout) main.findViewById(R.id.newsLinear)).getChildAt(type);
        row.performClick();
        // The click must start NewsXActivity with the type and every message of that category,
        // read and unread alike.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsXActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(type, open.getIntExtra(NewsXActivity.INTENT_TYPE, -1));
        assertEquals(messages("u5", type).size(), ((List<?>) open.getSerializableExtra(NewsXActivity.INTENT_LIST)).size());

        LinearLayout rows = main.findViewById(R.id.newsLinear);
        // Marking the category read finishes after a server round trip, so the test waits for the
        // row's badge to hide before checking the server and the global count.
        AppTestSupport.waitFor(() -> rows.getChildAt(type).findViewById(R.id.newsUnread).getVisibility() == View.GONE);
        assertEquals(0, unread("u5", type));
        assertTrue(MyApplication.getUnreadMessageCount() < before);
        // The bottom-bar badge must show the same number MyApplication reports.
        assertEquals(String.valueOf(MyApplication.getUnreadMessageCount()), ((TextView) main.findViewById(R.id.unreadCount)).getText().toString());
    }

    @Test
    public void clearAllEmptiesEveryCategory() {
        // Adds one unread message to each of types 0 and 1 for u1, each with its own msgId, so
        // both categories checked below have content to clear.
        for (int i = 0; i < 2; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("msgId", "clear-all-" + i);
            m.addProperty("userId", "u1");
            m.addProperty("type", i);
            m.addProperty("msgTitle", "标题" + i);
            m.addProperty("msgContent", "内容" + i);
            m.addProperty("msgDetailContent", "");
            m.addProperty("orderNo", "");
            m.addProperty("readFlag", 0);
            m.addProperty("createTime", "2024-05-0" + (i + 1) + " 08:00:00");
            AppTestSupport.server().state().messages.add(m);
        }
        MainActivity main = openTab("u1");
        LinearLayout rows = main.findViewById(R.id.newsLinear);
        // The header's right-hand text starts clear-all, which first asks for confirmation in a
        // dialog; the next line accepts it.
        newsView(main).findViewById(R.id.headRightColorTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        // Rows are refreshed, not removed. After clearing, the server holds nothing for either
        // type, the old content is gone, and the row count still equals NAMES.length.
        AppTestSupport.waitFor(() -> messages("u1", 0).isEmpty() && messages("u1", 1).isEmpty()
                && !AppTestSupport.texts(rows).contains("内容0") && rows.getChildCount() == NewsFragment.NAMES.length);
        // With nothing unread, the bottom-bar badge is hidden rather than showing 0.
        assertEquals(View.GONE, main.findViewById(R.id.unreadCount).getVisibility());
    }
}
