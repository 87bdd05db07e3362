package com.garrolia.exquitfarm.ui.farm.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;

/**
 * Live field data: the user's fields, a field's sensors and its cameras. Every response reaches
 * the view as the raw string.
 */
public class FarmRealContact {

    public interface Presenter extends BasePresenter {

        void onGetFieldList();

        void onGetSensorList(String fieldId);

        void onGetCameraList(String fieldId);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseField(String result);

        void onResponseSensor(String result);

        void onResponseCamera(String result);
    }
}
