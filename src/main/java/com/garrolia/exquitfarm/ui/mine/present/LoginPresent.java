package com.garrolia.exquitfarm.ui.mine.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.GetCodeReq;
import com.garrolia.exquitfarm.bean.req.LoginReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class LoginPresent implements LoginContact.Presenter {

    /**
     * Set once by the constructor and read inside every callback, so it must be non-null before
     * any request is started.
     */
    private LoginContact.View view;

    public LoginPresent(LoginContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetCode(String mobile, String type) {
        view.showLoading();
        GetCodeReq getCodeReq = new GetCodeReq();
        getCodeReq.mobile = mobile;
        getCodeReq.type = type;
        OkHttpUtil.doGet(getCodeReq, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseCode(response);
            }
        });
    }

    @Override
    public void onLogin(String token) {
        view.showLoading();
        LoginReq loginReq = new LoginReq();
        // No LoginReq field is assigned here, so the post carries the bean's defaults plus the
        // caller's token rather than MyApplication.getToken().
        OkHttpUtil.doPost(loginReq, token, new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponse(response);
            }
        });
    }

}
