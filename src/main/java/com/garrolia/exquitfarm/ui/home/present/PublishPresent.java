/*
 * Sends publish-screen actions to the server and hands each raw reply back to its View. Every
 * action method works the same way: it calls showLoading, builds a request object, and sends it
 * through OkHttpUtil with the token from MyApplication.getToken(). The callback then calls
 * hideLoading and passes either the exception to onErrorCallBack or the response string to a view
 * method for that action. The only state is the View given to the constructor, which every
 * callback shares. JSON posts serialize the request with Gson and remove its url property, because
 * req.url is used as the target address rather than as payload.
 */
package com.garrolia.exquitfarm.ui.home.present;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.bean.AddProduceBean;
import com.garrolia.exquitfarm.bean.SubOrderBean;
import com.garrolia.exquitfarm.bean.req.AddInfoCommentReq;
import com.garrolia.exquitfarm.bean.req.AddProduceReq;
import com.garrolia.exquitfarm.bean.req.AddQuestionCommentReq;
import com.garrolia.exquitfarm.bean.req.AddQuestionReq;
import com.garrolia.exquitfarm.bean.req.ApplyOrderReq;
import com.garrolia.exquitfarm.bean.req.FarmOneLevelReq;
import com.garrolia.exquitfarm.bean.req.FarmTwoLevelReq;
import com.garrolia.exquitfarm.bean.req.FieldReq;
import com.garrolia.exquitfarm.bean.req.GetProduceReq;
import com.garrolia.exquitfarm.bean.req.ProduceSignReq;
import com.garrolia.exquitfarm.bean.req.UploadFileReq;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpStatusCallBack;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;
import com.garrolia.exquitfarm.views.address.AddressBean;
import com.garrolia.exquitfarm.views.address.AddressProvider;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

public class PublishPresent implements PublishContact.Presenter {
    /**
     * Set once by the constructor and never replaced; every anonymous callback below reaches the
     * view through this field, so it must be non-null before any action method runs.
     */
    private PublishContact.View view;
    public PublishPresent(PublishContact.View view) {
        this.view = view;
    }


    /**
     * Does nothing; all loading in this presenter goes through the action-specific methods below.
     */
    @Override
    public void getData() {
    }


    /**
     * 提交附件
     */
    @Override
    public void onPostFile(Map<String, File> files) {
        view.showLoading();
        // Sends the map through upParamAndFile under the name "files", with a newly constructed
        // UploadFileReq that has no fields set as the parameter object. Success goes to
        // onResponseFile rather than onResponseResult, so upload replies are kept apart from
        // publish replies without any intentType.
        OkHttpUtil.upParamAndFile(new UploadFileReq(), MyApplication.getToken(), "files", files, new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseFile(s);
            }
        });
    }
    /**
     * 提交评论
     */
    @Override
    public void onPublishComment(String commentType, String content, String id, String[] accessoryIdList,final int intentType) {
        // intentType is final so the anonymous callback can capture it and return it with the
        // result, which tells the view which publish action the reply belongs to.
        view.showLoading();
        AddInfoCommentReq req = new AddInfoCommentReq();
        req.commentType = commentType;
        req.content = content;
        req.accessoryIdList = accessoryIdList;
        req.id = id;
        // Gson turns every field of req into a JSON tree, including url, which is then removed so
        // the body holds only the comment data. A null accessoryIdList is left out of the body
        // entirely, since a default Gson instance skips null fields.
        JsonObject jsonObject = new Gson().toJsonTree(req).getAsJsonObject();
        jsonObject.remove("url");
        OkHttpUtil.doPostJson(req.url, jsonObject.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseResult(s,intentType);
            }
        });

    }
    /**
     * 录入种养信息
     */
    @Override
    public void onAddProduce(AddProduceBean addProduceBean, final int intentType) {
        view.showLoading();
        AddProduceReq req = new AddProduceReq();
        // Here the bean itself, not req, is serialized, so there is no url key to remove; req is
        // created only so its url field can give the endpoint.
        JsonObject jsonObject = new Gson().toJsonTree(addProduceBean).getAsJsonObject();
        OkHttpUtil.doPostJson(req.url, jsonObject.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseResult(s,intentType);
            }
        });
    }
    /**
     * 发布问题
     */
    @Override
    public void onAskExpert(String accessoryType, String description, String createtor, String twoVarieties, String twoVarietiesName, String userId, String[] accessoryId, final int intentType) {
        view.showLoading();
        AddQuestionReq req = new AddQuestionReq();
        req.accessoryType = accessoryType;
        req.description = description;
        req.createtor = createtor;
        req.twoVarieties = twoVarieties;
        req.twoVarietiesName = twoVarietiesName;
        req.accessoryId = accessoryId;
        req.userId = userId;
        JsonObject jsonObject = new Gson().toJsonTree(req).getAsJsonObject();
        jsonObject.remove("url");
        // The reply reaches onResponseResult together with intentType, the same handler that the
        // comment, produce, answer, sign and order actions use.
        OkHttpUtil.doPostJson(req.url, jsonObject.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseResult(s,intentType);
            }
        });
    }

    /**
     * 回答问题
     */
    @Override
    public void onAnswerQuestion(String accessoryType, String description, String pid, String questionId, String[] accessoryIdList, final int intentType) {
        view.showLoading();
        // pid and questionId are sent alongside the description and attachments; otherwise the
        // body is built as in onAskExpert, with url stripped before posting.
        AddQuestionCommentReq req = new AddQuestionCommentReq();
        req.accessoryType = accessoryType;
        req.description = description;
        req.accessoryIdList = accessoryIdList;
        req.pid = pid;
        req.questionId = questionId;
        JsonObject jsonObject = new Gson().toJsonTree(req).getAsJsonObject();
        jsonObject.remove("url");
        OkHttpUtil.doPostJson(req.url, jsonObject.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseResult(s,intentType);
            }
        });
    }

    /**
     * 录入过程信息
     */
    @Override
    public void onSign(String recordType, String createTime, String fieldId, String fieldName, String planId, String processId, String processName, String varietyId, String varietyName, String dataflag, String punchRecordId, String punchUser, String remark, String[] accessoryIds, final int intentType) {
        view.showLoading();
        // All fourteen values are copied onto ProduceSignReq. Any that are null drop out of the
        // JSON because of Gson's default null handling, so the server receives only the keys that
        // were given.
        ProduceSignReq req = new ProduceSignReq();
        req.recordType = recordType;
        req.createTime = createTime;
        req.fieldId = fieldId;
        req.fieldName = fieldName;
        req.planId = planId;
        req.processId = processId;
        req.processName = processName;
        req.varietyId = varietyId;
        req.varietyName = varietyName;
        req.dataflag = dataflag;
        req.punchRecordId = punchRecordId;
        req.remark = remark;
        req.punchUser = punchUser;
        req.accessoryIds = accessoryIds;
        JsonObject jsonObject
                = new Gson().toJsonTree(req).getAsJsonObject();
        jsonObject.remove("url");
        OkHttpUtil.doPostJson(req.url, jsonObject.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseResult(s,intentType);
            }
        });
    }
    /**
     * 提交同意订单
     */
    @Override
    public void onAgreeOrder(String accessoryType, String accessoryUrls, String status, String remark, SubOrderBean subOrderBean,final int intentType) {
        view.showLoading();
        ApplyOrderReq req = new ApplyOrderReq();
        req.accessoryType = accessoryType;
        req.accessoryUrls = accessoryUrls;
        req.status = status;
        req.remark = remark;
        // subOrderBean must not be null, since its getters are called directly. The order fields
        // come from it, while accessoryType, accessoryUrls, status and remark come from the
        // parameters.
        req.companyId = subOrderBean.getCompanyId();
        req.cycleTypeName = subOrderBean.getCycleTypeName();
        req.farmId = subOrderBean.getFarmId();
        req.farmName = subOrderBean.getFarmName();
        req.fieldId = subOrderBean.getFieldId();
        req.fieldName = subOrderBean.getFieldName();
        req.orderNo = subOrderBean.getOrderNo();
        req.subscribeNumber = subOrderBean.getSubscribeNumber();
        req.subscribePeriods = subOrderBean.getSubscribePeriods();
        req.varietyId = subOrderBean.getVarietyId();
        req.varietyName = subOrderBean.getVarietyName();
        JsonObject jsonObject = new Gson().toJsonTree(req).getAsJsonObject();
        jsonObject.remove("url");
        OkHttpUtil.doPostJson(req.url, jsonObject.toString(), MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseResult(s,intentType);
            }
        });
    }
    /**
     * 获取地块
     */
    @Override
    public void onGetFieldList() {
        view.showLoading();
        FieldReq req = new FieldReq();
        // The FieldReq is handed to doGet as a whole and the reply goes to onResponseField;
        // SignFragPresent.onGetField sends the same kind of request.
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseField(s);
            }
        });
    }
    /**
     * 获取品种对应产品类型
     */
    @Override
    public void onGetFieldProduce(String varietyId) {
        view.showLoading();
        GetProduceReq req = new GetProduceReq();
        // varietyId is the only field set on the request, so it alone selects the product types
        // that are returned to onResponseProduce.
        req.varietyId = varietyId;
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseProduce(s);
            }
        });
    }

    /**
     * 获取基地列表
     */
    @Override
    public void onGetOneLevel(final AddressProvider.AddressReceiver<AddressBean> addressReceiver) {
        view.showLoading();
        FarmOneLevelReq req = new FarmOneLevelReq();
        // addressReceiver is not used in this method; it travels with the reply so the view, after
        // parsing it, can give the list to the AddressProvider receiver that asked for it.
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseOneLevel(s,addressReceiver);
            }
        });
    }

    /**
     * 获取地块列表
     */
    @Override
    public void onGetTwoLevel(String oneId, final AddressProvider.AddressReceiver<AddressBean> addressReceiver) {
        view.showLoading();
        FarmTwoLevelReq req = new FarmTwoLevelReq();
        // oneId chooses the first-level entry whose second level is requested; the receiver is
        // passed along with the reply just as in onGetOneLevel.
        req.oneId = oneId;
        OkHttpUtil.doGet(req, MyApplication.getToken(), new OkHttpStatusCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.onErrorCallBack(e);
            }

            @Override
            public void onResponse(String s, int i) {
                view.hideLoading();
                view.onResponseTwoLevel(s,addressReceiver);
            }
        });
    }
}
