/*
 * Runs the expert search. onGetExpertList packs the keyword and page position into a request and
 * sends it with doGet and the token. After hiding the loading indicator, it passes the raw
 * response or the exception to the view.
 */
package com.garrolia.exquitfarm.ui.expert.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.ExpertListReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

/**
 * @description 查看专家列表 p 层
 */
public class FindExpertPresent implements FindExpertContact.Presenter {
    private FindExpertContact.View view;

    public FindExpertPresent(FindExpertContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetExpertList(String keyWord, int pageNum, int pageSize) {
        view.showLoading();
        ExpertListReq mRequest = new ExpertListReq();
        // keyWord, pageNum and pageSize are copied as given, with no bounds or null checks here,
        // so paging rules rest with the caller and the server.
        mRequest.keyWord = keyWord;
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
                view.onResponseExpert(response);
            }
        });
    }
}
