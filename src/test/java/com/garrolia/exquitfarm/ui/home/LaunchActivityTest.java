/*
 * Tests the launch screen's consent dialog and its token sign-in. On first run a dialog shows a
 * message with a link to the agreement page. Accepting goes to the main screen and the next launch
 * skips the dialog, while cancelling finishes the launch screen with nothing started. Once the
 * firstLogin flag is set, a token known to the stub server signs the user in and stores their
 * post, and an unknown token still reaches the main screen but stays offline.
 */
package com.garrolia.exquitfarm.ui.home;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.home.activity.LaunchActivity;
import com.garrolia.exquitfarm.ui.home.activity.MainActivity;
import com.garrolia.exquitfarm.ui.webview.WebViewActivity;
import com.garrolia.exquitfarm.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        // Called only so the stub server is ready before the screen makes requests; the returned
        // value is unused.
        AppTestSupport.server();
        MyApplication.setOnline(false);
    }

    @Test
    public void firstRunAsksConsentThenNextStartSkipsIt() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_dialog_message);
        // The first clickable span in the message is the agreement link; it must open the web view
        // screen with Config.REGISTER_AGREEMENT as its url.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        Intent web = shadowOf(launch).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Config.REGISTER_AGREEMENT, web.getStringExtra("url"));

        // Accepting consent starts the main screen.
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());

        // Clears the recorded dialogs, so a null latest dialog below proves that the second launch
        // showed none.
        ShadowDialog.reset();
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingConsentLeaves() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void storedTokenSignsInAndUnknownTokenStaysOffline() {
        // Marks the first run as done, so the launch screen goes straight to signing in with the
        // stored token.
        SpUtil.putString(MyApplication.getApp(), Config.firstLogin, "1");
        AppTestSupport.server().state().tokens.put("launch-token", "u4");
        SpUtil.putString(MyApplication.getApp(), "token", "launch-token");
        ShadowActivity known = shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        // Sign-in is asynchronous; this waits until the launch screen starts its next activity.
        AppTestSupport.waitFor(() -> known.peekNextStartedActivity() != null);
        assertTrue(MyApplication.isOnline());
        // The user's post returned by the server is stored in preferences under
        // Config.userPostion.
        assertEquals("作业人员", SpUtil.getString(MyApplication.getApp(), Config.userPostion));

        // Resets the online flag so the unknown-token case starts from offline.
        MyApplication.setOnline(false);
        SpUtil.putString(MyApplication.getApp(), "token", "no-such-token");
        ShadowActivity unknown = shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        AppTestSupport.waitFor(() -> unknown.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), unknown.getNextStartedActivity().getComponent().getClassName());
        // An unknown token still leads to the main screen but leaves the app offline.
        assertFalse(MyApplication.isOnline());
    }
}
