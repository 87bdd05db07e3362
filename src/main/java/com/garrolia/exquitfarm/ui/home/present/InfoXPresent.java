/*
 * Loads an info item's detail and its comment pages, and sends a praise, passing every raw reply
 * or error to the view. The detail and comment lookups go out as GET requests built from request
 * beans, while praise is posted as a JSON body. Each call shows the loading indicator first, and
 * both outcomes of every callback hide it before handing the result on.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.GetInfoCommentReq;
import com.garrolia.exquitfarm.bean.req.GetInfoDetailReq;
import com.garrolia.exquitfarm.bean.req.PraiseReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class InfoXPresent implements InfoXContact.Presenter {

    private InfoXContact.View view;

    public InfoXPresent(InfoXContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetInfoX(String infoId) {
        view.showLoading();
        GetInfoDetailReq req = new GetInfoDetailReq();
        req.infoId = infoId;
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseInfoX(response);
            }
        });
    }

    @Override
    public void onGetComment(String infoId, String pageNum, String pageSize) {
        view.showLoading();
        GetInfoCommentReq req = new GetInfoCommentReq();
        req.infoId = infoId;
        // Page number and size are strings here, unlike the int paging in the farm presenter. They
        // are copied into the request as given.
        req.pageNum = pageNum;
        req.pageSize = pageSize;
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseComment(response);
            }
        });
    }

    @Override
    public void onPraise(String id, String praiseFlag, String praiseType, String praisedUser, int position) {
        view.showLoading();
        PraiseReq req = new PraiseReq();
        req.id = id;
        req.praiseFlag = praiseFlag;
        req.praiseType = praiseType;
        req.praisedUser = praisedUser;
        // Gson turns the request's fields into a tree. Under its default settings, fields left
        // null are dropped from the JSON.
        JsonObject json = new Gson().toJsonTree(req).getAsJsonObject();
        // The endpoint goes to doPostJson separately as req.url, so it is taken out of the body
        // before posting.
        json.remove("url");
        OkHttpUtil.doPostJson(req.url, json.toString(), MyApplication.getToken(), new OkHttpStatusCallBack(){

            // Inside these callbacks, id is the int callback parameter, which hides the praised
            // item's String id argument.
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponsePraise(response, position);
            }
        });
    }
}
