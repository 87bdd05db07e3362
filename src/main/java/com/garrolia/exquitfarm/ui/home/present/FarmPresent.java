/*
 * Sends the farm screen's two paged GET requests with the app token and passes each raw reply back
 * to the view given at construction. Each request method shows the loading indicator before
 * sending. Both callbacks hide it before passing on the exception to onErrorCallBack or the body
 * to the matching onResponse method, so the indicator is cleared on success and on error.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.GetFarmSituationReq;
import com.garrolia.exquitfarm.bean.req.GetInfoListReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class FarmPresent implements FarmContact.Presenter {

    /**
     * Set once in the constructor and used later from the network callbacks, so it must still
     * accept calls when a reply arrives.
     */
    private FarmContact.View view;

    public FarmPresent(FarmContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetSituationList(String district, int pageNum, int pageSize, String product) {
        view.showLoading();
        GetFarmSituationReq req = new GetFarmSituationReq();
        req.district = district;
        req.pageNum = pageNum;
        req.pageSize = pageSize;
        // The product argument goes out as productName. District and the paging values are copied
        // unchanged.
        req.productName = product;
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseFarmSitu(response);
            }
        });
    }

    @Override
    public void onGetFarmInfo(int pageNum, int pageSize) {
        view.showLoading();
        GetInfoListReq req = new GetInfoListReq();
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
                view.onResponseFarmInfo(response);
            }
        });
    }
}
