/*
 * Presenter contract: bind to a view, later unbind.
 */
package com.rallanix.base;

public interface BasePresenter <V extends BaseView> {

    /**
     * 与View绑定
     */
    void attach(V view);

    /**
     * 与View解绑
     */
    void detach();
}
