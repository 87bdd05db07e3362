/*
 * Builds the messages tab from the server's per-category reply. getData asks NewsPresent for this
 * device's messages when the user is online. onResponseMessage then rebuilds newsLinear with one
 * inflated row per known category, totals the unread counts into MyApplication and posts
 * messageUnread. Each refresh replaces every row rather than updating them in place. A successful
 * clear posts FrushNewsList; the fragment receives it through the event bus and calls getData
 * again, as it also does after a login or logout.
 */
package com.garrolia.exquitfarm.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseFragment;
import com.garrolia.exquitfarm.bean.CommonRes;
import com.garrolia.exquitfarm.bean.NewsBean;
import com.garrolia.exquitfarm.bean.res.MessageListRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.home.activity.MainActivity;
import com.garrolia.exquitfarm.ui.home.present.NewsContact;
import com.garrolia.exquitfarm.ui.home.present.NewsPresent;
import com.garrolia.exquitfarm.ui.news.activity.NewsXActivity;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.views.NormalDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab: one row per message category (NewsBean) with its latest message and unread
 * count. A row marks its category read and opens its messages (NewsXActivity); 清空 clears them all.
 */
public class NewsFragment extends BaseFragment<NewsContact.Presenter> implements NewsContact.View {
    /** 消息类型 0..4, as NewsXAdapter's icons */
    public static final String[] NAMES = {"通知公告", "农事提醒", "生产提醒", "咨询回复", "订阅订单"};
    /**
     * Indexed by the same message type as NAMES, so both arrays must keep the same length and
     * order.
     */
    private static final int[] ICONS = {R.mipmap.news_anounce, R.mipmap.news_farm, R.mipmap.news_produce,
            R.mipmap.news_zixun, R.mipmap.news_anounce};

    @BindView(R.id.headLeftBack)
    ImageView headLeftBack;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.headRightColorTv)
    TextView headRightColorTv;
    @BindView(R.id.newsLinear)
    LinearLayout newsLinear;

    private NewsPresent newsPresent;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        newsPresent = new NewsPresent(this);
        headLeftBack.setVisibility(View.GONE);
        headTitle.setText("消息");
        headRightColorTv.setText("清空");
        headRightColorTv.setVisibility(View.VISIBLE);
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets newsLinear back to null, so getData ignores any refresh event that arrives
        // after this point.
        unbinder.unbind();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        // Only the refresh and login/logout codes trigger a reload; every other code is left to
        // the base handler.
        if (event.getEventCode() == Config.EventBus_Code_FrushNewsList
                || event.getEventCode() == Config.EventBus_Code_LoginOrExit) {
            getData();
        }
    }

    private void getData() {
        // When an event arrives before the view is bound or after it is gone, there are no rows to
        // fill, so nothing is fetched.
        if (newsLinear == null) return;
        if (MyApplication.isOnline()) {
            newsPresent.onGetMessage(MainActivity.deviceId(mContext));
        } else {
            // Offline, the list is emptied instead of requested, so a logged-out user sees no
            // earlier messages.
            newsLinear.removeAllViews();
        }
    }

    @OnClick({R.id.headRightColorTv})
    public void onViewClicked(View view) {
        // An offline tap does nothing: no dialog appears and no request is sent.
        if (!MyApplication.isOnline()) return;
        NormalDialog dialog = new NormalDialog(getActivity());
        dialog.setTitleText("清空消息");
        dialog.setContentText("确定清空全部消息吗？");
        dialog.setOnDialogCalback(new NormalDialog.OnDialogCalback() {
            @Override
            public void onOk(NormalDialog dialog) {
                // Only the confirm button clears the messages; the reply arrives in
                // onResponseClear.
                newsPresent.onClearMessage(1, MainActivity.deviceId(mContext), "");
            }

            @Override
            public void onCancel(NormalDialog dialog) {
            }
        });
        dialog.show();
    }

    @Override
    public void onResponseMessage(String result) {
        try {
            MessageListRes res = new Gson().fromJson(result, MessageListRes.class);
            // A failed reply shows its resultCode and leaves the current rows in place.
            if (!res.isSuccess()) {
                showToast(res.getResultCode());
                return;
            }
            // Clearing first means a reply with fewer categories leaves no leftover rows. If
            // resultData is null, the loop throws after this line, so the list stays empty and the
            // unread count is not updated.
            newsLinear.removeAllViews();
            int count = 0;
            for (MessageListRes.ResultDataBean category : res.getResultData()) {
                // Types outside 0..4 have no name or icon and are dropped. For example, a type of
                // 5 or -1 adds no row and no unread count.
                if (category.getType() < 0 || category.getType() >= NAMES.length) continue;
                NewsBean bean = new NewsBean();
                bean.setNewsType(category.getType());
                bean.setUnReadCount(category.getUnReadCount());
                List<MessageListRes.ResultDataBean.NewsListBean> list = category.getNewsList();
                // the server lists the newest first
                if (list != null && !list.isEmpty()) {
                    bean.setRecentlyNews(list.get(0).getMsgContent());
                    bean.setRecentlyTime(list.get(0).getCreateTime());
                }
                newsLinear.addView(row(bean, list));
                // For example, unread counts of 3, 0 and 120 give a total of 123, which is stored
                // as the app-wide count before messageUnread is posted.
                count += bean.getUnReadCount();
            }
            MyApplication.setUnreadMessageCount(count);
            EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_messageUnread));
        } catch (Exception e) {
            // A parse or view error is only printed; the steps after it, including the count and
            // the event, are skipped.
            e.printStackTrace();
        }
    }

    private View row(final NewsBean bean, final List<MessageListRes.ResultDataBean.NewsListBean> list) {
        // attachToRoot is false; the caller adds the row to newsLinear after this method has set
        // the row's click handler.
        View row = LayoutInflater.from(getActivity()).inflate(R.layout.item_news, newsLinear, false);
        ((ImageView) row.findViewById(R.id.newsImage)).setImageResource(ICONS[bean.getNewsType()]);
        ((TextView) row.findViewById(R.id.newsName)).setText(NAMES[bean.getNewsType()]);
        ((TextView) row.findViewById(R.id.newsContent)).setText(bean.getRecentlyNews() == null ? "暂无消息" : bean.getRecentlyNews());
        ((TextView) row.findViewById(R.id.newsTime)).setText(bean.getRecentlyTime());
        TextView unread = row.findViewById(R.id.newsUnread);
        // The badge appears only for a positive count, and above 99 it reads 99+. For example, 150
        // shows 99+ and 7 shows 7.
        unread.setVisibility(bean.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);
        unread.setText(bean.getUnReadCount() > 99 ? "99+" : String.valueOf(bean.getUnReadCount()));
        // bean and list are captured as they were when the row was built, and the row keeps them
        // until the next refresh rebuilds it.
        row.setOnClickListener(v -> {
            // opening a category reads it
            if (bean.getUnReadCount() > 0) newsPresent.onReadMessage(MainActivity.deviceId(mContext), bean.getNewsType());
            Intent intent = new Intent(getActivity(), NewsXActivity.class);
            intent.putExtra(NewsXActivity.INTENT_TYPE, bean.getNewsType());
            intent.putExtra(NewsXActivity.INTENT_TITLE, NAMES[bean.getNewsType()]);
            // A null list becomes an empty ArrayList and a non-null one is copied into a new
            // ArrayList, so NewsXActivity receives a list in both cases.
            intent.putExtra(NewsXActivity.INTENT_LIST, list == null ? new ArrayList<>() : new ArrayList<>(list));
            startActivity(intent);
        });
        return row;
    }

    @Override
    public void onResponseClear(String result) {
        try {
            CommonRes res = new Gson().fromJson(result, CommonRes.class);
            // The toast shows on success and failure alike; only success triggers a refetch
            // through the event bus.
            showToast(res.getResultCode());
            if (res.isSuccess()) EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_FrushNewsList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorCallBack(Exception e) {
        // A network failure on any request here only shows a toast; the rows already shown stay.
        showToast("网络连接失败...");
    }
}
