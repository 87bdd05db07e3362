/*
 * Fetches a device's message list and the app version data, each as a GET request that carries the
 * app token, and passes the raw replies or errors to the main view. Both callbacks of each request
 * call hideLoading before passing anything on.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.GetAppVersionReq;
import com.garrolia.exquitfarm.bean.req.MessageListReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class MainPresent implements MainContact.Presenter {

    private MainContact.View view;

    public MainPresent(MainContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetMessage(String deviceId) {
        view.showLoading();
        MessageListReq req = new MessageListReq();
        // Only deviceId is set. The request's type field, which the news presenter fills, is left
        // untouched here.
        req.deviceId = deviceId;
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseMessage(response);
            }
        });
    }

    @Override
    public void onAppUpdate() {
        // No showLoading comes before this request, though both of its callbacks call hideLoading.
        OkHttpUtil.doGet(new GetAppVersionReq(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseUpdate(response);
            }
        });
    }
}
