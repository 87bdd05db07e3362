package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

public class InfoXContact {

    public interface Presenter extends BasePresenter {

        void onGetInfoX(String infoId);

        void onGetComment(String infoId, String pageNum, String pageSize);

        /**
         * position is not sent with the request. It comes back through onResponsePrise so the view
         * knows which row to update.
         */
        void onPrise(String id, String praiseFlag, String praiseType, String praisedUser, int position);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseInfox(String result);

        void onResponseComment(String result);

        void onResponsePrise(String result, int position);
    }

}
