/*
 * Drives the settings screen, and the screens it opens, through Robolectric against the shared
 * test server, then checks the server's stored state and the saved login. Each test signs a user
 * in by putting a token in the server's token table and saving the same token on the device. It
 * then builds SettingActivity, clicks a row, and builds the next screen from the intent the
 * settings screen started. setUp resets the online flag and registers a listener for login-or-exit
 * events, and tearDown removes it.
 */
package com.garrolia.exquitfarm.ui.mine;

import android.text.TextUtils;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.mine.activity.AboutUsActivity;
import com.garrolia.exquitfarm.ui.mine.activity.ModifyPsdNextActivity;
import com.garrolia.exquitfarm.ui.mine.activity.SettingActivity;
import com.garrolia.exquitfarm.ui.mine.activity.SuggestBackActivity;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.garrolia.exquitfarm.AppTestSupport.server;
import static com.garrolia.exquitfarm.ui.mine.LoginActivityTest.click;
import static com.garrolia.exquitfarm.ui.mine.LoginActivityTest.code;
import static com.garrolia.exquitfarm.ui.mine.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * JUnit builds a new test instance for every test, so this listener and its loginOrExit count
     * start over each time; it is registered only between setUp and tearDown.
     */
    private final LoginActivityTest.Events events = new LoginActivityTest.Events();

    @Before
    public void setUp() {
        server();
        // Each test starts with the app marked offline, so the isOnline checks in assertSignedOut
        // depend only on what the test did.
        MyApplication.setOnline(false);
        EventBusUtil.register(events);
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(events);
    }

    /**
     * The "set-" token maps to the user id in the server's token table, and storeLogin saves that
     * same token on the device, so the app's requests count as that user. A token saved without
     * such an entry, like "stale-token" below, is not in the table.
     */
    private static void signIn(String userId, String phone) {
        server().state().tokens.put("set-" + userId, userId);
        AppTestSupport.storeLogin("set-" + userId, userId, phone);
    }

    /**
     * Signed out means three things here: the online flag is off, and both the saved token and the
     * saved user id are null or zero-length in SpUtil.
     */
    private static void assertSignedOut() {
        assertFalse(MyApplication.isOnline());
        assertTrue(TextUtils.isEmpty(SpUtil.getString(MyApplication.getApp(), "token")));
        assertTrue(TextUtils.isEmpty(SpUtil.getString(MyApplication.getApp(), "userId")));
    }

    @Test
    public void changePasswordWhileLoggedIn() {
        // The same phone is used to add the user, to sign in, to fetch the code and to log in
        // again at the end.
        String phone = "13900000303";
        LoginActivityTest.addUser("t3change", phone);
        signIn("t3change", phone);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.modifyPassWord);
        // The password screen is built from the intent SettingActivity started, so it gets
        // whatever extras the settings screen put in.
        ModifyPsdNextActivity next = Robolectric.buildActivity(ModifyPsdNextActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // The code is fetched for this phone under the modify-password message type, so it matches
        // what the screen asked the server for.
        type(next, R.id.edtTxt_forget_code, code(next, phone, Config.MESSAGE_MODIFY));
        type(next, R.id.edtTxt_forget_pwd, "newpass2");
        click(next, R.id.tv_post);
        // The screen finishing is taken as the sign that the change was accepted, before the new
        // password is tried.
        AppTestSupport.waitFor(next::isFinishing);
        // The login screen finishes only if the server now accepts the new password for this
        // phone.
        assertTrue(LoginActivityTest.logIn(phone, "newpass2").isFinishing());
    }

    @Test
    public void logOutFromSettingsAndOnA401() {
        signIn("u5", "13800000005");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.loginOut);
        // Logging out first asks for confirmation, and only the dialog's OK button signs out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertSignedOut();
        // One login-or-exit event is counted per sign-out: 1 here, and 2 after the refused request
        // below.
        assertEquals(1, events.loginOrExit);

        // This token is saved on the device but never put in the server's token table, so the
        // feedback request is refused. The test expects that refusal to sign out the same way the
        // button did.
        AppTestSupport.storeLogin("stale-token", "u5", "13800000005");
        SuggestBackActivity feedback = Robolectric.buildActivity(SuggestBackActivity.class).setup().get();
        type(feedback, R.id.suggestContent, "还在吗");
        click(feedback, R.id.tv_submit);
        // The sign-out happens only after the request comes back, so the test waits for the flag
        // instead of checking at once.
        AppTestSupport.waitFor(() -> !MyApplication.isOnline());
        assertSignedOut();
        assertEquals(2, events.loginOrExit);
    }

    @Test
    public void feedbackIsStoredForTheUserAndAboutShowsTheVersion() {
        signIn("u5", "13800000005");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.suggestBack);
        SuggestBackActivity feedback = Robolectric.buildActivity(SuggestBackActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        type(feedback, R.id.suggestContent, "希望增加天气预报");
        click(feedback, R.id.tv_submit);
        AppTestSupport.waitFor(feedback::isFinishing);
        List<JsonObject> stored = server().state().feedback;
        // The newest feedback entry is the last one in the server's list, so any entries stored
        // earlier are ignored.
        JsonObject last = stored.get(stored.size() - 1);
        assertEquals("u5", last.get("userId").getAsString());
        assertEquals("希望增加天气预报", last.get("feedback").getAsString());

        // getNextStartedActivity already gave up the feedback intent, so after this click it
        // returns the about screen's intent.
        click(setting, R.id.aboutUs);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // A text in the about screen must equal this version label exactly.
        assertTrue(AppTestSupport.texts(about).contains("版本号：V1.0"));
    }
}
