/*
 * Defines the contract between a view and its presenter: the presenter fetches a field list and a
 * process list, and the view receives each reply as a raw string.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

public class SignFragContact {
    public interface View extends BaseView<Presenter> {
        void onResponseField(String result);
        void onResponseProcess(String result);
    }

    public interface Presenter extends BasePresenter {
        void onGetField();
        void onGetProcessList(String fieldId, String fieldName, String planId,String varietiesId,String varietyName);
    }
}
