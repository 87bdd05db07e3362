/*
 * Walks the farm manager screen through choosing a field, reading its plans and records, and
 * adding a production step in PublishActivity that the server stores. Alert-dialog lists are
 * answered with pick, and views inside the custom-name dialog are found with find. The added step
 * is checked twice. First it is checked in the server's produceRecords, then as the newest row
 * after the screen goes through a restart. Login is u4, with a token the server knows.
 */
package com.garrolia.exquitfarm.ui.farm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.ui.farm.activity.FarmManagerActivity;
import com.garrolia.exquitfarm.ui.home.activity.PublishActivity;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FarmManagerActivityTest {

    @Before
    public void setUp() {
        MyApplication.setOnline(false);
        AppTestSupport.server().state().tokens.put("manager-token", "u4");
        AppTestSupport.storeLogin("manager-token", "u4", "13800000004");
    }

    /** ButterKnife drops a click until the one before it has been handled on the main looper. */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    private static void pick(int item) {
        // Waits for any alert dialog and clicks the item at that index. It then resets the shadow,
        // so the next pick waits for a new dialog instead of finding this one again.
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        ShadowAlertDialog.reset();
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // When text is null the match is on type alone. Otherwise the view's text must equal it,
        // which needs type to be TextView or a subclass.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null before any toast has been shown; a toast's view is read as a TextView.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void aFieldsPlansAndRecordsThenAddAStep() throws Exception {
        ActivityController<FarmManagerActivity> controller = Robolectric.buildActivity(FarmManagerActivity.class).setup();
        FarmManagerActivity screen = controller.get();
        LinearLayout plans = screen.findViewById(R.id.planLinear);
        RecyclerView records = screen.findViewById(R.id.recycleview);
        // Every field's plans, the newest (the rice field's, with no records yet) chosen.
        AppTestSupport.waitFor(() -> plans.getChildCount() == 3 && screen.findViewById(R.id.emptyLinear).isShown());
        assertTrue(AppTestSupport.texts(screen).contains("暂无生产记录"));

        tap(screen.findViewById(R.id.chooseField));
        // Item 1 of the field list gives a field with two plans and two records, with its first
        // plan selected.
        pick(1);
        AppTestSupport.waitFor(() -> plans.getChildCount() == 2 && records.getChildCount() == 2);
        assertTrue(plans.getChildAt(0).isSelected());
        assertEquals("2024年春季番茄种植计划", ((TextView) plans.getChildAt(0)).getText().toString());
        assertTrue(AppTestSupport.texts(records).contains("除草  2024-05-01 15:00:00"));

        tap(screen.findViewById(R.id.headRightColorTv));
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), add.getComponent().getClassName());
        // Type 1 opens PublishActivity for a production step.
        assertEquals(1, add.getIntExtra(PublishActivity.INTENT_TYPE, -1));
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, add).setup().get();
        ((EditText) publish.findViewById(R.id.content)).setText("浇水一次，每株约两升。");

        int stored = AppTestSupport.server().state().produceRecords.size();
        tap(publish.findViewById(R.id.headRightColorTv));
        // Sending without a plot only shows this toast and keeps the screen open.
        assertEquals("请选择地块", lastToast());
        assertFalse(publish.isFinishing());

        tap(publish.findViewById(R.id.chooseLand));
        pick(0);
        tap(publish.findViewById(R.id.chooseProduceName));
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The last list item is taken as the custom-name entry, at index count - 1 (for example, 5
        // when there are six items).
        int custom = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount() - 1;
        pick(custom);
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        // The first EditText in the name dialog takes the custom name, and the TextView whose text
        // equals the confirm label is clicked.
        find(nameDialog.getWindow().getDecorView(), EditText.class, null).setText("疏花");
        find(nameDialog.getWindow().getDecorView(), TextView.class, "确定").performClick();

        File picture = new File(publish.getCacheDir(), "step.png");
        // The picture is copied into the app's cache directory, replacing any copy left by an
        // earlier run.
        Files.copy(Paths.get("stubs/server/data/files/cover-red.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        tap(publish.findViewById(R.id.ly_image));
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(picture.getPath(), "image/png"));
        // The album result is delivered to the intent that the image tap started.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        tap(publish.findViewById(R.id.headRightColorTv));
        AppTestSupport.waitFor(publish::isFinishing);

        List<JsonObject> all = AppTestSupport.server().state().produceRecords;
        // Exactly one record is added, carrying one accessory id for the one picture.
        assertEquals(stored + 1, all.size());
        assertEquals(1, all.get(all.size() - 1).getAsJsonArray("accessoryIds").size());
        // The pause-to-resume cycle goes through restart, after which the list shows three
        // records: the two old ones plus the new step.
        controller.pause().stop().restart().start().resume();
        AppTestSupport.waitFor(() -> records.getAdapter().getItemCount() == 3);
        // Item count and laid-out children are awaited separately, so getChildAt(0) has a row to
        // return.
        AppTestSupport.waitFor(() -> records.getChildCount() > 0);
        View newest = records.getChildAt(0);
        // The first row is the new step: its first text starts with the custom name, and its row
        // image is shown.
        assertTrue(AppTestSupport.texts(newest).get(0).startsWith("疏花"));
        assertTrue(newest.findViewById(R.id.rowImage).isShown());
    }
}
