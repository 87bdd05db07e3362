/*
 * Shows the help detail of one field process passed in the launching Intent: field name, time,
 * process name and remark. Depending on the remark type it also shows an image strip or a video
 * thumbnail. Tapping the thumbnail opens VideoActivity for the first attachment's URL, and the
 * back arrow closes the screen. The bean loaded in init is the only state the click handler relies
 * on.
 */
package com.garrolia.exquitfarm.ui.sign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.res.ProcessListRes;
import com.garrolia.exquitfarm.ui.home.activity.VideoActivity;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.views.CircleImageGroup;

import java.util.ArrayList;

public class SignHelpActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.filedName)
    TextView filedName;
    @BindView(R.id.produceTime)
    TextView produceTime;
    @BindView(R.id.produceName)
    TextView produceName;
    @BindView(R.id.produceDescrible)
    TextView produceDescrible;
    @BindView(R.id.circleImageGroup)
    CircleImageGroup circleImageGroup;
    @BindView(R.id.videoThumb)
    ImageView videoThumb;
    @BindView(R.id.videoFrame)
    FrameLayout videoFrame;
    /**
     * Read from the "intent_bean" extra. If that extra is absent or of another type, the exception
     * is caught, the bean stays null and only the title is set.
     */
    private ProcessListRes.ResultDataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_sign_help);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        headTitle.setText("帮助");
        try {
            dataBean = (ProcessListRes.ResultDataBean) getIntent().getSerializableExtra("intent_bean");
            filedName.setText(dataBean.getFieldName());
            produceTime.setText(dataBean.getCreateTime());
            produceName.setText(dataBean.getProcessName());
            produceDescrible.setText(dataBean.getProcessRemark());
            // Both attachment areas start hidden and are shown only when the remark type and
            // attachments call for them.
            circleImageGroup.setVisibility(View.GONE);
            videoFrame.setVisibility(View.GONE);
            // Type 2 means images. Every attachment URL is collected into the strip, which appears
            // only if there is at least one.
            if (dataBean.getRemarkType() == 2) {
                ArrayList<String> imgs = new ArrayList<>();
                if (dataBean.getAccessoryDOList() != null && dataBean.getAccessoryDOList().size() > 0) {
                    for (int i = 0; i < dataBean.getAccessoryDOList().size(); i++) {
                        imgs.add(dataBean.getAccessoryDOList().get(i).getAccessoryUrl());
                    }
                    circleImageGroup.setVisibility(View.VISIBLE);
                    circleImageGroup.setAttachList(imgs);
                }
            }
            // Type 3 means video. Only the first attachment is used, and Glide loads its thumbnail
            // with the small default image as both placeholder and error image.
            if (dataBean.getRemarkType() == 3) {
                if (dataBean.getAccessoryDOList() != null && dataBean.getAccessoryDOList().size() > 0) {
                    String url = dataBean.getAccessoryDOList().get(0).getAccessoryUrl();
                    if (url != null && !TextUtils.isEmpty(url)) {
                        videoFrame.setVisibility(View.VISIBLE);
                        Glide.with(this).load(url).placeholder(R.mipmap.default_image_small).error(R.mipmap.default_image_small).dontAnimate().into(videoThumb);
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    @OnClick({R.id.headLeftBack, R.id.videoFrame})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                this.finish();
                break;
            case R.id.videoFrame:
                // dataBean is null when init could not read the extra, so the tap does nothing.
                if (dataBean == null) {
                    return;
                }
                // 视频附件的类型为 3
                if (dataBean.getRemarkType() == 3) {
                    // The same first attachment whose thumbnail init loaded is the one that gets
                    // played.
                    if (dataBean.getAccessoryDOList() != null && dataBean.getAccessoryDOList().size() > 0) {
                        String path = dataBean.getAccessoryDOList().get(0).getAccessoryUrl();
                        Intent intent = new Intent(this, VideoActivity.class);
                        intent.putExtra("videoPath", 1);
                        intent.putExtra("videoPath", path);
                        startActivity(intent);
                    }
                }
                break;
        }
    }
}
