/*
 * Shows one paged list, either the user's questions or the user's answers, chosen once from the
 * "type" intent extra. onCreate binds the views, creates the adapter for that type, sets up
 * pull-to-refresh and asks the presenter for page 1. The presenter replies through
 * onResponseQuestion or onResponseAnswer, which parse the JSON with Gson, merge the page into the
 * matching backing list and switch between the list and the empty view; failures come back through
 * onErrorCallBack. pageNo is shared state: a refresh resets it to 1, a load-more raises it before
 * the request, and a failed later page lowers it again.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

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

import com.google.gson.Gson;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.res.AnswerListRes;
import com.garrolia.exquitfarm.bean.res.QuestionListRes;
import com.garrolia.exquitfarm.ui.mine.adapter.AnswerListAdapter;
import com.garrolia.exquitfarm.ui.mine.adapter.QuestionListAdapter;
import com.garrolia.exquitfarm.ui.mine.present.QuestionContact;
import com.garrolia.exquitfarm.ui.mine.present.QuestionPresent;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acting as the refresh layout's delegate lets pull-down and load-more gestures drive pageNo and
 * getData directly.
 */
public class QuestionListActivity extends BaseActivity<QuestionContact.Presenter> implements QuestionContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.emptyContent)
    TextView emptyContent;
    @BindView(R.id.emptyLinear)
    RelativeLayout emptyLinear;

    /**
     * Created in init; getData sends both kinds of list request through this instance.
     */
    private QuestionPresent questionPresent;

    /**
     * Only the adapter that matches type is created in init, so the other adapter stays null for
     * the life of the screen.
     */
    private QuestionListAdapter questionListAdapter;
    private List<QuestionListRes.ResultDataBean.ListBean> questionList;

    private AnswerListAdapter answerListAdapter;
    private List<AnswerListRes.ResultDataBean.ListBean> answerList;

    /**
     * Read once from the intent in init; any value other than 0 selects the answer list.
     */
    private int type = 0; // 0 问题列表 1 回答列表

    /**
     * Pages are 1-based, and every request asks for pageSize (10) items.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_questionlist);
        // Binding must happen before init, because init writes to headTitle and recycleview.
        ButterKnife.bind(this);
        init();
        initRefresh();
        // Runs last, after the adapter is attached, so the first response has a list to fill.
        getData();
    }

    private void init() {
        questionPresent = new QuestionPresent(this);

        // A missing extra gives 0, which shows the question list.
        type = getIntent().getIntExtra("type", 0);
        headTitle.setText(type == 0 ? "我的提问" : "我的回答");

        questionList = new ArrayList<>();
        answerList = new ArrayList<>();

        if (type == 0) {
            questionListAdapter = new QuestionListAdapter(this);
            recycleview.setLayoutManager(new LinearLayoutManager(this));
            recycleview.setAdapter(questionListAdapter);
        } else {
            answerListAdapter = new AnswerListAdapter(this);
            recycleview.setLayoutManager(new LinearLayoutManager(this));
            recycleview.setAdapter(answerListAdapter);
        }
    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        // The true argument turns on load-more; the next line hides its footer view while leaving
        // the gesture in place.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(false);
    }

    /**
     * The request is asynchronous; the result arrives later in one of the response callbacks,
     * using whatever pageNo holds at that moment.
     */
    private void getData() {
        if (type == 0) {
            questionPresent.onGetQuestionList(pageNo, pageSize);
        } else {
            questionPresent.onGetAnswerList(pageNo, pageSize);
        }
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
    public void onErrorCallBack(Exception e) {
        super.onErrorCallBack(e);
        // Once the activity is finishing, no view work is done.
        if (isFinishing()) return;
        // A failed page is asked for again by the next load-more.
        if (pageNo > 1) pageNo--;
        Utils.endLoadList(refreshLayout);
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseQuestion(String toString) {
        if (toString == null) return;
        if (isFinishing()) return;
        // The refresh or load-more animation is ended before parsing, so it stops even if the
        // parsing below throws.
        Utils.endLoadList(refreshLayout);
        try {
            QuestionListRes questionListRes = new Gson().fromJson(toString, QuestionListRes.class);
            if (questionListRes.isSuccess()) {
                // Page 1 replaces the list and later pages append to it. For example, after pages
                // 1 and 2 of 10 items each, the list holds 20 items and setList receives all of
                // them.
                if (pageNo == 1) questionList.clear();
                questionList.addAll(questionListRes.getResultData().getList());
                // The empty view appears only when the whole merged list is empty, so an empty
                // later page leaves the earlier items on screen.
                if (questionList == null || questionList.size() == 0) {
                    emptyLinear.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                } else {
                    emptyLinear.setVisibility(View.GONE);
                    recycleview.setVisibility(View.VISIBLE);
                    questionListAdapter.setList(questionList);
                }
            } else {
                // When the success flag is false, the server's result code is shown as the toast
                // text and the list is left unchanged.
                showToast(questionListRes.getResultCode());
            }
        } catch (Exception e) {
            hideLoading();
        }
    }

    @Override
    public void onResponseAnswer(String toString) {
        if (toString == null) return;
        if (isFinishing()) return;
        Utils.endLoadList(refreshLayout);
        try {
            AnswerListRes answerListRes = new Gson().fromJson(toString, AnswerListRes.class);
            if (answerListRes.isSuccess()) {
                if (pageNo == 1) answerList.clear();
                answerList.addAll(answerListRes.getResultData().getList());
                if (answerList == null || answerList.size() == 0) {
                    emptyLinear.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                } else {
                    emptyLinear.setVisibility(View.GONE);
                    recycleview.setVisibility(View.VISIBLE);
                    answerListAdapter.setList(answerList);
                }
            } else {
                showToast(answerListRes.getResultCode());
            }
        } catch (Exception e) {
            hideLoading();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down restarts from page 1, so the response clears the list before adding to it.
        pageNo = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // There is no last-page check here, so every load-more asks for a further page; a page
        // beyond the end comes back empty and the items already shown stay in place.
        pageNo++;
        getData();
        // Returning true keeps the layout in its loading state until Utils.endLoadList runs in a
        // response or error handler.
        return true;
    }
}
