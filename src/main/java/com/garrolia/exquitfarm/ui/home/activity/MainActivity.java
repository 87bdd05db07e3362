/*
 * Holds four tab fragments that are created once and switched by hiding one and showing another,
 * so each keeps its state. Tab views and fragments share an index, 0 for the farm tab to 3 for the
 * mine tab, and current holds the shown one. The unread badge runs through the event bus: the
 * count is stored in MyApplication, an event is posted, and receiveEvent reads it back to draw the
 * badge. At start it also asks the server for unread messages and for a newer app version.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.res.AppVersionRes;
import com.garrolia.exquitfarm.bean.res.MessageListRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.service.UpdateService;
import com.garrolia.exquitfarm.ui.home.fragment.FarmFragment;
import com.garrolia.exquitfarm.ui.home.fragment.MineFragment;
import com.garrolia.exquitfarm.ui.home.fragment.NewsFragment;
import com.garrolia.exquitfarm.ui.home.fragment.SignFragment;
import com.garrolia.exquitfarm.ui.home.present.MainContact;
import com.garrolia.exquitfarm.ui.home.present.MainPresent;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.views.NormalDialog;
import com.google.gson.Gson;

import java.util.UUID;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The four tabs (首页, 消息, 打卡, 我的) shown by show/hide, the unread badge and the update check.
 */
public class MainActivity extends BaseActivity<MainContact.Presenter> implements MainContact.View {
    @BindView(R.id.tabFarm)
    TextView tabFarm;
    @BindView(R.id.tabNews)
    TextView tabNews;
    @BindView(R.id.tabSign)
    TextView tabSign;
    @BindView(R.id.tabMine)
    TextView tabMine;
    @BindView(R.id.unreadCount)
    TextView unreadCount;

    private MainPresent mainPresent;
    private Fragment[] fragments;
    private TextView[] tabs;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mainPresent = new MainPresent(this);
        // Order must match fragments below, as both arrays are read with the same index.
        tabs = new TextView[]{tabFarm, tabNews, tabSign, tabMine};
        fragments = new Fragment[]{new FarmFragment(), new NewsFragment(), new SignFragment(), new MineFragment()};
        // all four are added at start, so each tab hears the events while hidden
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) transaction.add(R.id.mainContainer, fragment).hide(fragment);
        // commitAllowingStateLoss does not throw if the state was already saved; the change may
        // then be lost on recreation.
        transaction.commitAllowingStateLoss();
        // Queued after the add transaction, so the fragment it shows is already added.
        showTab(0);
        getMessage();
        mainPresent.onAppUpdate();
    }

    @OnClick({R.id.tabFarm, R.id.tabNews, R.id.tabSign, R.id.tabMine})
    public void onViewClicked(View view) {
        for (int i = 0; i < tabs.length; i++) {
            // Matched by identity; a click on the shown tab does nothing, as showTab returns
            // early.
            if (tabs[i] == view) showTab(i);
        }
    }

    private void showTab(int index) {
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding the old tab before showing the new one leaves one tab visible.
        if (current >= 0) transaction.hide(fragments[current]);
        transaction.show(fragments[index]).commitAllowingStateLoss();
        // Only the shown tab's view is marked selected.
        for (int i = 0; i < tabs.length; i++) tabs[i].setSelected(i == index);
        current = index;
    }

    private void getMessage() {
        // A signed-out user gets no request; the badge count is set to zero instead.
        if (MyApplication.isOnline()) {
            mainPresent.onGetMessage(deviceId(this));
        } else {
            showUnread(0);
        }
    }

    /**
     * 本机安装的唯一标识
     */
    public static String deviceId(Context context) {
        // The id is made on the first call and stored, so later calls return the same value.
        String id = SpUtil.getString(context, Config.uuid);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SpUtil.putString(context, Config.uuid, id);
        }
        return id;
    }

    private void showUnread(int count) {
        // Stored before posting, since receivers read the count from MyApplication rather than
        // from the event.
        MyApplication.setUnreadMessageCount(count);
        EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_messageUnread));
    }

    @Override
    public boolean isRegisterEventBus() {
        // Lets this activity receive its own badge event as well as the tab and refresh events.
        return true;
    }

    @Override
    public void receiveEvent(EventBean eventBean) {
        if (eventBean.getEventCode() == Config.EventBus_Code_ToNewsFrag) {
            // Switches to the messages tab, index 1.
            showTab(1);
        } else if (eventBean.getEventCode() == Config.EventBus_Code_FrushNewsList
                || eventBean.getEventCode() == Config.EventBus_Code_LoginOrExit) {
            // Re-counting after a refresh or a sign-in or sign-out keeps the badge in step; when
            // signed out it drops to zero.
            getMessage();
        } else if (eventBean.getEventCode() == Config.EventBus_Code_messageUnread) {
            // posted here and by the messages tab, which re-counts as it reads
            int count = MyApplication.getUnreadMessageCount();
            unreadCount.setText(String.valueOf(count));
            unreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponseMessage(String result) {
        try {
            MessageListRes res = new Gson().fromJson(result, MessageListRes.class);
            if (res.isSuccess()) {
                int count = 0;
                // The total is the sum over all message types, e.g. 2, 0 and 5 unread make 7; an
                // unsuccessful response leaves the badge as it was.
                for (MessageListRes.ResultDataBean type : res.getResultData()) {
                    count += type.getUnReadCount();
                }
                showUnread(count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseUpdate(String result) {
        try {
            final AppVersionRes res = new Gson().fromJson(result, AppVersionRes.class);
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // Only a strictly higher server version code prompts; an equal one stays silent.
            if (!res.isSuccess() || res.getResultData().getVersionCode() <= versionCode) return;
            NormalDialog dialog = new NormalDialog(this);
            dialog.setTitleText("发现新版本");
            dialog.setContentText("新版本 " + res.getResultData().getVersionName() + "，是否更新？");
            dialog.setOnDialogCalback(new NormalDialog.OnDialogCalback() {
                @Override
                public void onOk(NormalDialog dialog) {
                    // The download URL goes to the update service under the "url" extra;
                    // cancelling just closes the dialog.
                    startService(new Intent(MainActivity.this, UpdateService.class)
                            .putExtra("url", res.getResultData().getApkUrl()));
                }

                @Override
                public void onCancel(NormalDialog dialog) {
                }
            });
            dialog.show();
        } catch (Exception e) {
            // Parse or package-lookup failures are logged and no dialog is shown.
            e.printStackTrace();
        }
    }
}
