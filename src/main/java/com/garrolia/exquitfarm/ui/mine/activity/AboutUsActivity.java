/*
 * Shows 关于我们 with the installed version, which it reads from PackageManager for the app's own
 * package. Tapping the header's back view finishes the activity.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.utils.StatusBarUtil;

/**
 * 关于我们: the app's name and the installed version, no presenter.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        headTitle.setText("关于我们");
        try {
            // The text is 版本号：V followed by versionName; for example, a versionName of x.y gives
            // 版本号：Vx.y.
            version.setText("版本号：V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.headLeftBack)
    public void onViewClicked(View view) {
        finish();
    }
}
