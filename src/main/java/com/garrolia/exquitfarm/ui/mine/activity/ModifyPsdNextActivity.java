/*
 * Second step of changing a password: the user requests an SMS code for the phone number from the
 * "phone" extra, enters a new password and the code, and submits both through ModifyPassPresent.
 * The presenter answers in onResponseMessage for the SMS request, onResponse for the change and
 * onErrorCallBack on failure. A successful send starts timeRunnable, a 60-second countdown on the
 * handler that disables the code button; onDestroy removes it. A successful change posts the close
 * event, so ModifyPsdActivity finishes as well, and then this screen finishes.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.CommonRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.mine.present.ModifyPassContact;
import com.garrolia.exquitfarm.ui.mine.present.ModifyPassPresent;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.StatusBarUtil;

public class ModifyPsdNextActivity extends BaseActivity<ModifyPassContact.Presenter>
        implements ModifyPassContact.View {

    @BindView(R.id.edtTxt_forget_pwd)
    EditText edtTxtForgetPwd;
    @BindView(R.id.edtTxt_forget_code)
    EditText edtTxtForgetCode;
    @BindView(R.id.getMessage)
    TextView getCode;
    @BindView(R.id.tv_post)
    TextView tvPost;

    /**
     * Holds the concrete presenter; every request in onViewClicked goes through this field.
     */
    private ModifyPassPresent modifyPassPresent;

    private String mPhone;
    private Handler handler = new Handler();
    /**
     * Countdown state owned by timeRunnable; it is reset to 60 when a countdown ends, so the next
     * one again counts down from 59.
     */
    private int secondsLeft = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_modifypsd_next);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        modifyPassPresent = new ModifyPassPresent(this);
        // getStringExtra gives null if the extra is absent, and mPhone is passed unchanged to both
        // presenter calls.
        mPhone = getIntent().getStringExtra("phone");
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        edtTxtForgetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setPostBtnColor();
            }
        });

        edtTxtForgetCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setPostBtnColor();
            }
        });
    }


    //设置提交按钮的颜色
    private void setPostBtnColor() {
        String pwd = edtTxtForgetPwd.getText().toString();
        String code = edtTxtForgetCode.getText().toString();

        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(code)) {
            tvPost.setTextColor(getResources().getColor(R.color.color_AEAEAF));
        } else {
            tvPost.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick({R.id.headLeftBack, R.id.getMessage, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.getMessage:
                // No check on mPhone here; ModifyPsdActivity checked the number's format before
                // passing it.
                modifyPassPresent.onGetMessage(mPhone, Config.MESSAGE_MODIFY);
                break;
            case R.id.tv_post:
                String pwd = edtTxtForgetPwd.getText().toString();
                String code = edtTxtForgetCode.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                // Only emptiness is checked on this screen; the password gets no length or format
                // check here.
                modifyPassPresent.onModifyPass(mPhone, pwd, code);
                break;
        }
    }

    @Override
    public void onErrorCallBack(Exception ex) {
        super.onErrorCallBack(ex);
        if (isFinishing()) {
            return;
        }
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseMessage(String data) {
        // Stops the reply from touching views once the user has left the screen.
        if (isFinishing()) {
            return;
        }
        if (data == null) {
            return;
        }
        try {
            CommonRes res = new Gson().fromJson(data, CommonRes.class);
            if (res.isSuccess()) {
                showToast("短信发送成功");
                // Removing the pending tick first keeps a single countdown chain, so two chains
                // never decrement secondsLeft together.
                handler.removeCallbacks(timeRunnable);
                handler.post(timeRunnable);
            } else {
                // On failure the reply's result code string becomes the toast text.
                showToast(res.getResultCode());
            }
        } catch (Exception ex) {
            showToast("获取短信验证码失败");
        }
    }

    @Override
    public void onResponse(String data) {
        // Unlike the SMS reply, a null reply is checked before isFinishing, and the result code is
        // shown on success as well as on failure.
        if (data == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        try {
            CommonRes res = new Gson().fromJson(data, CommonRes.class);
            showToast(res.getResultCode());
            if (res.isSuccess()) {
                // Posting the close event before finish lets ModifyPsdActivity, which listens for
                // this code, close too, so the user returns past both steps.
                EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_ColseFogetActivity));
                finish();
            }
        } catch (Exception e) {
            // A parse failure is only printed; the user sees no toast.
            e.printStackTrace();
        }
    }

    //验证码重发倒计时，每秒刷新一次按钮文字
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the first run, posted at once, turns 60 into 59 and shows the 59-second
            // label. Each run reposts itself one second later until the run that reaches 0
            // restores the button, resets the count to 60 and stops reposting.
            secondsLeft--;
            if (secondsLeft == 0) {
                secondsLeft = 60;
                getCode.setEnabled(true);
                getCode.setText("获取验证码");
                // The button is selected and enabled only while no countdown runs.
                getCode.setSelected(true);
                return;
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
        // Removing the pending tick keeps the runnable from touching getCode after the activity is
        // destroyed.
        handler.removeCallbacks(timeRunnable);
    }

}
