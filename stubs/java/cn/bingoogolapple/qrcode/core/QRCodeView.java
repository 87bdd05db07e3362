/*
 * Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode), not the library itself.
 * Only the members QRCodeActivity calls. A camera preview with a scan box on top: startCamera
 * opens the back camera (android.hardware.Camera); frames arrive through the camera's preview
 * callback and, after startSpotAndShowRect, are handed to processData until one decodes. That
 * text goes to the delegate once, on the main thread.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.List;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final long BRIGHTNESS_INTERVAL_MS = 1000;
    private static final int DARK_AVERAGE_LUMA = 60;

    private final ScanBoxView scanBoxView;
    private final SurfaceHolder surfaceHolder;
    private Delegate delegate;
    private Camera camera;
    private boolean surfaceReady;
    private boolean displaySet;
    private boolean spotting;
    private boolean dark;
    private long lastBrightnessCheck;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            handleFrame(data, cam);
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                if (camera != null && !displaySet) {
                    try {
                        // Preview was started without a surface; it may be given once afterwards.
                        camera.setPreviewDisplay(holder);
                        displaySet = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Opens the back camera and starts its preview; a failure goes to onScanQRCodeOpenCameraError. */
    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no back-facing camera");
            }
            configure(camera);
            camera.setPreviewCallback(previewCallback);
            if (surfaceReady) {
                camera.setPreviewDisplay(surfaceHolder);
                displaySet = true;
            }
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /** Shows the scan box and decodes the following frames until one yields text. */
    public void startSpotAndShowRect() {
        spotting = true;
        scanBoxView.setVisibility(VISIBLE);
    }

    /** Stops decoding and the preview and releases the camera. */
    public void stopCamera() {
        spotting = false;
        scanBoxView.setVisibility(GONE);
        releaseCamera();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes one NV21 frame; returns the text, or null when nothing was found. */
    protected abstract String processData(byte[] data, int width, int height);

    private void configure(Camera cam) {
        cam.setDisplayOrientation(displayOrientation());
        try {
            Camera.Parameters parameters = cam.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                cam.setParameters(parameters);
            }
        } catch (Exception e) {
            // Focus stays at the camera's default.
            e.printStackTrace();
        }
    }

    /** Turns the back camera's sensor image upright for the current screen rotation. */
    private int displayOrientation() {
        int sensor = 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                sensor = info.orientation;
                break;
            }
        }
        int screen = 0;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90: screen = 90; break;
                case Surface.ROTATION_180: screen = 180; break;
                case Surface.ROTATION_270: screen = 270; break;
                default: screen = 0;
            }
        }
        return (sensor - screen + 360) % 360;
    }

    private void handleFrame(byte[] data, Camera cam) {
        if (camera == null || cam != camera || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        if (width <= 0 || height <= 0 || data.length < width * height) {
            return;
        }
        checkBrightness(data, width, height);
        if (!spotting) {
            return;
        }
        String text = processData(data, width, height);
        if (text == null || text.isEmpty()) {
            return;
        }
        spotting = false;
        deliver(text);
    }

    /** Averages a sample of the frame's luminance now and then; tells the delegate when dark/bright flips. */
    private void checkBrightness(byte[] data, int width, int height) {
        long now = System.currentTimeMillis();
        if (now - lastBrightnessCheck < BRIGHTNESS_INTERVAL_MS) {
            return;
        }
        lastBrightnessCheck = now;
        long sum = 0;
        int n = 0;
        for (int y = 0; y < height; y += 8) {
            for (int x = 0; x < width; x += 8) {
                sum += data[y * width + x] & 0xff;
                n++;
            }
        }
        boolean nowDark = n > 0 && sum / n < DARK_AVERAGE_LUMA;
        if (nowDark != dark) {
            dark = nowDark;
            if (delegate != null) {
                delegate.onCameraAmbientBrightnessChanged(nowDark);
            }
        }
    }

    private void deliver(final String text) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(text);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        Camera cam = camera;
        camera = null;
        displaySet = false;
        try {
            cam.setPreviewCallback(null);
            cam.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cam.release();
    }
}
