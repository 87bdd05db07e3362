package com.garrolia.exquitfarm.ui.farm.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

/**
 * Farm management: the user's fields, production plans (all, or one field's) and a plan's
 * production records. Every response reaches the view as the raw string.
 */
public class FarmManagerContact {

    public interface Presenter extends BasePresenter {

        void onGetFieldList();

        /** A null fieldId asks for the plans of every field. */
        void onGetPlanList(String fieldId);

        void onGetRecordList(String planId, String fieldId, String varietyId, int pageNum, int pageSize);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseField(String result);

        void onResponsePlan(String result);

        void onResponseRecord(String result);
    }
}
