package com.garrolia.exquitfarm.ui.mine.present;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.QueryAreaReq;
import com.garrolia.exquitfarm.bean.req.QueryCityReq;
import com.garrolia.exquitfarm.bean.req.QueryProviceReq;
import com.garrolia.exquitfarm.bean.req.UpdateUserInfoReq;
import com.garrolia.exquitfarm.bean.req.UploadFileReq;
import com.garrolia.exquitfarm.bean.res.UploadFileRes;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;
import com.garrolia.exquitfarm.views.address.AddressBean;
import com.garrolia.exquitfarm.views.address.AddressProvider;

import java.io.File;

import okhttp3.Call;

public class PersonalPresent implements PersonalContact.Presenter {

    /**
     * Assigned once in the constructor and used by every callback, so it must be non-null before
     * any call.
     */
    private PersonalContact.View view;

    public PersonalPresent(PersonalContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onPostFile(File file) {
        view.showLoading();
        UploadFileReq uploadFileReq = new UploadFileReq();
        // The file is passed on as given, with no null or existence check here; only the server's
        // reply text, not the file, reaches the view.
        OkHttpUtil.upFile(uploadFileReq, MyApplication.getToken(), "files", file, new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseFile(response);
            }
        });
    }

    @Override
    public void onGetProvince(AddressProvider.AddressReceiver<AddressBean> addressReceiver) {
        view.showLoading();
        QueryProviceReq queryProviceReq = new QueryProviceReq();
        OkHttpUtil.doGet(queryProviceReq, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                // The receiver is captured by the callback and only forwarded here; the presenter
                // never calls it. On error it is not passed anywhere, so a waiting receiver gets
                // nothing from that path.
                view.onResponseProvince(response, addressReceiver);
            }
        });
    }

    @Override
    public void onGetCity(String provinceName, AddressProvider.AddressReceiver<AddressBean> addressReceiver) {
        view.showLoading();
        QueryCityReq queryCityReq = new QueryCityReq();
        // The chosen province name decides which cities are queried; it is copied without trimming
        // or null checks.
        queryCityReq.provinceName = provinceName;
        OkHttpUtil.doGet(queryCityReq, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                // Same hand-off as the province lookup: the view, not the presenter, parses the
                // city list and feeds the receiver.
                view.onResponseCity(response, addressReceiver);
            }
        });
    }

    @Override
    public void onGetArea(String cityName, AddressProvider.AddressReceiver<AddressBean> addressReceiver) {
        view.showLoading();
        QueryAreaReq queryAreaReq = new QueryAreaReq();
        // cityName is copied as given and selects which areas come back.
        queryAreaReq.cityName = cityName;
        OkHttpUtil.doGet(queryAreaReq, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseArea(response, addressReceiver);
            }
        });
    }

    @Override
    public void onUpdateUserInfo(String headPictureurl, UploadFileRes.ResultDataBean headPic, String userName, String sex, String address) {
        view.showLoading();
        UpdateUserInfoReq updateUserInfoReq = new UpdateUserInfoReq();
        updateUserInfoReq.headPictureurl = headPictureurl;
        updateUserInfoReq.userName = userName;
        updateUserInfoReq.sex = sex;
        updateUserInfoReq.address = address;
        updateUserInfoReq.headPic = headPic;

        // Gson turns the bean, including the nested headPic bean, into a JSON tree, and the url
        // member is then dropped so the endpoint is passed only as the target. With Gson's default
        // settings null fields are skipped, so if sex is null the body has no sex member at all.
        JsonObject jsonR = new Gson().toJsonTree(updateUserInfoReq).getAsJsonObject();
        jsonR.remove("url");

        OkHttpUtil.doPostJson(updateUserInfoReq.url, jsonR.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onUpdateResult(response);
            }
        });
    }

}
