/*
 * Robolectric tests for the Mine tab and the screens it opens: login prompts, profile editing,
 * points, questions and answers, contact dialing and the empty answers list. signIn clones seeded
 * user u5 on the server and stores a matching token, so MainActivity starts signed in as that
 * user. post sends extra requests through OkHttpUtil with that token to build server state before
 * a screen opens. Tests then click through the UI and wait on server state or view contents, and
 * find dialog widgets by walking view trees with find.
 */
package com.garrolia.exquitfarm.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.bean.req.AddQuestionCommentReq;
import com.garrolia.exquitfarm.bean.req.AddQuestionReq;
import com.garrolia.exquitfarm.bean.req.ShareReq;
import com.garrolia.exquitfarm.ui.expert.activity.QuestionDetailActivity;
import com.garrolia.exquitfarm.ui.home.activity.MainActivity;
import com.garrolia.exquitfarm.ui.mine.activity.LoginActivity;
import com.garrolia.exquitfarm.ui.mine.activity.MyPointActivity;
import com.garrolia.exquitfarm.ui.mine.activity.PersonalActivity;
import com.garrolia.exquitfarm.ui.mine.activity.QuestionListActivity;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.garrolia.exquitfarm.views.address.BottomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import okhttp3.Call;

import static com.garrolia.exquitfarm.AppTestSupport.server;
import static com.garrolia.exquitfarm.AppTestSupport.texts;
import static com.garrolia.exquitfarm.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        server();
        MyApplication.setOnline(false);
    }

    /** A new user (a copy of the seeded 普通用户) signed in with a token of its own. */
    private static JsonObject signIn(String userId, String phone) {
        // The deep copy keeps later edits from touching u5. The returned object is the one stored
        // on the server, so tests can read the screen's saved edits from it.
        JsonObject u = server().state().users.get("u5").deepCopy();
        u.addProperty("userId", userId);
        u.addProperty("mobile", phone);
        server().state().users.put(userId, u);
        // The token is the userId plus "-token", e.g. u91-token, and is stored as the app's login
        // together with the given phone.
        server().state().tokens.put(userId + "-token", userId);
        AppTestSupport.storeLogin(userId + "-token", userId, phone);
        return u;
    }

    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tabMine));
        return main;
    }

    /** Clicks, then lets the debounced click listener re-arm. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sends a request through the app's network layer as a screen would, and waits for success. */
    private static void post(BaseRequest req) {
        // A one-element array lets the callback, which runs later, hand its text back; null means
        // no answer has arrived yet.
        String[] reply = {null};
        JsonObject json = new Gson().toJsonTree(req).getAsJsonObject();
        // url names the endpoint and is not part of the body, so it is taken out of the JSON
        // before sending.
        json.remove("url");
        OkHttpUtil.doPostJson(req.url, json.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                reply[0] = e.toString();
            }

            @Override
            public void onResponse(String response, int id) {
                reply[0] = response;
            }
        });
        waitFor(() -> reply[0] != null);
        // If the reply lacks a true success flag, the assertion fails and shows the raw reply or
        // error text as its message.
        assertTrue(reply[0], reply[0].contains("\"success\":true"));
    }

    /** The texts of a list's rows once it holds n of them. */
    private static List<String> rows(RecyclerView list, int n) {
        // Waits for n items, then measures and lays out the list at 1080 pixels wide and up to
        // 5000 tall so rows are bound and their texts can be read.
        waitFor(() -> list.getAdapter().getItemCount() == n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return texts(list);
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first search returning the first view of the given type whose text equals text, or
        // any view of that type when text is null. A non-null text needs the type to be a
        // TextView, or the cast throws.
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View inDialog(Class<? extends View> type, String text) {
        // Searches the whole window of the newest dialog.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type, text);
    }

    private static void pick(ListView list, String name) {
        // Waits until the list offers the name, because each level of places loads after the
        // previous pick.
        waitFor(() -> {
            for (int i = 0; i < list.getCount(); i++) if (name.equals(list.getItemAtPosition(i))) return true;
            return false;
        });
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
    }

    @Test
    public void offlineEveryRowLogsInThenTheHeaderShowsTheUser() {
        MainActivity main = mineTab();
        assertEquals("点击登录", text(main, R.id.mineNickName));
        // Each of these rows must send a signed-out user to LoginActivity. The last intent is kept
        // to start the login screen below.
        int[] rows = {R.id.personalInfo, R.id.pointLinear, R.id.answerLinear, R.id.questionLinear, R.id.contactLinear, R.id.settingLinear};
        Intent toLogin = null;
        for (int row : rows) {
            click(main.findViewById(row));
            toLogin = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        }

        // Logging in from the captured intent as the seeded user u3 must update the already-open
        // MainActivity header with u3's name, tag and points.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.edtTxt_login_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.edtTxt_login_pwd)).setText("123456");
        click(login.findViewById(R.id.tv_login));
        JsonObject u3 = server().state().users.get("u3");
        waitFor(() -> text(main, R.id.mineNickName).equals(u3.get("userName").getAsString()));
        assertEquals("专家", text(main, R.id.mineTag));
        // The points shown must equal the server's integral total for u3.
        assertEquals(String.valueOf(server().state().integral("u3")), text(main, R.id.mypoint));
    }

    @Test
    public void editTheProfile() throws Exception {
        JsonObject user = signIn("u91", "13900000091");
        MainActivity main = mineTab();
        // The name shown is the one copied from u5 by signIn.
        waitFor(() -> text(main, R.id.mineNickName).equals("陈小明"));
        click(main.findViewById(R.id.personalInfo));
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        click(personal.findViewById(R.id.headLinear));
        // A small file that starts with the PNG signature is enough for the upload; the server
        // records each upload in uploads.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(picture.getPath(), "image/png"));
        int uploads = server().state().uploads.size();
        // Answers the photo picker that headLinear opened, returning the file under the key the
        // picker library uses for its result.
        shadowOf(personal).receiveResult(shadowOf(personal).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        // Waits for exactly one new upload and for the progress dialog to close.
        waitFor(() -> server().state().uploads.size() == uploads + 1 && !ShadowDialog.getLatestDialog().isShowing());

        click(personal.findViewById(R.id.vipLinear));
        ((EditText) inDialog(EditText.class, null)).setText("陈大明");
        click(inDialog(TextView.class, "确定"));
        click(personal.findViewById(R.id.sexLinear));
        click(inDialog(TextView.class, "男"));
        click(personal.findViewById(R.id.areaLinear));
        Dialog area = null;
        // The area picker is the last BottomDialog shown. Province, city and district are picked
        // in turn from one ListView that refills after each pick.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof BottomDialog) area = d;
        ListView places = find(area.getWindow().getDecorView(), ListView.class, null);
        pick(places, "浙江省");
        pick(places, "杭州市");
        pick(places, "西湖区");
        // The area is shown separated by spaces but saved separated by commas, as the assertions
        // after saving check.
        assertEquals("浙江省 杭州市 西湖区", text(personal, R.id.area));

        // Saving sends the edits, and the screen finishes once they are accepted.
        click(personal.findViewById(R.id.headRightColorTv));
        waitFor(personal::isFinishing);
        assertEquals("陈大明", user.get("userName").getAsString());
        // Choosing 男 is stored as sex 0.
        assertEquals("0", user.get("sex").getAsString());
        assertEquals("浙江省,杭州市,西湖区", user.get("address").getAsString());
        assertTrue(user.get("headPictureurl").getAsString().endsWith(".png"));
        waitFor(() -> text(main, R.id.mineNickName).equals("陈大明"));
    }

    @Test
    public void myPointsListTheShareThatEarnedThem() {
        signIn("u92", "13900000092");
        ShareReq share = new ShareReq();
        share.shareId = "i1";
        share.sharedUserId = "u92";
        share.shareType = "0";
        share.shareChannel = "2";
        // The share is posted before the tab opens, so the points it earns must already show when
        // MainActivity loads the user.
        post(share);

        MainActivity main = mineTab();
        waitFor(() -> text(main, R.id.mypoint).equals("2"));
        click(main.findViewById(R.id.pointLinear));
        MyPointActivity points = Robolectric.buildActivity(MyPointActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The single row must name the share and its +2 points.
        assertTrue(rows(points.findViewById(R.id.recycleview), 1).containsAll(java.util.Arrays.asList("分享资讯", "+2")));
        assertEquals("2", text(points, R.id.pointNum));
    }

    @Test
    public void myQuestionsAndMyAnswers() {
        signIn("u93", "13900000093");
        // Eleven questions are posted, the u1 one last. The first page fills ten rows including
        // the newest, and the oldest, 第1个问题, only appears once the next page loads.
        for (int i = 1; i <= 10; i++) {
            AddQuestionReq older = new AddQuestionReq();
            older.userId = "u3";
            older.description = "第" + i + "个问题";
            post(older);
        }
        AddQuestionReq ask = new AddQuestionReq();
        ask.userId = "u1";
        ask.description = "玉米叶片出现褐色斑点怎么办？";
        post(ask);
        AddQuestionCommentReq answer = new AddQuestionCommentReq();
        answer.questionId = "q2";
        answer.description = "可以适当晒田，促进根系生长。";
        // Adds an answer to question q2, which must then appear as the only row under my answers.
        post(answer);

        MainActivity main = mineTab();
        click(main.findViewById(R.id.questionLinear));
        QuestionListActivity questions = Robolectric.buildActivity(QuestionListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("我的提问", text(questions, R.id.headTitle));
        RecyclerView list = questions.findViewById(R.id.recycleview);
        assertTrue(rows(list, 10).contains(ask.description));
        // a page that fails to load is asked for again
        BGARefreshLayout refresh = questions.findViewById(R.id.refreshLayout);
        // failNext makes the next questionList request fail. The first load-more must end without
        // adding rows, and the second must request the same page again.
        server().failNext("questionList");
        refresh.beginLoadingMore();
        waitFor(() -> !refresh.isLoadingMore());
        refresh.beginLoadingMore();
        assertTrue(rows(list, 11).contains("第1个问题"));
        // Position 0 holds the newest question, the last in the server's list, and its id must be
        // passed to QuestionDetailActivity.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(questions).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        String asked = server().state().questions.get(server().state().questions.size() - 1).get("questionId").getAsString();
        assertEquals(asked, detail.getStringExtra("questionId"));

        click(main.findViewById(R.id.answerLinear));
        QuestionListActivity answers = Robolectric.buildActivity(QuestionListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("我的回答", text(answers, R.id.headTitle));
        assertTrue(rows(answers.findViewById(R.id.recycleview), 1).contains(answer.description));
    }

    @Test
    public void contactUsDialsTheNumberAndShowsTheExtension() {
        signIn("u94", "13900000094");
        shadowOf(MyApplication.getApp()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = mineTab();
        click(main.findViewById(R.id.contactLinear));
        // The dialog appears once the granted permission is confirmed; its message names the
        // number and the extension.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否拨打电话：0571-8888？如若拨打，分机号请拨123", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        click(dialog.findViewById(R.id.btn_dialog_ok));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number only, without the extension.
        assertEquals("tel:0571-8888", dial.getDataString());
    }

    @Test
    public void contactUsDeniedDialsNothing() {
        signIn("u95", "13900000095");
        MainActivity main = mineTab();
        click(main.findViewById(R.id.contactLinear));
        // acp is the tag of the fragment that asks for the permission. A denial for request code 1
        // is delivered to it by hand.
        Fragment ask = main.getSupportFragmentManager().findFragmentByTag("acp");
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals("权限拒绝", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // Drains every started intent and checks that none of them dials.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_DIAL, started.getAction());
        }
    }

    @Test
    public void noAnswersShowsTheEmptyPlaceholder() {
        signIn("u96", "13900000096");
        MainActivity main = mineTab();
        click(main.findViewById(R.id.answerLinear));
        QuestionListActivity answers = Robolectric.buildActivity(QuestionListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // With no answers, the placeholder shows and the list stays hidden.
        waitFor(() -> answers.findViewById(R.id.emptyLinear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, answers.findViewById(R.id.recycleview).getVisibility());
    }
}
