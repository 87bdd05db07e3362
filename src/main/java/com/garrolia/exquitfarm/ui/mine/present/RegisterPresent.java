package com.garrolia.exquitfarm.ui.mine.present;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.GetCodeReq;
import com.garrolia.exquitfarm.bean.req.RegisterReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class RegisterPresent implements RegisterContact.Presenter {

    private RegisterContact.View view;

    public RegisterPresent(RegisterContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetMessage(String mobile, String type) {
        view.showLoading();
        GetCodeReq getCodeReq = new GetCodeReq();
        getCodeReq.mobile = mobile;
        getCodeReq.type = type;
        // The token is read from MyApplication at each call, so whatever is stored at that moment
        // is sent.
        OkHttpUtil.doGet(getCodeReq, MyApplication.getToken(), new OkHttpStatusCallBack() {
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
    public void onRegister(String mobile, String password, String smsCode) {
        view.showLoading();
        RegisterReq registerReq = new RegisterReq();
        registerReq.mobile = mobile;
        registerReq.password = password;
        registerReq.smsCode = smsCode;

        // Serializes the bean and removes its url member, if present, so only the account fields
        // form the body while url is given to doPostJson as the address.
        JsonObject jsonR = new Gson().toJsonTree(registerReq).getAsJsonObject();
        jsonR.remove("url");

        // The view receives the raw reply; deciding whether registration succeeded is left to it.
        OkHttpUtil.doPostJson(registerReq.url, jsonR.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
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
