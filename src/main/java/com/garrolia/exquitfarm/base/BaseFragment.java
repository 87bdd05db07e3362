/*
 * Base fragment that mirrors BaseActivity: a loading dialog, a reused centred toast, a pause flag
 * and opt-in EventBus delivery. It keeps the attached Context and tracks visibility through
 * onHiddenChanged, calling the onVisible and onInvisible hooks. Subclasses set isRegisterEventBus
 * to true to receive events in receiveEvent.
 */
package com.garrolia.exquitfarm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.views.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView<T> {
    private LoadingDialog loadingDialog;
    private Toast mToast;
    private boolean isPaused;
    public Context mContext;
    protected boolean isVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext stays null until the fragment is attached.
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    //初始化操作
    private void init() {
        // Safe to call getActivity here, because onAttach always runs before onCreate.
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses Fragment's default view; subclasses override this to inflate their own layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus())
            EventBusUtil.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hide and show transactions update this, so the field starts as false and is not
        // changed by an add or replace alone.
        isVisible = !hidden;
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
            // A collection is requested each time the fragment is hidden.
            System.gc();
            System.runFinalization();
        }
    }

    protected void onInvisible() {
    }

    protected void onVisible() {
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        // Messages are dropped between onPause and the next onResume.
        if (isPaused) return;
        if (mToast == null) {
            createToast();
        }
        ((TextView) mToast.getView()).setText(msg);
        mToast.show();
    }

    public void showToast(int msg) {
        if (isPaused) return;
        if (mToast == null) {
            createToast();
        }
        ((TextView) mToast.getView()).setText(msg);
        mToast.show();
    }

    private void createToast() {
        // Needs a host activity, so the toast must not be shown before onAttach or after onDetach.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_toast, null);
        mToast = new Toast(getActivity());
        mToast.setView(view);
        // Centred, with a 100 px vertical offset, unlike BaseActivity's bottom placement.
        mToast.setGravity(Gravity.CENTER, 0, 100);
        mToast.setDuration(Toast.LENGTH_SHORT);
    }


    @Override
    public void onErrorCallBack(Exception e)
    {

    }

    @Override
    public void setPresenter(T presenter) {
    }

    //所有订阅者在这里接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(EventBean eventBean) {

    }

    /**
     * Default false; the value is read both in onCreate and in onDestroy.
     */
    public boolean isRegisterEventBus() {
        return false;
    }


}
