package com.garrolia.exquitfarm.ui.mine.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

/**
 * Questions and answers are paged separately, each with its own response callback on the view.
 */
public class QuestionContact {

    public interface Presenter extends BasePresenter {

        void onGetQuestionList(int page, int size);

        void onGetAnswerList(int page, int size);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseQuestion(String result);

        void onResponseAnswer(String result);
    }
}
