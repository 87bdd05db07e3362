/*
 * Validates the phone first, then either requests an SMS login code or submits the phone and
 * secret to LoginPresent. When the code request succeeds, onResponseCode starts a 60-second resend
 * countdown. A successful login reply makes onResponse save the returned user fields with SpUtil
 * and then finish. codeMode decides which input supplies the secret and which of the two inputs is
 * visible. The countdown runs on the activity's Handler through timeRunnable and is removed in
 * onDestroy.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.CommonRes;
import com.garrolia.exquitfarm.bean.res.LoginRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.mine.present.LoginContact;
import com.garrolia.exquitfarm.ui.mine.present.LoginPresent;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;
import com.google.gson.Gson;

/**
 * 登录: the phone with the password or an SMS login code. The credential "phone|secret" goes to
 * LoginPresent.onLogin, which sends it in the token slot; success stores the user, sets the app
 * online and posts LoginOrExit.
 */
public class LoginActivity extends BaseActivity<LoginContact.Presenter> implements LoginContact.View {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.edtTxt_login_phone)
    EditText edtTxtLoginPhone;
    @BindView(R.id.edtTxt_login_pwd)
    EditText edtTxtLoginPwd;
    @BindView(R.id.edtTxt_login_code)
    EditText edtTxtLoginCode;
    @BindView(R.id.codeLinear)
    LinearLayout codeLinear;
    @BindView(R.id.getMessage)
    TextView getCode;
    @BindView(R.id.switchLogin)
    TextView switchLogin;

    private LoginPresent loginPresent;

    /**
     * true: the SMS code is the secret; false: the password.
     */
    private boolean codeMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        headTitle.setText("登录");
        loginPresent = new LoginPresent(this);
    }

    @OnClick({R.id.headLeftBack, R.id.getMessage, R.id.switchLogin, R.id.tv_login, R.id.tv_register, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.getMessage:
                String phone = checkedPhone();
                // The code request carries Config.MESSAGE_LOGIN. An invalid phone sends nothing,
                // because checkedPhone has already shown its toast.
                if (phone != null) loginPresent.onGetCode(phone, Config.MESSAGE_LOGIN);
                break;
            case R.id.switchLogin:
                // Toggling only swaps which input is visible; the hidden input keeps its text, so
                // switching back restores it.
                codeMode = !codeMode;
                codeLinear.setVisibility(codeMode ? View.VISIBLE : View.GONE);
                edtTxtLoginPwd.setVisibility(codeMode ? View.GONE : View.VISIBLE);
                switchLogin.setText(codeMode ? "密码登录" : "验证码登录");
                break;
            case R.id.tv_login:
                String mobile = checkedPhone();
                if (mobile == null) return;
                // Unlike the phone, the secret is not trimmed, so any spaces typed into it are
                // sent as well.
                String secret = (codeMode ? edtTxtLoginCode : edtTxtLoginPwd).getText().toString();
                if (TextUtils.isEmpty(secret)) {
                    showToast(codeMode ? "请输入短信验证码" : "请输入密码");
                    return;
                }
                // For example, a phone P with the code 1234 is sent as P|1234.
                loginPresent.onLogin(mobile + "|" + secret);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ModifyPsdActivity.class));
                break;
        }
    }

    /**
     * The typed phone, or null after a toast when it is empty or malformed.
     */
    private String checkedPhone() {
        String phone = edtTxtLoginPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return null;
        }
        // The format check is Utils.isMobileNO. An empty value is caught first so that it gets its
        // own message.
        if (!Utils.isMobileNO(phone)) {
            showToast("手机号码格式错误");
            return null;
        }
        return phone;
    }

    @Override
    public void onErrorCallBack(Exception e) {
        super.onErrorCallBack(e);
        // The base handler has already run, so a finishing screen only skips the toast.
        if (isFinishing()) return;
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseCode(String result) {
        // A null reply or a closing screen is ignored, so the countdown never starts on a finished
        // activity.
        if (result == null || isFinishing()) return;
        try {
            CommonRes res = new Gson().fromJson(result, CommonRes.class);
            if (res.isSuccess()) {
                showToast("短信发送成功");
                // Removing pending runs first keeps a single countdown chain; two chains would
                // each decrement secondsLeft and count down twice as fast.
                handler.removeCallbacks(timeRunnable);
                handler.post(timeRunnable);
            } else {
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            // A reply that cannot be parsed ends here with a general failure toast.
            showToast("获取短信验证码失败");
        }
    }

    @Override
    public void onResponse(String result) {
        if (result == null || isFinishing()) return;
        try {
            LoginRes res = new Gson().fromJson(result, LoginRes.class);
            // A success flag without resultData is treated as a failure, since there is no user to
            // store.
            if (!res.isSuccess() || res.getResultData() == null) {
                showToast(res.getResultCode());
                return;
            }
            LoginRes.ResultDataBean user = res.getResultData();
            // The values are stored before the app is marked online, so code that checks isOnline
            // after this point finds them already saved.
            SpUtil.putString(this, Config.token, user.getToken());
            SpUtil.putString(this, Config.userId, user.getUserId());
            SpUtil.putString(this, Config.phone, user.getPhone());
            SpUtil.putString(this, Config.nickName, user.getUserName());
            SpUtil.putString(this, Config.userPostion, user.getRoleName());
            MyApplication.setOnline(true);
            EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_LoginOrExit));
            showToast(res.getResultCode());
            finish();
        } catch (Exception e) {
            // A parse failure is only printed: no toast is shown and the screen stays open.
            e.printStackTrace();
        }
    }

    /**
     * Created during construction on the main thread, so timeRunnable runs on the main thread and
     * can update getCode.
     */
    private Handler handler = new Handler();

    /**
     * Seconds left before the code can be sent again; 60 while no countdown runs.
     */
    private int secondsLeft = 60;

    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the first run after a success shows 59秒后重发, then one run per second counts
            // down to 1. The run that reaches 0, about 59 seconds after the first, resets the
            // count to 60 and enables the button again.
            secondsLeft--;
            if (secondsLeft == 0) {
                secondsLeft = 60;
                getCode.setEnabled(true);
                getCode.setText("获取验证码");
                getCode.setSelected(true);
            } else {
                getCode.setText(secondsLeft + "秒后重发");
                getCode.setSelected(false);
                // The button stays disabled while counting, so no second code request can be made
                // until the reset.
                getCode.setEnabled(false);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick, so the runnable does not touch views after the activity is
        // destroyed.
        handler.removeCallbacks(timeRunnable);
    }
}
