/*
 * Defines the question detail contract: the presenter loads a question, pages through its comments
 * and sends a praise, and the view receives each raw response string.
 */
package com.garrolia.exquitfarm.ui.expert.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

/**
 * @description 提问详情 / v
 */
public class QuestionDetailContact {
    public interface View extends BaseView<Presenter> {
        /**
         * 详情
         */
        void onResponseDetail(String result);

        /**
         * 评论列表
         */
        void onResponseQuestionComment(String result);

        /**
         * 点赞操作
         */
        void onResponsePraise(String result, String praiseType, int zanPos);


    }

    public interface Presenter extends BasePresenter {

        /**
         * 提问问题详情
         */
        void onGetQuestionDetail(String questionId);


        /**
         * 提问评论列表
         */
        void onGetQuestionComment(String questionId, int pageNum, int pageSize);

        /**
         * 点赞
         */
        void onPraise(String id, String praiseFlag, String praiseType, String praisedUser, int zanPos);
    }
}
