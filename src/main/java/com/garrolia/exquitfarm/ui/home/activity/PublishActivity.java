/*
 * Runs one compose-and-submit screen whose mode comes from the launching intent's type extra. The
 * mode sets the title, the visible sections and the extras read in init, and later picks the
 * checks in postFile and the presenter call in publishContent. Picked images or a video are kept
 * in selectList. On submit they are uploaded first, and onResponseFile stores the returned
 * accessory data before calling publishContent. Each presenter request carries the mode back as
 * resType, so onResponseResult can post the matching event and close the screen. The field,
 * process and crop pickers fill their backing lists from presenter callbacks before they open.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.base.acp.Acp;
import com.garrolia.exquitfarm.base.acp.AcpListener;
import com.garrolia.exquitfarm.base.acp.AcpOptions;
import com.garrolia.exquitfarm.bean.AddProduceBean;
import com.garrolia.exquitfarm.bean.CommonRes;
import com.garrolia.exquitfarm.bean.SubOrderBean;
import com.garrolia.exquitfarm.bean.res.FarmOneLevelRes;
import com.garrolia.exquitfarm.bean.res.FarmTwoLevelRes;
import com.garrolia.exquitfarm.bean.res.FieldRes;
import com.garrolia.exquitfarm.bean.res.GetProduceRes;
import com.garrolia.exquitfarm.bean.res.MessageListRes;
import com.garrolia.exquitfarm.bean.res.ProcessListRes;
import com.garrolia.exquitfarm.bean.res.UploadFileRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.home.adapter.PublishImageGridAdapter;
import com.garrolia.exquitfarm.ui.home.present.PublishContact;
import com.garrolia.exquitfarm.ui.home.present.PublishPresent;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.ImageUtil;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.views.AlertEditDialog;
import com.garrolia.exquitfarm.views.GlideEngine;
import com.garrolia.exquitfarm.views.address.AddressBean;
import com.garrolia.exquitfarm.views.address.AddressProvider;
import com.garrolia.exquitfarm.views.address.BottomDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view. Every onResponse callback returns early on a null result or a
 * finishing activity, parses the JSON with Gson and shows the result code as a toast when the
 * server reports failure.
 */
public class PublishActivity extends BaseActivity<PublishContact.Presenter> implements PublishContact.View {
    public static final String INTENT_TYPE = "intent_type";//发布类型
    /*
    0:评论
    1:添加生产工序
    2:向专家提问
    3:问题回复
    4:添加打卡
    5:订单留言
    */

    public static final String INTENT_TITLE = "intent_title";//标题
    /**
     * The number after each extra's comment is the intent type whose branch in init reads it. The
     * title extra is read only by types 4 and 5; the other types use fixed titles.
     */
    public static final String INTENT_COMMENT_ID = "intent_commentId";//评论id--0
    public static final String INTENT_ORDER_BEAN = "intent_order_bean";//订单处理条目数据--5
    public static final String INTENT_SIGN_BEAN = "intent_sign_bean";//处理工序数据--4
    public static final String INTENT_QUESTION_ID = "intent_question_id";//问题id--3
    public static final String INTENT_EXPERT_ID = "intent_expert_id";//专家id--2
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.headRightColorTv)
    TextView headRightColorTv;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.contentLength)
    TextView contentLength;
    @BindView(R.id.imageGrid)
    GridView imageGrid;
    @BindView(R.id.ly_image)
    ImageView lyImage;
    @BindView(R.id.ly_video)
    ImageView ly_video;
    @BindView(R.id.orderAlert)
    TextView orderAlert;
    @BindView(R.id.chooseLand)
    TextView chooseLand;
    @BindView(R.id.chooseProduceName)
    TextView chooseProduceName;
    @BindView(R.id.chooseCrops)
    TextView chooseCrops;
    @BindView(R.id.addProduceLinear)
    LinearLayout addProduceLinear;
    @BindView(R.id.descrbleLinear)
    LinearLayout descrbleLinear;
    @BindView(R.id.questionLinear)
    LinearLayout questionLinear;
    @BindView(R.id.videoFrame)
    FrameLayout videoFrame;
    @BindView(R.id.videoThumb)
    ImageView videoThumb;


    /**
     * Field typed as the concrete presenter so the screen can reach its request methods. The
     * BaseActivity generic parameter is not used for these calls.
     */
    private PublishPresent publishPresent;
    /**
     * Shared media selection, filled from the album result. It holds either up to nine images or a
     * single video, and on submit it decides whether an upload happens at all.
     */
    private ArrayList<Photo> selectList;
    /**
     * Tile views handed to the grid adapter. addImageView rebuilds the list from scratch each
     * time.
     */
    private List<View> imageViewList;
    /**
     * Accessory ids from the last successful upload, passed as the file id array for types 0, 2, 3
     * and 4.
     */
    private List<String> fileServiceList;
    /**
     * Cached crop categories from the last first-level response, used to map a chosen category
     * name back to its parent id.
     */
    private List<FarmOneLevelRes.ResultDataBean> farmOneLevelList;
    /**
     * Cached second-level crop entries, used to map the chosen crop name back to its id.
     */
    private List<FarmTwoLevelRes.ResultDataBean> farmTwoLevelList;
    private PublishImageGridAdapter gridAdapter;

    private int intentType = 0;
    private String intentTitle = "";
    private String commentId = "";

    private MessageListRes.ResultDataBean.NewsListBean newsListBean;
    /**
     * Request body for type 1, filled step by step by the field picker, the process picker or
     * custom dialog, the upload response and publishContent.
     */
    private AddProduceBean addProduceBean = new AddProduceBean();

    /**
     * Backs the process picker. The picker's row index equals the list index, and one extra row
     * past the end stands for the custom entry.
     */
    private List<GetProduceRes.ResultDataBean> produceList;
    /**
     * Backs the field picker, with picker rows in the same order as this list.
     */
    private List<FieldRes.ResultDataBean> fieldList;
    /**
     * Uploaded accessory URLs joined by commas. Only the type 5 order call sends this string.
     */
    private String accessoryUrls;
    private String expertId = "";
    /**
     * Crop id and name picked in the bottom dialog; type 2 needs a non-empty id before it will
     * submit.
     */
    private String twoVarieties = "";
    private String twoVarietiesName = "";
    private String questionId = "";
    private ProcessListRes.ResultDataBean signBean = null;
    /**
     * postFile sets 1 when nothing is picked. onActivityResult sets 2 or 3 from the first picked
     * item's MIME type, and the value is sent as text or as the remark type.
     */
    private int pubType = 0;//1:无附件 2:图片 3:视频

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must run before init, because init already toggles bound views and sets their
        // text.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);

        // init must run before setListener and before any click, since it creates the lists and
        // the presenter that those handlers use.
        init();
        setListener();
        requestPermission();
    }

    private void init() {
        // An intent without the extra falls back to 0, so the screen acts as a comment form. A
        // type outside 0 to 5 matches no case and leaves the title empty.
        intentType = getIntent().getIntExtra(INTENT_TYPE, 0);
        switch (intentType) {
            case 0:
                intentTitle = "发布评论";
                commentId = getIntent().getStringExtra(INTENT_COMMENT_ID);
                break;
            case 1:
                intentTitle = "添加生产工序";
                addProduceLinear.setVisibility(View.VISIBLE);
                descrbleLinear.setVisibility(View.VISIBLE);
                break;
            case 2:
                intentTitle = "向专家提问";
                questionLinear.setVisibility(View.VISIBLE);
                descrbleLinear.setVisibility(View.VISIBLE);
                expertId = getIntent().getStringExtra(INTENT_EXPERT_ID);
                break;
            case 3:
                intentTitle = "";
                questionId = getIntent().getStringExtra(INTENT_QUESTION_ID);
                break;
            case 4:
                intentTitle = getIntent().getStringExtra(INTENT_TITLE);
                signBean = (ProcessListRes.ResultDataBean) getIntent().getSerializableExtra(INTENT_SIGN_BEAN);
                break;
            case 5:
                intentTitle = getIntent().getStringExtra(INTENT_TITLE);
                newsListBean = (MessageListRes.ResultDataBean.NewsListBean) getIntent().getSerializableExtra(INTENT_ORDER_BEAN);
                // For type 5 the text is optional. postFile instead demands at least one image or
                // video for this type.
                content.setHint("请输入备注（选填）");
                orderAlert.setVisibility(View.VISIBLE);
                break;
        }
        headTitle.setText(intentTitle);
        headRightColorTv.setText("提交");
        headRightColorTv.setVisibility(View.VISIBLE);

        // Every list is created here, once per screen, so later code can clear and refill them
        // without null checks.
        publishPresent = new PublishPresent(this);
        selectList = new ArrayList<>();
        imageViewList = new ArrayList<>();
        fileServiceList = new ArrayList<>();
        farmOneLevelList = new ArrayList<>();
        farmTwoLevelList = new ArrayList<>();
        produceList = new ArrayList<>();
        fieldList = new ArrayList<>();

        gridAdapter = new PublishImageGridAdapter(this);
        imageGrid.setAdapter(gridAdapter);
    }

    /**
     * Overload for the text box. The one taking an ImageView wires the image tiles instead.
     */
    private void setListener() {
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current character count against 500, for example twelve typed
                // characters show "12/500". The watcher only displays the count and does not cut
                // the text.
                contentLength.setText(editable.toString().length() + "/500");
            }
        });

    }

    /**
     * Asks only for the camera permission. A denial just shows a toast and leaves the rest of the
     * screen working.
     */
    private void requestPermission() {
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                .build();
        Acp.getInstance(PublishActivity.this).request(options, new AcpListener() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(List<String> permissions) {
                showToast("权限拒绝");
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.headLeftBack, R.id.headRightColorTv, R.id.ly_image, R.id.ly_video,
            R.id.chooseLand, R.id.chooseProduceName, R.id.chooseCrops,R.id.videoFrame})
    public void onViewClicked(View view) {
        // One handler for every bound click. The back button closes the screen and the submit text
        // starts postFile.
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.headRightColorTv:
                postFile();
                break;
            case R.id.ly_image:
                // Opens the album with the current selection preselected and a limit of nine. Its
                // result comes back in onActivityResult under the shared request code.
                EasyPhotos.createAlbum(PublishActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(getPackageName() + ".fileprovider")
                        .setCount(9)
                        .setSelectedPhotos(selectList)
                        .start(Config.Request_Code_VideoOrImage);
                break;
            case R.id.ly_video:
                // The video album is limited to one item and gets no preselection. Its result uses
                // the same request code, so picking a video replaces any images.
                EasyPhotos.createAlbum(PublishActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(getPackageName() + ".fileprovider")
                        .setCount(1)
                        .filter("video")
                        .start(Config.Request_Code_VideoOrImage);
                break;
            case R.id.chooseLand:
                publishPresent.onGetFieldList();
                break;
            case R.id.chooseProduceName:
                // Process names are fetched per crop variety, and the variety id is set only when
                // a field is chosen, so a field must come first.
                if (TextUtils.isEmpty(addProduceBean.getVarietyId())) {
                    showToast("请选择地块");
                    return;
                }
                publishPresent.onGetFieldProduce(addProduceBean.getVarietyId());
                break;
            case R.id.chooseCrops:
                selectCrops();
                break;
            case R.id.videoFrame://视频预览
                if(selectList != null && selectList.size()>0){
                    // Bundle extras with the same key overwrite each other, so the video activity
                    // receives the first selected item's path string.
                    Intent intent=new Intent(PublishActivity.this, VideoActivity.class);
                    intent.putExtra("videoPath", 1);
                    intent.putExtra("videoPath", selectList.get(0).path);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Reuses the address bottom dialog as a two-level crop chooser. Categories stand in for
     * provinces, crops for cities, and the county level is always empty.
     */
    private void selectCrops() {
        BottomDialog dialog = new BottomDialog(this);

        dialog.setAddressProvider(new AddressProvider() {
            @Override
            public void provideProvinces(AddressReceiver<AddressBean> addressReceiver) {
                publishPresent.onGetOneLevel(addressReceiver);
            }

            @Override
            public void provideCitiesWith(String provinceId, AddressReceiver<AddressBean> addressReceiver) {
                // The dialog passes a category name here, so it is compared with each cached
                // parent name. When nothing matches, an empty parent id is still sent to the
                // presenter.
                String parentId = "";
                for (int i = 0; i < farmOneLevelList.size(); i++) {
                    if (provinceId.equals(farmOneLevelList.get(i).getVarietiesParentName())) {
                        parentId = farmOneLevelList.get(i).getVarietiesParentId();
                        break;
                    }
                }
                publishPresent.onGetTwoLevel(parentId, addressReceiver);
            }

            @Override
            public void provideCountiesWith(String cityName, AddressReceiver<AddressBean> addressReceiver) {
                // Sending null tells the dialog there is no third level, so picking a crop
                // finishes the selection.
                addressReceiver.send(null);
            }

        });
        dialog.setOnAddressSelectedListener(new BottomDialog.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AddressBean province, AddressBean city, AddressBean county) {
                dialog.dismiss();
                // The crop is found again by its name in the cached second-level list. If no name
                // matches, twoVarieties keeps its earlier value and the label shows the earlier
                // name.
                String name = city == null ? "" : city.getName();
                for (int i = 0; i < farmTwoLevelList.size(); i++) {
                    if (name.equals(farmTwoLevelList.get(i).getVarietiesName())) {
                        twoVarieties = farmTwoLevelList.get(i).getVarietiesId();
                        twoVarietiesName = farmTwoLevelList.get(i).getVarietiesName();
                        break;
                    }
                }
                chooseCrops.setText(twoVarietiesName);
            }
        });
        dialog.show();
    }

    /**
     * Checks the inputs for the current mode and then either publishes at once or uploads the
     * picked files first. The toast messages tell the user which input is missing.
     */
    private void postFile() {
        if (intentType == 1 && TextUtils.isEmpty(addProduceBean.getFieldId())) {
            showToast("请选择地块");
            return;
        }
        if (intentType == 1 && TextUtils.isEmpty(addProduceBean.getProcessName())) {
            showToast("请选择生产工序名称");
            return;
        }
        if (intentType == 2 && TextUtils.isEmpty(twoVarieties)) {
            showToast("请选择农作物种类");
            return;
        }
        // Every mode except 5 needs text. Mode 5 instead needs at least one attachment, while its
        // remark text may stay empty.
        String inputContent = content.getText().toString();
        if (intentType != 5) {
            if (TextUtils.isEmpty(inputContent)) {
                showToast("请输入内容");
                return;
            }
        }else {
            if (selectList.size() == 0) {
                showToast("请上传图片或视频");
                return;
            }
        }

        // With no attachments the request is sent at once as type 1. Otherwise publishContent runs
        // only later, from onResponseFile after a successful upload.
        if (selectList == null || selectList.size() == 0) {
            pubType = 1;
            publishContent();
        } else {
            Map<String, File> fileMap = new HashMap<>();
            for (Photo photo : selectList) {
                File file = new File(photo.path);
                // Files are keyed by their bare name, so two picked files with the same name from
                // different folders leave only the later one in the map.
                fileMap.put(file.getName(), file);
            }
            publishPresent.onPostFile(fileMap);
        }
    }


    /**
     * Sends the request that matches intentType, passing the type along so onResponseResult can
     * tell which action finished.
     */
    private void publishContent() {
        // The ids come only from a successful upload. For type 1 this array stays unused because
        // the bean carries the files, and type 5 sends accessoryUrls instead.
        String[] fileIdArray = fileServiceList.toArray(new String[fileServiceList.size()]);
        switch (intentType) {
            case 0:
                publishPresent.onPublishComment(pubType + "", content.getText().toString(), commentId, fileIdArray, intentType);
                break;
            case 1:
                // The creator is the user id saved in preferences, and the bean's accessory list
                // was already set by onResponseFile when there were files.
                addProduceBean.setCreator(SpUtil.getString(this, "userId"));
                addProduceBean.setRemarkType(pubType);
                addProduceBean.setProcessRemark(content.getText().toString());
                publishPresent.onAddProduce(addProduceBean, intentType);
                break;
            case 2:
                publishPresent.onAskExpert(pubType + "", content.getText().toString(), SpUtil.getString(this, "userId"),
                        twoVarieties, twoVarietiesName, expertId, fileIdArray, intentType);
                break;
            case 3:
                publishPresent.onAnswerQuestion(pubType + "", content.getText().toString(), "", questionId, fileIdArray, intentType);
                break;
            case 4:
                // A check-in needs the process entry passed in the intent. Without it nothing is
                // sent and the screen stays open.
                if (signBean == null) {
                    showToast("工序为空，打卡失败...");
                    return;
                }
                // Most of the check-in request is copied from the process entry. The timestamp
                // comes from getCurrentTime and the text from the box.
                publishPresent.onSign(pubType + "", getCurrentTime(), signBean.getFieldId(), signBean.getFieldName(),
                        signBean.getPlanId(), signBean.getProcessId(), signBean.getProcessName(), signBean.getVarietyId(), signBean.getVarietyName(),
                        "", signBean.getId(), SpUtil.getString(this, "userId"), content.getText().toString(), fileIdArray, intentType);
                break;
            case 5:
                try {
                    // The order is stored as JSON in the message's detail text. Its order number
                    // is copied onto the message bean, so onResponseResult can post it after
                    // success.
                    String remark = newsListBean.getMsgDetailContent();
                    //解析订单数据
                    SubOrderBean subOrderBean = new Gson().fromJson(remark, SubOrderBean.class);
                    newsListBean.setOrderNo(subOrderBean.getOrderNo());
                    // Any exception while parsing or calling is caught and dropped here, so the
                    // screen stays open without a message.
                    publishPresent.onAgreeOrder(pubType + "", accessoryUrls, "1", content.getText().toString(), subOrderBean, intentType);
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Formats the device's current local time with the pattern shown, as the check-in time.
     */
    private String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    @Override
    public void onErrorCallBack(Exception e) {
        // The base handling runs first, then a toast unless the screen is already closing.
        super.onErrorCallBack(e);
        if (isFinishing()) {
            return;
        }
        showToast("网络连接失败...");
    }

    /**
     * Handles the upload result. On success the accessory data is stored and publishContent runs;
     * on every failure path the loading indicator is hidden.
     */
    @Override
    public void onResponseFile(String result) {
        if (result == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        try {
            UploadFileRes res = new Gson().fromJson(result, UploadFileRes.class);
            if (res.isSuccess()) {
                if (res.getResultData() != null) {
                    // Type 1 carries its attachments inside addProduceBean. Every other type
                    // collects accessory ids into fileServiceList and a comma-joined URL string
                    // into accessoryUrls.
                    if (intentType == 1) {//添加工序
                        List<AddProduceBean.AccessoryDOListBean> list = new ArrayList<>();
                        for (UploadFileRes.ResultDataBean resBean : res.getResultData()) {
                            AddProduceBean.AccessoryDOListBean listBean = new AddProduceBean.AccessoryDOListBean();
                            listBean.setAccessoryId(resBean.getAccessoryId());
                            listBean.setAccessoryType(resBean.getAccessoryType());
                            listBean.setAccessoryUrl(resBean.getAccessoryUrl());
                            list.add(listBean);
                        }
                        addProduceBean.setAccessoryDOList(list);
                    } else {//其他
                        accessoryUrls = "";
                        // A retry after a failed submit uploads again, so the old ids go.
                        fileServiceList.clear();
                        for (UploadFileRes.ResultDataBean resBean : res.getResultData()) {
                            fileServiceList.add(resBean.getAccessoryId());
                            if (TextUtils.isEmpty(accessoryUrls)) {
                                accessoryUrls += resBean.getAccessoryUrl();
                            } else {
                                accessoryUrls = accessoryUrls + "," + resBean.getAccessoryUrl();
                            }
                        }
                    }
                    // Runs only after the accessory data is stored, so the request built in
                    // publishContent sees the new ids and URLs.
                    publishContent();
                } else {
                    hideLoading();
                    showToast("图像上传失败");
                }
            } else {
                hideLoading();
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            // A response that cannot be parsed only hides the loading indicator, with no toast.
            hideLoading();
        }
    }

    /**
     * resType is the intentType that publishContent passed, so each case here matches one mode.
     */
    @Override
    public void onResponseResult(String result, int resType) {
        if (result == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        try {
            CommonRes res = new Gson().fromJson(result, CommonRes.class);
            if (res.isSuccess()) {
                // Each mode posts its own event code so the screen that opened this one can
                // refresh; type 1 posts nothing, and type 4 shows no toast.
                switch (resType) {
                    case 0:
                        showToast("发布成功");
                        EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_CommentInfo));
                        break;
                    case 1:
                        showToast("发布成功");
                        break;
                    case 2:
                        showToast("发布成功");
                        EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_askQuestion));
                        break;
                    case 3:
                        showToast("发布成功");
                        EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_CommentQuestion));
                        break;
                    case 4:
                        EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_addProcess));
                        break;
                    case 5:
                        showToast("提交成功");
                        EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_FrushNewsList));
                        if (newsListBean != null) {
                            EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_agressOrder, newsListBean.getOrderNo()));
                        }
                        break;
                }
                // The screen closes only on success. On failure it stays open with the input kept,
                // so the user can submit again.
                finish();
            } else {
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills the field list from the response and opens the picker in field mode, with one row
     * per field name.
     */
    @Override
    public void onResponseField(String result) {
        if (result == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        try {
            FieldRes res = new Gson().fromJson(result, FieldRes.class);
            if (res.isSuccess()) {
                fieldList.clear();
                fieldList.addAll(res.getResultData());
                if (fieldList != null) {
                    List<String> sheetList = new ArrayList<>();
                    for (int i = 0; i < fieldList.size(); i++) {
                        sheetList.add(fieldList.get(i).getFieldName());
                    }
                    chooseSheet(sheetList, 0);
                }
            } else {
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills the process list and adds a custom row after the last process. For example, three
     * processes give four rows, and index 3 opens the custom name dialog.
     */
    @Override
    public void onResponseProduce(String result) {
        if (result == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        try {
            GetProduceRes res = new Gson().fromJson(result, GetProduceRes.class);
            if (res.isSuccess()) {
                produceList.clear();
                produceList.addAll(res.getResultData());
                if (produceList != null) {
                    List<String> sheetList = new ArrayList<>();
                    for (int i = 0; i < produceList.size(); i++) {
                        sheetList.add(produceList.get(i).getProcessName());
                    }
                    sheetList.add("自定义");
                    chooseSheet(sheetList, 1);
                }
            } else {
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a single-column picker. sheetType 0 means the field list and 1 means the process list,
     * and options1 is the row index inside that list.
     */
    private void chooseSheet(List<String> list, int sheetType) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (sheetType == 0) {
                    chooseLand.setText(fieldList.get(options1).getFieldName());
                    // Picking a field sets its id, name and current crop variety, which the
                    // process request later needs.
                    addProduceBean.setFieldId(fieldList.get(options1).getId());
                    addProduceBean.setFieldName(fieldList.get(options1).getFieldName());
                    addProduceBean.setVarietyId(fieldList.get(options1).getCurrentVarietyId());
                    addProduceBean.setVarietyName(fieldList.get(options1).getCurrentVarietyName());
                    // The chosen process belonged to the old field's variety, so it is cleared and
                    // the type 1 check asks for a new process.
                    chooseProduceName.setText("");
                    addProduceBean.setProcessId("");
                    addProduceBean.setProcessName("");
                }
                if (sheetType == 1) {
                    // The custom row sits one past the last process, so its index equals the list
                    // size.
                    if (options1 == produceList.size()) {//自定义
                        showEditDialog();
                    } else {
                        chooseProduceName.setText(produceList.get(options1).getProcessName());
                        addProduceBean.setProcessId(produceList.get(options1).getId());
                        addProduceBean.setProcessName(produceList.get(options1).getProcessName());
                    }
                }
            }
        }).build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Asks for a free-text process name. Only the name is stored, and the process id keeps
     * whatever value it held before.
     */
    private void showEditDialog() {
        AlertEditDialog alertEditDialog = new AlertEditDialog(this);
        alertEditDialog.setTitle("请输入自定义名称");
        alertEditDialog.setAlterEditInputListener(new AlertEditDialog.AlterEditInputListener() {
            @Override
            public void editInput(String content) {
                chooseProduceName.setText(content);
                addProduceBean.setProcessName(content);
            }
        });
        alertEditDialog.show();
    }

    /**
     * Turns each first-level category into a province bean: its id is the parent id, its name the
     * parent name, and its extra value the category's varieties. The list goes to the dialog's
     * receiver, and on failure the receiver is never called.
     */
    @Override
    public void onResponseOneLevel(String result, AddressProvider.AddressReceiver<AddressBean> addressReceiver) {
        if (result == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        try {
            FarmOneLevelRes res = new Gson().fromJson(result, FarmOneLevelRes.class);
            if (res.isSuccess()) {
                farmOneLevelList.clear();
                farmOneLevelList.addAll(res.getResultData());
                List<AddressBean> provinceList = new ArrayList<>();
                for (int i = 0; i < farmOneLevelList.size(); i++) {
                    AddressBean addressBean = new AddressBean();
                    addressBean.setId(farmOneLevelList.get(i).getVarietiesParentId());
                    addressBean.setName(farmOneLevelList.get(i).getVarietiesParentName());
                    addressBean.setOther(farmOneLevelList.get(i).getVarieties());
                    provinceList.add(addressBean);
                }
                addressReceiver.send(provinceList);
            } else {
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each second-level entry into a city bean holding its own id, name and parent id, and
     * sends the list to the dialog's receiver.
     */
    @Override
    public void onResponseTwoLevel(String result, AddressProvider.AddressReceiver<AddressBean> addressReceiver) {
        if (result == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        try {
            FarmTwoLevelRes res = new Gson().fromJson(result, FarmTwoLevelRes.class);
            if (res.isSuccess()) {
                farmTwoLevelList.clear();
                farmTwoLevelList.addAll(res.getResultData());
                List<AddressBean> cityList = new ArrayList<>();
                for (int i = 0; i < farmTwoLevelList.size(); i++) {
                    AddressBean addressBean = new AddressBean();
                    addressBean.setId(farmTwoLevelList.get(i).getVarietiesId());
                    addressBean.setName(farmTwoLevelList.get(i).getVarietiesName());
                    addressBean.setOther(farmTwoLevelList.get(i).getVarietiesParentId());
                    cityList.add(addressBean);
                }
                addressReceiver.send(cityList);
            } else {
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, as on a cancelled album, leaves the current selection and previews
        // unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == Config.Request_Code_VideoOrImage) {
            // Reads the picked items under the album library's result key. An empty list also
            // leaves the old selection in place.
            ArrayList<Photo> list = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (list != null && list != null && list.size() > 0) {
                selectList.clear();
                selectList.addAll(list);
                // The first item's MIME type decides the mode for the whole selection. Image mode
                // shows the grid, while any other type counts as a video and shows a thumbnail in
                // the frame.
                if(list.get(0).type.contains("image")){
                    pubType = 2;
                    imageGrid.setVisibility(View.VISIBLE);
                    videoFrame.setVisibility(View.GONE);
                    addImageView();
                }else {
                    pubType = 3;
                    imageGrid.setVisibility(View.GONE);
                    videoFrame.setVisibility(View.VISIBLE);
                    videoThumb.setImageBitmap(ImageUtil.getLocalVideoBitmap(selectList.get(0).path));
                }

            }
        }
    }

    /**
     * Rebuilds every grid tile from selectList. Each picked image gets a tile with a close button,
     * and an add tile is appended while fewer than nine are picked.
     */
    private void addImageView() {
        // Each tile side is a quarter of the grid width minus 88. For example, a grid 1000 pixels
        // wide gives (1000 - 88) / 4 = 228.
        int width = imageGrid.getWidth() - 88;
        imageViewList.clear();
        if (selectList != null) {
            for (int i = 0; i < selectList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_addimage, null);
                ImageView image = view.findViewById(R.id.addImage);
                ImageView close = view.findViewById(R.id.close);
                ViewGroup.LayoutParams lp = image.getLayoutParams();
                lp.width = width / 4;
                lp.height = lp.width;
                image.setLayoutParams(lp);
                close.setVisibility(View.VISIBLE);
                Picasso.with(this).load(new File(selectList.get(i).path)).into(image);

                // The loop index is copied into a final local so the lambda can use it. Since
                // removing an item rebuilds every tile, later tiles get new positions straight
                // away.
                int position = i;
                close.setOnClickListener(v -> {
                    selectList.remove(position);
                    addImageView();
                });

                setListener(image);
                imageViewList.add(view);
            }
        }
        // The nine here matches the album limit, so the add tile disappears once the selection is
        // full.
        if (selectList == null || selectList.size() < 9) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_addimage, null);
            ImageView image = view.findViewById(R.id.addImage);
            ViewGroup.LayoutParams lp = image.getLayoutParams();
            lp.width = width / 4;
            lp.height = lp.width;
            image.setLayoutParams(lp);
            image.setImageResource(R.mipmap.addimg_1x);
            setListener(image);
            imageViewList.add(view);
        }
        gridAdapter.setList(imageViewList);
    }

    /**
     * Any tile tap behaves like a tap on the image button, reopening the album with the current
     * selection preselected.
     */
    private void setListener(ImageView image) {
        image.setOnClickListener(view -> {
            lyImage.performClick();
        });
    }

}
