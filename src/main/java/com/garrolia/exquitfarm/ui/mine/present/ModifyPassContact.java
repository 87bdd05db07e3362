package com.garrolia.exquitfarm.ui.mine.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

/**
 * onGetMessage requests an SMS code, and onModifyPass submits that code with the mobile and new
 * password.
 */
public class ModifyPassContact {

    public interface Presenter extends BasePresenter {

        void onGetMessage(String mobile, String type);

        void onModifyPass(String mobile, String password, String smsCode);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseMessage(String result);

        void onResponse(String result);
    }
}
