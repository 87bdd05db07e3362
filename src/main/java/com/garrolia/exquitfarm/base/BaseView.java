/*
 * Contract that BaseActivity and BaseFragment implement: accept a presenter, report request
 * errors, and show or hide loading.
 */
package com.garrolia.exquitfarm.base;

public interface BaseView<T> {

    /**
     * 传入Presenter
     *
     * @param presenter
     */
    void setPresenter(T presenter);


    /**
     * 展示网络请求错误
     */
    void onErrorCallBack(Exception e);

    /**
     * 显示加载view
     */
    void showLoading();

    /**
     * 隐藏加载view
     */
    void hideLoading();
}
