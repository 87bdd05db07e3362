/*
 * Points screen: shows the user's current point total and a paged list of point records. onCreate
 * binds the views, sets up the adapter and pull-to-refresh, and asks MyPointPresent for the user
 * info and the first page. The replies arrive in onResponseUserInfo and onResponsePoint. pageNo
 * holds the paging state: a refresh resets it to 1, load-more increments it before the request,
 * and a failed request steps it back so the same page is asked for again.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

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
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.res.PointRecordRes;
import com.garrolia.exquitfarm.bean.res.UserInfoRes;
import com.garrolia.exquitfarm.ui.mine.adapter.PointDetailAdapter;
import com.garrolia.exquitfarm.ui.mine.present.MyPointContact;
import com.garrolia.exquitfarm.ui.mine.present.MyPointPresent;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-积分页面
 */
public class MyPointActivity extends BaseActivity<MyPointContact.Presenter>
        implements MyPointContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.headRightColorTv)
    TextView headRightColorTv;
    @BindView(R.id.pointNum)
    TextView pointNum;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    private PointDetailAdapter pointDetailAdapter;
    private MyPointPresent pointPresent;
    /**
     * Accumulates the rows of all loaded pages and is handed whole to the adapter.
     */
    private List<PointRecordRes.ResultDataBean.ListBean> detailList;

    /**
     * Pages are 1-based; page 1 replaces the list and later pages append to it.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_my_point);
        ButterKnife.bind(this);
        init();
        initRefresh();
        getData();
    }

    private void init() {
        headTitle.setText("我的积分");
        // The rules link is hidden, so its click case below cannot fire while it stays GONE.
        headRightColorTv.setVisibility(View.GONE);
        headRightColorTv.setText("积分规则");
        pointDetailAdapter = new PointDetailAdapter(this);
        detailList = new ArrayList<>();
        pointPresent = new MyPointPresent(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(pointDetailAdapter);
        //获取用户的积分信息
        pointPresent.onGetUserInfo();
    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(false);
    }


    private void getData() {
        //获取用户的积分记录
        pointPresent.onGetPoint(pageNo, pageSize, "");
    }

    @OnClick({R.id.headLeftBack, R.id.headRightColorTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.headRightColorTv:
                startActivity(new Intent(MyPointActivity.this, PointRulelActivity.class));
                break;
        }
    }

    @Override
    public void onErrorCallBack(Exception ex) {
        super.onErrorCallBack(ex);
        if (isFinishing()) {
            return;
        }
        // A failed page is asked for again by the next load-more.
        if (pageNo > 1) pageNo--;
        Utils.endLoadList(refreshLayout);
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseUserInfo(String data) {
        if (data == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        try {
            UserInfoRes res = new Gson().fromJson(data, UserInfoRes.class);
            if (res.isSuccess()) {
                // Concatenating with an empty string gives setText a string, whatever numeric type
                // the total has.
                pointNum.setText(res.getResultData().getIntegral() + "");
            } else {
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponsePoint(String data) {
        if (data == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        // Called before parsing, so it still runs when parsing throws and the empty catch swallows
        // the error.
        Utils.endLoadList(refreshLayout);
        try {
            PointRecordRes res = new Gson().fromJson(data, PointRecordRes.class);
            if (res.isSuccess()) {
                // Example: a pull-to-refresh sets pageNo to 1, so the old rows are cleared and
                // replaced; a load-more that reached page 3 appends page 3's rows.
                if (pageNo == 1) {
                    detailList.clear();
                }
                detailList.addAll(res.getResultData().getList());
                // The adapter receives the same list object every time.
                pointDetailAdapter.setList(detailList);
            } else {
                // Example: a failed load of page 3 leaves pageNo at 2, so the next load-more asks
                // for page 3 again.
                if (pageNo > 1) pageNo--;
                showToast(res.getResultCode());
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes onResponsePoint clear the list before adding the reply.
        pageNo = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incremented before the request; the error paths undo this. Returning true tells
        // BGARefreshLayout that a load is under way.
        pageNo++;
        getData();
        return true;
    }
}
