/*
 * Lists the messages of one category passed in the intent. The user can delete one message with a
 * long press, clear the category with the header button, or answer subscription orders. Deletes
 * and refusals go through NewsXPresent and come back in onResponseClear and onResponseAgree.
 * Agreeing opens PublishActivity, whose outcome arrives later as an EventBus event. Each change
 * edits newsList in place, refreshes the adapter and posts EventBus_Code_FrushNewsList.
 * clearingMsgId carries the pending delete from the confirm dialog to the reply.
 */
package com.garrolia.exquitfarm.ui.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.CommonRes;
import com.garrolia.exquitfarm.bean.SubOrderBean;
import com.garrolia.exquitfarm.bean.res.MessageListRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.home.activity.MainActivity;
import com.garrolia.exquitfarm.ui.home.activity.PublishActivity;
import com.garrolia.exquitfarm.ui.news.adapter.NewsXAdapter;
import com.garrolia.exquitfarm.ui.news.present.NewsXContact;
import com.garrolia.exquitfarm.ui.news.present.NewsXPresent;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.views.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One message category's messages (from the messages tab). A long press clears one message, 清空
 * clears the category; subscription orders (type 4) are agreed through PublishActivity type 5 or
 * refused here.
 */
public class NewsXActivity extends BaseActivity<NewsXContact.Presenter> implements NewsXContact.View {
    /**
     * These are the intent keys the caller fills. The type picks the adapter's row style, the
     * title goes in the header, and the list must be Serializable.
     */
    public static final String INTENT_TYPE = "intent_type";//消息类型
    public static final String INTENT_TITLE = "intent_title";//标题
    public static final String INTENT_LIST = "intent_list";//该类消息

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.headRightColorTv)
    TextView headRightColorTv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.emptyContent)
    TextView emptyContent;

    private NewsXPresent newsXPresent;
    private NewsXAdapter newsXAdapter;
    private List<MessageListRes.ResultDataBean.NewsListBean> newsList;
    private String clearingMsgId;//null: 清空全部

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_newsx);
        ButterKnife.bind(this);
        newsXPresent = new NewsXPresent(this);
        headTitle.setText(getIntent().getStringExtra(INTENT_TITLE));
        headRightColorTv.setText("清空");
        // A missing list becomes empty, so the screen opens with the empty text and without the
        // clear button.
        newsList = (List<MessageListRes.ResultDataBean.NewsListBean>) getIntent().getSerializableExtra(INTENT_LIST);
        if (newsList == null) newsList = new ArrayList<>();
        newsXAdapter = new NewsXAdapter(this);
        // Defaults to 0 when the caller passes no type.
        newsXAdapter.setType(getIntent().getIntExtra(INTENT_TYPE, 0));
        newsXAdapter.setOnNewsXListener(new NewsXAdapter.OnNewsXListener() {
            @Override
            public void onAgreeNoBtnClick(int position) {
                // The position comes from the adapter's listener, and the bean is read from the
                // same newsList the adapter shows.
                refuse(newsList.get(position));
            }

            @Override
            public void onAgreeBtnClick(int position) {
                Intent intent = new Intent(NewsXActivity.this, PublishActivity.class);
                intent.putExtra(PublishActivity.INTENT_TYPE, 5);
                intent.putExtra(PublishActivity.INTENT_TITLE, "同意认购");
                // The whole message bean goes to PublishActivity; this screen learns the result
                // only through receiveEvent.
                intent.putExtra(PublishActivity.INTENT_ORDER_BEAN, newsList.get(position));
                startActivity(intent);
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(newsXAdapter);
        // a long press on a row offers to clear that message
        recycleview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Setting the listener on attach and removing it on detach also covers recycled
                // rows, without any change to NewsXAdapter.
                view.setOnLongClickListener(v -> {
                    int position = recycleview.getChildAdapterPosition(v);
                    // NO_POSITION occurs while the adapter is being updated. In that case the
                    // press does nothing, but it is still consumed.
                    if (position != RecyclerView.NO_POSITION) clear(newsList.get(position).getMsgId());
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnLongClickListener(null);
            }
        });
        showList();
    }

    private void showList() {
        // Runs after every change to newsList; the empty text and the clear button are never shown
        // together.
        newsXAdapter.setList(newsList);
        emptyContent.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
        headRightColorTv.setVisibility(newsList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.headLeftBack, R.id.headRightColorTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.headRightColorTv:
                // This guard keeps clear(null) from reading newsList.get(0) on an empty list.
                if (!newsList.isEmpty()) clear(null);
                break;
        }
    }

    /**
     * msgId null clears the whole category: allClearFlag 1 with one of its messages names it.
     */
    private void clear(final String msgId) {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setTitleText(msgId == null ? "清空消息" : "删除消息");
        dialog.setContentText(msgId == null ? "确定清空该类全部消息吗？" : "确定删除该条消息吗？");
        dialog.setOnDialogCalback(new NormalDialog.OnDialogCalback() {
            @Override
            public void onOk(NormalDialog dialog) {
                // Set only once the user confirms. onResponseClear reads it to decide between
                // removing every message and removing one message.
                clearingMsgId = msgId;
                // A category clear sends flag 1 with the first message's id. A single delete sends
                // flag 0 with that message's own id.
                newsXPresent.onClearMessage(msgId == null ? 1 : 0, MainActivity.deviceId(NewsXActivity.this),
                        msgId == null ? newsList.get(0).getMsgId() : msgId);
            }

            @Override
            public void onCancel(NormalDialog dialog) {
            }
        });
        dialog.show();
    }

    private void refuse(final MessageListRes.ResultDataBean.NewsListBean bean) {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setTitleText("拒绝认购");
        dialog.setContentText("确定拒绝该认购吗？");
        dialog.setOnDialogCalback(new NormalDialog.OnDialogCalback() {
            @Override
            public void onOk(NormalDialog dialog) {
                // The order sent with the refusal is parsed from the message's JSON detail.
                SubOrderBean order = new Gson().fromJson(bean.getMsgDetailContent(), SubOrderBean.class);
                newsXPresent.onAgreeOrder("1", "", "2", "", order);
            }

            @Override
            public void onCancel(NormalDialog dialog) {
            }
        });
        dialog.show();
    }

    @Override
    public void onResponseClear(String json) {
        try {
            CommonRes res = new Gson().fromJson(json, CommonRes.class);
            // The result code is shown whatever the outcome; only a successful reply changes the
            // list.
            showToast(res.getResultCode());
            if (!res.isSuccess()) return;
            if (clearingMsgId == null) {
                newsList.clear();
            } else {
                for (int i = 0; i < newsList.size(); i++) {
                    // i-- after a removal re-checks the index the next item slid into, so repeated
                    // ids are all removed. With ids [a, b, b], clearing b removes index 1, steps
                    // back to 0, moves on to 1 and removes the second b.
                    if (clearingMsgId.equals(newsList.get(i).getMsgId())) newsList.remove(i--);
                }
            }
            showList();
            EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_FrushNewsList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseAgree(String json, String orderNo) {
        try {
            CommonRes res = new Gson().fromJson(json, CommonRes.class);
            showToast(res.getResultCode());
            if (!res.isSuccess()) return;
            // Every message carrying this order number gets status 2.
            setOrderStatus(orderNo, 2);
            EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_FrushNewsList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the status inside the order's msgDetailContent, which its row reads.
     */
    private void setOrderStatus(String orderNo, int status) {
        // Every message is scanned, because more than one can refer to the same order.
        for (MessageListRes.ResultDataBean.NewsListBean bean : newsList) {
            try {
                JsonObject order = JsonParser.parseString(bean.getMsgDetailContent()).getAsJsonObject();
                // Messages without an orderNo are skipped. The number is compared as a string.
                if (order.has("orderNo") && order.get("orderNo").getAsString().equals(orderNo)) {
                    order.addProperty("status", status);
                    bean.setMsgDetailContent(order.toString());
                }
            } catch (Exception e) {
                // not an order message
            }
        }
        // Refreshes once after the loop, whether or not any message matched.
        newsXAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveEvent(EventBean eventBean) {
        // PublishActivity type 5 posts the agreed order's number
        if (eventBean.getEventCode() == Config.EventBus_Code_agressOrder && eventBean.getData() instanceof String) {
            // Agreed orders get status 1 here, while onResponseAgree writes 2. Both rewrite the
            // same JSON field.
            setOrderStatus((String) eventBean.getData(), 1);
        }
    }

    @Override
    public void onErrorCallBack(Exception e) {
        // Shows a fixed network-failure toast and leaves newsList unchanged.
        showToast("网络连接失败...");
    }
}
