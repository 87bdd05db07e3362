/*
 * Handles registration. It checks the phone, password and SMS code fields on the device, then
 * sends requests through RegisterPresent and receives JSON strings that it parses into CommonRes.
 * A successful SMS request starts a countdown on the get-code button, which handler and
 * timeRunnable drive once a second. A successful registration closes the screen. The agreement
 * image's selected state records consent and must be set before registration is sent.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.CommonRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.mine.present.RegisterContact;
import com.garrolia.exquitfarm.ui.mine.present.RegisterPresent;
import com.garrolia.exquitfarm.ui.webview.WebViewActivity;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;

public class RegisterActivity extends BaseActivity<RegisterContact.Presenter> implements RegisterContact.View {

    /**
     * The field is named getCode but is bound to the getMessage view; it is the button that the
     * countdown updates.
     */
    @BindView(R.id.getMessage)
    TextView getCode;
    @BindView(R.id.register_agree)
    ImageView registerAgree;
    @BindView(R.id.edtTxt_register_phone)
    EditText edtTxtRegisterPhone;
    @BindView(R.id.edtTxt_register_pwd)
    EditText edtTxtRegisterPwd;
    @BindView(R.id.edtTxt_register_code)
    EditText edtTxtRegisterCode;

    private RegisterPresent registerPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        registerPresent = new RegisterPresent(this);

        // The screen starts with consent not given, so registration is blocked until the user taps
        // the agreement image.
        registerAgree.setSelected(false);
    }

    @OnClick({R.id.headLeftBack, R.id.getMessage, R.id.tv_register_agreement, R.id.tv_register_privacy, R.id.tv_register, R.id.register_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.getMessage:
                String phone = edtTxtRegisterPhone.getText().toString();
                // The empty check comes before the format check, so empty input gets its own
                // message.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!Utils.isMobileNO(phone)) {
                    showToast("手机号码格式错误");
                    return;
                }
                // Config.MESSAGE_REGIST marks this SMS request as part of registration.
                registerPresent.onGetMessage(phone, Config.MESSAGE_REGIST);
                break;
            case R.id.tv_register_agreement:
                // Opens the agreement page in WebViewActivity, with a fixed title.
                WebViewActivity.startWebviewActivity(this, "http://www.farmapp.example/wap/agreementUser-jingzhi.html", "用户注册协议");
                break;
            case R.id.tv_register_privacy:
                WebViewActivity.startWebviewActivity(this, "http://www.farmapp.example/wap/privacy-jingzhi.html", "隐私政策");
                break;
            case R.id.tv_register:
                // Consent is checked before any field is read, so without consent only the
                // agreement message appears, even when the fields are empty.
                if (!registerAgree.isSelected()) {
                    showToast("请同意注册协议");
                    return;
                }
                String phoneR = edtTxtRegisterPhone.getText().toString();
                String pwd = edtTxtRegisterPwd.getText().toString();
                String code = edtTxtRegisterCode.getText().toString();
                // The checks run in a fixed order: phone empty, password empty, code empty, then
                // phone format. Only the first failure is shown. The password and the code are
                // checked only for being non-empty.
                if (TextUtils.isEmpty(phoneR)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入短信验证码");
                    return;
                }
                if (!Utils.isMobileNO(phoneR)) {
                    showToast("手机号码格式错误");
                    return;
                }
                registerPresent.onRegister(phoneR, pwd, code);
                break;
            case R.id.register_agree:
                // Each tap flips the consent state.
                registerAgree.setSelected(!registerAgree.isSelected());
                break;
        }
    }

    @Override
    public void onErrorCallBack(Exception e) {
        super.onErrorCallBack(e);
        // When the activity is finishing, no message is shown.
        if (isFinishing()) return;
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseMessage(String toString) {
        if (isFinishing()) return;
        if (toString == null) return;
        try {
            CommonRes commonRes = new Gson().fromJson(toString, CommonRes.class);
            // The countdown starts only on success, so after a failed send the button stays
            // enabled for another try.
            if (commonRes.isSuccess()) {
                showToast("短信发送成功");
                handler.removeCallbacks(timeRunnable);
                handler.post(timeRunnable);
            } else {
                // When the request fails, the server's result code is used as the toast text.
                showToast(commonRes.getResultCode());
            }
        } catch (Exception e) {
            // A response that cannot be parsed gets a generic message that the code could not be
            // obtained.
            showToast("获取短信验证码失败");
        }
    }

    @Override
    public void onResponse(String toString) {
        if (toString == null) return;
        if (isFinishing()) return;
        try {
            CommonRes commonRes = new Gson().fromJson(toString, CommonRes.class);
            // The result code is shown whether the request succeeded or not; only success closes
            // the screen.
            showToast(commonRes.getResultCode());
            if (commonRes.isSuccess()) {
                finish();
            }
        } catch (Exception e) {
            // A parse failure is only logged, and the screen stays open.
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler is tied to the thread that creates the activity, so the countdown's
     * view updates run on that same thread.
     */
    private Handler handler = new Handler();

    /**
     * Holds the countdown state between ticks; it goes back to 60 only when a tick reaches 0.
     */
    private int secondsLeft = 60;

    /**
     * Ticks once a second: 60 drops to 59 at once, then counts down to 1. The tick that reaches 0
     * resets to 60 and re-enables the button about 59 s after the send. A second send that succeeds
     * first removes the pending tick, so only one chain of ticks runs.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft == 0) {
                secondsLeft = 60;
                getCode.setEnabled(true);
                getCode.setText("获取验证码");
                getCode.setSelected(true);
            } else {
                getCode.setText(secondsLeft + "秒后重发");
                getCode.setSelected(false);
                getCode.setEnabled(false);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(timeRunnable);
    }
}
