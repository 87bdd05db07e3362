/*
 * Shows the punch records for one process passed in the intent, loading them page by page through
 * the presenter, and offers a punch button when today's punch is not yet recorded. onCreate binds
 * views, reads the intent bean in init, wires the refresh delegate, then requests page 1.
 * onResponse parses the JSON into proList and switches between the list and the empty view. pageNo
 * is shared by refresh, load-more, the error rollback and the event handler, and every request
 * reads it through getData. While the button is shown, a Handler re-posts a clock runnable every
 * second until onDestroy removes it.
 */
package com.garrolia.exquitfarm.ui.sign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.res.ProcessListRes;
import com.garrolia.exquitfarm.bean.res.ProduceSignRecordRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.home.activity.PublishActivity;
import com.garrolia.exquitfarm.ui.sign.adapter.ProduceAdapter;
import com.garrolia.exquitfarm.ui.sign.present.ProduceContact;
import com.garrolia.exquitfarm.ui.sign.present.ProducePresent;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;
import com.garrolia.exquitfarm.views.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view callback and as the refresh layout's delegate, so both network
 * results and pull gestures land in this one class.
 */
public class SignOfProduceActivity extends BaseActivity<ProduceContact.Presenter> implements ProduceContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.headRightIcon)
    ImageView headRightIcon;
    @BindView(R.id.emptyContent)
    TextView emptyContent;
    @BindView(R.id.emptyLinear)
    RelativeLayout emptyLinear;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.produceOfSign)
    TextView produceOfSign;

    private ProduceAdapter produceAdapter;
    private ProducePresent producePresent;
    /**
     * Rows gathered across all loaded pages; the same list instance is handed to the adapter on
     * every successful load.
     */
    private List<ProduceSignRecordRes.ResultDataBean.ListBean> proList;
    /**
     * The process passed in by the caller; its ids go into every request, and it is forwarded to
     * the help and publish screens.
     */
    private ProcessListRes.ResultDataBean dataBean;

    /**
     * Key for the process extra; the help intent below uses the same literal string, so the two
     * must stay equal.
     */
    public static final String INTENT_BEAN = "intent_bean";

    /**
     * When the add-process event arrives, the list is reloaded from page 1, a success dialog is
     * shown and the punch button is hidden.
     */
    @Override
    public void receiveEvent(EventBean eventBean) {
        super.receiveEvent(eventBean);
        if (eventBean.getEventCode() == Config.EventBus_Code_addProcess) {
            pageNo = 1;
            getData();
            showSuccessSign();
            produceOfSign.setVisibility(View.GONE);
        }
    }

    private void showSuccessSign() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setImageType(0);
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_sign_produce);
        ButterKnife.bind(this);
        init();
        initRefresh();
        getData();
    }

    /**
     * Must run before getData, because the presenter and dataBean it sets are what getData uses.
     */
    private void init() {
        producePresent = new ProducePresent(this);
        dataBean = (ProcessListRes.ResultDataBean) getIntent().getSerializableExtra(INTENT_BEAN);
        headTitle.setText(dataBean.getProcessName());
        headRightIcon.setVisibility(View.VISIBLE);
        headRightIcon.setImageResource(R.mipmap.help);
        proList = new ArrayList<>();
        produceAdapter = new ProduceAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(produceAdapter);
        if (dataBean.getTodayPunchFlag() == 1) {
            //今日已打卡
            produceOfSign.setVisibility(View.GONE);
        } else {
            produceOfSign.setVisibility(View.VISIBLE);
            // One post is enough, since the runnable re-posts itself each time it runs.
            handler.post(timeRunnable);
        }
    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        //加载完全禁用上啦加载
        refreshLayout.setIsShowLoadingMoreView(false);
    }

    /**
     * Sends whatever pageNo currently holds, so callers set pageNo before calling this.
     */
    private void getData() {
        if (dataBean == null) {
            return;
        }
        producePresent.onGetProduceRecord(dataBean.getFieldId(), dataBean.getPlanId(), dataBean.getProcessId(), dataBean.getVarietyId(), pageNo, pageSize);
    }

    @OnClick({R.id.headLeftBack, R.id.headRightIcon, R.id.produceOfSign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.headRightIcon:
                Intent intent = new Intent(SignOfProduceActivity.this, SignHelpActivity.class);
                intent.putExtra("intent_bean", dataBean);
                startActivity(intent);
                break;
            case R.id.produceOfSign:
                if (dataBean == null) {
                    showToast("工序为空，打卡失败");
                    return;
                }
                // The publish screen gets the process name as its title, type 4 and the whole
                // process bean.
                Intent publishIntent = new Intent(SignOfProduceActivity.this, PublishActivity.class);
                publishIntent.putExtra("intent_title", dataBean.getProcessName());
                publishIntent.putExtra("intent_type", 4);
                publishIntent.putExtra("intent_sign_bean", dataBean);
                startActivity(publishIntent);
                break;
            default:
                break;
        }
    }


    /**
     * The isFinishing check keeps a late failure from touching views that are going away. For
     * example, a load-more that raised pageNo to 3 and then failed leaves it at 2.
     */
    @Override
    public void onErrorCallBack(Exception error) {
        super.onErrorCallBack(error);
        if (SignOfProduceActivity.this.isFinishing()) {
            return;
        }
        // A failed page is asked for again by the next load-more.
        if (pageNo > 1) pageNo--;
        Utils.endLoadList(refreshLayout);
        showToast("网络连接失败...");
    }

    /**
     * Null data or a finishing activity returns early without touching the views. Page 1 replaces
     * the list and later pages append, so 10 rows from page 1 followed by 4 from page 2 gives 14
     * rows.
     */
    @Override
    public void onResponse(String data) {
        if (data == null) {
            return;
        }
        if (SignOfProduceActivity.this.isFinishing()) {
            return;
        }
        Utils.endLoadList(refreshLayout);
        try {
            ProduceSignRecordRes produceSignRecordRes = new Gson().fromJson(data, ProduceSignRecordRes.class);
            if (produceSignRecordRes.isSuccess()) {
                if (pageNo == 1) {
                    proList.clear();
                }
                proList.addAll(produceSignRecordRes.getResultData().getList());
                //设置空数据
                if (proList == null || proList.size() == 0) {
                    emptyLinear.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    return;
                }
                refreshLayout.setVisibility(View.VISIBLE);
                emptyLinear.setVisibility(View.GONE);
                produceAdapter.setList(proList);
            } else {
                // On a failed result, the result code itself becomes the toast text.
                showToast(produceSignRecordRes.getResultCode());
            }
        } catch (Exception e) {
            // Parse errors are printed and swallowed, leaving the list and the views as they were.
            e.printStackTrace();
        }
    }

    private Handler handler = new Handler();
    /**
     * Pages are counted from 1, with a fixed size of 10 rows per request.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always restarts from the first page, so onResponse clears the old rows.
        pageNo = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Pull-up asks for the next page.
        pageNo++;
        getData();
        // Returning true tells the layout that a load is under way.
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Each run formats the current time as HH:mm:ss (for example 09:05:07), shows it on a second
     * line of the button and schedules itself again 1000 ms later.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            long time = System.currentTimeMillis();
            String date = new SimpleDateFormat("HH:mm:ss").format(time);
            produceOfSign.setText("生产打卡\n" + date);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the runnable would keep rescheduling itself and writing to the button after
        // the activity is destroyed.
        handler.removeCallbacks(timeRunnable);
    }
}
