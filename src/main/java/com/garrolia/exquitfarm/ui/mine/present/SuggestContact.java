package com.garrolia.exquitfarm.ui.mine.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

/**
 * One call, onPostSuggest, is answered through onResponse with the raw result.
 */
public class SuggestContact {

    public interface Presenter extends BasePresenter {

        void onPostSuggest(String content);

    }

    public interface View extends BaseView<Presenter> {

        void onResponse(String result);

    }
}
