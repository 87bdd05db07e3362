/*
 * Tests the message-category screen opened from the messages tab of MainActivity. It lists a
 * category's messages, deletes one by long press and all of them by the header button, and refuses
 * or agrees to an order from its row. openCategory builds NewsXActivity from the intent the tab's
 * row started and waits until the list has a view for every item; row finds a shown row by one of
 * its texts, and confirm presses OK on the latest dialog. Assertions compare the screen with the
 * server's messages and orders, read through NewsFragmentTest.messages and orderStatus.
 */
package com.garrolia.exquitfarm.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.ui.home.NewsFragmentTest;
import com.garrolia.exquitfarm.ui.home.activity.MainActivity;
import com.garrolia.exquitfarm.ui.home.activity.PublishActivity;
import com.garrolia.exquitfarm.ui.news.activity.NewsXActivity;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsXActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        MyApplication.setOnline(false);
    }

    /** Opens category type of userId's messages tab, as a tap on its row does. */
    static NewsXActivity openCategory(String userId, int type) {
        MainActivity main = NewsFragmentTest.openTab(userId);
        ((LinearLayout) main.findViewById(R.id.newsLinear)).getChildAt(type).performClick();
        // The tap only records an intent under Robolectric, so the screen is built from that
        // intent here to receive the category's extras.
        Intent open = shadowOf(main).getNextStartedActivity();
        NewsXActivity news = Robolectric.buildActivity(NewsXActivity.class, open).setup().get();
        RecyclerView list = news.findViewById(R.id.recycleview);
        // The wait ends only when every adapter item has a laid-out view. A category with more
        // messages than fit on screen would never meet it, and later tests count rows with
        // getChildCount on that basis.
        AppTestSupport.waitFor(() -> list.getChildCount() == list.getAdapter().getItemCount());
        return news;
    }

    static void confirm() {
        // Delete, clear-all and refuse act only after this OK on the most recently shown dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
    }

    /**
     * A row matches when one of its texts equals the given text exactly. Only rows that currently
     * have views are searched, and no match throws an AssertionError.
     */
    static View row(NewsXActivity news, String text) {
        RecyclerView list = news.findViewById(R.id.recycleview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Reads the status straight from the server's order map. The tests expect 0 for an untouched
     * order, 1 after agreeing and 2 after refusing.
     */
    static int orderStatus(String orderNo) {
        return AppTestSupport.server().state().orders.get(orderNo).get("status").getAsInt();
    }

    @Test
    public void categoryShowsItsMessagesClearOneThenAll() {
        int type = 0;
        // Category 1's size is taken before anything changes, so the clear-all can be shown to
        // leave it alone.
        int others = NewsFragmentTest.messages("u4", 1).size();
        NewsXActivity news = openCategory("u4", type);
        RecyclerView list = news.findViewById(R.id.recycleview);
        int count = NewsFragmentTest.messages("u4", type).size();
        // At least two messages are needed so one survives the single delete and clear-all still
        // has something to remove.
        assertTrue(count >= 2);
        // Every message has a row here because openCategory waited for all rows.
        assertEquals(count, list.getChildCount());
        JsonObject first = NewsFragmentTest.messages("u4", type).get(0);
        assertTrue(AppTestSupport.texts(news).contains(first.get("msgContent").getAsString()));

        // A long press on the first message's row asks to delete that message alone.
        row(news, first.get("msgTitle").getAsString()).performLongClick();
        confirm();
        // One message fewer: for example 3 become 2, both in the adapter and on the server, and
        // the removed message is no longer in the server's list.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == count - 1);
        assertEquals(count - 1, NewsFragmentTest.messages("u4", type).size());
        assertFalse(NewsFragmentTest.messages("u4", type).contains(first));

        // The header's right text button clears the whole category once confirmed.
        news.findViewById(R.id.headRightColorTv).performClick();
        confirm();
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(NewsFragmentTest.messages("u4", type).isEmpty());
        // The other category still has the size it had at the start.
        assertEquals(others, NewsFragmentTest.messages("u4", 1).size());
        assertEquals(View.VISIBLE, news.findViewById(R.id.emptyContent).getVisibility());
    }

    @Test
    public void refusingAnOrderMarksItRefused() {
        String orderNo = "DG202405210005";
        assertEquals(0, orderStatus(orderNo));
        NewsXActivity news = openCategory("u4", 4);
        // The row is picked by its order-number text, which must equal this string exactly.
        View row = row(news, "认购单号: " + orderNo);
        row.findViewById(R.id.agreeNo).performClick();
        confirm();
        // Both the server status and the row's text must change. row() is looked up inside the
        // condition so it reads whichever view shows the order after the list refreshes.
        AppTestSupport.waitFor(() -> orderStatus(orderNo) == 2);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(row(news, "认购单号: " + orderNo)).contains("认购已拒绝"));
        // The refusal is also stored as a message for this order whose detail JSON carries status
        // 2.
        assertTrue(AppTestSupport.server().state().messages.stream().anyMatch(m ->
                m.get("orderNo").getAsString().equals(orderNo) && m.get("msgDetailContent").getAsString().contains("\"status\":2")));
    }

    @Test
    public void agreeingNeedsAPictureThenMarksTheOrderAgreed() throws Exception {
        String orderNo = "DG202405200001";
        assertEquals(0, orderStatus(orderNo));
        NewsXActivity news = openCategory("u4", 4);
        // Agreeing does not change the order at once; it opens PublishActivity with type 5 to
        // collect a picture.
        row(news, "认购单号: " + orderNo).findViewById(R.id.agree).performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(5, open.getIntExtra(PublishActivity.INTENT_TYPE, -1));
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, open).setup().get();
        // Submitting without any media shows the toast and leaves the order at 0.
        publish.findViewById(R.id.headRightColorTv).performClick();
        assertEquals("请上传图片或视频", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(0, orderStatus(orderNo));

        // An always-true wait gives queued work a turn before the picture button is clicked.
        AppTestSupport.waitFor(() -> true);
        publish.findViewById(R.id.ly_image).performClick();
        Intent picker;
        // The picture button may start several activities, so intents are taken off the queue
        // until the photo picker's one is reached; that intent must be among them.
        do picker = shadowOf(publish).getNextStartedActivity();
        while (!picker.getComponent().getClassName().endsWith("EasyPhotosActivity"));
        File picture = new File(publish.getCacheDir(), "agree.png");
        // A small file is written so the picked photo's path points at real content.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(picture.getPath(), "image/png"));
        // The picker's result comes back under its extra key as a list holding one Photo.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        ((EditText) publish.findViewById(R.id.content)).setText("按期供货");
        AppTestSupport.waitFor(() -> true);
        publish.findViewById(R.id.headRightColorTv).performClick();

        // After the second submit the order must reach status 1, with the typed remark and exactly
        // one attachment URL.
        AppTestSupport.waitFor(() -> orderStatus(orderNo) == 1);
        JsonObject order = AppTestSupport.server().state().orders.get(orderNo);
        assertEquals("按期供货", order.get("remark").getAsString());
        assertEquals(1, order.getAsJsonArray("accessoryUrls").size());
        // The row must then show the agreed text, and the publish screen must have finished.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(row(news, "认购单号: " + orderNo)).contains("认购已同意"));
        assertTrue(publish.isFinishing());
    }
}
