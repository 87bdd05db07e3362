package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

public class InfoXContact {

    public interface Presenter extends BasePresenter {

        void onGetInfoX(String infoId);

        void onGetComment(String infoId, String pageNum, String pageSize);

        /**
         * position is not sent with the request. It comes back through onResponsePraise so the view
         * knows which row to update.
         */
        void onPraise(String id, String praiseFlag, String praiseType, String praisedUser, int position);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseInfoX(String result);

        void onResponseComment(String result);

        void onResponsePraise(String result, int position);
    }

}
