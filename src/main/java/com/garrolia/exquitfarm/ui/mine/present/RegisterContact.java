package com.garrolia.exquitfarm.ui.mine.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

/**
 * onGetMessage requests the SMS code that onRegister then sends with the mobile and password.
 */
public class RegisterContact {

    public interface Presenter extends BasePresenter {

        void onGetMessage(String mobile, String type);

        void onRegister(String mobile, String password, String smsCode);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseMessage(String result);

        void onResponse(String result);
    }
}
