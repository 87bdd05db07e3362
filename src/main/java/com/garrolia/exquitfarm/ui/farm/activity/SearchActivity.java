/*
 * Searches product prices across all districts. Nothing is fetched when the screen opens. A search
 * starts from the keyboard's search action or the search button; it trims the text, stores it in
 * product and asks FarmPresent for page 1. Refresh and load-more reuse the stored product rather
 * than the box. The presenter answers through onResponseFarmSitu or onErrorCallBack, which share
 * pageNo, total and situList with these paths.
 */
package com.garrolia.exquitfarm.ui.farm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Product search: the prices of every district whose product name holds the typed text.
 */
public class SearchActivity extends BaseActivity<FarmContact.Presenter> implements FarmContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.searchContent)
    EditText searchContent;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.emptyLinear)
    RelativeLayout emptyLinear;
    @BindView(R.id.emptyContent)
    TextView emptyContent;

    /**
     * Sends every request here. Replies come back through the FarmContact.View callbacks.
     */
    private FarmPresent farmPresent;
    private SituationAdapter adapter;
    /**
     * Holds the rows of all pages loaded for the current product.
     */
    private List<FarmSituationRes.ResultDataBean.ListBean> situList = new ArrayList<>();
    /** The product last searched; paging keeps it even when the box is edited meanwhile. */
    private String product = "";
    /**
     * The 1-based page last asked for. A reply clears the list only when this is 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The match count from the last reply. While it is 0 and nothing is loaded, load-more stays
     * off.
     */
    private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_farm_search);
        ButterKnife.bind(this);
        farmPresent = new FarmPresent(this);
        adapter = new SituationAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // Hides the load-more footer view, while load-more itself stays enabled above.
        refreshLayout.setIsShowLoadingMoreView(false);
        // Sets the message of the empty view for a search that finds nothing.
        emptyContent.setText("没有找到相关农产品");
        // Returning true consumes the search key, and any other action is left to the default
        // handling.
        searchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        // "  rice " becomes "rice". A blank or space-only box shows a toast and leaves product and
        // the list unchanged.
        String input = searchContent.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            showToast("请输入农产品名称");
            return;
        }
        // Stored before the request, so later refreshes and pages use this text even if the box
        // changes.
        product = input;
        pageNo = 1;
        // An empty district means every district, and the product is the last argument.
        farmPresent.onGetSituationList("", pageNo, pageSize, product);
    }

    @OnClick({R.id.headLeftBack, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.search:
                search();
                break;
        }
    }

    @Override
    public void onErrorCallBack(Exception e) {
        // Replies that come after the screen has started finishing are dropped.
        if (isFinishing()) return;
        // A failed page is asked for again by the next load-more.
        if (pageNo > 1) pageNo--;
        // Stops whichever indicator was running.
        Utils.endLoadList(refreshLayout);
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseFarmSitu(String result) {
        if (result == null || isFinishing()) return;
        Utils.endLoadList(refreshLayout);
        // The reply is handled the same way as on the price screen: page 1 replaces the rows and
        // later pages append.
        try {
            FarmSituationRes res = new Gson().fromJson(result, FarmSituationRes.class);
            if (res.isSuccess()) {
                if (pageNo == 1) situList.clear();
                situList.addAll(res.getResultData().getList());
                total = res.getResultData().getTotal();
                // The empty view appears when the search matched nothing.
                emptyLinear.setVisibility(situList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setList(situList);
            } else {
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            // A reply that can't be parsed is only logged, and the rows shown stay as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseFarmInfo(String result) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Before the first search there is nothing to reload, so the pull indicator is closed at
        // once.
        if (TextUtils.isEmpty(product)) {
            refreshLayout.endRefreshing();
            return;
        }
        pageNo = 1;
        // Reloads page 1 of the stored product, not of the current box text.
        farmPresent.onGetSituationList("", pageNo, pageSize, product);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more is refused before any search or once every row is shown. Unlike the price
        // screen, no toast is shown.
        if (TextUtils.isEmpty(product) || situList.size() >= total) {
            return false;
        }
        // With a total of 15 and 10 rows shown, this asks for page 2. The reply brings the count
        // to 15, so no further page is requested.
        pageNo++;
        farmPresent.onGetSituationList("", pageNo, pageSize, product);
        return true;
    }
}
