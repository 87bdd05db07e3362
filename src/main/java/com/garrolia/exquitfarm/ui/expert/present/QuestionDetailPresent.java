/*
 * Sends the question detail requests for one view. The detail and comment page requests go out as
 * GET requests built from request objects, and praise goes out as a JSON POST. Each method raises
 * the loading indicator first and lowers it in both the error and the success callback, so every
 * show is matched by a hide. Responses are forwarded as unparsed strings, and praise also returns
 * the praise type and list position captured from the call.
 */
package com.garrolia.exquitfarm.ui.expert.present;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.PraiseReq;
import com.garrolia.exquitfarm.bean.req.QuestionCommentReq;
import com.garrolia.exquitfarm.bean.req.QuestionDetailReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

/**
 * @description 提问详情 p 层
 */
public class QuestionDetailPresent implements QuestionDetailContact.Presenter {
    /**
     * The only state: every callback reports to this view without a null check, so it must be
     * non-null when a response arrives.
     */
    private QuestionDetailContact.View view;

    public QuestionDetailPresent(QuestionDetailContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetQuestionDetail(String questionId) {
        view.showLoading();
        QuestionDetailReq mRequest = new QuestionDetailReq();
        mRequest.questionId = questionId;
        OkHttpUtil.doGet(mRequest, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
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
    public void onGetQuestionComment(String questionId, int pageNum, int pageSize) {
        // This follows the same shape as the detail request, with page number and size added. Each
        // page is fetched separately and delivered whole to the view.
        view.showLoading();
        QuestionCommentReq mRequest = new QuestionCommentReq();
        mRequest.questionId = questionId;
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
                view.onResponseQuestionComment(response);
            }
        });
    }

    @Override
    public void onPraise(String commentId, String praiseFlag, String praiseType, String praisedUser, int zanPos) {
        view.showLoading();
        PraiseReq mRequest = new PraiseReq();
        mRequest.id = commentId;
        mRequest.praiseFlag = praiseFlag;
        mRequest.praiseType = praiseType;
        mRequest.praisedUser = praisedUser;
        // Converting to a JSON tree lets the url property be removed, so the body holds only the
        // praise fields while mRequest.url supplies the address.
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
                // zanPos is never sent to the server. The callback captures it and hands it back
                // so the view can update that one position, with the praise type it expects.
                view.onResponsePraise(response, praiseType, zanPos);
            }
        });
    }
}
