/*
 * Sends the message screen's order approval and message clearing requests over HTTP and hands the
 * replies back to the view. Each request shows the loading indicator first. Both the error and the
 * success callback hide it before passing the error or the raw JSON response to the view. The
 * approval request is built from the chosen status and attachments plus fields copied from the
 * parsed order.
 */
package com.garrolia.exquitfarm.ui.news.present;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.SubOrderBean;
import com.garrolia.exquitfarm.bean.req.ApplyOrderReq;
import com.garrolia.exquitfarm.bean.req.ClearMessageReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

/**
 * 消息
 */
public class NewsXPresent implements NewsXContact.Presenter {

    /**
     * The screen that receives loading state and results; it is set once in the constructor.
     */
    private NewsXContact.View view;

    public NewsXPresent(NewsXContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onClearMessage(int allClearFlag, String deviceId, String msgId) {
        view.showLoading();
        ClearMessageReq clearMessageReq = new ClearMessageReq();
        clearMessageReq.allClearFlag = allClearFlag;
        clearMessageReq.deviceId = deviceId;
        clearMessageReq.msgId = msgId;
        // The request object itself is passed to doGet together with the current login token.
        OkHttpUtil.doGet(clearMessageReq, MyApplication.getToken(), new OkHttpStatusCallBack() {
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

    @Override
    public void onAgreeOrder(String accessoryType, String accessoryUrls, String status, String remark, SubOrderBean bean) {
        view.showLoading();
        ApplyOrderReq applyOrderReq = new ApplyOrderReq();
        applyOrderReq.accessoryType = accessoryType;
        applyOrderReq.accessoryUrls = accessoryUrls;
        applyOrderReq.status = status;
        applyOrderReq.remark = remark;
        applyOrderReq.companyId = bean.getCompanyId();
        applyOrderReq.cycleTypeName = bean.getCycleTypeName();
        applyOrderReq.farmId = bean.getFarmId();
        applyOrderReq.farmName = bean.getFarmName();
        applyOrderReq.fieldId = bean.getFieldId();
        applyOrderReq.fieldName = bean.getFieldName();
        applyOrderReq.orderNo = bean.getOrderNo();
        applyOrderReq.subscribeNumber = bean.getSubscribeNumber();
        applyOrderReq.subscribePeriods = bean.getSubscribePeriods();
        applyOrderReq.varietyId = bean.getVarietyId();
        applyOrderReq.varietyName = bean.getVarietyName();
        // The request is turned into a JSON tree so its url field can be removed. url is used as
        // the post address and is not part of the body.
        JsonObject jsonObject = new Gson().toJsonTree(applyOrderReq).getAsJsonObject();
        jsonObject.remove("url");
        OkHttpUtil.doPostJson(applyOrderReq.url, jsonObject.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                // The order number comes from the bean captured by this callback, so the view can
                // tell which order the reply belongs to.
                view.onResponseAgree(response,bean.getOrderNo());
            }
        });
    }
}
