package com.garrolia.exquitfarm.ui.mine.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

/**
 * onGetUserInfo and onGetPoint each answer through their own view callback with the raw response.
 */
public class MyPointContact {

    public interface Presenter extends BasePresenter {

        void onGetUserInfo();

        void onGetPoint(int page, int size, String result);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseUserInfo(String result);

        void onResponsePoint(String result);

    }
}
