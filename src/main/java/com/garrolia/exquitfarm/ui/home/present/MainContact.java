/*
 * Declares the main screen's contract: the presenter asks for a device's messages and for app
 * version data, and the view gets each raw reply.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

public class MainContact {

    public interface Presenter extends BasePresenter {

        void onGetMessage(String deviceId);

        void onAppUpdate();
    }

    public interface View extends BaseView<Presenter> {

        void onResponseMessage(String result);

        void onResponseUpdate(String result);
    }

}
