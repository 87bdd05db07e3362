package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

public class NewsContact {

    public interface Presenter extends BasePresenter {

        void onGetMessage(String deviceId);

        /**
         * Marks category type read on the server; the reply (all categories) goes to onResponseMessage.
         */
        void onReadMessage(String deviceId, int type);

        /**
         * All three values are forwarded unchanged. No combination of them is checked here.
         */
        void onClearMessage(int allClearFlag, String deviceId, String msgId);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseMessage(String result);

        void onResponseClear(String result);
    }

}
