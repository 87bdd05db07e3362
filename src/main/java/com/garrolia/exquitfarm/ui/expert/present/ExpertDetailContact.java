/*
 * Pairs the view and presenter interfaces for an expert detail screen. The presenter issues three
 * requests (detail, one page of questions, follow), and the view gets each raw response string
 * through its matching callback.
 */
package com.garrolia.exquitfarm.ui.expert.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

/**
 * @description 专家详情 p/v
 */
public class ExpertDetailContact {
    /**
     * Each callback receives the unparsed response body, so decoding is the view's job; failures
     * reach it through the inherited onErrorCallBack instead.
     */
    public interface View extends BaseView<Presenter> {
        /**
         * 专家详情回调
         */
        void onResponseDetail(String result);

        /**
         * 专家提问列表显示
         */
        void onResponseQuestionList(String result);

        /**
         * 专家关注回调
         */
        void onResponseFollow(String result);

    }

    public interface Presenter extends BasePresenter {
        /**
         * 获取专家详情
         */
        void onGetExpertDetail(String specialistId);

        /**
         * 获取专家提问列表
         */
        void onGetQuestionList(String userId,int pageNum, int pageSize);

        /**
         * 关注
         */
        void onFollowExpert(String attentionUserId, String userId);
    }
}
