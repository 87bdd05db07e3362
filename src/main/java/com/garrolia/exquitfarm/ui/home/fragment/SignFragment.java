/*
 * Shows a screen with the user's profile, a chosen field and the list of process steps recorded
 * for that field. Data is loaded in two steps through the presenter. getData asks for the fields.
 * onResponseField fills fieldList and landList, selects the first field and calls getSignList. Its
 * reply reaches onResponseProcess, which fills signList and hands it to the adapter. Pull to
 * refresh, the field spinner and EventBus events each rerun part of this chain. The spinner reads
 * landList by index and row clicks read signList by position, so both lists must match what is on
 * screen.
 */
package com.garrolia.exquitfarm.ui.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseFragment;
import com.garrolia.exquitfarm.bean.res.FieldRes;
import com.garrolia.exquitfarm.bean.res.ProcessListRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.listener.RecyclerItemClickListener;
import com.garrolia.exquitfarm.ui.home.activity.QRCodeActivity;
import com.garrolia.exquitfarm.ui.home.adapter.SignAdapter;
import com.garrolia.exquitfarm.ui.home.present.SignFragContact;
import com.garrolia.exquitfarm.ui.home.present.SignFragPresent;
import com.garrolia.exquitfarm.ui.sign.activity.SignOfProduceActivity;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.utils.StatusBarCompat;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;
import com.garrolia.exquitfarm.views.PopSpinner;
import com.squareup.picasso.Picasso;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the refresh layout's delegate. Only pull-down refresh does
 * anything; load-more is turned off.
 */
public class SignFragment extends BaseFragment<SignFragContact.Presenter> implements SignFragContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.headLeftBack)
    ImageView headLeftBack;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.headRightIcon)
    ImageView headRightIcon;
    @BindView(R.id.newsAmount)
    TextView newsAmount;
    @BindView(R.id.headImage)
    CircleTextImageView headImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.job)
    TextView job;
    @BindView(R.id.landName)
    TextView landName;
    @BindView(R.id.landType)
    TextView landType;
    @BindView(R.id.chooseLand)
    LinearLayout chooseLand;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.signLinear)
    LinearLayout signLinear;
    @BindView(R.id.signContent)
    LinearLayout signContent;
    @BindView(R.id.emptyLinear)
    RelativeLayout emptyLinear;

    public boolean isRegisterEventBus() {
        return true;
    }
    /**
     * Each code is tested with its own if, not else-if. Login/exit, new-process and refresh-sign
     * events all end in getData, which restarts the field-then-steps chain. Only refresh-sign also
     * redraws the profile header, and unread-message events change only the badge.
     */
    @Override
    public void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        if(event.getEventCode() == Config.EventBus_Code_LoginOrExit){
            getData();
        }
        if(event.getEventCode() == Config.EventBus_Code_FrushSign){
            setUserInfo();
            getData();
        }
        if(event.getEventCode() == Config.EventBus_Code_addProcess) {
            getData();
        }
        if(event.getEventCode() == Config.EventBus_Code_messageUnread) {
            setUnreadNews();
        }

    }
    /**
     * 更新未读消息的数量
     */
    private void setUnreadNews() {

        if (MyApplication.isOnline()){
            // A count of 0 hides the badge rather than showing "0".
            newsAmount.setVisibility(MyApplication.getUnreadMessageCount() == 0? View.GONE:View.VISIBLE);
            // Counts above 99 are capped for display: 150 shows "99+", 7 shows "7".
            newsAmount.setText(MyApplication.getUnreadMessageCount() > 99 ? "99+" : ""+MyApplication.getUnreadMessageCount());
        }else {
            // When offline the badge is hidden whatever the count is.
            newsAmount.setVisibility(View.GONE);
        }
    }

    private SignFragPresent signFragPresent;
    private SignAdapter signAdapter;
    Unbinder unbinder;
    /**
     * Holds only field names, added from fieldList in the same order, so one spinner position
     * indexes both lists.
     */
    private List<String> landList;
    private List<FieldRes.ResultDataBean> fieldList;
    /**
     * The rows on screen; the adapter gets this same list object, and item clicks read it by
     * adapter position.
     */
    private List<ProcessListRes.ResultDataBean> signList;
    @BindView(R.id.emptyContent)
    TextView emptyContent;
    @BindView(R.id.userInfoRela)
    RelativeLayout userInfoRela;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign, container, false);
        unbinder = ButterKnife.bind(this, view);
        // init must run first, because it creates the presenter, the lists and the adapter that
        // setListener, getData and the reply callbacks all use.
        init();
        setListener();
        initRefresh();
        setUserInfo();
        getData();
        setUnreadNews();
        return view;
    }
    private void init() {
        // On KitKat and later the status bar is made transparent, and signLinear gets a top
        // padding of Utils.getWindowStateHeight so its content starts below the bar. Older
        // versions get a black bar and no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            signLinear.setPadding(0,Utils.getWindowStateHeight(getContext()),0,0);
            StatusBarCompat.setStatusBarColor(getActivity(), Color.TRANSPARENT);
        } else {
            StatusBarCompat.setStatusBarColor(getActivity(), Color.BLACK);
        }
        signFragPresent = new SignFragPresent(this);
        headTitle.setText("打卡");
        headLeftBack.setVisibility(View.VISIBLE);
        headRightIcon.setVisibility(View.VISIBLE);
        headLeftBack.setImageResource(R.mipmap.scan_black);
        headRightIcon.setImageResource(R.mipmap.talk_black);
        landList = new ArrayList<>();
        fieldList = new ArrayList<>();
        signList = new ArrayList<>();
        signAdapter = new SignAdapter(getActivity());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.setAdapter(signAdapter);
    }
    private void initRefresh() {
        refreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Together with onBGARefreshLayoutBeginLoadingMore returning false, this leaves the list
        // unpaged: each load replaces the whole list.
        refreshLayout.setIsShowLoadingMoreView(false);
    }
    private void setListener() {
        signAdapter.setOnRecyclerItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void myClick(View view, int position) {
                Intent intent = new Intent(getActivity(), SignOfProduceActivity.class);
                // The cast needs the row bean to implement Serializable; if it did not, this click
                // would throw ClassCastException.
                intent.putExtra("intent_bean", (Serializable) signList.get(position));
                startActivity(intent);
            }
        });
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
    //获取数据
    private void getData() {
        // Only the one literal position stored under "userPostion" loads data. Any other value,
        // including the "" default when nothing is stored, takes the no-permission branch below.
        String position = SpUtil.getString(getContext(), "userPostion", "");
        if (position.equals("作业人员")) {
            emptyContent.setText("没有相关数据了~");
            if (MyApplication.isOnline()){
                userInfoRela.setVisibility(View.VISIBLE);
                signFragPresent.onGetField();
            }else {
                // No request is sent on this path, so neither reply callback will run to call
                // endLoadList; it is called here directly.
                Utils.endLoadList(refreshLayout);
                userInfoRela.setVisibility(View.GONE);
            }

        } else {
            Utils.endLoadList(refreshLayout);
            userInfoRela.setVisibility(View.GONE);
            emptyContent.setText("暂无权限");
            emptyLinear.setVisibility(View.VISIBLE);
            signContent.setVisibility(View.GONE);
        }
    }
    //填写个人信息
    private void setUserInfo() {
        if (MyApplication.isOnline()){
            String headUrl = SpUtil.getString(getContext(), "userHeadUrl", "");
            String username = SpUtil.getString(getContext(), "nickname", "");
            String userJob = SpUtil.getString(getContext(), "userPostion", "");
            // An empty URL skips loading, so headImage keeps whatever it already shows. A failed
            // load falls back to default_head.
            if (!TextUtils.isEmpty(headUrl)){
                Picasso.with(getContext()).load(headUrl).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(headImage);
            }
            name.setText(username);
            job.setText(userJob);
        }else {
            // When offline the profile is not filled, and the empty view is shown instead.
            emptyContent.setText("没有相关数据了~");
            emptyLinear.setVisibility(View.VISIBLE);
        }

    }
    private void getSignList(int index) {
        // Does nothing if index is past the end of fieldList, for example when the list is empty.
        if (fieldList != null && fieldList.size() > index){
            // Sends the selected field's id, name, plan id, variety id and variety name; the reply
            // arrives in onResponseProcess.
            signFragPresent.onGetProcessList(fieldList.get(index).getId(),fieldList.get(index).getFieldName(),fieldList.get(index).getCurrentPlanId(),fieldList.get(index).getCurrentVarietyId(),fieldList.get(index).getCurrentVarietyName());
        }
    }
    @OnClick({R.id.headLeftBack, R.id.headRightIcon, R.id.chooseLand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
            case R.id.headRightIcon:
                // This icon does not open a screen itself; it posts an event for a listener
                // elsewhere.
                EventBusUtil.postEvent(new EventBean<String>(Config.EventBus_Code_ToNewsFrag));
                break;
            case R.id.chooseLand:
                showSpinner();
                break;
        }
    }
    private void showSpinner() {
        PopSpinner spinner = new PopSpinner(getContext());
        spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner.dismiss();
                // landList and fieldList have the same length, so a spinner position normally
                // passes this check. It guards against a position beyond fieldList.
                if (fieldList.size() > position){
                    landName.setText(fieldList.get(position).getFieldName());
                    landType.setText("种植种类:"+fieldList.get(position).getCurrentVarietyName());
                    getSignList(position);
                }
            }
        });
        spinner.setData(landList);
        spinner.showAsDropDown(chooseLand);
    }

    @Override
    public void onErrorCallBack(Exception ex) {
        super.onErrorCallBack(ex);
        // Skips all view work when the fragment has no activity or the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()){
            Utils.endLoadList(refreshLayout);
            showToast("网络连接失败...");
        }
    }

    //获取田地信息的回调
    @Override
    public void onResponseField(String msg) {
        // A null body is dropped before any view is touched.
        if (msg == null)
            return;
        if (getActivity() != null && !getActivity().isFinishing()){
            Utils.endLoadList(refreshLayout);
            try{
                FieldRes res = new Gson().fromJson(msg, FieldRes.class);
                if (res.isSuccess()){
                    // Both lists are cleared before refilling so they stay aligned by index. For
                    // example, fields A and B give landList [A, B], show A in the header and
                    // request A's steps.
                    fieldList.clear();
                    landList.clear();
                    fieldList.addAll(res.getResultData());
                    if (fieldList != null && fieldList.size() > 0){
                        for (int i = 0; i < fieldList.size(); i++){
                            landList.add(fieldList.get(i).getFieldName());
                        }
                        landName.setText(fieldList.get(0).getFieldName());
                        landType.setText("种植种类:"+fieldList.get(0).getCurrentVarietyName());
                        getSignList(0);
                    }else {
                        // No field, so no steps: the empty view replaces the old rows.
                        emptyLinear.setVisibility(View.VISIBLE);
                        signContent.setVisibility(View.GONE);
                    }
                }else {
                    // On a failed result the server's result code is shown as a toast, and the
                    // lists keep their old contents.
                    showToast(res.getResultCode());
                }
            }catch (Exception e){

            }
        }

    }

    //获取签到列表的回调
    @Override
    public void onResponseProcess(String msg) {
        if (msg == null)
            return;
        if (getActivity() != null && !getActivity().isFinishing()){
            Utils.endLoadList(refreshLayout);
            try{
                ProcessListRes res = new Gson().fromJson(msg, ProcessListRes.class);
                if (res.isSuccess()){
                    // Cleared and refilled in place, not replaced, because the adapter holds this
                    // same list object. A reply with 0 steps shows the empty view; any other count
                    // shows the list.
                    signList.clear();
                    signList.addAll(res.getResultData());
                    if (signList == null || signList.size() == 0){
                        emptyLinear.setVisibility(View.VISIBLE);
                        signContent.setVisibility(View.GONE);
                    }else {
                        signContent.setVisibility(View.VISIBLE);
                        emptyLinear.setVisibility(View.GONE);
                        signAdapter.setList(signList);
                    }
                }else {
                    showToast(res.getResultCode());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down reruns the whole chain, so the selection resets to the first field even if
        // the spinner had picked another.
        getData();
    }
    //重写它主要是为了修改状态栏的字体颜色
    @Override
    public void onResume() {
        super.onResume();
        // Dark status bar text is set again here and in onHiddenChanged, because onResume does not
        // run when a fragment is only hidden and shown again.
        StatusBarUtil.setStatusBarLightMode(getActivity(),true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            StatusBarUtil.setStatusBarLightMode(getActivity(),true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every bound view field and the three click listeners. The binding throws if
        // unbind is called a second time.
        unbinder.unbind();
    }
}
