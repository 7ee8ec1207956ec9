/*
 * Shows a paged list of AwaitReceiverBean records from "projectwzsenddetail/pageList.json",
 * filtered by the send_id taken from the "pid" intent extra. A pull-to-refresh calls resetRecycler
 * and then requestList, and a load-more calls requestList alone. Each successful response advances
 * the draw and start counters and appends rows to the adapter, and paging stops once the adapter
 * holds recordsTotal rows. The menu item opens GoodsDetailActivity for the same pid. A RESULT_OK
 * coming back for mRequestCode closes this screen as well.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ListenerXRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.AwaitReceiverBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RecycleViewDivider;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AwaitReceiverListAlreadyActivity extends BaseMvpActivity {
    public RefreshLayout refreshLayout;
    protected ListenerXRecyclerView recyclerView;
    protected AwaitReceiverAlreadyAdapter adapter;

    /**
     * Page size sent as "length"; start moves forward by this much per page, so requests ask for
     * offsets 0, 20, 40 and so on.
     */
    private static final int LENGTH = 20;
    /**
     * Sent as "draw"; starts at 1 and goes up by one per successful response until resetRecycler
     * puts it back to 1.
     */
    private int draw = 1;
    private int start = 0;
    /**
     * pid is the send record id from the intent, used as the send_id filter and handed to
     * GoodsDetailActivity; order_id is only read from the intent here.
     */
    String pid, order_id;

    private ArrayList<AwaitReceiverBean> mSelectedLists;
    /**
     * Request code that onActivityResult compares against before finishing this screen.
     */
    private int mRequestCode=11122;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setToolbarTitle("发货记录");
        mSelectedLists = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            pid = intent.getExtras().getString("pid");
            order_id = intent.getExtras().getString("order_id");
            LogUtil.w("--pid:" + pid);
        }

        recyclerView = (ListenerXRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        adapter = new AwaitReceiverAlreadyAdapter(this);
        recyclerView.setAdapter(adapter);
        // The recycler's own pull and load-more are turned off because the SmartRefresh layout
        // drives both actions through its listeners.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        RecycleViewDivider divider = new RecycleViewDivider(activity, 2);
        divider.setPadding(getDimensionPixelOffset(R.dimen.dimen_16), 0, 0, 0);
        recyclerView.addItemDecoration(divider);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting first makes the request go out with draw 1 and start 0 and clears rows
                // left from earlier pages.
                resetRecycler();
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestList();
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Blocks touches on the list while a refresh or load-more request is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        // Starts a refresh through the listener above, so the first page loads when the screen
        // opens.
        refreshLayout.autoRefresh();
        findView(R.id.btn_commit).setVisibility(View.GONE);
    }

    private void next() {

        List<AwaitReceiverBean> lists = adapter.getLists();
        List<AwaitReceiverBean> detailJsonString = new ArrayList<>();
        if (lists == null) {
            ToastUtil.show(activity, "列表为空,不能进行下一步");
            return;
        }
        Project project = DBManager.getInstance(activity).queryProject();
        if (project == null) {
            ToastUtil.show(activity, "项目为空,请退出APP重试");
            return;
        }
        String pid = project.getPid();
        for (AwaitReceiverBean awaitReceiverBean : lists) {
            if (!TextUtil.isNullOrEmply(awaitReceiverBean.sign_in_num) && Double.parseDouble(awaitReceiverBean.sign_in_num) > 0) {
                AwaitReceiverBean awaitReceiverBean2 = new AwaitReceiverBean();
                awaitReceiverBean2.order_detail_id = awaitReceiverBean.order_detail_id;
                awaitReceiverBean2.sign_in_num = awaitReceiverBean.sign_in_num;
                awaitReceiverBean2.project_id = pid;
                detailJsonString.add(awaitReceiverBean2);
            }

        }

        LogUtil.w("-----1112:" + detailJsonString.toString());
        if (detailJsonString.size() == 0) {
            ToastUtil.show(activity, "未输入接收数量");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("tag", TAG_CREATE);
        bundle.putString("order_id", order_id);
        bundle.putString("project_id", pid);
        bundle.putString("send_record_id", this.pid);
        bundle.putString("detailJsonString", detailJsonString.toString());
        readyGoForResult(AwaitReceiverListTwoActivity.class, mRequestCode, bundle);
    }

    /**
     * Also hides the empty-result view; showNoResultIfNeed only ever shows it, so this is where it
     * goes away again.
     */
    protected void resetRecycler() {
        adapter.clear();
        findViewById(R.id.tv_no_result).setVisibility(View.GONE);
        draw = 1;
        start = 0;
    }

    /**
     * Builds the paging request sorted by create_time ascending; the current draw and start decide
     * which page is asked for.
     */
    private void requestList() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("draw", draw);
        params.put("start", start);
        params.put("length", LENGTH);
        params.put("orderName", "create_time");
        params.put("orderType", "asc");
        String jsonParam = getJsonParam();
        // The key is left out only when an override of getJsonParam returns empty text.
        if (!TextUtils.isEmpty(jsonParam)) {
            params.put("jsonParam", jsonParam);
        }
        loadData(params);
    }

    /**
     * Produces a JSON object with a single send_id key holding pid, passed as one string
     * parameter.
     */
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("send_id", pid);
        LogUtil.w("---123:" + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * TAG_LIST tags the request, and getType tells the presenter to parse the result as
     * DataList<AwaitReceiverBean>.
     */
    protected void loadData(Map<String, Object> params) {
        presenter.fetchData2(TAG_LIST, "projectwzsenddetail/pageList.json", params, true, getType());


    }

    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic type DataList<AwaitReceiverBean> at
        // runtime for Gson.
        return new TypeToken<DataList<AwaitReceiverBean>>() {
        }.getType();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public <D> void dataSuccess(int tag, String message, HttpResponse<D> httpResponse) {
        super.dataSuccess(tag, message, httpResponse);
        List<AwaitReceiverBean> lists;

        // Counters move forward on every success, whatever the result type, so after the first
        // page draw is 2 and start is 20.
        draw++;
        start += LENGTH;
        D result = httpResponse.getResult();
        if (result instanceof DataList) {
            DataList<AwaitReceiverBean> dataList = (DataList<AwaitReceiverBean>) result;
            lists = dataList.getData();
            adapter.add(lists);
            // The third argument marks no more data once the adapter count reaches recordsTotal;
            // with 45 records, the third page brings the count to 45 and load-more stops.
            refreshLayout.finishLoadMore(0, true, adapter.getItemCount() >= dataList.getRecordsTotal());
        } else if (result instanceof List) {
            lists = (List<AwaitReceiverBean>) result;
            adapter.add(lists);
        }
        // Called after load-more responses too, so whichever indicator is running is stopped.
        refreshLayout.finishRefresh(true);
        showNoResultIfNeed();
    }

    private void showNoResultIfNeed() {
        if (adapter.isEmpty()) {
            TextView tvNoResult = (TextView) findViewById(R.id.tv_no_result);
            tvNoResult.setText(getShowNoResultText());
            Drawable top = ContextCompat.getDrawable(activity, getShowNoResultImage());
            if (top != null) {
                // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic size
                // is applied here.
                top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
            }
            tvNoResult.setCompoundDrawables(null, top, null, null);
            tvNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(int tag, String code, boolean isShowToast, String error) {
        super.showError(tag, code, isShowToast, error);
        // Both indicators are closed as failed because the error could come from either a refresh
        // or a load-more.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_await_receiver;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu is reused and its item is given a new title.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setTitle("物流详情");

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item opens GoodsDetailActivity in TAG_DETAIL mode for this send record.
        Bundle bundle = new Bundle();
        bundle.putInt("tag", TAG_DETAIL);
        bundle.putString("pid", pid);
        readyGo(GoodsDetailActivity.class, bundle);
        return super.onOptionsItemSelected(item);
    }

    @DrawableRes
    protected int getShowNoResultImage() {
        return R.mipmap.ic_no_result_form;
    }

    protected String getShowNoResultText() {
        return "暂无相关内容";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AwaitReceiverListTwoActivity returns RESULT_OK after a successful insert, so this list
        // closes along with it.
        if (requestCode == mRequestCode && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
