/*
 * Shows the production plans of every field or of one picked field as a row of selectable chips,
 * with the chosen plan's production records below in a paged pull-to-refresh list. At start it
 * asks the presenter for the field list and for all plans. Each plan reply resets the chosen plan
 * and picks its first entry, which in turn requests page 1 of records. Field, plan and record
 * replies come back as JSON strings through the View callbacks and are parsed with Gson into the
 * lists held here. Returning to the screen reloads page 1 of the chosen plan's records.
 */
package com.garrolia.exquitfarm.ui.farm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.res.FieldRes;
import com.garrolia.exquitfarm.bean.res.ProducePlanRes;
import com.garrolia.exquitfarm.bean.res.ProduceRecordRes;
import com.garrolia.exquitfarm.ui.farm.adapter.ProduceRecordAdapter;
import com.garrolia.exquitfarm.ui.farm.present.FarmManagerContact;
import com.garrolia.exquitfarm.ui.farm.present.FarmManagerPresent;
import com.garrolia.exquitfarm.ui.home.activity.PublishActivity;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Farm management: the plans of every field or of the picked one, the chosen plan's production
 * records (paged), and 添加工序, which opens PublishActivity type 1 (it picks the field itself).
 */
public class FarmManagerActivity extends BaseActivity<FarmManagerContact.Presenter> implements FarmManagerContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.headRightColorTv)
    TextView headRightColorTv;
    @BindView(R.id.chooseField)
    TextView chooseField;
    @BindView(R.id.planLinear)
    LinearLayout planLinear;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.emptyLinear)
    RelativeLayout emptyLinear;
    @BindView(R.id.emptyContent)
    TextView emptyContent;

    private FarmManagerPresent farmManagerPresent;
    private ProduceRecordAdapter recordAdapter;
    /**
     * Fields from the last successful field reply; picker index i above 0 maps to entry i - 1,
     * since index 0 is the all-fields choice.
     */
    private List<FieldRes.ResultDataBean> fieldList = new ArrayList<>();
    private List<ProducePlanRes.ResultDataBean> planList = new ArrayList<>();
    /**
     * Rows given to the adapter; page 1 replaces its contents, later pages append to it.
     */
    private List<ProduceRecordRes.ResultDataBean.ListBean> recordList = new ArrayList<>();
    /** null = every field. */
    private String fieldId;
    /**
     * Chosen plan, always one of planList's own objects because showPlans marks its chip by
     * reference; null until a non-empty plan reply, and it gates every record load.
     */
    private ProducePlanRes.ResultDataBean plan;
    /**
     * Page of the last record request; onResponseRecord reads it to decide between replacing and
     * appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Size of the last record page; a value below pageSize stops load-more, and starting at 0
     * keeps load-more off until a page arrives.
     */
    private int lastPageCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_farm_manager);
        ButterKnife.bind(this);
        headTitle.setText("农场管理");
        headRightColorTv.setText("添加工序");
        headRightColorTv.setVisibility(View.VISIBLE);
        farmManagerPresent = new FarmManagerPresent(this);
        recordAdapter = new ProduceRecordAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(recordAdapter);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // Hides the load-more footer; paging still runs through
        // onBGARefreshLayoutBeginLoadingMore.
        refreshLayout.setIsShowLoadingMoreView(false);
        // Both requests go out together; the null passed for plans asks for every field, matching
        // fieldId's initial null.
        farmManagerPresent.onGetFieldList();
        farmManagerPresent.onGetPlanList(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from adding a step: the chosen plan's records may have grown.
        loadRecords(1);
    }

    @OnClick({R.id.headLeftBack, R.id.headRightColorTv, R.id.chooseField})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.headRightColorTv:
                Intent intent = new Intent(this, PublishActivity.class);
                // Only the type is passed, no field or plan id.
                intent.putExtra(PublishActivity.INTENT_TYPE, 1);
                startActivity(intent);
                break;
            case R.id.chooseField:
                chooseField();
                break;
        }
    }

    private void chooseField() {
        List<String> names = new ArrayList<>();
        names.add("全部地块");
        for (FieldRes.ResultDataBean field : fieldList) names.add(field.getFieldName());
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Example: with fields A and B the names are [全部地块, A, B]; picking 2 sets fieldId to
            // B's id, and picking 0 sets null to ask for every field.
            fieldId = options1 == 0 ? null : fieldList.get(options1 - 1).getId();
            chooseField.setText(names.get(options1) + " ▾");
            farmManagerPresent.onGetPlanList(fieldId);
        }).build();
        pickerView.setPicker(names);
        pickerView.show();
    }

    /**
     * Rebuilds every chip from planList, so it is called again whenever plan changes to move the
     * selected state. Sizes are dp turned into pixels by the density, e.g. 12 dp padding is 36 px
     * at density 3.
     */
    private void showPlans() {
        planLinear.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (ProducePlanRes.ResultDataBean item : planList) {
            TextView chip = new TextView(this);
            chip.setText(item.getPlanName());
            chip.setTextSize(13);
            chip.setTextColor(ContextCompat.getColorStateList(this, R.color.text_pop));
            chip.setBackgroundResource(R.drawable.selector_pop);
            chip.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
            chip.setSelected(item == plan);
            chip.setOnClickListener(v -> choosePlan(item));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (8 * density);
            planLinear.addView(chip, params);
        }
    }

    /**
     * Order matters: plan is set before showPlans so the new chip is drawn selected, and before
     * loadRecords, which reads the plan's ids.
     */
    private void choosePlan(ProducePlanRes.ResultDataBean item) {
        plan = item;
        showPlans();
        loadRecords(1);
    }

    /**
     * Does nothing without a plan, so onRestart and refresh are harmless before plans arrive; the
     * page is stored before the request so the reply knows whether to clear.
     */
    private void loadRecords(int page) {
        if (plan == null) return;
        pageNo = page;
        farmManagerPresent.onGetRecordList(plan.getPlanId(), plan.getFieldId(), plan.getVarietyId(), pageNo, pageSize);
    }

    @Override
    public void onErrorCallBack(Exception e) {
        if (isFinishing()) return;
        // Runs for any failed request, not only record requests.
        Utils.endLoadList(refreshLayout);
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseField(String result) {
        // Replies that land after the activity started finishing are ignored.
        if (result == null || isFinishing()) return;
        try {
            FieldRes res = new Gson().fromJson(result, FieldRes.class);
            if (res.isSuccess()) {
                fieldList.clear();
                // This list only feeds the picker, so nothing is redrawn here.
                fieldList.addAll(res.getResultData());
            } else {
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponsePlan(String result) {
        if (result == null || isFinishing()) return;
        try {
            ProducePlanRes res = new Gson().fromJson(result, ProducePlanRes.class);
            if (!res.isSuccess()) {
                showToast(res.getResultCode());
                return;
            }
            planList.clear();
            planList.addAll(res.getResultData());
            // Plan and records are cleared before picking anew so no record of a plan from the
            // previous field selection stays on screen.
            plan = null;
            recordList.clear();
            recordAdapter.setList(recordList);
            if (planList.isEmpty()) {
                // With an empty list this call only removes the old chips.
                showPlans();
                emptyContent.setText("暂无生产计划");
                emptyLinear.setVisibility(View.VISIBLE);
            } else {
                // The newest plan is shown first.
                choosePlan(planList.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseRecord(String result) {
        if (result == null || isFinishing()) return;
        // Called before parsing so it also runs when the reply fails or cannot be parsed.
        Utils.endLoadList(refreshLayout);
        try {
            ProduceRecordRes res = new Gson().fromJson(result, ProduceRecordRes.class);
            if (res.isSuccess()) {
                // Example with pageSize 10: page 1 returns 10 rows, so lastPageCount is 10 and
                // load-more may ask for page 2; page 2 returns 4, the list holds 14, and
                // lastPageCount 4 ends paging.
                if (pageNo == 1) recordList.clear();
                lastPageCount = res.getResultData().getList().size();
                recordList.addAll(res.getResultData().getList());
                // The text is set here because the plan reply may have left it saying there are no
                // plans.
                emptyContent.setText("暂无生产记录");
                emptyLinear.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
                recordAdapter.setList(recordList);
            } else {
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a plan there is nothing to reload, so the refresh indicator is ended at once.
        if (plan == null) {
            refreshLayout.endRefreshing();
            return;
        }
        loadRecords(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A short page was the last one.
        if (plan == null || lastPageCount < pageSize) return false;
        // Returning true tells the layout a load is under way; false means none was started.
        loadRecords(pageNo + 1);
        return true;
    }
}
