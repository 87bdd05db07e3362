/*
 * Shows a camera QR scanner that starts only after the CAMERA permission is granted. Each decoded
 * result makes the device vibrate and opens WebViewActivity with the result in its "url" extra.
 * The activity is the ZXingView's delegate, so scan results, ambient brightness changes and camera
 * errors all come back through its callbacks. The camera is started on grant or on restart,
 * stopped in onStop and destroyed along with the view in onDestroy.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.base.acp.Acp;
import com.garrolia.exquitfarm.base.acp.AcpListener;
import com.garrolia.exquitfarm.base.acp.AcpOptions;
import com.garrolia.exquitfarm.ui.webview.WebViewActivity;
import com.garrolia.exquitfarm.utils.StatusBarUtil;

import java.util.List;

public class QRCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.zx_qr_scan)
    ZXingView mZxQrScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        // init uses the bound views, so it must follow ButterKnife.bind. It also runs before
        // requestPermission, so the delegate is set before scanning can start.
        init();
        requestPermission();
    }

    private void init(){
        headTitle.setText("扫一扫");
        mZxQrScan.setDelegate(this);
    }

    private void requestPermission() {
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                .build();
        Acp.getInstance(QRCodeActivity.this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                // Preview starts first, then spotting with the scan box drawn. A grant is the only
                // path that starts scanning on first creation.
                mZxQrScan.startCamera();
                mZxQrScan.startSpotAndShowRect();
            }

            @Override
            public void onDenied(List<String> permissions) {
                // A denial shows a toast but leaves the activity open with an idle scanner.
                showToast("权限拒绝");
            }
        });
    }

    @OnClick(R.id.headLeftBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", result);
        startActivity(intent);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZxQrScan.getScanBoxView().getTipText();
        // The leading newline puts the hint on its own line below the existing tip text.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check keeps the hint from being added again each time a dark reading
            // arrives.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZxQrScan.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // The text is cut at the first occurrence of the hint, which drops the hint and
                // anything after it. For example, "A" followed by the hint becomes "A".
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZxQrScan.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("打开相机出错");
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The argument is the duration in milliseconds, so each successful scan buzzes for 200 ms.
        vibrator.vibrate(200);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The camera released in onStop starts again when the screen comes back.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mZxQrScan.startCamera();
            mZxQrScan.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The camera is stopped whenever the screen leaves view. This is the release that
        // onRestart pairs with.
        mZxQrScan.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scanner view is destroyed after the activity's own teardown, freeing its camera and
        // decoding resources.
        mZxQrScan.onDestroy();
    }
}
