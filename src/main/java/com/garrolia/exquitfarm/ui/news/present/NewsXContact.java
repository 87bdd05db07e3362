/*
 * Declares the contract between the message screen and its presenter. The presenter takes agree
 * and clear requests, and the view gets each raw JSON reply, with the order number passed back for
 * agree.
 */
package com.garrolia.exquitfarm.ui.news.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;
import com.garrolia.exquitfarm.bean.SubOrderBean;

/**
 * 消息
 */
public class NewsXContact {

    public interface View extends BaseView<Presenter> {
        void onResponseAgree(String json,String orderNo);
        void onResponseClear(String json);
    }

    public interface Presenter extends BasePresenter {
        void onAgreeOrder(String accessoryType, String accessoryUrls, String status, String remark, SubOrderBean bean);
        void onClearMessage(int allClearFlag, String deviceId, String msgId);
    }
}
