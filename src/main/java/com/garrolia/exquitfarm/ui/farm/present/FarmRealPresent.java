/*
 * Fetches the user's field list and, for a given field id, its sensors or its cameras, each as a
 * GET with the token read from MyApplication at call time. Raw responses and exceptions go
 * straight to the view; only the field list drives the loading state.
 */
package com.garrolia.exquitfarm.ui.farm.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.CameraReq;
import com.garrolia.exquitfarm.bean.req.FieldReq;
import com.garrolia.exquitfarm.bean.req.SensorReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

/**
 * Sends the live-data requests with the session token and hands each raw response to the view.
 */
public class FarmRealPresent implements FarmRealContact.Presenter {

    /**
     * Set once in the constructor; every callback reports to it.
     */
    private FarmRealContact.View view;

    public FarmRealPresent(FarmRealContact.View view) {
        this.view = view;
    }

    /**
     * Empty: loads start through the three specific calls.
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
                // Loading is hidden on error as well as success, so the indicator cannot stay up.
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
    public void onGetSensorList(String fieldId) {
        SensorReq req = new SensorReq();
        // Sensor and camera requests show no loading state, so the view shows no indicator for
        // them.
        req.fieldId = fieldId;
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.onResponseSensor(response);
            }
        });
    }

    @Override
    public void onGetCameraList(String fieldId) {
        CameraReq req = new CameraReq();
        req.fieldId = fieldId;
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.onResponseCamera(response);
            }
        });
    }
}
