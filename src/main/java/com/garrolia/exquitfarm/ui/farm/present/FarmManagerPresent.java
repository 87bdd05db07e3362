/*
 * Each call builds a request bean and sends it as a GET with the token read from MyApplication at
 * that moment. The raw response or the exception goes back to the view given to the constructor.
 * Only the field list shows and hides the loading state; plan and record requests run without it,
 * and nothing is parsed here.
 */
package com.garrolia.exquitfarm.ui.farm.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;
import com.garrolia.exquitfarm.bean.req.FieldReq;
import com.garrolia.exquitfarm.bean.req.ProducePlanReq;
import com.garrolia.exquitfarm.bean.req.ProducePlanXReq;
import com.garrolia.exquitfarm.bean.req.ProduceRecordReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

/**
 * Sends the farm-management requests with the session token and hands each raw response to the
 * view.
 */
public class FarmManagerPresent implements FarmManagerContact.Presenter {

    /**
     * Set once in the constructor; every callback reports to it.
     */
    private FarmManagerContact.View view;

    public FarmManagerPresent(FarmManagerContact.View view) {
        this.view = view;
    }

    /**
     * Empty: this screen starts its loads through the three specific calls.
     */
    @Override
    public void getData() {

    }

    @Override
    public void onGetFieldList() {
        view.showLoading();
        OkHttpUtil.doGet(new FieldReq(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Loading is hidden on both outcomes, so the indicator cannot stay up after the
                // field request ends.
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseField(response);
            }
        });
    }

    @Override
    public void onGetPlanList(String fieldId) {
        BaseRequest req;
        // Null picks the request with no field filter; any other value, even an empty string, is
        // sent as fieldId.
        if (fieldId == null) {
            req = new ProducePlanReq();
        } else {
            ProducePlanXReq planX = new ProducePlanXReq();
            planX.fieldId = fieldId;
            req = planX;
        }
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.onResponsePlan(response);
            }
        });
    }

    @Override
    public void onGetRecordList(String planId, String fieldId, String varietyId, int pageNum, int pageSize) {
        ProduceRecordReq req = new ProduceRecordReq();
        req.planId = planId;
        req.fieldId = fieldId;
        req.varietyId = varietyId;
        // Paging numbers go as strings, e.g. page 2 of size 10 as "2" and "10".
        req.pageNum = String.valueOf(pageNum);
        req.pageSize = String.valueOf(pageSize);
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.onResponseRecord(response);
            }
        });
    }
}
