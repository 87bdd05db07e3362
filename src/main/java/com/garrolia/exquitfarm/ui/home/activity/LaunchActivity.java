/*
 * Decides where the app goes at start: on first run it waits for privacy consent, then, if a token
 * is stored, fetches the user's profile before moving on. Once consent is given the route ends in
 * toMain, whether the profile loads, fails to parse or the request errors, so launch never stops
 * here. The consent flag and the profile fields are kept through SpUtil.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.res.UserInfoRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.home.present.LaunchContact;
import com.garrolia.exquitfarm.ui.home.present.LaunchPresent;
import com.garrolia.exquitfarm.ui.webview.WebViewActivity;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.views.PrivacyDialog;
import com.google.gson.Gson;

/**
 * 启动页: the privacy consent on the first run, then sign-in with the stored token, then the main screen.
 */
public class LaunchActivity extends BaseActivity<LaunchContact.Presenter> implements LaunchContact.View {

    private LaunchPresent launchPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        launchPresent = new LaunchPresent(this);
        // An empty flag means consent was never given; any stored value skips the dialog.
        if (TextUtils.isEmpty(SpUtil.getString(this, Config.firstLogin))) {
            showPrivacy();
        } else {
            signIn();
        }
    }

    private void showPrivacy() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setOnDialogCalback(new PrivacyDialog.OnDialogCalback() {
            @Override
            public void onCancel(PrivacyDialog dialog) {
                // Declining closes the screen without reaching the main screen and saves nothing,
                // so the dialog returns on the next launch.
                finish();
            }

            @Override
            public void onOk(PrivacyDialog dialog) {
                // Saved before signing in, so consent is asked only once.
                SpUtil.putString(LaunchActivity.this, Config.firstLogin, "1");
                signIn();
            }

            @Override
            public void onClickAgreement() {
                // The agreement and privacy links open a web page; only onOk or onCancel decides
                // where launch goes.
                WebViewActivity.startWebviewActivity(LaunchActivity.this, Config.REGISTER_AGREEMENT, "用户协议");
            }

            @Override
            public void onClickPrivacy() {
                WebViewActivity.startWebviewActivity(LaunchActivity.this, Config.REGISTER_PRIVACY, "隐私政策");
            }
        });
        dialog.show();
    }

    private void signIn() {
        // With no token the user goes on without signing in, and the online flag is not touched.
        if (TextUtils.isEmpty(MyApplication.getToken())) {
            toMain();
        } else {
            launchPresent.onGetUserInfo();
        }
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the start screen so Back from the main screen does not return here.
        finish();
    }

    @Override
    public void onResponseUserInfo(String result) {
        try {
            UserInfoRes res = new Gson().fromJson(result, UserInfoRes.class);
            // Online is set and the profile saved only on success with data; any other result
            // still goes to the main screen.
            if (res.isSuccess() && res.getResultData() != null) {
                MyApplication.setOnline(true);
                SpUtil.putString(this, Config.userPostion, res.getResultData().getRoleName());
                SpUtil.putString(this, Config.nickName, res.getResultData().getUserName());
                SpUtil.putString(this, Config.userHeadUrl, res.getResultData().getHeadPictureurl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        toMain();
    }

    @Override
    public void onErrorCallBack(Exception e) {
        // A failed request also goes on, so a network error does not block launch.
        toMain();
    }
}
