/*
 * Shows the settings menu. Each click either closes the screen, starts another activity, or, for
 * logout, asks for confirmation first. The change-password screen receives the stored phone number
 * as an intent extra. No state is kept between clicks.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;
import com.garrolia.exquitfarm.views.NormalDialog;

public class SettingActivity extends BaseActivity {

    /**
     * The back button is bound as a field and is also listed among the click targets.
     */
    @BindView(R.id.headLeftBack)
    ImageView headLeftBack;
    @BindView(R.id.headTitle)
    TextView headTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The title is set to "设置" (Settings).
        headTitle.setText("设置");
    }

    @OnClick({R.id.headLeftBack, R.id.modifyPassWord, R.id.aboutUs, R.id.suggestBack, R.id.loginOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.modifyPassWord:
                Intent intent = new Intent(this, ModifyPsdNextActivity.class);
                // The phone number saved under the "phone" key is passed to the password screen as
                // its "phone" extra.
                intent.putExtra("phone",SpUtil.getString(SettingActivity.this,"phone"));
                startActivity(intent);
                break;
            case R.id.aboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.suggestBack:
                startActivity(new Intent(this, SuggestBackActivity.class));
                break;
            case R.id.loginOut:
                // Logging out happens only in onOk, after the user confirms in the dialog;
                // onCancel does nothing in this class.
                NormalDialog dialog = new NormalDialog(this);
                dialog.setTitleText("提示");
                dialog.setContentText("是否确定退出登录？");
                dialog.setOnDialogCalback(new NormalDialog.OnDialogCalback() {
                    @Override
                    public void onOk(NormalDialog dialog) {
                        // Utils.exitLogin receives this activity as its context to carry out the
                        // logout.
                        Utils.exitLogin(SettingActivity.this);
                    }

                    @Override
                    public void onCancel(NormalDialog dialog) {

                    }
                });
                dialog.show();
                break;
        }
    }
}
