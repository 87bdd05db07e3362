/*
 * Exercises the clock-in tab inside MainActivity and the screens it opens, against the test
 * server's users, tokens and punch records. openTab signs a user in, saves a role and nickname in
 * SpUtil, builds MainActivity and switches to the tab. openStep taps a step row and builds
 * SignOfProduceActivity from the intent that tap started, and row waits until the list has bound a
 * position before returning its view. The class runs at a 1600dp screen height, which gives lists
 * room to lay out more rows at once.
 */
package com.garrolia.exquitfarm.ui.sign;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.home.activity.MainActivity;
import com.garrolia.exquitfarm.ui.home.activity.PublishActivity;
import com.garrolia.exquitfarm.ui.home.activity.QRCodeActivity;
import com.garrolia.exquitfarm.ui.mine.LoginActivityTest;
import com.garrolia.exquitfarm.ui.mine.activity.LoginActivity;
import com.garrolia.exquitfarm.ui.sign.activity.SignHelpActivity;
import com.garrolia.exquitfarm.ui.sign.activity.SignOfProduceActivity;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.views.AlertDialog;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static com.garrolia.exquitfarm.AppTestSupport.server;
import static com.garrolia.exquitfarm.AppTestSupport.storeLogin;
import static com.garrolia.exquitfarm.AppTestSupport.texts;
import static com.garrolia.exquitfarm.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clock-in tab of MainActivity, a step's records and help page, and clocking in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1600dp")
public class SignTabTest {
    @Before
    public void setUp() {
        server();
        MyApplication.setOnline(false);
    }

    private MainActivity openTab(String userId, String role) {
        server().state().tokens.put("sign-" + userId, userId);
        // The phone is the id's characters after the first, appended to a fixed prefix: "u4" gives
        // "13800000004", the number the login test below uses. A longer id such as "u96" gives a
        // longer number.
        storeLogin("sign-" + userId, userId, "1380000000" + userId.substring(1));
        // Role and nickname are saved before MainActivity is built. The tab shows them, and the
        // role decides whether the steps or the no-permission text appear.
        SpUtil.putString(MyApplication.getApp(), Config.userPostion, role);
        SpUtil.putString(MyApplication.getApp(), Config.nickName, "赵铁柱");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabSign).performClick();
        // The tab's content is in place once signLinear can be found.
        waitFor(() -> main.findViewById(R.id.signLinear) != null);
        return main;
    }

    /**
     * Searches the whole window of the activity, while the overload below searches only under a
     * given view, such as one tab's root.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The clock-in tab's own view: the other tabs are there too, hidden, with ids of their own. */
    private static View signTab(MainActivity main) {
        // Relies on the clock-in fragment being third in the fragment manager's list; a different
        // tab order would return another tab's view.
        return main.getSupportFragmentManager().getFragments().get(2).getView();
    }

    private static View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recycleview);
        // findViewHolderForAdapterPosition returns null until that position is bound, so this
        // waits instead of failing when the data arrives late.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the step at the position from the tab, as the tab starts it. */
    private static SignOfProduceActivity openStep(MainActivity main, int position) {
        row(main, position).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails early if the row started something other than the step screen.
        assertEquals(SignOfProduceActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SignOfProduceActivity.class, intent).setup().get();
    }

    @Test
    public void workerSeesTheFieldsAndEachFieldsSteps() {
        MainActivity main = openTab("u4", "作业人员");
        // The last step of the first field appearing shows that the steps have loaded.
        waitFor(() -> texts(main).contains("采摘"));
        assertEquals("一号大棚", text(main, R.id.landName));
        assertTrue(texts(main).containsAll(Arrays.asList("赵铁柱", "作业人员", "育苗", "定植", "施肥", "采摘")));

        main.findViewById(R.id.chooseLand).performClick();
        // The field chooser is the latest popup, and its content is a ListView; this user is
        // expected to have two fields.
        PopupWindow pop = shadowOf(MyApplication.getApp()).getLatestPopupWindow();
        ListView list = (ListView) pop.getContentView();
        assertEquals(2, list.getAdapter().getCount());
        // Picking position 1 selects the second field. Its steps must replace the first field's,
        // and the popup must close.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitFor(() -> texts(main).contains("插秧"));
        assertFalse(pop.isShowing());
        assertEquals("二号水田", text(main, R.id.landName));
        assertTrue(texts(main).containsAll(Arrays.asList("浸种", "追肥")));
        assertFalse(texts(main).contains("育苗"));

        // The clock-in tab's header left icon starts the QR code screen.
        signTab(main).findViewById(R.id.headLeftBack).performClick();
        assertEquals(QRCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // An always-true wait lets pending work run before the second header click.
        waitFor(() -> true);
        // The right header icon switches MainActivity to the news tab.
        signTab(main).findViewById(R.id.headRightIcon).performClick();
        waitFor(() -> main.findViewById(R.id.tabNews).isSelected()); // idling also ends ButterKnife's click debounce
    }

    @Test
    public void loggingInFromTheHomeTabFillsTheHeader() {
        // No login is saved, so the tab first shows the no-permission text.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabSign).performClick();
        waitFor(() -> "暂无权限".equals(text(main, R.id.emptyContent)));
        main.findViewById(R.id.tabFarm).performClick();
        waitFor(() -> main.findViewById(R.id.tabFarm).isSelected());
        // With nobody logged in, farmSituation starts LoginActivity instead of its own screen.
        main.findViewById(R.id.farmSituation).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logging in happens on a separate login screen. The MainActivity that is already open
        // must then fill the tab's header with the user's name and role without being rebuilt.
        LoginActivityTest.logIn("13800000004", "123456");
        main.findViewById(R.id.tabSign).performClick();
        waitFor(() -> "赵铁柱".equals(text(signTab(main), R.id.name)) && "作业人员".equals(text(signTab(main), R.id.job)));
        assertEquals(View.VISIBLE, signTab(main).findViewById(R.id.userInfoRela).getVisibility());
    }

    @Test
    public void aWorkerWithoutFieldsLoggingInSeesNoSteps() {
        MainActivity main = openTab("u4", "作业人员");
        waitFor(() -> texts(main).contains("采摘"));
        // u96 is a deep copy of u4's user record under a new id, so only data keyed by u4 is
        // missing for it.
        JsonObject worker = server().state().users.get("u4").deepCopy();
        worker.addProperty("userId", "u96");
        server().state().users.put("u96", worker);
        server().state().tokens.put("sign-u96", "u96");
        storeLogin("sign-u96", "u96", "13900000096");
        // The login-or-exit event is posted by hand so that the open tab reloads for the new
        // login.
        EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_LoginOrExit));
        // The tab then shows its empty layout and hides the step content.
        waitFor(() -> signTab(main).findViewById(R.id.emptyLinear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, signTab(main).findViewById(R.id.signContent).getVisibility());
    }

    @Test
    public void otherRolesSeeNoPermission() {
        // Any role other than the worker role gets the empty layout with the no-permission text,
        // and neither the user header nor the steps.
        MainActivity main = openTab("u5", "普通用户");
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyLinear).getVisibility());
        assertEquals("暂无权限", text(main, R.id.emptyContent));
        assertEquals(View.GONE, main.findViewById(R.id.userInfoRela).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.signContent).getVisibility());
    }

    @Test
    public void aStepOpensItsRecordsAndItsHelp() {
        MainActivity main = openTab("u4", "作业人员");
        // Position 0 is the first step of the first field.
        SignOfProduceActivity produce = openStep(main, 0);
        assertEquals("育苗", text(produce, R.id.headTitle));
        // Records load after the step screen opens, so the test waits for a record's time text.
        waitFor(() -> texts(produce).contains("打卡时间:2024-03-05 09:00:00"));

        produce.findViewById(R.id.headRightIcon).performClick();
        Intent intent = shadowOf(produce).getNextStartedActivity();
        SignHelpActivity help = Robolectric.buildActivity(SignHelpActivity.class, intent).setup().get();
        assertTrue(texts(help).containsAll(Arrays.asList("帮助", "一号大棚", "育苗", "穴盘育苗，保持床温20-25℃。")));
        // The help page's image group must be visible.
        assertEquals(View.VISIBLE, help.findViewById(R.id.circleImageGroup).getVisibility());
    }

    @Test
    public void loadMoreAsksForTheNextPage() {
        // Eleven records for step st4 of user u4 in field f1 are added before the tab opens, each
        // with a different creation day. st4 is the step opened at position 3, the fourth row.
        for (int i = 0; i < 11; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", "more" + i);
            p.addProperty("stepId", "st4");
            p.addProperty("planId", "pl1");
            p.addProperty("processId", "p4");
            p.addProperty("fieldId", "f1");
            p.addProperty("varietyId", "11");
            p.addProperty("userId", "u4");
            p.addProperty("remark", "采摘");
            p.addProperty("recordType", 1);
            p.addProperty("createTime", "2024-06-" + (10 + i) + " 08:00:00");
            server().state().punches.add(p);
        }
        MainActivity main = openTab("u4", "作业人员");
        SignOfProduceActivity produce = openStep(main, 3);
        RecyclerView rv = produce.findViewById(R.id.recycleview);
        // The counts assume st4 has no other records on the server: the first page holds 10, and
        // one load-more brings the 11th.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // null is passed as the refresh layout, so the test relies on the method not using it.
        produce.onBGARefreshLayoutBeginLoadingMore(null);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
    }

    @Test
    public void clockingInWithTextAndAPictureMarksTheStepDone() throws Exception {
        MainActivity main = openTab("u4", "作业人员");
        SignOfProduceActivity produce = openStep(main, 0); // 育苗 has one record
        View button = produce.findViewById(R.id.produceOfSign);
        // The step has one record and no clock-in yet today, so the clock-in button is visible.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Intent intent = shadowOf(produce).getNextStartedActivity();
        // The step screen opens PublishActivity with intent_type 4; the news test's agree path
        // uses 5.
        assertEquals(4, intent.getIntExtra("intent_type", 0));
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        assertEquals("育苗", text(publish, R.id.headTitle));

        ((EditText) publish.findViewById(R.id.content)).setText("育苗完成");
        publish.findViewById(R.id.ly_image).performClick();
        // Here the picker is the first intent started for a result, so no loop over started
        // intents is needed.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        File png = new File(publish.getCacheDir(), "sign.png");
        // The bytes decoded from the Base64 literal are written to a cache file, which becomes the
        // one picked photo.
        Files.write(png.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        ArrayList<Photo> photos = new ArrayList<>(Arrays.asList(new Photo(png.getPath(), "image/png")));
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        waitFor(() -> true); // lets ButterKnife's debounce re-enable clicks
        publish.findViewById(R.id.headRightColorTv).performClick();

        // The publish screen finishing marks the upload as done.
        waitFor(publish::isFinishing);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The newest punch on the server must belong to step st1, with the typed remark and one
        // attachment id.
        JsonObject punch = server().state().punches.get(server().state().punches.size() - 1);
        assertEquals("st1", punch.get("stepId").getAsString());
        assertEquals("育苗完成", punch.get("remark").getAsString());
        assertEquals(1, punch.getAsJsonArray("accessoryIds").size());
        // A record dated today, formatted like the time text, must now appear on the step screen.
        waitFor(() -> texts(produce).stream().anyMatch(t -> t.startsWith("打卡时间:" + today)));
        // the end-of-list notice shows under the last row alone
        assertFalse(texts(row(produce, 0)).contains("没有更多打卡记录了"));
        assertTrue(texts(row(produce, 1)).contains("没有更多打卡记录了"));
        // After clocking in, the button is hidden on the same step screen.
        assertEquals(View.GONE, button.getVisibility());
        // Success appears in the app's own AlertDialog, found by its text among all dialogs still
        // showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                && d.isShowing() && texts(d.getWindow().getDecorView()).contains("✓\n打卡成功")));

        // Back on the tab, the first step's row reports today's clock-in. Opening that step again
        // must show no clock-in button.
        waitFor(() -> texts(row(main, 0)).contains("今日已打卡"));
        assertEquals(View.GONE, openStep(main, 0).findViewById(R.id.produceOfSign).getVisibility());
    }
}
