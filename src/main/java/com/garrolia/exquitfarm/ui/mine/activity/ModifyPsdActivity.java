/*
 * First step of changing a password: it collects a phone number, checks it and opens
 * ModifyPsdNextActivity with the number in the "phone" extra. A text watcher recolours the next
 * button after each edit. The click handler repeats the emptiness check, so an empty field is
 * refused even though the button stays clickable. The screen also listens on the event bus and
 * closes itself when the close event arrives, which ModifyPsdNextActivity posts after a successful
 * change, so both steps leave together.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;

public class ModifyPsdActivity extends BaseActivity {

    @BindView(R.id.edtTxt_phone)
    EditText edtTxtPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Opts this screen in to event bus delivery so that receiveEvent can close it.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        // Only the close code finishes the screen; any other code gets just the base handling
        // above.
        if (event.getEventCode() == Config.EventBus_Code_ColseFogetActivity) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_modify_password);
        // Binding must come before setListener, which dereferences edtTxtPhone.
        ButterKnife.bind(this);
        setListener();
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        edtTxtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setNextBtnColor();
            }
        });
    }

    //设置下一步按钮的颜色
    private void setNextBtnColor() {
        String phone = edtTxtPhone.getText().toString();

        // Grey for an empty field, white otherwise; only the colour changes and the button stays
        // clickable either way.
        if (TextUtils.isEmpty(phone)) {
            tvNext.setTextColor(getResources().getColor(R.color.color_AEAEAF));
        } else {
            tvNext.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick({R.id.headLeftBack, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.tv_next:
                String phone = edtTxtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                // Format is checked only on submit, not while typing.
                if (!Utils.isMobileNO(phone)) {
                    showToast("手机号码格式错误");
                    return;
                }
                Intent intent = new Intent(ModifyPsdActivity.this, ModifyPsdNextActivity.class);
                // The key "phone" must match the one ModifyPsdNextActivity reads in init.
                intent.putExtra("phone",phone);
                startActivity(intent);
                break;
        }
    }


}
