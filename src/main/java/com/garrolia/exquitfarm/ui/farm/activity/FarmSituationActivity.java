/*
 * Shows market prices in a pull-to-refresh list. Each request goes through FarmPresent, and the
 * reply comes back in onResponseFarmSitu or onErrorCallBack. The fields pageNo, total and situList
 * are shared by every path. Refresh and district changes reset to page 1 so the reply replaces the
 * rows, and load-more moves one page ahead and appends. districtIndex picks the filter: index 0
 * sends an empty district.
 */
package com.garrolia.exquitfarm.ui.farm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.res.FarmSituationRes;
import com.garrolia.exquitfarm.ui.farm.adapter.SituationAdapter;
import com.garrolia.exquitfarm.ui.home.present.FarmContact;
import com.garrolia.exquitfarm.ui.home.present.FarmPresent;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;
import com.garrolia.exquitfarm.views.SingleOptionDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Market prices, newest first, paged, filtered by district (the first entry of farm_districts is
 * every district).
 */
public class FarmSituationActivity extends BaseActivity<FarmContact.Presenter> implements FarmContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.emptyLinear)
    RelativeLayout emptyLinear;

    /**
     * Sends the requests. Its replies arrive through the FarmContact.View methods below.
     */
    private FarmPresent farmPresent;
    private SituationAdapter adapter;
    /**
     * Holds every row loaded so far across pages, and is handed whole to the adapter after each
     * reply.
     */
    private List<FarmSituationRes.ResultDataBean.ListBean> situList = new ArrayList<>();
    /**
     * A fixed-size list from the string array, used for both the picker and the request.
     */
    private List<String> districts;
    private int districtIndex = 0;
    /**
     * The 1-based page most recently asked for. Replies read it to choose between replacing and
     * appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The server's count of all matching rows. It starts at 0, so a load-more before the first
     * reply stops at once.
     */
    private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_farm_situation);
        ButterKnife.bind(this);
        headTitle.setText("农产品行情");
        districts = Arrays.asList(getResources().getStringArray(R.array.farm_districts));
        farmPresent = new FarmPresent(this);
        adapter = new SituationAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        refreshLayout.setDelegate(this);
        // The true enables load-more, and the next line hides its footer view.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(false);
        // Loads page 1 for all districts when the screen opens.
        getData();
    }

    private void getData() {
        // Index 0 sends "" for the district, and index 2 sends districts.get(2). The last "" means
        // no product filter.
        farmPresent.onGetSituationList(districtIndex == 0 ? "" : districts.get(districtIndex), pageNo, pageSize, "");
    }

    @OnClick({R.id.headLeftBack, R.id.district})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.district:
                chooseDistrict();
                break;
        }
    }

    private void chooseDistrict() {
        SingleOptionDialog dialog = new SingleOptionDialog(this);
        // The dialog opens with the current district selected.
        dialog.setSelectText(districts, districtIndex);
        dialog.setOnDialogCalback((listener, i) -> {
            dialog.dismiss();
            districtIndex = i;
            district.setText(districts.get(i) + " ▾");
            // Back to page 1, so the reply replaces the old district's rows.
            pageNo = 1;
            getData();
        });
        dialog.show();
    }

    @Override
    public void onErrorCallBack(Exception e) {
        // Replies that come after the screen has started finishing are dropped.
        if (isFinishing()) return;
        // A failed page is asked for again by the next load-more.
        if (pageNo > 1) pageNo--;
        // Stops the refresh or load-more indicator whichever path started it.
        Utils.endLoadList(refreshLayout);
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseFarmSitu(String result) {
        if (result == null || isFinishing()) return;
        Utils.endLoadList(refreshLayout);
        try {
            FarmSituationRes res = new Gson().fromJson(result, FarmSituationRes.class);
            // On a failed status, the server's result code is shown as the toast.
            if (res.isSuccess()) {
                // Page 1 replaces the rows, later pages append.
                if (pageNo == 1) situList.clear();
                situList.addAll(res.getResultData().getList());
                total = res.getResultData().getTotal();
                // The empty view appears only when no row is loaded at all, for example when a
                // district has no prices.
                emptyLinear.setVisibility(situList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setList(situList);
            } else {
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty because this screen never asks for farm info.
     */
    @Override
    public void onResponseFarmInfo(String result) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down restarts at page 1 with the current district.
        pageNo = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Every row is shown already: nothing more to load.
        if (situList.size() >= total) {
            showToast("没有更多数据了");
            return false;
        }
        // With a total of 23 and 20 rows shown, this asks for page 3. After it, 23 rows are shown
        // and the check above stops any further load.
        pageNo++;
        getData();
        // Returning true keeps the loading state until the reply or error ends it.
        return true;
    }
}
