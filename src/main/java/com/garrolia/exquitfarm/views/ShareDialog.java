/*
 * Bottom-sheet dialog that shares a link through two WeChat channels and two QQ channels, and
 * reports each share attempt to the server. Callers set the title, content, url and ids before
 * show(); onCreate then inflates the sheet and binds the five buttons. A share button first checks
 * that the target app is installed, then records the channel number, posts the report through
 * clickShare and only then hands the title, summary and url to the WeChat helper or the Tencent
 * SDK. QQ results arrive in BaseUiListener, which shows a toast for success, error or cancel.
 */
package com.garrolia.exquitfarm.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.bean.req.ShareReq;
import com.garrolia.exquitfarm.utils.Utils;
import com.garrolia.exquitfarm.utils.WeChatShareUtil;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 分享的弹窗（微信、QQ）
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    private TextView wChat;
    private TextView wChatCircle;
    private TextView QQ;
    private TextView qqZone;
    private TextView cancel;
    private Activity activity;
    private Tencent mTencent;//qq分享控件

    private WeChatShareUtil weChatShareUtil;
    //这三个值，用户可以修改，
    private String defaultTitle = "精致农服";
    private String defaultContent = "开启您的健康生活";
    private String defaultUrl = "http://www.share.example/wap/download.html";

    /**
     * 平台分享渠道 1-QQ，2-微信好友，3-微信朋友圈，4-QQ空间
     */
    private int shareChannel = 0;

    /**
     * These three fields start empty and are copied into the report as they are, with no emptiness
     * check.
     */
    private String shareType = "";
    private String shareId = "";
    private String sharedUserId = "";


    public ShareDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
    }

    /**
     * @param url 页面地址
     */
    public void setShareUrl(String url) {
        if (!TextUtils.isEmpty(url))
            defaultUrl = url;
    }

    /**
     * @param content 要分享的内容
     */
    public void setShareContent(String content) {
        if (!TextUtils.isEmpty(content))
            defaultContent = content;
    }

    /**
     * @param title 分享的标题
     */
    public void setShareTitle(String title) {
        if (!TextUtils.isEmpty(title))
            defaultTitle = title;
    }

    /**
     * @param shareType 分享类型
     */
    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    /**
     * @param shareId 分享Id
     */
    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    /**
     * @param sharedUserId 被分享人id
     */
    public void setSharedUserId(String sharedUserId) {
        this.sharedUserId = sharedUserId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);

        // The sheet is as wide as the window and is pinned to the window's bottom-start corner
        // with zero offsets, so it spans the whole bottom edge.
        view.setMinimumWidth(Utils.getWindowWidth(activity));
        Window dialogWindow = this.getWindow();
        // 获得窗体对象
        dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
        // 获取窗口对象的参数
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        dialogWindow.setAttributes(layoutParams);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
        wChat = findViewById(R.id.tv_share_weChat);
        wChat.setOnClickListener(this);
        wChatCircle = findViewById(R.id.tv_share_weChatZone);
        wChatCircle.setOnClickListener(this);
        QQ = findViewById(R.id.tv_share_qq);
        QQ.setOnClickListener(this);
        qqZone = findViewById(R.id.tv_share_qqZone);
        qqZone.setOnClickListener(this);
        cancel = findViewById(R.id.tv_share_cancel);
        cancel.setOnClickListener(this);

        weChatShareUtil = WeChatShareUtil.getInstance(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_share_cancel:
                this.dismiss();
                break;
            case R.id.tv_share_qq://qq聊天界面
                if (Utils.isAvailable(activity, "com.tencent.mobileqq")) {
                    // The channel must be assigned before clickShare because the report reads this
                    // field; the report is sent before the share starts, so it does not depend on
                    // whether the share succeeds.
                    shareChannel = 1;
                    clickShare();
                    shareToQQ();
                    this.dismiss();
                } else {
                    Toast.makeText(activity, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share_qqZone://qq空间
                if (Utils.isAvailable(activity, "com.tencent.mobileqq")) {
                    shareChannel = 4;
                    clickShare();
                    shareToQQzone();
                    this.dismiss();
                } else {
                    Toast.makeText(activity, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
                }
                this.dismiss();
                break;
            case R.id.tv_share_weChat://微信聊天界面
                if (Utils.isAvailable(activity, "com.tencent.mm")) {
                    shareChannel = 2;
                    clickShare();
                    // Scene 0 is passed for the chat button and 1 for the moments button; in both
                    // cases the helper gets the same url, title, content and app-icon thumbnail.
                    shareToWx(0);
                    this.dismiss();
                } else {
                    Toast.makeText(activity, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share_weChatZone://微信朋友圈
                if (Utils.isAvailable(activity, "com.tencent.mm")) {
                    shareChannel = 3;
                    clickShare();
                    shareToWx(1);
                    this.dismiss();
                } else {
                    Toast.makeText(activity, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    private void shareToWx(int scene) {
        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);

        weChatShareUtil.shareUrl(defaultUrl, defaultTitle, thumb, defaultContent, scene);
    }

    /**
     * qq好友分享
     */
    private void shareToQQ() {
        // A new Tencent instance is created with the application context on each share, and the
        // parameters are read from the current title, content and url fields.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getApp());
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", defaultTitle);//分享的标题
        params.putString("summary", defaultContent);//分享的摘要
        params.putString("targetUrl", defaultUrl);//这条分享消息被好友点击后的跳转URL。
        params.putInt("imageUrl", R.mipmap.ic_launcher);
        params.putString("appName", activity.getPackageName());
        mTencent.shareToQQ(activity, params, new BaseUiListener());
    }

    /**
     * 分享到QQ空间
     */
    private void shareToQQzone() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getApp());
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", defaultTitle);//分享的标题
        params.putString("summary", defaultContent);//分享的摘要
        params.putString("targetUrl", defaultUrl);//这条分享消息被好友点击后的跳转URL。
        params.putInt("imageUrl", R.mipmap.ic_launcher);
        params.putString("appName", activity.getPackageName());
        mTencent.shareToQQ(activity, params, new BaseUiListener());
    }

    /**
     * qq分享的回调
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            // Each outcome is shown to the user only as a short toast; no other state is updated.
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel() {
            Toast.makeText(activity, "用户取消", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * 上报分享记录
     */
    private void clickShare() {
        ShareReq shareReq = new ShareReq();
        shareReq.shareId = shareId;
        // The channel is sent as text, so 2 for WeChat friends becomes "2".
        shareReq.shareChannel = shareChannel + "";
        shareReq.shareType = shareType;
        shareReq.sharedUserId = sharedUserId;


        Gson gson = new Gson();
        JsonObject jo = gson.toJsonTree(shareReq).getAsJsonObject();

        // The body is the Gson tree of ShareReq turned into JSON text and sent with the user's
        // token; the last argument is null, so no handler from this class receives the response.
        OkHttpUtil.doPostJson(shareReq.url, jo.toString(), MyApplication.getToken(), null);

    }
}
