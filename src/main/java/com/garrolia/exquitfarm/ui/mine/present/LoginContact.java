/*
 * Pairs the login screen's presenter contract, which starts code and login requests, with a view
 * contract that receives each raw server reply as a string.
 */
package com.garrolia.exquitfarm.ui.mine.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

public class LoginContact {

    public interface Presenter extends BasePresenter {

        void onGetCode(String mobile, String type);

        void onLogin(String token);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseCode(String result);

        void onResponse(String result);
    }
}
