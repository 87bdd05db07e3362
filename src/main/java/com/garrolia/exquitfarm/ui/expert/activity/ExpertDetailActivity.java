/*
 * Shows one expert's profile and a paged list of the questions put to that expert, with actions to
 * ask a new question and to follow or unfollow. The expert id comes from the "expertId" extra and
 * is passed to every presenter call. The presenter answers through onResponseDetail,
 * onResponseQuestionList and onResponseFollow with raw JSON, which Gson parses here. pageNo is
 * shared state: pull-to-refresh and the ask-question event reset it to 1, load-more raises it, and
 * onResponseQuestionList reads it to decide whether to replace the list or append to it.
 */
package com.garrolia.exquitfarm.ui.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.CommonRes;
import com.garrolia.exquitfarm.bean.res.ExpertDetailRes;
import com.garrolia.exquitfarm.bean.res.QuestionListRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.expert.adapter.QuestionAdapter;
import com.garrolia.exquitfarm.ui.expert.present.ExpertDetailContact;
import com.garrolia.exquitfarm.ui.expert.present.ExpertDetailPresent;
import com.garrolia.exquitfarm.ui.home.activity.PublishActivity;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;
import com.garrolia.exquitfarm.views.MaxRecyclerView;
import com.squareup.picasso.Picasso;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.ArrayList;
import java.util.List;

public class ExpertDetailActivity extends BaseActivity<ExpertDetailContact.Presenter>
        implements ExpertDetailContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.headImage)
    CircleTextImageView headImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.role)
    TextView role;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.fixCount)
    TextView fixCount;
    @BindView(R.id.fansCount)
    TextView fansCount;
    @BindView(R.id.praiseCount)
    TextView praiseCount;
    @BindView(R.id.descrble)
    TextView descrble;
    @BindView(R.id.followExpert)
    TextView followExpert;
    @BindView(R.id.recycleview)
    MaxRecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.internetLinear)
    LinearLayout internetLinear;

    /**
     * Created in init; every network request from this screen goes through it.
     */
    private ExpertDetailPresent detailPresent;
    /**
     * Set in init from the intent, and null if the extra is absent, because getStringExtra returns
     * null for a missing key.
     */
    private String expertId = "";
    /**
     * Pages are 1-based, and each request asks for 10 items.
     */
    private int pageNo = 1, pageSize = 10;
    private QuestionAdapter questionAdapter;
    /**
     * Questions gathered across all loaded pages; the adapter always receives the whole list.
     */
    private List<QuestionListRes.ResultDataBean.ListBean> questionList;

    @Override
    public boolean isRegisterEventBus() {
        // Opts into the event bus so that receiveEvent below gets events.
        return true;
    }

    @Override
    public void receiveEvent(EventBean eventBean) {
        super.receiveEvent(eventBean);
        // After a question is published, the list is reloaded from page 1 so the new question
        // shows up.
        if (eventBean.getEventCode() == Config.EventBus_Code_askQuestion) {
            pageNo = 1;
            getQuestionList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_expert_detail);
        ButterKnife.bind(this);
        // init must run first: it creates the presenter and reads expertId, and getData and
        // getQuestionList both use them.
        init();
        initRefresh();
        getData();
        getQuestionList();
    }

    private void init() {
        detailPresent = new ExpertDetailPresent(this);
        headTitle.setText("专家详情");
        expertId = getIntent().getStringExtra("expertId");
        questionList = new ArrayList<>();
        questionAdapter = new QuestionAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(questionAdapter);

    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        // The true argument turns on load-more in the refresh holder, while the next line hides
        // the loading-more footer view.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(false);
    }

    private void getData() {
        detailPresent.onGetExpertDetail(expertId);
    }

    private void getQuestionList() {
        detailPresent.onGetQuestionList(expertId, pageNo, pageSize);
    }

    @OnClick({R.id.headLeftBack, R.id.askQuestion, R.id.followExpert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.askQuestion:
                Intent intent = new Intent(this, PublishActivity.class);
                intent.putExtra("intent_type", 2);
                intent.putExtra("intent_expert_id", expertId);
                startActivity(intent);
                break;
            case R.id.followExpert:
                // The same call is used to follow and to unfollow. It sends the current user's id,
                // read from shared preferences under "userId".
                detailPresent.onFollowExpert(expertId, SpUtil.getString(this, "userId"));
                break;
        }
    }

    @Override
    public void onErrorCallBack(Exception e) {
        super.onErrorCallBack(e);
        // A reply can arrive after the activity has started finishing; returning early keeps it
        // from touching views.
        if (isFinishing()) return;
        // Stops any running refresh or load-more animation so the list does not stay in a loading
        // state.
        Utils.endLoadList(refreshLayout);
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseDetail(String result) {
        if (isFinishing()) return;
        if (result == null) return;
        Utils.endLoadList(refreshLayout);
        try {
            ExpertDetailRes detailRes = new Gson().fromJson(result, ExpertDetailRes.class);
            if (detailRes.isSuccess()) {
                setview(detailRes.getResultData());
            } else showToast(detailRes.getResultCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setview(ExpertDetailRes.ResultDataBean resultData) {
        // default_head is shown both while the image loads and when it fails to load.
        Picasso.with(this).load(resultData.getHeadPic()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(headImage);
        name.setText(resultData.getUserName());
        role.setText(resultData.getProfessionalTitle());
        school.setText(resultData.getCompanyName());
        fixCount.setText(resultData.getReplyCount());
        fansCount.setText(resultData.getFansCount());
        // A missing ratio shows as "0%".
        praiseCount.setText(resultData.getPariseRatio() == null ? "0%" : resultData.getPariseRatio());
        descrble.setText(resultData.getSpeciality());
        // attention 0 means not followed; any other value shows as followed. The button text set
        // here is what onResponseFollow later reads to toggle.
        followExpert.setText(resultData.getAttention() == 0 ? "关注" : "已关注");
    }

    @Override
    public void onResponseQuestionList(String result) {
        if (isFinishing()) return;
        if (result == null) return;
        Utils.endLoadList(refreshLayout);
        try {
            QuestionListRes questionListRes = new Gson().fromJson(result, QuestionListRes.class);
            if (questionListRes.isSuccess()) {
                // Page 1 replaces the list and later pages append. For example, with 10 items
                // held, a page 2 reply of 4 gives startPosition 10 and totalCount 4, so the
                // adapter is told about positions 10 to 13.
                if (pageNo == 1) {
                    questionList.clear();
                    questionList.addAll(questionListRes.getResultData().getList());
                    questionAdapter.setList(questionList);
                } else {
                    int startPosition = questionList.size();
                    int totalCount = questionListRes.getResultData().getList().size();
                    questionList.addAll(questionListRes.getResultData().getList());
                    questionAdapter.loadMoreData(questionList, startPosition, totalCount);
                }
                // The list was created in init and is never null here, so internetLinear is shown
                // only when at least one question is listed.
                if (questionList == null || questionList.size() == 0) {
                    internetLinear.setVisibility(View.GONE);
                } else {
                    internetLinear.setVisibility(View.VISIBLE);
                }
            } else showToast(questionListRes.getResultCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseFollow(String result) {
        if (isFinishing()) return;
        if (result == null) return;
        Utils.endLoadList(refreshLayout);
        try {
            CommonRes commonRes = new Gson().fromJson(result, CommonRes.class);
            if (commonRes.isSuccess()) {
                // The new state comes from flipping the current button text, not from anything in
                // the reply.
                if (followExpert.getText().toString().equals("关注")) {
                    followExpert.setText("已关注");
                } else {
                    followExpert.setText("关注");
                }
                // The fans count changes with the follow: reload it from the server.
                getData();
            } else showToast(commonRes.getResultCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts only the question list from page 1; the profile is not requested again.
        pageNo = 1;
        getQuestionList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        pageNo++;
        getQuestionList();
        // Returning true tells the refresh layout that more is loading, and endLoadList stops it
        // when the reply or the error arrives.
        return true;
    }
}
