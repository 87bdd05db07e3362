/*
 * A Robolectric test that drives QRCodeActivity's scanner with a synthetic camera frame. It
 * encodes a page address as a QR code at the camera's preview size, writes it into an NV21 buffer
 * and feeds that buffer to the preview callback. It checks three things: the decoded address opens
 * WebViewActivity once, a second frame while the page is open starts nothing, and scanning resumes
 * after the activity is stopped and resumed.
 */
package com.garrolia.exquitfarm.ui.home;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.ui.home.activity.QRCodeActivity;
import com.garrolia.exquitfarm.ui.webview.WebViewActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    @Test
    public void aScannedCodeOpensItsPageOnceAndScansAgainOnReturn() throws Exception {
        // Camera permission is granted before setup so the scanner view can open the camera when
        // the activity starts.
        shadowOf(MyApplication.getApp()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<QRCodeActivity> controller = Robolectric.buildActivity(QRCodeActivity.class).setup();
        QRCodeActivity screen = controller.get();
        // The scanner view keeps its Camera in a private field named camera, read here by
        // reflection. Its preview size sets the frame dimensions.
        Camera camera = ReflectionHelpers.getField(screen.findViewById(R.id.zx_qr_scan), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();

        String url = "http://127.0.0.1:18931/files/article-1.html";
        BitMatrix code = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds a full-size luma plane followed by a half-size chroma plane. For example, a
        // 640 by 480 preview needs 307200 + 153600 = 460800 bytes. Filling with 128 leaves the
        // chroma at its middle value.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luma plane is written: set modules become 16 and clear ones 235, giving
                // dark modules on a light ground.
                nv21[y * size.width + x] = code.get(x, y) ? (byte) 16 : (byte) 235;
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));

        // The same frame again must not start a second page.
        shadowOf(camera).invokePreviewCallback(nv21);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // back from the page, the camera scans again
        controller.pause().stop().restart().start().resume();
        // Read again after the restart, so the next frame goes to whichever Camera the view now
        // holds.
        camera = ReflectionHelpers.getField(screen.findViewById(R.id.zx_qr_scan), "camera");
        shadowOf(camera).invokePreviewCallback(nv21);
        assertEquals(url, shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }
}
