package com.garrolia.exquitfarm.ui.mine.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;
import com.garrolia.exquitfarm.bean.res.UploadFileRes;
import com.garrolia.exquitfarm.views.address.AddressBean;
import com.garrolia.exquitfarm.views.address.AddressProvider;

import java.io.File;

public class PersonalContact {

    public interface Presenter extends BasePresenter {

        void onPostFile(File file);

        void onGetProvince(AddressProvider.AddressReceiver<AddressBean> addressReceiver);

        void onGetCity(String provinceName, AddressProvider.AddressReceiver<AddressBean> addressReceiver);

        void onGetArea(String cityName, AddressProvider.AddressReceiver<AddressBean> addressReceiver);

        /**
         * Takes both a picture URL string and the bean from an upload reply; both go into one
         * update.
         */
        void onUpdateUserInfo(String headPictureurl, UploadFileRes.ResultDataBean headPic, String userName, String sex, String address);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseFile(String result);

        void onResponseProvince(String result, AddressProvider.AddressReceiver<AddressBean> addressReceiver);

        void onResponseCity(String result, AddressProvider.AddressReceiver<AddressBean> addressReceiver);

        void onResponseArea(String result, AddressProvider.AddressReceiver<AddressBean> addressReceiver);

        void onUpdateResult(String result);
    }
}
