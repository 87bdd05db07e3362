/*
 * Declares the publish screen's contract. The presenter uploads files, adds produce, loads fields
 * and their produce, submits comments, onSign records, order approvals, expert questions and
 * answers, and loads two address levels. The view gets each raw reply back. Submissions that carry
 * an intentType report through the shared onResponseResult, and each address lookup hands back the
 * receiver that asked for it.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.garrolia.exquitfarm.base.BasePresenter;
import com.garrolia.exquitfarm.base.BaseView;
import com.garrolia.exquitfarm.bean.AddProduceBean;
import com.garrolia.exquitfarm.bean.SubOrderBean;
import com.garrolia.exquitfarm.views.address.AddressBean;
import com.garrolia.exquitfarm.views.address.AddressProvider;

import java.io.File;
import java.util.Map;

public class PublishContact {

    public interface Presenter extends BasePresenter {

        /**
         * Files are keyed by string in the map. The matching view callback is onResponseFile.
         */
        void onPostFile(Map<String, File> files);

        /**
         * The matching view callback, onResponseProduce, has no intentType parameter.
         */
        void onAddProduce(AddProduceBean bean, int intentType);

        /**
         * Both field lookups share onResponseField on the view, so the reply alone does not say
         * which of the two asked.
         */
        void onGetFieldList();

        void onGetFieldProduce(String varietyId);

        /**
         * Every action that takes intentType gets it back in onResponseResult. One callback serves
         * them all, and the view tells the submissions apart by intentType.
         */
        void onPublishComment(String commentType, String content, String id, String[] accessoryIdList, int intentType);

        void onSign(String recordType, String createTime, String fieldId, String fieldName, String planId, String processId, String processName, String varietyId, String varietyName, String dataflag, String punchRecordId, String punchUser, String remark, String[] accessoryIds, int intentType);

        void onAgreeOrder(String accessoryType, String accessoryUrls, String status, String remark, SubOrderBean subOrderBean, int intentType);

        void onAskExpert(String accessoryType,
                         String description,
                         String createtor,
                         String twoVarieties,
                         String twoVarietiesName,
                         String userId,
                         String[] accessoryId,
                         int intentType);

        void onAnswerQuestion(String accessoryType,
                              String description,
                              String pid,
                              String questionId,
                              String[] accessoryIdList,
                              int intentType);

        /**
         * The receiver comes back in onResponseOneLevel, so the view can pass the parsed level to
         * whoever asked for it. onGetTwoLevel works the same way for the level under oneId.
         */
        void onGetOneLevel(AddressProvider.AddressReceiver<AddressBean> receiver);

        void onGetTwoLevel(String oneId, AddressProvider.AddressReceiver<AddressBean> receiver);
    }

    public interface View extends BaseView<Presenter> {

        void onResponseFile(String result);

        void onResponseProduce(String result);

        void onResponseField(String result);
        
        /**
         * The shared result for every call that takes an intentType.
         */
        void onResponseResult(String result, int intentType);

        void onResponseOneLevel(String result, AddressProvider.AddressReceiver<AddressBean> receiver);

        void onResponseTwoLevel(String result, AddressProvider.AddressReceiver<AddressBean> receiver);
    }

}
