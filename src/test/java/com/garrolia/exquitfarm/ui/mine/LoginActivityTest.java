/*
 * Robolectric tests for the account screens: registering, logging in by password and by SMS code,
 * signing in again from a stored token at launch, and resetting a forgotten password. Helpers
 * build a screen, type into fields, click and idle the main looper, then wait on the server or on
 * a toast. code() reads the verification code the server last issued for a phone and purpose. The
 * Events subscriber is registered before each test and unregistered after it, and counts
 * LoginOrExit events so tests can check how many sign-ins were announced.
 */
package com.garrolia.exquitfarm.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.home.activity.LaunchActivity;
import com.garrolia.exquitfarm.ui.mine.activity.LoginActivity;
import com.garrolia.exquitfarm.ui.mine.activity.ModifyPsdActivity;
import com.garrolia.exquitfarm.ui.mine.activity.ModifyPsdNextActivity;
import com.garrolia.exquitfarm.ui.mine.activity.RegisterActivity;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.garrolia.exquitfarm.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Counts only events carrying the LoginOrExit code and ignores every other code on the bus.
     */
    public static class Events {
        public int loginOrExit;

        @Subscribe
        public void on(EventBean event) {
            if (event.getEventCode() == Config.EventBus_Code_LoginOrExit) loginOrExit++;
        }
    }

    private final Events events = new Events();

    @Before
    public void setUp() {
        server();
        MyApplication.setOnline(false);
        // A fresh Events per test instance means the count starts at zero. tearDown unregisters it
        // so a finished test's subscriber stops counting.
        EventBusUtil.register(events);
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(events);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the debounced click listener re-arm. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String toast() {
        // Reads the text of the latest toast. This throws if no toast has been shown since the
        // last reset.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** A user straight in the stand-in's store, password 123456. */
    static void addUser(String userId, String phone) {
        // Copies seeded user u5 so the new user has every field a profile needs, then overrides
        // id, phone and password.
        JsonObject u = server().state().users.get("u5").deepCopy();
        u.addProperty("userId", userId);
        u.addProperty("mobile", phone);
        u.addProperty("password", "123456");
        server().state().users.put(userId, u);
    }

    /** Asks the screen for a code and reads it off the stand-in once the screen counts down. */
    static String code(Activity activity, String phone, String type) {
        // The getMessage button disables itself when its countdown starts, so waiting for that
        // means the code request has been sent and answered before the server is asked for the
        // code.
        click(activity, R.id.getMessage);
        AppTestSupport.waitFor(() -> !activity.findViewById(R.id.getMessage).isEnabled());
        return server().lastCode(phone, type);
    }

    /** Logs in with the password and waits for the answer's toast. */
    public static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtTxt_login_phone, phone);
        type(login, R.id.edtTxt_login_pwd, password);
        // Clearing toasts first makes the wait below end on this login's answer, not on an earlier
        // toast.
        ShadowToast.reset();
        click(login, R.id.tv_login);
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        return login;
    }

    private void assertSignedIn(String phone, String userId) {
        // The stored token must map to the expected user on the server, not merely be present.
        String token = SpUtil.getString(MyApplication.getApp(), "token");
        assertEquals(userId, server().state().tokens.get(token));
        assertEquals(userId, SpUtil.getString(MyApplication.getApp(), "userId"));
        assertEquals(phone, SpUtil.getString(MyApplication.getApp(), "phone"));
        assertTrue(MyApplication.isOnline());
    }

    @Test
    public void registerThenLogInWithPasswordAndWithCode() {
        String phone = "13900000301";
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(start, R.id.tv_register);
        Intent toRegister = shadowOf(start).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register, R.id.edtTxt_register_phone, phone);
        // code() runs first and requests the code for the phone typed just above; its result is
        // then typed into the code field.
        type(register, R.id.edtTxt_register_code, code(register, phone, Config.MESSAGE_REGIST));
        type(register, R.id.edtTxt_register_pwd, "abc123");
        click(register, R.id.register_agree);
        click(register, R.id.tv_register);
        AppTestSupport.waitFor(register::isFinishing);
        // The server assigns the user id, so it is looked up by phone once registration has
        // finished.
        String userId = server().state().userByPhone(phone).get("userId").getAsString();

        assertTrue(logIn(phone, "abc123").isFinishing());
        assertSignedIn(phone, userId);
        // One LoginOrExit event after registering and logging in shows that registration itself
        // announces no sign-in.
        assertEquals(1, events.loginOrExit);

        // the next start signs the new user in with the stored token (queryUserInfo)
        MyApplication.setOnline(false);
        // Marking the app as launched before and removing the stored role means the role can only
        // reappear if LaunchActivity fetched the user's info with the stored token.
        SpUtil.putString(MyApplication.getApp(), Config.firstLogin, "1");
        SpUtil.remove(MyApplication.getApp(), Config.userPostion);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppTestSupport.waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        assertTrue(MyApplication.isOnline());
        assertEquals("普通用户", SpUtil.getString(MyApplication.getApp(), Config.userPostion));

        MyApplication.setOnline(false);
        // With the session removed, only the code login below can sign the user in again.
        SpUtil.remove(MyApplication.getApp(), "token", "userId", "phone");
        LoginActivity byCode = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(byCode, R.id.edtTxt_login_phone, phone);
        // switchLogin moves the form to code login, where the code field is used instead of the
        // password.
        click(byCode, R.id.switchLogin);
        type(byCode, R.id.edtTxt_login_code, code(byCode, phone, Config.MESSAGE_LOGIN));
        click(byCode, R.id.tv_login);
        AppTestSupport.waitFor(byCode::isFinishing);
        assertSignedIn(phone, userId);
        assertEquals(2, events.loginOrExit);
    }

    @Test
    public void wrongPasswordOrCodeIsRefusedAndEmptyPhoneSendsNothing() {
        String phone = "13800000005";
        LoginActivity login = logIn(phone, "wrong-pass");
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());

        click(login, R.id.switchLogin);
        // Picks a six-digit code that is sure to differ from the one the server issued.
        String wrong = code(login, phone, Config.MESSAGE_LOGIN).equals("000000") ? "111111" : "000000";
        type(login, R.id.edtTxt_login_code, wrong);
        ShadowToast.reset();
        click(login, R.id.tv_login);
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());
        // A refused code must leave the app offline and announce no sign-in.
        assertFalse(MyApplication.isOnline());
        assertEquals(0, events.loginOrExit);

        LoginActivity empty = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Dialogs are reset so the last check sees only this screen's. An empty phone must be
        // refused with a toast before any dialog is shown.
        ShadowDialog.reset();
        type(empty, R.id.edtTxt_login_pwd, "123456");
        click(empty, R.id.tv_login);
        assertEquals("请输入手机号码", toast());
        assertEquals("请输入手机号码", toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgottenPasswordReplacesTheOldOne() {
        String phone = "13900000302";
        // The new user's password is 123456, set by addUser.
        addUser("t3forgot", phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget);
        ModifyPsdActivity step1 = Robolectric.buildActivity(ModifyPsdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(step1, R.id.edtTxt_phone, phone);
        click(step1, R.id.tv_next);
        ModifyPsdNextActivity step2 = Robolectric.buildActivity(ModifyPsdNextActivity.class,
                shadowOf(step1).getNextStartedActivity()).setup().get();
        type(step2, R.id.edtTxt_forget_code, code(step2, phone, Config.MESSAGE_MODIFY));
        type(step2, R.id.edtTxt_forget_pwd, "newpass1");
        click(step2, R.id.tv_post);
        AppTestSupport.waitFor(step2::isFinishing);
        // Finishing the second step also closes the first, so the flow returns to the login
        // screen.
        assertTrue(step1.isFinishing());

        // After the reset, the old password must be refused and the new one accepted.
        assertFalse(logIn(phone, "123456").isFinishing());
        assertEquals("密码错误", toast());
        assertTrue(logIn(phone, "newpass1").isFinishing());
    }
}
