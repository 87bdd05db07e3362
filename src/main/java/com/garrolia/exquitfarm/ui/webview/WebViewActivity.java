/*
 * Opens a web page in an X5WebView that it builds in code and places inside webFrame. The header
 * shows the title extra, and the back arrow finishes the activity. startWebviewActivity builds the
 * intent with both extras.
 */
package com.garrolia.exquitfarm.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.views.X5WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shows a web page: extra "url", and an optional "title" for the header.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.webFrame)
    FrameLayout webFrame;
    X5WebView webView;

    /**
     * A null title is allowed here; onCreate shows it as an empty header.
     */
    public static void startWebviewActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // A missing title extra shows as an empty header.
        headTitle.setText(title == null ? "" : title);
        // The web view is created here rather than in the layout, so onDestroy has to detach and
        // destroy it.
        webView = new X5WebView(this, null);
        webFrame.addView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.headLeftBack)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from webFrame before destroy, and both steps run before
        // super.onDestroy.
        webFrame.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
