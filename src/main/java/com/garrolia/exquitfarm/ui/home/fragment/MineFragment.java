/*
 * Shows the user's profile screen. getData runs on creation and again on each login/logout or
 * profile-modified event: online, it asks MineFragPresent for user info; offline, it resets the
 * header to a logged-out state. The presenter answers through onResponseUserInfo and
 * onResponseContact with raw JSON, which Gson parses. A successful profile reply fills the header,
 * stores name, role and avatar URL through SpUtil and posts a refresh event. Menu clicks open
 * their screen when MyApplication.isOnline() is true and LoginActivity otherwise. userInfoBean is
 * the shared state that click handling reads.
 */
package com.garrolia.exquitfarm.ui.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseFragment;
import com.garrolia.exquitfarm.base.acp.Acp;
import com.garrolia.exquitfarm.base.acp.AcpListener;
import com.garrolia.exquitfarm.base.acp.AcpOptions;
import com.garrolia.exquitfarm.bean.res.ContactRes;
import com.garrolia.exquitfarm.bean.res.UserInfoRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.home.present.MineFragContact;
import com.garrolia.exquitfarm.ui.home.present.MineFragPresent;
import com.garrolia.exquitfarm.ui.mine.activity.LoginActivity;
import com.garrolia.exquitfarm.ui.mine.activity.MyPointActivity;
import com.garrolia.exquitfarm.ui.mine.activity.PersonalActivity;
import com.garrolia.exquitfarm.ui.mine.activity.QuestionListActivity;
import com.garrolia.exquitfarm.ui.mine.activity.SettingActivity;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.utils.StatusBarCompat;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;
import com.garrolia.exquitfarm.views.NormalDialog;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.List;

public class MineFragment extends BaseFragment<MineFragContact.Presenter> implements MineFragContact.View {

    @BindView(R.id.headLeftBack)
    ImageView headLeftBack;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.mineHeadPic)
    CircleTextImageView mineHeadPic;
    @BindView(R.id.mineNickName)
    TextView mineNickName;
    @BindView(R.id.mineTag)
    TextView mineTag;
    @BindView(R.id.mypoint)
    TextView mypoint;
    @BindView(R.id.mineLinear)
    LinearLayout mineLinear;
    Unbinder unbinder;


    private MineFragPresent mineFragPresent;
    /**
     * Holds the last successfully parsed profile. It stays null until a successful user-info reply
     * and is set back to null by getData when offline, so a personalInfo click then goes to login.
     */
    private UserInfoRes.ResultDataBean userInfoBean=null;


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public void receiveEvent(EventBean eventBean) {
        super.receiveEvent(eventBean);
        // Both account events trigger a full reload, so the header follows logins, logouts and
        // profile edits made on other screens.
        if(eventBean.getEventCode()==Config.EventBus_Code_LoginOrExit){
            getData();
        }
        if(eventBean.getEventCode()==Config.EventBus_Code_ModifyUserInfo){
            getData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before init and getData, because both write to the bound view
        // fields.
        View view=inflater.inflate(R.layout.fragment_mine,container,false);
        unbinder= ButterKnife.bind(this,view);
        init();
        getData();
        return view;
    }


    private void init(){
        // From KitKat on, the status bar is made transparent and content draws under it, so
        // mineLinear is padded down by the status bar height to keep the header visible. Older
        // versions get an opaque black bar and no padding.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            mineLinear.setPadding(0, Utils.getWindowStateHeight(getContext()),0,0);
            StatusBarCompat.setStatusBarColor(getActivity(),Color.TRANSPARENT);
        }else{
            StatusBarCompat.setStatusBarColor(getActivity(),Color.BLACK);
        }
        // The presenter is created here, so getData, which calls it, must run only after init.
        mineFragPresent=new MineFragPresent(this);
        headTitle.setText("我的");
        headLeftBack.setVisibility(View.GONE);
    }




    private void getData(){
        // When online, the fetch completes later and the header changes in onResponseUserInfo.
        // When offline, the header resets at once: a tap-to-log-in prompt, the default avatar, a
        // hidden role tag and empty points.
        if(MyApplication.isOnline()){
            mineFragPresent.onGetUserInfo();
        }else{
            userInfoBean = null;
            mineNickName.setText("点击登录");
            mineHeadPic.setImageResource(R.mipmap.default_head);
            mineTag.setVisibility(View.GONE);
            mypoint.setText("");
        }
    }


    @Override
    public void onErrorCallBack(Exception e) {
        super.onErrorCallBack(e);
        // Callbacks can arrive after the host activity is gone or finishing; in that case no toast
        // is shown.
        if(getActivity()==null||getActivity().isFinishing()){
            return;
        }
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseUserInfo(String response) {
        // A null reply is ignored and the header keeps its current contents.
        if(response==null){
            return;
        }
        // UI work is skipped when the activity is gone or finishing, since the reply may arrive
        // late.
        if(getActivity()==null||getActivity().isFinishing()){
            return;
        }
        try {
            // A parse failure or a missing field inside this block is caught and only printed,
            // leaving the header as it was.
            UserInfoRes userInfoRes=new Gson().fromJson(response,UserInfoRes.class);
            if(userInfoRes.isSuccess()){
                userInfoBean=userInfoRes.getResultData();
                // A null or empty avatar URL leaves the current image untouched. Otherwise Glide
                // shows default_head while loading and when loading fails.
                if(userInfoBean.getHeadPictureurl()==null||TextUtils.isEmpty(userInfoBean.getHeadPictureurl())){

                }else{
                    Glide.with(getContext())
                            .load(userInfoBean.getHeadPictureurl())
                            .error(R.mipmap.default_head)
                            .placeholder(R.mipmap.default_head)
                            .into(mineHeadPic);
                }

                // Without a user name, the mobile number is masked: its first four characters,
                // four asterisks, then its last four. For example, "13812345678" becomes
                // "1381****5678". A number of five characters or fewer leaves the nickname
                // unchanged.
                if(userInfoBean.getUserName()==null||TextUtils.isEmpty(userInfoBean.getUserName())){
                    String phoneNum=userInfoBean.getMobile();
                    if (phoneNum.length() > 5) {
                        mineNickName.setText(phoneNum.substring(0, 4) + "****" + phoneNum.substring(phoneNum.length() - 4, phoneNum.length()));
                    }
                }else{
                    mineNickName.setText(userInfoBean.getUserName());
                }


                // A null or empty role leaves mineTag exactly as it was, shown or hidden.
                if(userInfoBean.getRoleName()==null||TextUtils.isEmpty(userInfoBean.getRoleName())){

                }else{
                    mineTag.setVisibility(View.VISIBLE);
                    mineTag.setText(userInfoBean.getRoleName());
                }


                // Concatenating with an empty string turns the points value into the text that
                // setText needs.
                mypoint.setText(""+userInfoBean.getIntegral());
                // These three values are written under these keys exactly as the response returned
                // them.
                SpUtil.putString(getContext(),"nickname",userInfoBean.getUserName());
                SpUtil.putString(getContext(), "userPostion", userInfoBean.getRoleName());
                SpUtil.putString(getContext(), "userHeadUrl", userInfoBean.getHeadPictureurl());


                // An EventBus_Code_FrushSign event is posted after every successful profile load,
                // and only then.
                EventBusUtil.postEvent(new EventBean<String>(Config.EventBus_Code_FrushSign));
            }else{
                // On a failed reply, the result code itself becomes the toast text.
                showToast(userInfoRes.getResultCode());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseContact(String response) {
        if(response==null){
            return;
        }
        if(getActivity()==null||getActivity().isFinishing()){
            return;
        }
        try {
            // This follows the same guard-and-parse pattern. On success, the result data is the
            // contact number string, which goes to showCallDialog.
            ContactRes contactRes=new Gson().fromJson(response,ContactRes.class);
            if(contactRes.isSuccess()){
                String phoneNum=contactRes.getResultData();
                showCallDialog(phoneNum);
            }else{
                showToast(contactRes.getResultCode());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @OnClick({R.id.personalInfo, R.id.pointLinear, R.id.answerLinear, R.id.questionLinear, R.id.contactLinear, R.id.settingLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personalInfo:
                // Both conditions are needed because PersonalActivity receives userInfoBean as an
                // extra. A user who is online but whose profile has not loaded yet is sent to
                // login.
                if(MyApplication.isOnline()&&userInfoBean!=null){
                    Intent intent=new Intent(getActivity(), PersonalActivity.class);
                    intent.putExtra("userInfoBean",userInfoBean);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

            case R.id.pointLinear:   //点击我的积分
                Intent intent=MyApplication.isOnline()?new Intent(getActivity(), MyPointActivity.class):
                        new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.answerLinear:  //点击我的回答
                if(MyApplication.isOnline()){
                    Intent questionListIntent=new Intent(getActivity(),QuestionListActivity.class);
                    // QuestionListActivity takes "type" 0 for the user's questions and 1 for the
                    // user's answers.
                    questionListIntent.putExtra("type",1);
                    startActivity(questionListIntent);
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.questionLinear:  //点击我的提问
                if(MyApplication.isOnline()){
                    Intent questionListIntent=new Intent(getActivity(),QuestionListActivity.class);
                    questionListIntent.putExtra("type",0);
                    startActivity(questionListIntent);
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.contactLinear:   //联系我们
                if(MyApplication.isOnline()){
                    // CALL_PHONE must be granted before the number is fetched. The outcome of the
                    // request comes back later through the listener below.
                    requestPermission();
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.settingLinear:  //设置
                Intent settingIntent=MyApplication.isOnline()?new Intent(getActivity(),SettingActivity.class):
                        new Intent(getActivity(), LoginActivity.class);
                startActivity(settingIntent);
                break;
        }
    }

    private void requestPermission(){
        String[] permissions = {Manifest.permission.CALL_PHONE};
        Acp.getInstance(getContext()).request(new AcpOptions.Builder().setPermissions(permissions)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // Only after the grant does the presenter fetch the number, which returns through
                // onResponseContact.
                mineFragPresent.onContact();
            }

            @Override
            public void onDenied(List<String> permissions) {
                showToast("权限拒绝");
            }
        });
    }


    private void showCallDialog(String phoneNum){
        // The number is split on hyphens. One part is used as is. Two parts are joined without the
        // hyphen, so "0571-88886666" becomes "057188886666". With three or more parts, the first
        // two keep their hyphen as the main number and the third is the extension: "0571-8888-123"
        // gives "0571-8888" and "123". A string made only of hyphens splits into zero parts.
        String[] parts=phoneNum.split("-");
        if(parts.length==0){
            showToast("获取联系号码失败...");
            return;
        }

        String mainNumber="";
        String extension="";
        if(parts.length==1){
            mainNumber=phoneNum;
        }
        if(parts.length==2){
            mainNumber=parts[0]+parts[1];
        }
        if(parts.length >=3){
            mainNumber=parts[0]+"-"+parts[1];
            extension=parts[2];
        }

        NormalDialog normalDialog=new NormalDialog(getActivity());
        normalDialog.setTitleText("温馨提示");
        // When there is no third part, the extension is empty and the prompt ends with nothing
        // after the extension wording.
        normalDialog.setContentText("是否拨打电话：" + mainNumber + "？如若拨打，分机号请拨"+extension);
        // The number is copied into a final local so the anonymous callback can capture it.
        final String dialNumber = mainNumber;
        normalDialog.setOnDialogCalback(new NormalDialog.OnDialogCalback() {
            @Override
            public void onOk(NormalDialog dialog) {
                // Confirming opens the dialer; cancelling runs no code here.
                callPhone(dialNumber);
            }

            @Override
            public void onCancel(NormalDialog dialog) {

            }
        });
        normalDialog.show();
    }

    public void callPhone(String num) {
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the tel: URI filled in; the user still has to place
        // the call.
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + num);
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The status bar belongs to the activity window, so light mode is applied again on resume
        // and whenever this fragment is shown again after being hidden.
        StatusBarUtil.setStatusBarLightMode(getActivity(),true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            StatusBarUtil.setStatusBarLightMode(getActivity(),true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields and removes the click listeners. A second call
        // throws IllegalStateException from MineFragment_ViewBinding.unbind.
        unbinder.unbind();
    }

}
