/*
 * Shows the points-rule screen: a fixed title and rule text are set once after binding, and the
 * back button closes it.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.utils.StatusBarUtil;

public class PointRulelActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.rule)
    TextView rule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_point_rule);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        headTitle.setText("积分规则");

        // The rule text is a fixed string set here; nothing else loads it.
        rule.setText("这里是积分规则的描述");
    }

    /**
     * Only the back button is handled.
     */
    @OnClick({R.id.headLeftBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
        }
    }
}
