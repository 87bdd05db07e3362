package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;
import com.garrolia.exquitfarm.bean.AddProduceBean;
import com.garrolia.exquitfarm.bean.SubOrderBean;
import com.garrolia.exquitfarm.views.address.AddressBean;
import com.garrolia.exquitfarm.views.address.AddressProvider;

import java.io.File;
import java.util.Map;

/**
 * Contract for publishing: file upload, produce, fields, comments, signing, orders, expert
 * questions and address levels.
 */
public class PublishContact {

    public interface Presenter extends BasePresenter {

        void onPostFile(Map<String, File> files);

        void onAddProDuce(AddProduceBean bean, int position);

        void onGetFeildList();

        void onGetFieldProduce(String fieldId);

        /**
         * Every action that takes position gets it back in onResponseResult. One callback serves
         * them all, and the view tells the rows apart by position.
         */
        void onPublishComment(String infoId, String content, String commentType, String[] img, int position);

        void onSign(String userId, String userName, String phone, String email, String orderId, String fieldId, String fieldName, String productId, String productName, String productAmount, String productClass, String productTpye, String productUnit, String[] img, int position);

        void onAgreeOrder(String orderId, String userId, String agreeOrRefuse, String refuseReason, SubOrderBean bean, int position);

        void onAskExpert(String commentType,
                         String infoId,
                         String commentContent,
                         String district,
                         String userId,
                         String userName,
                         String[] images,
                         int position);

        void onAnswerQuestion(String commentContent,
                              String commentType,
                              String infoId,
                              String reUser,
                              String[] images,
                              int position);

        /**
         * Address lookups take the receiver and hand it back with the raw result. The view can
         * then answer the receiver that made the request.
         */
        void onGetOneLevel(AddressProvider.AddressReceiver<AddressBean> receiver);

        void onGetTwoLevel(String level, AddressProvider.AddressReceiver<AddressBean> receiver);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseFile(String result);

        void onResponseProduce(String result);

        void onResponseField(String result);
        
        /**
         * The shared result for every call that takes a position.
         */
        void onResponseResult(String result, int position);

        void onResponseOneLevel(String result, AddressProvider.AddressReceiver<AddressBean> receiver);

        void onResponseTwoLevel(String result, AddressProvider.AddressReceiver<AddressBean> receiver);
    }

}
