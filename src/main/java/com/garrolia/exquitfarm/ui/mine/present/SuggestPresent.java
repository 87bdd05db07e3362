package com.garrolia.exquitfarm.ui.mine.present;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.AddFeedBackReq;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class SuggestPresent implements SuggestContact.Presenter {

    private SuggestContact.View view;

    public SuggestPresent(SuggestContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onPostSuggest(String content) {
        view.showLoading();
        AddFeedBackReq addFeedBackReq = new AddFeedBackReq();
        // content is sent as given, so an empty string still posts.
        addFeedBackReq.feedback = content;

        //获取当前登录人id
        addFeedBackReq.creator = SpUtil.getString(MyApplication.getApp(), "userId");

        // The url member is removed from the serialized tree so the body carries only feedback and
        // creator, while url is passed separately as the target.
        JsonObject jsonR = new Gson().toJsonTree(addFeedBackReq).getAsJsonObject();
        jsonR.remove("url");

        OkHttpUtil.doPostJson(addFeedBackReq.url, jsonR.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                // Loading is hidden before the reply is delivered, the same order used on the
                // error path.
                view.hideLoading();
                view.onResponse(response);
            }
        });
    }

}
