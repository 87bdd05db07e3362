package com.garrolia.exquitfarm.ui.mine.present;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.GetCodeReq;
import com.garrolia.exquitfarm.bean.req.ModifyPassReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class ModifyPassPresent implements ModifyPassContact.Presenter {

    private ModifyPassContact.View view;

    public ModifyPassPresent(ModifyPassContact.View view) {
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
        // The token is read from MyApplication on every call, so a token stored later applies to
        // the next request.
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
    public void onModifyPass(String mobile, String password, String smsCode) {
        view.showLoading();
        ModifyPassReq modifyPassReq = new ModifyPassReq();
        modifyPassReq.mobile = mobile;
        modifyPassReq.password = password;
        modifyPassReq.smsCode = smsCode;

        // Turns the bean into a JSON tree and drops its url member, if present, so the body holds
        // only the form fields while url is passed separately as the target address.
        JsonObject jsonR = new Gson().toJsonTree(modifyPassReq).getAsJsonObject();
        jsonR.remove("url");

        OkHttpUtil.doPostJson(modifyPassReq.url, jsonR.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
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
