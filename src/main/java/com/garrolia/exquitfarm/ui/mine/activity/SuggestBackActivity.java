package com.garrolia.exquitfarm.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.CommonRes;
import com.garrolia.exquitfarm.ui.mine.present.SuggestContact;
import com.garrolia.exquitfarm.ui.mine.present.SuggestPresent;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.google.gson.Gson;

/**
 * 意见反馈: a text box sent through SuggestPresent; the server's answer is toasted and success
 * closes the screen.
 */
public class SuggestBackActivity extends BaseActivity<SuggestContact.Presenter> implements SuggestContact.View {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.suggestContent)
    EditText suggestContent;

    private SuggestPresent suggestPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_suggest_back);
        ButterKnife.bind(this);
        headTitle.setText("意见反馈");
        suggestPresent = new SuggestPresent(this);
    }

    @OnClick({R.id.headLeftBack, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.tv_submit:
                String content = suggestContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入反馈内容");
                    return;
                }
                suggestPresent.onPostSuggest(content);
                break;
        }
    }

    @Override
    public void onErrorCallBack(Exception e) {
        super.onErrorCallBack(e);
        if (isFinishing()) return;
        showToast("网络连接失败...");
    }

    @Override
    public void onResponse(String result) {
        if (result == null || isFinishing()) return;
        try {
            CommonRes res = new Gson().fromJson(result, CommonRes.class);
            showToast(res.getResultCode());
            if (res.isSuccess()) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
