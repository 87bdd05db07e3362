/*
 * Shows one question with its expert replies and a paged list of other answers, and lets the user
 * like replies, share, play an attached video or open the reply screen. Every request goes through
 * a QuestionDetailPresent, and the raw JSON comes back in onResponseDetail,
 * onResponseQuestionComment and onResponsePraise. Those methods parse it with Gson and update the
 * views. pageNo is shared state: pull-to-refresh and the comment event reset it to 1 so the answer
 * list is replaced, while load-more raises it so the next page is appended. Likes send the list
 * type and row position out with the request and get them back in the response to update that row.
 */
package com.garrolia.exquitfarm.ui.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.CommonRes;
import com.garrolia.exquitfarm.bean.res.QuestionCommentRes;
import com.garrolia.exquitfarm.bean.res.QuestionDetailRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.expert.adapter.ExpertAnswerAdapter;
import com.garrolia.exquitfarm.ui.expert.adapter.InternetAnswerAdapter;
import com.garrolia.exquitfarm.ui.expert.present.QuestionDetailContact;
import com.garrolia.exquitfarm.ui.expert.present.QuestionDetailPresent;
import com.garrolia.exquitfarm.ui.home.activity.PublishActivity;
import com.garrolia.exquitfarm.ui.home.activity.VideoActivity;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;
import com.garrolia.exquitfarm.views.CircleImageGroup;
import com.garrolia.exquitfarm.views.MaxRecyclerView;
import com.garrolia.exquitfarm.views.RoundImageView;
import com.garrolia.exquitfarm.views.ShareDialog;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailActivity extends BaseActivity<QuestionDetailContact.Presenter> implements QuestionDetailContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {

  @BindView(R.id.headTitle)
  TextView headTitle;
  @BindView(R.id.headRightIcon)
  ImageView headRightIcon;
  @BindView(R.id.headImage)
  CircleTextImageView headImage;
  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.role)
  TextView role;
  @BindView(R.id.nameBelow)
  TextView nameBelow;
  @BindView(R.id.commentAmount)
  TextView commentAmount;
  @BindView(R.id.content)
  TextView content;
  @BindView(R.id.topic)
  TextView topic;
  @BindView(R.id.circleImageGroup)
  CircleImageGroup circleImageGroup;
  @BindView(R.id.videoThumb)
  RoundImageView videoThumb;
  @BindView(R.id.videoFrame)
  FrameLayout videoFrame;
  @BindView(R.id.expertRecycle)
  MaxRecyclerView expertRecycle;
  @BindView(R.id.internetRecycle)
  MaxRecyclerView internetRecycle;
  @BindView(R.id.refreshLayout)
  BGARefreshLayout refreshLayout;
  @BindView(R.id.expertLinear)
  LinearLayout expertLinear;
  @BindView(R.id.internetLinear)
  LinearLayout internetLinear;

  /**
   * Created in init; every network call below goes through it, so init must run before getDetail
   * or getData.
   */
  private QuestionDetailPresent detailPresent;
  private ExpertAnswerAdapter expertAdapter;
  private InternetAnswerAdapter internetAdapter;
  /**
   * Expert replies arrive inside the detail response, while answerList is built up page by page
   * from the comment request.
   */
  private List<QuestionDetailRes.ResultDataBean.ReplyDOListBean> expertList;
  private List<QuestionCommentRes.ResultDataBean.ListBean> answerList;

  /**
   * Set in init from the launching intent's "questionId" extra and sent with both the detail and
   * comment requests.
   */
  private String questionId = "";
  /**
   * The page of answers requested next: 1 means the list is replaced, higher values append.
   * pageSize stays 10.
   */
  private int pageNo = 1;
  private int pageSize = 10;
  /**
   * Null until a detail response succeeds; the reply-bar and video clicks check it first.
   */
  private QuestionDetailRes.ResultDataBean questionBean = null;

  @Override
  public void receiveEvent(EventBean event) {
    super.receiveEvent(event);
    // Only the answers are reloaded from page 1; the question detail and expert replies are not
    // fetched again.
    if (event.getEventCode() == Config.EventBus_Code_CommentQuestion) {
      pageNo = 1;
      getData();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setWhiteStatusBar(this);
    // ButterKnife.bind must follow setContentView because it looks views up in that layout, and
    // must precede init, which writes into them.
    setContentView(R.layout.activity_ask_expert);
    ButterKnife.bind(this);
    init();
    initRefresh();
    setListener();
    // Both requests are started here. Each response fills its own views, so the order in which
    // they return does not matter.
    getDetail();
    getData();
  }

  private void init() {
    questionId = getIntent().getStringExtra("questionId");
    headTitle.setText("问题详情");
    headRightIcon.setVisibility(View.VISIBLE);
    headRightIcon.setImageResource(R.mipmap.icon_share);
    expertList = new ArrayList<>();
    answerList = new ArrayList<>();
    detailPresent = new QuestionDetailPresent(this);

    expertAdapter = new ExpertAnswerAdapter(this);
    expertRecycle.setLayoutManager(new LinearLayoutManager(this));
    expertRecycle.setAdapter(expertAdapter);

    internetAdapter = new InternetAnswerAdapter(this);
    internetRecycle.setLayoutManager(new LinearLayoutManager(this));
    internetRecycle.setAdapter(internetAdapter);
  }

  private void initRefresh() {
    refreshLayout.setDelegate(this);
    refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    refreshLayout.setIsShowLoadingMoreView(false);
  }

  private void setListener() {
    expertAdapter.setOnInterNetListener(new ExpertAnswerAdapter.OnInterNetListener() {
      // The flag is sent inverted: an unliked row (flag 0) sends "1" and a liked row sends "0".
      // Type "1" marks an expert reply, and the position is passed along so onResponsePraise can
      // find the row again.
      @Override
      public void onPraiseItem(int position) {
        // 点赞
        detailPresent.onPraise(expertList.get(position).getReplyId(),
                expertList.get(position).getPraiseFlag() == 0 ? "1" : "0", "1",
                expertList.get(position).getCreatetor(), position);

      }
    });

    internetAdapter.setOnInterNetListener(new InternetAnswerAdapter.OnInterNetListener() {
      // Same scheme for answers, with type "2", the comment id and the answer's user id.
      @Override
      public void onPraiseItem(int position) {
        // 点赞
        detailPresent.onPraise(answerList.get(position).getCommentId(),
                answerList.get(position).getPraiseFlag() == 0 ? "1" : "0", "2",
                answerList.get(position).getUserId(), position);
      }
    });

  }

  private void getDetail() {
    detailPresent.onGetQuestionDetail(questionId);
  }

  private void getData() {
    detailPresent.onGetQuestionComment(questionId, pageNo, pageSize);
  }

  @OnClick({R.id.headLeftBack, R.id.headRightIcon, R.id.videoThumb, R.id.bottomLinear})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.headLeftBack:
        finish();
        break;
      case R.id.headRightIcon:
        new ShareDialog(this).show();
        break;
      case R.id.bottomLinear:
        // 回复问题
        if (questionBean == null) {
          showToast("问题详情为空");
          return;
        }
        Intent intent = new Intent(this, PublishActivity.class);
        intent.putExtra("intent_type", 3);
        intent.putExtra("intent_question_id", questionBean.getQuestionId());
        startActivity(intent);
        break;
      case R.id.videoThumb:
        if (questionBean == null)
          return;
        // Only accessory type "3" is treated as video; the first attachment's URL is what gets
        // played.
        if (questionBean.getAccessoryType().equals("3")) {
          // 视频
          if (questionBean.getAccessoryDOList() != null && questionBean.getAccessoryDOList().size() > 0) {
            String url = questionBean.getAccessoryDOList().get(0).getAccessoryUrl();
            Intent videoIntent = new Intent(this, VideoActivity.class);
            videoIntent.putExtra("videoPath", 1);
            // This second putExtra under the same key replaces the int just put, so VideoActivity
            // receives the URL string.
            videoIntent.putExtra("videoPath", url);
            startActivity(videoIntent);
          }
        }
    }
  }

  @Override
  public void onErrorCallBack(Exception exception) {
    super.onErrorCallBack(exception);
    // Responses can arrive after the user leaves; returning while finishing keeps a closing
    // activity's views untouched.
    if (isFinishing())
      return;
    // Called on the error path as well as on each parsed response, so the refresh layout is
    // released after every request that gets this far.
    Utils.endLoadList(refreshLayout);
    showToast("网络连接失败...");
  }

  @Override
  public void onResponseDetail(String result) {
    // A null result returns before endLoadList, leaving the refresh layout as it was.
    if (result == null)
      return;
    if (isFinishing())
      return;
    Utils.endLoadList(refreshLayout);
    try {
      QuestionDetailRes res = new Gson().fromJson(result, QuestionDetailRes.class);
      // On failure the result code itself is shown as the toast text.
      if (res.isSuccess()) {
        // Stored in the field first because both helpers below, and the click handler, read it
        // from there.
        questionBean = res.getResultData();
        // 问题
        setQuestionView();
        // 专家回答
        setExpertAnswerView();
      } else
        showToast(res.getResultCode());
    } catch (Exception e) {

    }
  }

  private void setQuestionView() {
    if (questionBean == null)
      return;
    // 头像
    Glide.with(this).load(questionBean.getHeadPictureurl())
            .placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(headImage);
    // 昵称
    name.setText(questionBean.getUserName());
    // 地址
    String address = questionBean.getAddress() == null ? "" : questionBean.getAddress();
    // Address and time are joined with no separator. A null address becomes "", so with address
    // null and time "10:00" this shows "10:00" rather than "null10:00".
    nameBelow.setText(address + questionBean.getCreateTime());
    // 评论数量
    commentAmount.setText(questionBean.getReplyCount() + "条");
    // 内容
    content.setText(questionBean.getDescription());
    // 品种
    if (TextUtils.isEmpty(questionBean.getVarietiesName()))
      topic.setVisibility(View.GONE);
    else {
      topic.setVisibility(View.VISIBLE);
      topic.setText("#" + questionBean.getVarietiesName() + "#");
    }
    // Both attachment views are hidden first so a refresh that changes the attachment type does
    // not leave the old one showing.
    circleImageGroup.setVisibility(View.GONE);
    videoFrame.setVisibility(View.GONE);
    // 图片或视频
    if (questionBean.getAccessoryType().equals("2")) {
      ArrayList<String> imageList = new ArrayList<>();
      if (questionBean.getAccessoryDOList() != null && questionBean.getAccessoryDOList().size() > 0) {
        for (int i = 0; i < questionBean.getAccessoryDOList().size(); i++)
          imageList.add(questionBean.getAccessoryDOList().get(i).getAccessoryUrl());
        circleImageGroup.setVisibility(View.VISIBLE);
        circleImageGroup.setAttachList(imageList);
      }
    }
    if (questionBean.getAccessoryType().equals("3")) {
      // 视频
      if (questionBean.getAccessoryDOList() != null && questionBean.getAccessoryDOList().size() > 0) {
        String url = questionBean.getAccessoryDOList().get(0).getAccessoryUrl();
        // The video frame appears only for a non-empty first URL, and the thumbnail is loaded by
        // Glide from that same URL.
        if (url != null && !TextUtils.isEmpty(url)) {
          videoFrame.setVisibility(View.VISIBLE);
          Glide.with(this).load(url).placeholder(R.mipmap.default_image_small)
                  .error(R.mipmap.default_image_small).dontAnimate().into(videoThumb);
        }
      }
    }
  }

  private void setExpertAnswerView() {
    if (questionBean == null)
      return;
    // Cleared and refilled on each detail response, so a pull-to-refresh replaces the expert
    // replies instead of duplicating them.
    expertList.clear();
    if (questionBean.getReplyDOList() != null)
      expertList.addAll(questionBean.getReplyDOList());
    if (expertList == null || expertList.size() == 0)
      expertLinear.setVisibility(View.GONE);
    else {
      expertLinear.setVisibility(View.VISIBLE);
      expertAdapter.setList(expertList);
    }
  }

  @Override
  public void onResponseQuestionComment(String result) {
    if (result == null)
      return;
    if (isFinishing())
      return;
    Utils.endLoadList(refreshLayout);
    try {
      QuestionCommentRes res = new Gson().fromJson(result, QuestionCommentRes.class);
      if (res.isSuccess()) {
        // A null or empty page changes nothing: on page 1 the old answers stay, and on later pages
        // nothing is appended.
        if (res.getResultData().getList() != null && res.getResultData().getList().size() > 0) {
          if (pageNo == 1) {
            answerList.clear();
            answerList.addAll(res.getResultData().getList());
            internetAdapter.setList(answerList);
          } else {
            // Example: with 10 answers loaded and a second page of 10, oldStart is 10 and
            // itemCount is 10. The adapter gets those two numbers and answerList holds 20.
            int oldStart = answerList.size();
            int itemCount = res.getResultData().getList().size();
            answerList.addAll(res.getResultData().getList());
            internetAdapter.loadMoreData(answerList, oldStart, itemCount);
          }
        }

        // The answers section shows whenever answerList has any item, whether it came from this
        // response or an earlier one.
        if (answerList == null || answerList.size() == 0)
          internetLinear.setVisibility(View.GONE);
        else
          internetLinear.setVisibility(View.VISIBLE);

      } else
        showToast(res.getResultCode());

    } catch (Exception e) {

    }
  }

  /**
   * type and position are the values passed to onPraise. The item is updated in place from its flag
   * before the request: flag 0 with count 5 becomes count 6, flag 1; flag 1 with count 5 becomes
   * count 4, flag 0. The row is then drawn again from the item.
   */
  @Override
  public void onResponsePraise(String result, String type, int position) {
    if (result == null)
      return;
    if (isFinishing())
      return;

    try {
      CommonRes res = new Gson().fromJson(result, CommonRes.class);
      if (res.isSuccess()) {
        // type "1" selects expertList and "2" selects answerList; any other type changes nothing.
        // position indexes the list as it stood when the like was sent.
        int praiseCount = 0;
        int praiseFlag = 0;
        // 点赞数量
        if ("1".equals(type)) {
          praiseCount = expertList.get(position).getPraiseCount();
          if (expertList.get(position).getPraiseFlag() == 0) {
            praiseCount++;
            praiseFlag = 1;
          } else {
            praiseCount--;
            praiseFlag = 0;
          }
          expertList.get(position).setPraiseCount(praiseCount);
          expertList.get(position).setPraiseFlag(praiseFlag);
          expertAdapter.notifyItemDataChange(position);
        }

        if ("2".equals(type)) {
          praiseCount = answerList.get(position).getPraiseCount();
          if (answerList.get(position).getPraiseFlag() == 0) {
            praiseCount++;
            praiseFlag = 1;
          } else {
            praiseCount--;
            praiseFlag = 0;
          }
          answerList.get(position).setPraiseCount(praiseCount);
          answerList.get(position).setPraiseFlag(praiseFlag);
          internetAdapter.notifyItemDataChange(position);
        }

      } else
        showToast(res.getResultCode());
    } catch (Exception e) {

    }
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // Pull-to-refresh reloads both the question and page 1 of answers.
    pageNo = 1;
    getDetail();
    getData();
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // pageNo is raised before the request so onResponseQuestionComment appends rather than
    // replaces. Returning true reports that a load has begun.
    pageNo++;
    getData();
    return true;
  }

  @Override
  public boolean isRegisterEventBus() {
    return true;
  }

}
