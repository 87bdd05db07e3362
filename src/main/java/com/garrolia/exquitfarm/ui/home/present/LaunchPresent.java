/*
 * Requests the current user's info with the app token and hands the raw reply or the error to the
 * launch view.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.UserInfoReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class LaunchPresent implements LaunchContact.Presenter {

    private LaunchContact.View view;

    public LaunchPresent(LaunchContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetUserInfo() {
        // This request does not call showLoading first, though both callbacks still call
        // hideLoading.
        OkHttpUtil.doGet(new UserInfoReq(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseUserInfo(response);
            }
        });
    }
}
