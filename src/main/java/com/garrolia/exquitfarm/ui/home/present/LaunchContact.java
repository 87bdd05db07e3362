/*
 * Declares the launch screen's contract: the presenter requests user info and the view gets the
 * raw reply.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

public class LaunchContact {

    public interface Presenter extends BasePresenter {

        void onGetUserInfo();
    }

    public interface View extends BaseView<Presenter> {

        void onResponseUserInfo(String result);

    }

}
