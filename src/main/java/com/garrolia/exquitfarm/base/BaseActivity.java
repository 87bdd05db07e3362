/*
 * Base activity that gives each screen a loading dialog, one reused custom toast, a pause flag,
 * Umeng page tracking and opt-in EventBus delivery. It also registers a receiver for the app's
 * exit broadcast in onCreate and removes it in onDestroy, so every live activity can react to a
 * forced logout. Subclasses opt into events by overriding isRegisterEventBus to return true and
 * overriding receiveEvent.
 */
package com.garrolia.exquitfarm.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.Utils;
import com.garrolia.exquitfarm.views.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity<T extends BasePresenter> extends FragmentActivity implements BaseView<T> {
    private LoadingDialog loadingDialog;
    private Toast mToast;
    public boolean isPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered per activity and paired with unregisterReceiver in onDestroy. Without the
        // pairing the receiver would leak after the activity is destroyed.
        registerReceiver(exitReceiver, new IntentFilter(BaseApplication.getExitsAction()));
        init();
        // isRegisterEventBus must return the same value here and in onDestroy, or the unregister
        // call will not match the register call.
        if (isRegisterEventBus()) EventBusUtil.register(this);
    }

    //初始化操作
    private void init() {
        loadingDialog = new LoadingDialog(this);
    }


    @Override
    public void setPresenter(T presenter) {

    }

    @Override
    public void onErrorCallBack(Exception e)
    {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set after the base call so that showToast drops messages from the moment the activity
        // leaves the foreground.
        isPaused = true;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(exitReceiver);
        if (isRegisterEventBus())
            EventBusUtil.unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN means none of the app's UI is visible any more, so a collection is
        // requested.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            System.gc();
            System.runFinalization();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // The isShowing check makes repeated hideLoading calls harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        // Messages sent while paused are discarded, not queued.
        if (isPaused) return;
        // The toast is created lazily once and then reused, so a new message replaces the text in
        // place instead of stacking another toast.
        if (mToast == null) {
            createToast();
        }
        ((TextView) mToast.getView()).setText(msg);
        mToast.show();
    }

    /**
     * This overload takes a string resource id, which TextView.setText resolves.
     */
    public void showToast(int msg) {
        if (isPaused) return;

        if (mToast == null) {
            createToast();
        }
        ((TextView) mToast.getView()).setText(msg);
        mToast.show();
    }

    private void createToast() {
        // The root of layout_toast must be a TextView, because showToast casts getView() to
        // TextView.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_toast, null);
        mToast = new Toast(this);
        mToast.setView(view);
        // Placed at the bottom, offset 100 px upward.
        mToast.setGravity(Gravity.BOTTOM, 0, 100);
        mToast.setDuration(Toast.LENGTH_SHORT);
    }


    //所有订阅者在这里接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(EventBean eventBean) {

    }

    public boolean isRegisterEventBus() {
        return false;
    }

    private BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Logs out only while the login flag is set; otherwise the broadcast is ignored.
            if (MyApplication.isOnline()){
                Utils.exitLogin(context);
            }
        }
    };
}
