/*
 * Declares the contract between the farm screen and its presenter: the presenter asks for paged
 * situation and info lists, and the view gets each raw reply through its own callback.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

public class FarmContact {

    public interface Presenter extends BasePresenter {

        void onGetSituationList(String district, int pageNum, int pageSize, String product);

        void onGetFarmInfo(int pageNum, int pageSize);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseFarmSitu(String result);

        void onResponseFarmInfo(String result);
    }

}
