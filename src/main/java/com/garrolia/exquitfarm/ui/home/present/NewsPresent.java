/*
 * Serves the news screen: it fetches a device's message list, marks one message category read, and
 * clears messages, passing each raw reply or error to the view. Fetching and marking read share
 * one private request path that differs only in its type value, so both replies reach
 * onResponseMessage. Every request shows the loading indicator first and hides it in both
 * callbacks.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.ClearMessageReq;
import com.garrolia.exquitfarm.bean.req.MessageListReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class NewsPresent implements NewsContact.Presenter {

    private NewsContact.View view;

    public NewsPresent(NewsContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetMessage(String deviceId) {
        // Passes a null type, which is the only difference from onReadMessage.
        getMessage(deviceId, null);
    }

    @Override
    public void onReadMessage(String deviceId, int type) {
        // The int category is sent as its decimal string, so type 3 becomes "3".
        getMessage(deviceId, String.valueOf(type));
    }

    private void getMessage(String deviceId, String type) {
        view.showLoading();
        MessageListReq req = new MessageListReq();
        req.deviceId = deviceId;
        req.type = type;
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
    public void onClearMessage(int allClearFlag, String deviceId, String msgId) {
        view.showLoading();
        ClearMessageReq req = new ClearMessageReq();
        req.allClearFlag = allClearFlag;
        req.deviceId = deviceId;
        req.msgId = msgId;
        // Clearing also goes out as a GET, and its reply reaches onResponseClear rather than
        // onResponseMessage.
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseClear(response);
            }
        });
    }
}
