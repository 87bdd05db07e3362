/*
 * Shows a paged list of information items fetched through FarmPresent. onCreate binds the views,
 * sets up the refresh delegate and the item click listener, then requests page 1. The presenter
 * answers through onResponseFarmInfo or onErrorCallBack. pageNo is shared by the refresh
 * callbacks, the response handler and the error handler: page 1 replaces inforList, later pages
 * append to it. Tapping a row opens the detail screen with that row's id when MyApplication
 * reports online, and the login screen otherwise.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.res.InfoListRes;
import com.garrolia.exquitfarm.listener.RecyclerItemClickListener;
import com.garrolia.exquitfarm.ui.home.adapter.InformationAdapter;
import com.garrolia.exquitfarm.ui.home.present.FarmContact;
import com.garrolia.exquitfarm.ui.home.present.FarmPresent;
import com.garrolia.exquitfarm.ui.mine.activity.LoginActivity;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class InformationActivity extends BaseActivity<FarmContact.Presenter> implements FarmContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    private FarmPresent farmPresent;
    private InformationAdapter informationAdapter;
    /**
     * Backing list handed to the adapter after each successful response; positions from item
     * clicks index into it, so its order must match what the adapter shows.
     */
    private List<InfoListRes.ResultDataBean.ListBean> inforList;
    /**
     * 1-based page sent with each request; pull-to-refresh resets it to 1 and load-more increments
     * it before asking.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_information);
        // Views must be bound before init() and initRefresh() touch headTitle, recycleview and
        // refreshLayout.
        ButterKnife.bind(this);
        init();
        initRefresh();
        setListener();
        // Requests page 1 on open; the result comes back through the View callbacks below.
        getData();
    }

    private void init() {
        farmPresent = new FarmPresent(this);
        headTitle.setText("资讯");
        inforList = new ArrayList<>();
        informationAdapter = new InformationAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(informationAdapter);
    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(false);
    }

    private void setListener() {
        informationAdapter.setOnRecyclerItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void myClick(View view, int position) {
                Intent intent;
                // When isOnline() is false the tap goes to login and the item id is not passed on.
                if (MyApplication.isOnline()) {
                    intent = new Intent(InformationActivity.this, InformationXActivity.class);
                    intent.putExtra("infoId", inforList.get(position).getInformationId());
                } else {
                    intent = new Intent(InformationActivity.this, LoginActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    private void getData() {
        farmPresent.onGetFarmInfo(pageNo, pageSize);
    }

    @OnClick(R.id.headLeftBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
        }
    }

    @Override
    public void onResponseFarmSitu(String responseString) {

    }

    @Override
    public void onErrorCallBack(Exception error) {
        super.onErrorCallBack(error);
        if (isFinishing()) {
            return;
        }
        // A failed page is asked for again by the next load-more.
        if (pageNo > 1) pageNo--;
        Utils.endLoadList(refreshLayout);
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseFarmInfo(String responseString) {
        // A response that arrives while the activity is finishing is ignored, so no view of a
        // closing screen is touched.
        if (isFinishing()) {
            return;
        }
        // A null response returns before Utils.endLoadList, so nothing on screen changes.
        if (responseString == null) {
            return;
        }
        Utils.endLoadList(refreshLayout);
        try {
            InfoListRes listRes = new Gson().fromJson(responseString, InfoListRes.class);
            if (listRes.isSuccess()) {
                // Page 1 (first load or refresh) replaces the list; e.g. with pages 1 and 2 shown
                // (20 rows), a refresh clears them and shows only the new 10.
                if (pageNo == 1) {
                    inforList.clear();
                }
                inforList.addAll(listRes.getResultData().getList());
                informationAdapter.setList(inforList);
            } else {
                // On an unsuccessful result the result code itself becomes the toast text and the
                // list is left as it was.
                showToast(listRes.getResultCode());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incrementing before the request makes onResponseFarmInfo see pageNo > 1 and append;
        // onErrorCallBack steps it back if the request fails.
        pageNo++;
        getData();
        return true;
    }
}
