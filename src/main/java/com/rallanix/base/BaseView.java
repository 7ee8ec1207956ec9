package com.rallanix.base;

/**
 * View callbacks. showError gets the request's apiType, so a view can tell which call failed.
 */
public interface BaseView<T>  {
    /**
     *显示进度提示框
     */
    void showLoading();
    /**
     * 关闭进度提示框
     */
    void dismissLoading();
    /**
     * 显示加载错误
     *
     * @param apiType     请求类型
     * @param code    错误码
     * @param isShowToast false不显示
     * @param error 错误信息
     */
    void showError(int apiType, String code, boolean isShowToast, String error);
}
