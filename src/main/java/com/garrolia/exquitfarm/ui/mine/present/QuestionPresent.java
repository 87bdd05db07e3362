package com.garrolia.exquitfarm.ui.mine.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.QuestionListReq;
import com.garrolia.exquitfarm.bean.req.ReplyReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class QuestionPresent implements QuestionContact.Presenter {

    private QuestionContact.View view;

    public QuestionPresent(QuestionContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetQuestionList(int page, int size) {
        view.showLoading();
        QuestionListReq questionListReq = new QuestionListReq();
        // page and size are copied unchanged into pageNum and pageSize, so the caller picks both
        // the numbering base and page length; for example page 2 with size 10 sends pageNum 2 and
        // pageSize 10.
        questionListReq.pageNum=page;
        questionListReq.pageSize=size;
        OkHttpUtil.doGet(questionListReq, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseQuestion(response);
            }
        });
    }

    @Override
    public void onGetAnswerList(int page, int size) {
        view.showLoading();
        ReplyReq replyReq = new ReplyReq();
        // Same paging as the question list, with no range check on either value.
        replyReq.pageNum = page;
        replyReq.pageSize = size;
        OkHttpUtil.doGet(replyReq, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseAnswer(response);
            }
        });
    }

}
