/*
 * Presenter contract with a single getData call that each presenter implements.
 */
package com.garrolia.exquitfarm.base;

public interface BasePresenter {
    /**
     * 获取数据
     */
    void getData();

}
