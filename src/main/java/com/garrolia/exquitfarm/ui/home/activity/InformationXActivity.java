/*
 * Shows one information item's detail and its paged comments, both keyed by the infoId extra from
 * the launching intent. onCreate requests the detail with getInfo() and page 1 of comments with
 * getData(). The detail response fills the title, time and share count, then shows a web page, a
 * video thumbnail or both according to informationType. The loaded page reports its height back
 * through the Native JavaScript bridge so the web view matches its content. Comment responses
 * replace or extend commentList according to pageNo. A praise tap goes through the presenter, and
 * the local count and flag are toggled only after it succeeds. An EventBus event with the comment
 * code reloads page 1.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.CommonRes;
import com.garrolia.exquitfarm.bean.res.GetInfoCommentRes;
import com.garrolia.exquitfarm.bean.res.GetInfoDetailRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.home.adapter.CommentInforAdapter;
import com.garrolia.exquitfarm.ui.home.present.InfoXContact;
import com.garrolia.exquitfarm.ui.home.present.InfoXPresent;
import com.garrolia.exquitfarm.ui.mine.activity.LoginActivity;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;
import com.garrolia.exquitfarm.views.FullLinearLayoutManager;
import com.garrolia.exquitfarm.views.MaxRecyclerView;
import com.garrolia.exquitfarm.views.ShareDialog;
import com.garrolia.exquitfarm.views.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class InformationXActivity extends BaseActivity<InfoXContact.Presenter> implements InfoXContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.headRightIcon)
    ImageView headRightIcon;
    @BindView(R.id.inforTitle)
    TextView inforTitle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.webLinear)
    LinearLayout webLinear;
    @BindView(R.id.videoFrame)
    FrameLayout videoFrame;
    @BindView(R.id.videoThumb)
    ImageView videoThumb;
    @BindView(R.id.commentTitle)
    TextView commentTitle;
    @BindView(R.id.commentRecycle)
    MaxRecyclerView commentRecycle;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.bottomComment)
    TextView bottomComment;
    /**
     * Created in setWebUrl rather than bound from the layout; resize() skips its work while this
     * is still null.
     */
    private X5WebView webview;
    private InfoXPresent infoXPresent;
    /**
     * Overwritten in init() by the intent extra, which getStringExtra returns as null when absent;
     * the comment-bar click checks it with TextUtils.isEmpty.
     */
    private String infoId = "";
    private int pageNo = 1;
    private int pageSize = 10;
    private CommentInforAdapter commentAdapter;
    /**
     * Rows shown by commentAdapter; praise callbacks index into it by adapter position, so it must
     * change together with the adapter.
     */
    private List<GetInfoCommentRes.ResultDataBean.ListBean> commentList;
    /**
     * Stays empty until a type-1 detail arrives; until then taps on videoFrame do nothing.
     */
    private String videoUrl = "";

    @Override
    public void receiveEvent(EventBean eventBean) {
        super.receiveEvent(eventBean);
        // An event with Config.EventBus_Code_CommentInfo restarts paging at 1, so the reloaded
        // list and totals replace the old ones.
        if (eventBean.getEventCode() == Config.EventBus_Code_CommentInfo) {
            pageNo = 1;
            getData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_informationx);
        // Binding must come before init(), which uses headTitle, headRightIcon and commentRecycle.
        ButterKnife.bind(this);
        init();
        setListener();
        initRefresh();
        getInfo();
        // Detail and comments update separate views, so their responses do not depend on each
        // other's order.
        getData();
    }

    private void init() {
        infoXPresent = new InfoXPresent(this);
        infoId = getIntent().getStringExtra("infoId");
        headTitle.setText("详情");
        headRightIcon.setImageResource(R.mipmap.icon_share);
        headRightIcon.setVisibility(View.VISIBLE);
        commentList = new ArrayList<>();
        commentAdapter = new CommentInforAdapter(this);
        commentRecycle.setLayoutManager(new FullLinearLayoutManager(this));
        commentRecycle.setAdapter(commentAdapter);
    }

    private void setListener() {
        commentAdapter.setCommentListener(new CommentInforAdapter.CommentListener() {

            @Override
            public void onClickPraise(int position) {
                // The request carries the target state: "1" when the row's flag is 0 (not yet
                // praised), "0" otherwise. position is passed through so onResponsePraise updates
                // the same row.
                infoXPresent.onPraise(commentList.get(position).getCommentId(), commentList.get(position).getPraiseFlag() == 0 ? "1" : "0", "0", commentList.get(position).getUserId(), position);
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(false);
    }

    private void getInfo() {
        infoXPresent.onGetInfoX(infoId);
    }

    private void getData() {
        // Page values are sent as strings; e.g. page 2 of size 10 becomes "2" and "10".
        infoXPresent.onGetComment(infoId, pageNo + "", pageSize + "");
    }

    @OnClick({R.id.headLeftBack,R.id.headRightIcon, R.id.videoFrame,R.id.commentLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.headRightIcon:
                showShare();
                break;
            case R.id.videoFrame:
                if (TextUtils.isEmpty(videoUrl)) {
                    return;
                }
                Intent intent = new Intent(this, VideoActivity.class);
                intent.putExtra("videoPath", videoUrl);
                startActivity(intent);
                break;
            case R.id.commentLinear:
                if (TextUtils.isEmpty(infoId)) {
                    showToast("资讯为空");
                    return;
                }
                Intent commentIntent;
                // Posting needs a signed-in user; otherwise login opens instead. intent_type 0 and
                // intent_commentId carry the information id to PublishActivity.
                if (MyApplication.isOnline()) {
                    commentIntent = new Intent(this, PublishActivity.class);
                    commentIntent.putExtra("intent_type", 0);
                    commentIntent.putExtra("intent_commentId", infoId);
                } else {
                    commentIntent = new Intent(this, LoginActivity.class);
                }
                startActivity(commentIntent);
                break;
        }
    }

    private void showShare() {
        ShareDialog dialog = new ShareDialog(this);
        // Share type "0" with infoId as the shared item; the sharer's id is the userId saved
        // through SpUtil.
        dialog.setShareType("0");
        dialog.setShareId(infoId);
        dialog.setSharedUserId(SpUtil.getString(this, "userId"));
        dialog.show();
    }

    @Override
    public void onErrorCallBack(Exception error) {
        super.onErrorCallBack(error);
        if (isFinishing()) {
            return;
        }
        Utils.endLoadList(refreshLayout);
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseInfoX(String responseString) {
        if (isFinishing()) {
            return;
        }
        if (responseString == null) {
            return;
        }
        try {
            GetInfoDetailRes detailRes = new Gson().fromJson(responseString, GetInfoDetailRes.class);
            if (detailRes.isSuccess()) {
                inforTitle.setText(detailRes.getResultData().getInformationTitle());
                // Prefixing an empty string turns whatever getCreateTime() returns into text
                // without any formatting.
                time.setText("" + detailRes.getResultData().getCreateTime());
                share.setText(detailRes.getResultData().getShareCount() + "分享");
                // Types 0 and 2 show only the web page. Type 1 shows the video thumbnail but still
                // loads the link into a web view inside the hidden webLinear. Any other type
                // changes neither container.
                switch (detailRes.getResultData().getInformationType()) {
                    case 0:
                    case 2:
                        webLinear.setVisibility(View.VISIBLE);
                        videoFrame.setVisibility(View.GONE);
                        setWebUrl(detailRes.getResultData().getLink());
                        break;
                    case 1:
                        webLinear.setVisibility(View.GONE);
                        videoFrame.setVisibility(View.VISIBLE);
                        videoUrl = detailRes.getResultData().getLinkAccessory().getAccessoryUrl();
                        // The video URL itself is loaded as the thumbnail, with the small default
                        // image used as placeholder and on error.
                        Glide.with(this).load(videoUrl).placeholder(R.mipmap.default_image_small).error(R.mipmap.default_image_small).dontAnimate().into(videoThumb);
                        setWebUrl(detailRes.getResultData().getLink());
                        break;
                }
            } else {
                showToast(detailRes.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setWebUrl(String webUrl) {
        // The web view is added to webLinear before the URL is checked, so an empty link leaves an
        // empty view in place.
        webview = new X5WebView(this, null);
        webLinear.addView(webview, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        if (webUrl == null || TextUtils.isEmpty(webUrl)) {
            return;
        }
        WebSettings settings = webview.getSettings();
        // JavaScript must be on for onPageFinished to call Native.resize in the page.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setDefaultTextEncodingName("utf-8");
        // Wide viewport with overview mode lays the page out to the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links followed inside the page load in this same web view.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page load, the body's height is read in the page and passed to
                // resize() through the Native bridge.
                webview.loadUrl("javascript:Native.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }
        });
        // Exposes this activity's @JavascriptInterface methods (here resize) to the page as
        // Native; it is added before loadUrl so the first page can use it.
        webview.addJavascriptInterface(this, "Native");
        webview.loadUrl(webUrl);
    }

    /**
     * Called by the page as Native.resize(height) once loaded. Sets the web view to the page's
     * height (CSS pixels), so the page and the comments scroll as one. Called on the JavaScript
     * thread.
     */
    @JavascriptInterface
    public void resize(final float height) {
        runOnUiThread(() -> {
            // The page can finish loading after the activity starts finishing, and the view is
            // then left alone.
            if (webview == null || isFinishing()) {
                return;
            }
            ViewGroup.LayoutParams params = webview.getLayoutParams();
            // CSS pixels are scaled by display density and truncated; e.g. height 800 at density
            // 2.0 gives 1600 px.
            params.height = (int) (height * getResources().getDisplayMetrics().density);
            webview.setLayoutParams(params);
        });
    }

    @Override
    public void onResponseComment(String responseString) {
        if (isFinishing()) {
            return;
        }
        if (responseString == null) {
            return;
        }
        // Unlike onResponseInfoX, this ends the refresh layout's loading state, since only comment
        // paging is driven by the pull and load-more gestures.
        Utils.endLoadList(refreshLayout);
        try {
            GetInfoCommentRes commentRes = new Gson().fromJson(responseString, GetInfoCommentRes.class);
            if (commentRes.isSuccess()) {
                // A null or empty page changes nothing on screen: list, heading and bottom count
                // keep their old values.
                if (commentRes.getResultData().getList() != null && commentRes.getResultData().getList().size() > 0) {
                    // bottomComment shows the server's total, not the number of rows loaded.
                    bottomComment.setText(commentRes.getResultData().getTotal()+"");
                    if (pageNo == 1) {
                        commentTitle.setText("热评(" + commentRes.getResultData().getTotal() + ")");
                        commentList.clear();
                        commentList.addAll(commentRes.getResultData().getList());
                        commentAdapter.setList(commentList);
                    } else {
                        // Appended rows start at the old size; e.g. 10 shown plus 10 new gives
                        // positionStart 10 and itemCount 10.
                        int positionStart = commentList.size();
                        int itemCount = commentRes.getResultData().getList().size();
                        commentList.addAll(commentRes.getResultData().getList());
                        commentAdapter.loadMoreData(commentList, positionStart, itemCount);
                    }
                }
            } else {
                showToast(commentRes.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponsePraise(String responseString, int position) {
        if (isFinishing()) {
            return;
        }
        if (responseString == null) {
            return;
        }
        try {
            CommonRes commonRes = new Gson().fromJson(responseString, CommonRes.class);
            if (commonRes.isSuccess()) {
                // The row changes only after the server confirms; e.g. count 5 with flag 0 becomes
                // count 6 with flag 1.
                int count = commentList.get(position).getPraiseCount();
                int flag = commentList.get(position).getPraiseFlag();
                // praising counts up, un-praising down, and the row is redrawn
                if (flag == 0) {
                    count += 1;
                    flag = 1;
                } else {
                    count -= 1;
                    flag = 0;
                }
                commentList.get(position).setPraiseCount(count);
                commentList.get(position).setPraiseFlag(flag);
                commentAdapter.notifyItemDataChange(position);
            } else {
                showToast(commonRes.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Stepping pageNo before the request makes onResponseComment append rather than replace.
        pageNo++;
        getData();
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

}
