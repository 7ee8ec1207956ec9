// Stand-in for SmartRefreshLayout 1.x RefreshLayout (not served as 1.x): the calls the code makes on a refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, where setters return the layout for chaining and autoRefresh returns a
 * boolean, every method here returns void.
 */
public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void setEnableAutoLoadMore(boolean enabled);

    void setDisableContentWhenRefresh(boolean disable);

    void setDisableContentWhenLoading(boolean disable);

    void setPrimaryColorsId(int... colorIds);

    void autoRefresh();

    void autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly);

    void finishRefresh(boolean success);

    void finishLoadMore(boolean success);

    void finishLoadMore(int delayed, boolean success, boolean noMoreData);
}
