/*
 * Declares the contract for the user's own page: the presenter fetches user info and contact data,
 * and the view gets each raw reply.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

public class MineFragContact {

    public interface Presenter extends BasePresenter {

        void onGetUserInfo();

        void onContact();
    }

    public interface View extends BaseView<Presenter> {

        void onResponseUserInfo(String result);

        void onResponseContact(String result);
    }

}
