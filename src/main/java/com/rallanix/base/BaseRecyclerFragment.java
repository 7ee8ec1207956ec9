/*
 * Paged list screen built on a refresh layout. A first visible frame or a matching EventBus
 * message calls autoRefresh, whose refresh listener clears the adapter, resets draw and start, and
 * calls requestList. requestList builds the paging, ordering and subclass parameters and hands
 * them to the presenter under TAG_LIST. dataSuccess appends each page, advances the counters and
 * closes the refresh and load-more indicators. showError closes them as failed. When the adapter
 * is empty, both paths show a no-result view. Two random event ids travel in the bundles of
 * activities opened from here, so those screens can ask for a list reload or a detail refresh.
 */
package com.rallanix.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ListenerXRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RecycleViewDivider;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BaseRecyclerFragment
 */
public abstract class BaseRecyclerFragment<A extends BaseRecyclerAdapter> extends BaseMvpFragment {
    private static final String TAG = "BaseRecyclerFragment";
    protected A adapter;
    public RefreshLayout refreshLayout;
    protected ListenerXRecyclerView recyclerView;

    /**
     * start advances by this amount after each successful page, giving 0, 20, 40 and so on.
     */
    protected static final int LENGTH = 20;
    public TextView tv_recordsTotal;

    /**
     * draw counts requests from 1 and start is the row offset. resetRecycler puts both back to 1
     * and 0.
     */
    protected int draw = 1;
    protected int start = 0;
    /**
     * Each id is drawn independently from 0 to 9999 for each fragment instance. If the two
     * coincide, one message triggers both handlers.
     */
    protected final int updateListEvent = new Random().nextInt(10000);
    protected final int updateDetailOfListEvent = new Random().nextInt(10000);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getAdapter runs again on every view creation, so a recreated view starts with a fresh,
        // empty adapter.
        adapter = getAdapter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Both checks are independent, and a message whose what matches neither id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        if (message.what == updateListEvent) {
            autoRefresh();
        }
        if(message.what == updateDetailOfListEvent){
            listToDetailRefresh();
        }
    }

    @Override
    public void create(Class<?> TClass) {
        create(TClass, new Bundle());
    }

    /**
     * Calls super.readyGo directly, skipping this class's readyGo. The bundle therefore keeps
     * TAG_CREATE and carries no detail event id.
     */
    @Override
    public void create(Class<?> TClass, Bundle bundle) {
        bundle.putInt("tag", BaseMvpActivity.TAG_CREATE);
        bundle.putInt("update_list_event", updateListEvent);
        super.readyGo(TClass, bundle);
    }

    @Override
    protected void readyGo(Class<?> TClass, Bundle bundle) {
        // Any "tag" the caller put in the bundle is overwritten with TAG_DETAIL.
        bundle.putInt("UPDATE_LIST_DETAIL_EVENT", updateDetailOfListEvent);
        bundle.putInt("tag", BaseMvpActivity.TAG_DETAIL);
        bundle.putInt("update_list_event", updateListEvent);
        super.readyGo(TClass, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recycler;
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        EventBusUtil.register(this);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(adapter);
        // The RecyclerView's own pull-refresh and load-more are disabled, because the refresh
        // layout drives both.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        RecycleViewDivider divider = new RecycleViewDivider(activity, 2);
        divider.setPadding(getDimensionPixelOffset(R.dimen.dimen_16), 0, 0, 0);
        recyclerView.addItemDecoration(divider);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and paging reset before the request, so the response
                // replaces the old rows instead of appending.
                resetRecycler();
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging is not reset here, so the next page is requested and appended.
                requestList();
            }
        });

        refreshLayout.setEnableAutoLoadMore(true);
        tv_recordsTotal = rootView.findViewById(R.id.tv_recordsTotal);
    }

    @Override
    protected void onFragmentFirstVisible(@Nullable Bundle savedInstanceState) {
        super.onFragmentFirstVisible(savedInstanceState);
        autoRefresh();
    }

    protected void autoRefresh() {
        // Returns quietly when init has not yet found the layout.
        if (refreshLayout == null) {
            return;
        }
        final int delay = 100;
        // Refreshing through the layout, rather than calling requestList directly, routes the
        // reload through the refresh listener, which resets paging first.
        refreshLayout.autoRefresh(0, delay, 1, false);
    }


    /**
     * Empty here, so presenter loading calls show nothing and the refresh header serves as
     * progress. showActivityLoading reaches the host dialog instead.
     */
    @Override
    public void showLoading() {

    }

    public void showActivityLoading(){
        super.showLoading();
    }

    public void requestList() {

        // Example: after one successful page the next call sends draw 2, start 20 and length 20.
        // addOtherParams runs last, so a subclass can overwrite any of these keys.
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("draw", draw);
        params.put("start", start);
        params.put("length", getLength());
        String orderName = getOrderName();
        // orderType is sent only together with a non-empty orderName.
        if (!TextUtils.isEmpty(orderName)) {
            params.put("orderName", orderName);
            params.put("orderType", getOrderType());
        }
        String jsonParamString = getJsonParam();
        if(!TextUtils.isEmpty(jsonParamString)){
            params.put("jsonParam", jsonParamString);
        }
        addOtherParams(params);
        loadData(params);
    }

    protected void loadData(Map<String, Object> paramsMap) {
        // getListPath returns null unless overridden, and getType decides how the result is
        // parsed.
        presenter.fetchData(BaseMvpActivity.TAG_LIST, getListPath(), paramsMap, true, getType());
    }

    protected Type getType() {
        return new TypeToken<DataList<JsonObject>>() {
        }.getType();
    }

    @Override
    public void showError(int apiType, String code, boolean isShowToast, String error) {
        super.showError(apiType, code, isShowToast, error);
        if (apiType == BaseMvpActivity.TAG_LIST) {
            // refreshLayout is used without a null check, so a list error arriving before init
            // would throw.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            showNoResultIfNeed();
        }
    }


    @Override
    public <D> void dataSuccess(int apiType, String code, HttpResponse<D> response) {
        super.dataSuccess(apiType, code, response);
        if (apiType == BaseMvpActivity.TAG_LIST) {
            // draw and start advance before the result type is checked, so they move even if the
            // result is neither a DataList nor a List.
            draw++;
            start += LENGTH;
            int size = 0;
            D t = response.getResult();
            if (t instanceof DataList) {
                DataList<JsonObject> dataList = (DataList<JsonObject>) t;
                List<JsonObject> list = dataList.getData();
                adapter.add(list);
                size = dataList.getRecordsTotal();
                // The end of paging is reached when the loaded count meets recordsTotal. With a
                // total of 45, the third page brings the count to 45 and load-more is marked
                // finished.
                boolean isLoadFinished = adapter.getItemCount() >= dataList.getRecordsTotal();
                refreshLayout.finishLoadMore(0, true, isLoadFinished);
            } else if (t instanceof List) {
                List<JsonObject> list = (List<JsonObject>) t;
                adapter.add(list);
                size = list.size();
                // A plain list has no total, so load-more is never marked as finished on this
                // path.
                refreshLayout.finishLoadMore(true);
            }
            // For a DataList, size is the server total rather than the page length.
            if (showTotal() && (size > 0)) {
                tv_recordsTotal.setText("" + size);
                tv_recordsTotal.setVisibility(View.VISIBLE);
            } else {
                tv_recordsTotal.setVisibility(View.GONE);
            }
            refreshLayout.finishRefresh(true);
            showNoResultIfNeed();
        } else if (apiType == BaseMvpActivity.TAG_DELETE) {
            // After a delete, open swipe rows are closed and the list is cleared, then autoRefresh
            // reloads from page one. Tag 1008 is handled the same way.
            adapter.closeAllItems();
            adapter.clear();
            ToastUtil.show(activity, "操作成功");
            autoRefresh();
        } else if (apiType == 1008) {
            adapter.closeAllItems();
            adapter.clear();
            ToastUtil.show(activity, "操作成功");
            autoRefresh();
        }
    }

    public void showNoResultIfNeed() {
        // setCompoundDrawables draws nothing unless bounds are set, hence the intrinsic size.
        if (adapter.isEmpty()) {
            TextView tvError = rootView.findViewById(R.id.tv_no_result);
            tvError.setText(getShowNoResultText());
            Drawable drawable = ContextCompat.getDrawable(activity, getShowNoResultImage());
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            tvError.setCompoundDrawables(null, drawable, null, null);
            tvError.setVisibility(View.VISIBLE);
            // Tapping the empty view clears, resets paging and requests page one again.
            rootView.findViewById(R.id.tv_no_result).setOnClickListener(v -> {
                resetRecycler();
                requestList();
            });

        } else {
            rootView.findViewById(R.id.tv_no_result).setVisibility(View.GONE);
        }
    }

    /**
     * 自定义无数据展示点击事件
     * @param listener
     */
    public void setNoDataClickListener(View.OnClickListener listener){
        // Acts only if the list is empty at call time. The next showNoResultIfNeed replaces this
        // listener with its own retry.
        if (adapter.isEmpty()) {
            TextView tvError = rootView.findViewById(R.id.tv_no_result);
            tvError.setText(getShowNoResultText());
            Drawable drawable = ContextCompat.getDrawable(activity, getShowNoResultImage());
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            tvError.setCompoundDrawables(null, drawable, null, null);
            tvError.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tv_no_result).setOnClickListener(listener);
        }
    }

    protected void resetRecycler() {
        adapter.clear();
        // rootView may be null before the view exists. adapter.clear above has no such check.
        if (rootView != null) {
            rootView.findViewById(R.id.tv_no_result).setVisibility(View.GONE);
        }
        draw = 1;
        start = 0;
    }

    protected int getLength() {
        // An override changes only the length parameter, since start still advances by LENGTH.
        return LENGTH;
    }

    protected String getOrderType() {
        return "asc";
    }

    protected String getOrderName() {
        // An empty name leaves out both ordering parameters, so the "asc" default is sent only
        // when a subclass names a column.
        return "";
    }


    protected String getListPath() {
        return null;
    }

    protected void addOtherParams(Map<String, Object> paramsMap){};

    public abstract A getAdapter();


    protected String getJsonParam(){
        // A null or empty value leaves jsonParam out of the request.
        return null;
    }

    @DrawableRes
    protected int getShowNoResultImage() {
        return R.mipmap.ic_no_result_form;
    }

    protected String getShowNoResultText() {
        return "暂无相关内容";
    }

    public void listToDetailRefresh(){

    }
}
