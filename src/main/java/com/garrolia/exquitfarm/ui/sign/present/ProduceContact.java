package com.garrolia.exquitfarm.ui.sign.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

/**
 * Contract for a step's clock-in records: the view receives the raw reply string.
 */
public class ProduceContact {
    public interface View extends BaseView<Presenter> {
        void onResponse(String data);
    }

    public interface Presenter extends BasePresenter {
        void onGetProduceRecord(String fieldId, String planId, String processId, String varietyId, int pageNo, int pageSize);
    }
}
