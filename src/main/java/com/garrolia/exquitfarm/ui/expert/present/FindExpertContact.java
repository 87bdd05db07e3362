/*
 * Declares the expert list contract: the presenter fetches one page of experts matching a keyword,
 * and the view gets the raw response string back.
 */
package com.garrolia.exquitfarm.ui.expert.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

/**
 * @description 查看专家列表 p/v
 */
public class FindExpertContact {
    public interface View extends BaseView<Presenter> {
        /**
         * 专家列表
         */
        void onResponseExpert(String result);

    }

    public interface Presenter extends BasePresenter {
        /**
         * 获取专家列表
         */
        void onGetExpertList(String keyWord,int pageNum, int pageSize);
    }
}
