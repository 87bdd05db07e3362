/*
 * Tests the main activity's unread message badge and its update check. The server's versionCode is
 * saved before each test and restored after, because two tests change it. A versionCode of 2 makes
 * the screen offer an update, and accepting it starts UpdateService, which is run by hand and ends
 * by starting an install of the downloaded package. A versionCode of 1 offers nothing. The badge
 * test counts u4's unread messages from the server state and expects both the badge and the
 * app-wide count to match it.
 */
package com.garrolia.exquitfarm.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.service.UpdateService;
import com.garrolia.exquitfarm.ui.home.activity.MainActivity;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The server's versionCode at test start, restored in tearDown so a changed value does not
     * leak into later tests that share the server state.
     */
    private int offered;

    @Before
    public void setUp() {
        offered = AppTestSupport.server().state().versionCode;
        MyApplication.setOnline(false);
    }

    @After
    public void tearDown() {
        AppTestSupport.server().state().versionCode = offered;
    }

    @Test
    public void showsTheUnreadCountTheServerComputes() {
        AppTestSupport.server().state().tokens.put("main-token", "u4");
        AppTestSupport.storeLogin("main-token", "u4", "13800000004");
        int expected = 0;
        for (JsonObject m : AppTestSupport.server().state().messages) {
            if (m.get("userId").getAsString().equals("u4") && m.get("readFlag").getAsInt() == 0) expected++;
        }
        // The data must hold unread messages for u4, otherwise the visible badge waited on below
        // would not be a meaningful check.
        assertTrue(expected > 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.unreadCount);
        AppTestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(expected), badge.getText().toString());
        // The same count is kept app-wide on MyApplication.
        assertEquals(expected, MyApplication.getUnreadMessageCount());

        // Posting this event code must select the news tab immediately, since the assertion
        // follows with no wait.
        EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_ToNewsFrag));
        assertTrue(main.findViewById(R.id.tabNews).isSelected());
    }

    /** The update offer among the shown dialogs (the home tab shows its loading dialog too), or null. */
    private static Dialog offer() {
        // Returns the first shown dialog that has an ok button; the loading dialog lacks one, so
        // it is skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.btn_dialog_ok) != null) return d;
        }
        return null;
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        // Set to 2 to count as newer, whereas the value 1 in the last test counts as the same
        // version.
        AppTestSupport.server().state().versionCode = 2;
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.waitFor(() -> offer() != null);
        offer().findViewById(R.id.btn_dialog_ok).performClick();
        // Accepting starts the update service through the application, not through the activity.
        Intent start = shadowOf(MyApplication.getApp()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());

        // Robolectric does not run started services, so the service is created and onStartCommand
        // is called with the captured intent.
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        // The download finishes asynchronously, and the install activity is started from the
        // application.
        AppTestSupport.waitFor(() -> shadowOf(MyApplication.getApp()).peekNextStartedActivity() != null);
        Intent install = shadowOf(MyApplication.getApp()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Finds the file under downloads/ in the external files dir by the install URI's last path
        // segment; a nonzero length means the download wrote content.
        File apk = new File(MyApplication.getApp().getExternalFilesDir(null), "downloads/" + install.getData().getLastPathSegment());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void sameVersionOffersNothing() {
        AppTestSupport.server().state().versionCode = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> true);
        // Drains the queue repeatedly so a late offer would have time to appear before the test
        // asserts there is none.
        for (int i = 0; i < 20; i++) AppTestSupport.waitFor(() -> true);
        assertNull(offer());
        assertNotNull(main);
    }
}
