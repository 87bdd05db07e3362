/*
 * Drives the real-time field monitor screen against the in-process stub server. A logged-in user's
 * first field shows its sensor rows and its camera. Clicking the camera opens the video screen
 * with that camera's URL, and choosing another field from the picker replaces what is shown. Each
 * test starts offline with a token that is registered in the server state and stored as the login,
 * so the screen's requests resolve to a known user. A second test uses a user with no fields and
 * expects the empty message.
 */
package com.garrolia.exquitfarm.ui.farm;

import android.content.Intent;
import android.widget.LinearLayout;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.ui.farm.activity.FarmRealActivity;
import com.garrolia.exquitfarm.ui.home.activity.VideoActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FarmRealActivityTest {

    @Before
    public void setUp() {
        // Clears any online flag left by an earlier test before the login below is stored.
        MyApplication.setOnline(false);
        // The token must be known to the server state before it is stored on the device, or
        // requests carrying it would not map to user u4.
        AppTestSupport.server().state().tokens.put("real-token", "u4");
        AppTestSupport.storeLogin("real-token", "u4", "13800000004");
    }

    @Test
    public void eachFieldShowsItsSensorsAndCameras() {
        FarmRealActivity screen = Robolectric.buildActivity(FarmRealActivity.class).setup().get();
        LinearLayout sensors = screen.findViewById(R.id.sensorLinear);
        LinearLayout cameras = screen.findViewById(R.id.cameraLinear);
        // The screen loads asynchronously, so this waits until the first field's two sensor rows
        // and one camera row are inflated before any text is read.
        AppTestSupport.waitFor(() -> sensors.getChildCount() == 2 && cameras.getChildCount() == 1);
        List<String> shown = AppTestSupport.texts(screen);
        assertTrue(shown.contains("一号大棚 ▾"));
        assertTrue(shown.contains("一号大棚气象站"));
        // Readings are matched as substrings of all texts joined together, because a view may hold
        // the label and value alongside other text.
        assertTrue(String.join("\n", shown).contains("空气温度：26.5℃"));
        assertTrue(String.join("\n", shown).contains("土壤pH：6.5"));
        assertTrue(shown.contains("一号大棚摄像头"));

        cameras.getChildAt(0).performClick();
        // Row 0 is tied to cameras.get(0) of the server state: the video screen's path extra must
        // equal that camera's cameraUrl.
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        JsonObject camera = AppTestSupport.server().state().cameras.get(0);
        assertEquals(camera.get("cameraUrl").getAsString(), video.getStringExtra(VideoActivity.INTENT_VIDEO_PATH));

        screen.findViewById(R.id.chooseField).performClick();
        // Picks position 1 of the field picker dialog, the second field.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Waits on the new field's camera and sensor names because the reload is asynchronous,
        // then checks that the first field's names are gone, so rows were replaced rather than
        // appended.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(screen).contains("二号水田摄像头")
                && AppTestSupport.texts(screen).contains("二号水田土壤墒情"));
        shown = AppTestSupport.texts(screen);
        assertTrue(String.join("\n", shown).contains("风速：2.3m/s"));
        assertFalse(shown.contains("一号大棚气象站"));
        assertFalse(shown.contains("一号大棚摄像头"));
    }

    @Test
    public void aUserWithoutFieldsIsToldSo() {
        // Replaces the setUp login with u5, a user whose data has no fields.
        AppTestSupport.server().state().tokens.put("plain-token", "u5");
        AppTestSupport.storeLogin("plain-token", "u5", "13800000005");
        FarmRealActivity screen = Robolectric.buildActivity(FarmRealActivity.class).setup().get();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(screen).contains("暂无地块"));
        // An empty field list adds no sensor rows at all.
        assertEquals(0, ((LinearLayout) screen.findViewById(R.id.sensorLinear)).getChildCount());
    }
}
