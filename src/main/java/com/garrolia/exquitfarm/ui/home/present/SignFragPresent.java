/*
 * Implements SignFragContact by fetching the field list and, for a chosen field, plan and variety,
 * the process list, each as an authenticated GET through OkHttpUtil. Both callbacks call
 * hideLoading and then pass either the exception to onErrorCallBack or the raw reply to the
 * matching view method.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.FieldReq;
import com.garrolia.exquitfarm.bean.req.ProcessListReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class SignFragPresent implements SignFragContact.Presenter {
    private SignFragContact.View view;

    public SignFragPresent(SignFragContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {
    }

    @Override
    public void onGetField() {
        // Unlike onGetProcessList, this does not call showLoading first, yet both of its callbacks
        // still call hideLoading.
        FieldReq req = new FieldReq();
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseField(s);
            }
        });
    }

    @Override
    public void onGetProcessList(String fieldId, String fieldName, String planId, String varietiesId, String varietyName) {
        view.showLoading();
        // The five identifiers are set on ProcessListReq, the whole object goes to doGet, and the
        // reply is delivered to onResponseProcess.
        ProcessListReq req = new ProcessListReq();
        req.fieldId = fieldId;
        req.fieldName = fieldName;
        req.planId = planId;
        req.varietiesId = varietiesId;
        req.varietyName = varietyName;
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseProcess(s);
            }
        });
    }
}
