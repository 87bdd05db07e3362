/*
 * Lists experts that match a search keyword, page by page, and opens ExpertDetailActivity for the
 * expert the user taps. Each change to the search box resets to page 1 and searches again,
 * pull-to-refresh does the same, and load-more asks for the next page. All of these go through
 * getData, using the shared keyWords and pageNo. onResponseExpert parses the JSON reply and
 * replaces or extends expertList, which the adapter shows and the click handler indexes into.
 */
package com.garrolia.exquitfarm.ui.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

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
import com.garrolia.exquitfarm.bean.res.ExpertListRes;
import com.garrolia.exquitfarm.listener.RecyclerItemClickListener;
import com.garrolia.exquitfarm.ui.expert.adapter.ExpertAdapter;
import com.garrolia.exquitfarm.ui.expert.present.FindExpertContact;
import com.garrolia.exquitfarm.ui.expert.present.FindExpertPresent;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FindExpertActivity extends BaseActivity<FindExpertContact.Presenter>
        implements FindExpertContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.searchContent)
    EditText searchContent;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    private FindExpertPresent present;
    /**
     * Starts empty, so the first request is sent with no keyword.
     */
    private String keyWords = "";
    private int pageNo = 1, pageSize = 10;
    private ExpertAdapter expertAdapter;
    private List<ExpertListRes.ResultDataBean.ListBean> expertList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_find_expert);
        ButterKnife.bind(this);
        init();
        initRefresh();
        // setListener must come after init, because it registers on expertAdapter, which init
        // creates.
        setListener();
        getData();
    }

    private void init() {
        present = new FindExpertPresent(this);
        expertList = new ArrayList<>();
        expertAdapter = new ExpertAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(expertAdapter);
    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(false);
    }

    private void setListener() {
        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 输入变化即重新搜索
                keyWords = editable.toString().trim();
                pageNo = 1;
                getData();
            }
        });
        expertAdapter.setOnRecyclerItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void myClick(View view, int position) {
                Intent intent = new Intent(FindExpertActivity.this, ExpertDetailActivity.class);
                // position is looked up in expertList, the same list last handed to the adapter in
                // onResponseExpert.
                intent.putExtra("expertId", expertList.get(position).getUserId());
                startActivity(intent);
            }
        });
    }

    private void getData() {
        present.onGetExpertList(keyWords, pageNo, pageSize);
    }

    // 取消 clears the search, so every expert is listed again
    @OnClick({R.id.back, R.id.cancleSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancleSearch:
                searchContent.setText("");
                break;
        }
    }

    @Override
    public void onErrorCallBack(Exception e) {
        super.onErrorCallBack(e);
        if (isFinishing()) return;
        // A failed page is asked for again by the next load-more.
        if (pageNo > 1) pageNo--;
        Utils.endLoadList(refreshLayout);
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseExpert(String result) {
        if (isFinishing()) return;
        if (result == null) return;
        Utils.endLoadList(refreshLayout);
        try {
            ExpertListRes expertListRes = new Gson().fromJson(result, ExpertListRes.class);
            if (expertListRes.isSuccess()) {
                // Page 1 clears the list first, so a new keyword replaces the old results, while
                // later pages append to them.
                if (pageNo == 1) expertList.clear();
                expertList.addAll(expertListRes.getResultData().getList());
                // The whole accumulated list is handed to the adapter on every page.
                expertAdapter.setList(expertList);
            } else showToast(expertListRes.getResultCode());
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
        // Returning true tells the refresh layout that more is loading, and endLoadList in either
        // callback stops it.
        pageNo++;
        getData();
        return true;
    }
}
