/*
 * Runs the app headless under Robolectric with native graphics, so the reached screen can be drawn
 * into a real bitmap. Control passes from LaunchActivity to the activity it asked to start. That
 * activity is rebuilt from the recorded intent, because Robolectric records started activities
 * instead of running them. The server is started first, and AppTestSupport supplies the dialog
 * lookup, the looper wait and the text walk.
 */
package com.garrolia.exquitfarm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garrolia.exquitfarm.ui.home.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): the server stand-in, then the app from LaunchActivity on to the
 * screen it reaches, whose texts are printed and whose picture goes to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + AppTestSupport.server().baseUrl());
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // A dialog still showing after setup is confirmed through its OK button before the next
        // started intent is read.
        if (AppTestSupport.latestDialog() != null && AppTestSupport.latestDialog().isShowing()) {
            AppTestSupport.latestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        }
        android.content.Intent next = Shadows.shadowOf(launch.get()).getNextStartedActivity();
        android.app.Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next)
                .setup().get();
        // An always-true condition makes waitFor idle the main looper exactly once, running posts
        // queued during setup before the screen is read.
        AppTestSupport.waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("reached " + screen.getClass().getSimpleName() + ": " + AppTestSupport.texts(root));
        // createBitmap rejects a zero width or height, so an unmeasured root still gets a 1 by 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
