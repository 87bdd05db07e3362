/*
 * Turns the three expert detail actions into HTTP calls and routes each result back to the view
 * given to the constructor. Every method shows the loading indicator, fills a request object and
 * sends it with the token from MyApplication. In both callbacks it hides the indicator before
 * handing over the response string or the exception. Detail and question list go out through doGet
 * with the request object itself, while follow serialises the request to JSON and posts it.
 */
package com.garrolia.exquitfarm.ui.expert.present;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.AttentionReq;
import com.garrolia.exquitfarm.bean.req.ExpertDetailReq;
import com.garrolia.exquitfarm.bean.req.ExpertQuestionReq;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

/**
 * @description 专家详情 p 层
 */
public class ExpertDetailPresent implements ExpertDetailContact.Presenter {
    /**
     * Set once in the constructor and used by every callback; it is the presenter's only state, so
     * each request runs independently of the others.
     */
    private ExpertDetailContact.View view;

    public ExpertDetailPresent(ExpertDetailContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetExpertDetail(String specialistId) {
        view.showLoading();
        ExpertDetailReq mRequest = new ExpertDetailReq();
        mRequest.specialistId = specialistId;
        // The current user is read through SpUtil under the key userId, whereas onFollowExpert
        // takes the user id from its caller.
        mRequest.userId = SpUtil.getString(MyApplication.getAppContext(),"userId");
        OkHttpUtil.doGet(mRequest, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Hiding first keeps the indicator from staying up when the request fails.
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseDetail(response);
            }
        });
    }

    @Override
    public void onGetQuestionList(String userId,int pageNum, int pageSize) {
        view.showLoading();
        ExpertQuestionReq mRequest = new ExpertQuestionReq();
        mRequest.userId = userId;
        mRequest.pageNum = pageNum;
        mRequest.pageSize = pageSize;
        OkHttpUtil.doGet(mRequest, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseQuestionList(response);
            }
        });
    }

    @Override
    public void onFollowExpert(String attentionUserId, String userId) {
        view.showLoading();
        AttentionReq mRequest = new AttentionReq();
        mRequest.attentionUserId = attentionUserId;
        mRequest.userId = userId;

        // The request becomes a JSON tree so the url property can be dropped. The address travels
        // separately as mRequest.url, and the body holds only the follow fields.
        JsonElement jsonElement = new Gson().toJsonTree(mRequest);
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        jsonObject.remove("url");
        OkHttpUtil.doPostJson(mRequest.url, jsonObject.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseFollow(response);
            }
        });
    }
}
