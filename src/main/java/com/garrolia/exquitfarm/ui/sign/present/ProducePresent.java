/*
 * Fetches one page of clock-in records for a field, plan, process and variety with a GET that
 * carries the app token. The raw reply string goes to the view unparsed. The view's loading
 * indicator is shown before the request and hidden on both the error path and the success path.
 */
package com.garrolia.exquitfarm.ui.sign.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.ProduceSignRecordReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

/**
 * Loads one page of a step's clock-in records (produceSignRecord).
 */
public class ProducePresent implements ProduceContact.Presenter {
    private ProduceContact.View view;

    public ProducePresent(ProduceContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {
    }

    @Override
    public void onGetProduceRecord(String fieldId, String planId, String processId, String varietyId, int pageNo, int pageSize) {
        view.showLoading();
        ProduceSignRecordReq req = new ProduceSignRecordReq();
        // The request's field names differ from the parameters: varietyId is stored as varietiesId
        // and pageNo as pageNum.
        req.fieldId = fieldId;
        req.planId = planId;
        req.processId = processId;
        req.varietiesId = varietyId;
        req.pageNum = pageNo;
        req.pageSize = pageSize;
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Loading is hidden before the error is reported, so the indicator never stays up
                // after a failure.
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                // The view decodes s itself.
                view.onResponse(s);
            }
        });
    }
}
