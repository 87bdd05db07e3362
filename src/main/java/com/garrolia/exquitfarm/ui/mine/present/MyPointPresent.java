package com.garrolia.exquitfarm.ui.mine.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.PointRecordReq;
import com.garrolia.exquitfarm.bean.req.UserInfoReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class MyPointPresent implements MyPointContact.Presenter {

    private MyPointContact.View view;

    public MyPointPresent(MyPointContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetUserInfo() {
        // The two requests are not coordinated: each completion calls hideLoading on its own,
        // whatever else is still in flight.
        view.showLoading();
        UserInfoReq userInfoReq = new UserInfoReq();
        OkHttpUtil.doGet(userInfoReq, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseUserInfo(response);
            }
        });
    }

    @Override
    public void onGetPoint(int page, int size, String result) {
        view.showLoading();
        PointRecordReq pointRecordReq = new PointRecordReq();
        // page and size are copied unchanged, with no range check, so zero or negative values
        // reach the server as given.
        pointRecordReq.pageNum=page;
        pointRecordReq.pageSize=size;
        OkHttpUtil.doGet(pointRecordReq, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponsePoint(response);
            }
        });
    }


}
