/*
 * Drives the ask-an-expert path end to end. An expert's page opens PublishActivity, a two-level
 * BottomDialog picks the crop, album results add pictures, and the send is checked against what
 * the in-process server stored. setUp registers a token with the server and stores the matching
 * login, so the app's calls run as u5. The static helpers pick, toast and click are also used by
 * QuestionDetailActivityTest.
 */
package com.garrolia.exquitfarm.ui.expert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.ui.expert.activity.ExpertDetailActivity;
import com.garrolia.exquitfarm.ui.home.activity.PublishActivity;
import com.garrolia.exquitfarm.views.address.BottomDialog;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import stubs.server.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AskExpertTest {

    @Before
    public void setUp() {
        MyApplication.setOnline(false);
        // The server maps this token to u5. storeLogin then saves the same token and sets the
        // online flag that setOnline(false) cleared.
        AppTestSupport.server().state().tokens.put("ask-token", "u5");
        AppTestSupport.storeLogin("ask-token", "u5", "13800000005");
    }

    /** Picks the photos as the album would return them. */
    static void pick(Activity activity, String... pathAndType) {
        // Reads the album launch that the last tap recorded; the result must be delivered to that
        // same intent.
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<Photo> photos = new ArrayList<>();
        // Arguments come as path and type pairs, so their count must be even. For example, three
        // pairs give three Photo entries, each with an absolute path.
        for (int i = 0; i < pathAndType.length; i += 2) {
            photos.add(new Photo(new File(pathAndType[i]).getAbsolutePath(), pathAndType[i + 1]));
        }
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
    }

    static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        // A toast with a custom view is read from that view, which must be a TextView; a plain
        // text toast falls back to the shadow's recorded text.
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view).getText().toString();
    }

    /**
     * A bound click. ButterKnife drops clicks until its re-enabling post runs, and a post left
     * over from an earlier test is lost with that test's looper, so the flag is set here.
     */
    static void click(Activity activity, int id) {
        try {
            // The field is static, so setBoolean is given null as its target.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
    }

    private static ListView listIn(View view) {
        // Depth-first search that returns the first ListView it meets, or null when the tree has
        // none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void choose(ListView list, String name) {
        // Each pass scans the adapter for the name and clicks it when found. Returning true ends
        // the wait, so the click happens once. Items are compared with equals, so a match needs an
        // equal String in the adapter.
        AppTestSupport.waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) {
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void asksTheExpertWithTwoPicturesAndACrop() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertDetailActivity.class).putExtra("expertId", "u2");
        ExpertDetailActivity expert = Robolectric.buildActivity(ExpertDetailActivity.class, intent).setup().get();
        click(expert, R.id.askQuestion);
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class,
                shadowOf(expert).getNextStartedActivity()).setup().get();
        assertEquals("向专家提问", ((TextView) publish.findViewById(R.id.headTitle)).getText().toString());

        click(publish, R.id.chooseCrops);
        Dialog picker = null;
        // The last BottomDialog among the shown dialogs is taken as the crop picker.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof BottomDialog) picker = d;
        // Both choices are made on this one ListView, and choose waits until the second name
        // appears in it.
        ListView levels = listIn(picker.getWindow().getDecorView());
        choose(levels, "蔬菜");
        choose(levels, "番茄");
        assertFalse(picker.isShowing());
        assertEquals("番茄", ((TextView) publish.findViewById(R.id.chooseCrops)).getText().toString());

        // Sending with empty content only shows a toast and keeps the screen open.
        click(publish, R.id.headRightColorTv);
        assertEquals("请输入内容", toast());
        assertFalse(publish.isFinishing());

        click(publish, R.id.ly_image);
        pick(publish, "stubs/server/data/files/cover-red.png", "image/png",
                "stubs/server/data/files/cover-brown.png", "image/png",
                "stubs/server/data/files/cover-green.png", "image/png");
        GridView grid = publish.findViewById(R.id.imageGrid);
        // Closing the tile at position 2 removes the third picked picture, cover-green.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.close).performClick();
        // two pictures and the add tile
        assertEquals(3, grid.getAdapter().getCount());

        String text = "番茄苗徒长怎么控制？";
        ((EditText) publish.findViewById(R.id.content)).setText(text);
        // the first send is lost after the upload; sending again uploads again
        AppTestSupport.server().failNext("addQuestion");
        // The server fails this addQuestion call, which shows up as the network-failure toast; the
        // next click sends again.
        click(publish, R.id.headRightColorTv);
        AppTestSupport.waitFor(() -> "网络连接失败...".equals(toast()));
        click(publish, R.id.headRightColorTv);
        AppTestSupport.waitFor(publish::isFinishing);
        assertEquals("发布成功", toast());

        State st = AppTestSupport.server().state();
        // The newest stored question is the last entry in the server's list.
        JsonObject asked = st.questions.get(st.questions.size() - 1);
        assertEquals(text, asked.get("description").getAsString());
        assertEquals("u2", asked.get("expertId").getAsString());
        assertEquals("u5", asked.get("createtor").getAsString());
        assertEquals("番茄", asked.get("varietiesName").getAsString());
        assertEquals("2", asked.get("accessoryType").getAsString());
        assertEquals(2, asked.getAsJsonArray("accessoryIds").size());
        // the picture taken off is not sent, nor are the first send's files
        for (int i = 0; i < 2; i++) {
            // Each accessory id resolves to a URL whose last path segment keys the stored upload.
            // The first upload must hold the red file's bytes and the second the brown file's, so
            // picture order is checked too.
            String url = st.accessories.get(asked.getAsJsonArray("accessoryIds").get(i).getAsString()).get("accessoryUrl").getAsString();
            byte[] sent = st.uploads.get(url.substring(url.lastIndexOf('/') + 1)).data;
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files", i == 0 ? "cover-red.png" : "cover-brown.png")), sent);
        }
        // the expert's page reloads its questions when one is asked
        View questions = expert.findViewById(R.id.recycleview);
        // The new question shows up in the still-open expert page's list with no further action on
        // that page.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(questions).contains(text));
        assertTrue(AppTestSupport.texts(questions).contains("#番茄#"));
    }
}
