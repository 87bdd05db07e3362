/*
 * Fetches the user's info and the contact data with two GET requests that take no parameters, each
 * sent with the app token, and passes each raw reply to the page's view. Both methods show the
 * loading indicator before sending. Every callback hides it before passing on the error or the
 * body.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.req.ContactReq;
import com.garrolia.exquitfarm.bean.req.UserInfoReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;

import okhttp3.Call;

public class MineFragPresent implements MineFragContact.Presenter {

    private MineFragContact.View view;

    public MineFragPresent(MineFragContact.View view) {
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void onGetUserInfo() {
        view.showLoading();
        // This sends the same UserInfoReq as the launch presenter, but here the loading indicator
        // is shown first.
        OkHttpUtil.doGet(new UserInfoReq(), MyApplication.getToken(), new OkHttpStatusCallBack() {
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
    public void onContact() {
        view.showLoading();
        OkHttpUtil.doGet(new ContactReq(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String response, int id) {
                view.hideLoading();
                view.onResponseContact(response);
            }
        });
    }
}
