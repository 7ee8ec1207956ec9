/*
 * Lists the unreceived items of one delivery record so the user can enter received quantities. The
 * record id and order id come from the intent. The list is loaded through the presenter into an
 * AwaitReceiverAdapter, which writes each typed quantity into its bean. On commit, every bean with
 * a positive quantity is copied into a slim bean. These copies go, with the project id from the
 * local database, to AwaitReceiverListTwoActivity, which is opened for a result. A RESULT_OK reply
 * closes this screen, and the menu item opens the logistics detail for the same record.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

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

public class AwaitReceiverListActivity extends BaseMvpActivity {
    /**
     * Page size sent as "length"; at 10000 one request normally returns the whole record, and
     * start moves forward by this amount after each success.
     */
    private static final int LENGTH = 10000;
    protected ListenerXRecyclerView recyclerView;
    private ArrayList<AwaitReceiverBean> mSelectedLists;
    protected AwaitReceiverAdapter adapter;
    /**
     * Page counter sent as "draw", reset to 1 by resetRecycler and incremented after each
     * successful response.
     */
    private int draw = 1;
    private int start = 0;
    String pid;//发货记录Id

    String order_id;

    /**
     * Matched in onActivityResult to tell the commit screen's reply from others.
     */
    private int mRequestCode = 11122;
    public RefreshLayout refreshLayout;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setToolbarTitle("新增物资接收");

        mSelectedLists = new ArrayList<>();
        Intent bundle = getIntent();
        if (bundle != null) {
            // pid is later sent as send_id in the query and as send_record_id on commit, and it
            // also feeds the logistics detail screen.
            pid = getIntent().getExtras().getString("pid");
            order_id = getIntent().getExtras().getString("order_id");
            LogUtil.w("--pid:" + pid);
        }
        recyclerView = (ListenerXRecyclerView) findViewById(R.id.recycler_view);
        // One-column grid, so items form a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        adapter = new AwaitReceiverAdapter(this);
        recyclerView.setAdapter(adapter);
        // The recycler's own pull and load-more are off; both are handled by refreshLayout.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        RecycleViewDivider cyclerViewDivider = new RecycleViewDivider(activity, 2);
        cyclerViewDivider.setPadding(getDimensionPixelOffset(R.dimen.dimen_16), 0, 0, 0);
        recyclerView.addItemDecoration(cyclerViewDivider);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the list and restarts paging at draw 1, start 0 before asking
                // again.
                resetRecycler();
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more keeps the current draw and start so the next page is appended.
                requestList();
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Content is disabled while a request runs, so rows cannot be edited during a reload.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        // Triggers onRefresh, so the first load also goes through resetRecycler.
        refreshLayout.autoRefresh();

        findView(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    /**
     * 下一步
     */
    private void next() {
        // These are the adapter's live beans, whose sign_in_num the row watchers have already
        // updated.
        List<AwaitReceiverBean> lists = adapter.getLists();
        List<AwaitReceiverBean> list = new ArrayList<>();
        if (lists == null) {
            ToastUtil.show(activity, "列表为空,不能进行下一步");
            return;
        }
        Project project = DBManager.getInstance(activity).queryProject();
        if (project == null) {
            ToastUtil.show(activity, "项目为空,请退出APP重试");
            return;
        }
        String project_id = project.getPid();
        for (AwaitReceiverBean newJHBean : lists) {
            // Only positive quantities are sent: beans with "" or "0.0" are skipped, "2.0" is
            // kept.
            if (!TextUtil.isNullOrEmply(newJHBean.sign_in_num) && Double.parseDouble(newJHBean.sign_in_num) > 0) {
                // A fresh bean carrying only the detail id, quantity and project id, so the other
                // row fields are left out of what is sent.
                AwaitReceiverBean newJHBeans = new AwaitReceiverBean();
                newJHBeans.order_detail_id = newJHBean.order_detail_id;

                newJHBeans.sign_in_num = newJHBean.sign_in_num;
                newJHBeans.project_id = project_id;

                list.add(newJHBeans);

            }
        }
        LogUtil.w( "-----1112:" + list.toString());
        // Stays on this screen when no row has a positive quantity.
        if (list.size() == 0) {
            ToastUtil.show(activity, "未输入接收数量");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("tag", TAG_CREATE);
        bundle.putString("order_id", order_id);
        bundle.putString("project_id", project_id);
        bundle.putString("send_record_id", pid);
        // Stored as List.toString, so the string depends on AwaitReceiverBean's own toString for
        // each copy.
        bundle.putString("detailJsonString", list.toString());
        // Opened for a result under mRequestCode so a successful commit also closes this screen.
        readyGoForResult(AwaitReceiverListTwoActivity.class, mRequestCode, bundle);

    }


    protected void resetRecycler() {
        adapter.clear();
        // Hides the empty view, which showNoResultIfNeed only ever shows.
        findViewById(R.id.tv_no_result).setVisibility(View.GONE);
        draw = 1;
        start = 0;
    }

    private void requestList() {
        final Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("draw", draw);
        map.put("start", start);
        map.put("length", LENGTH);
        // Rows come sorted by create_time, oldest first.
        map.put("orderName", "create_time");
        map.put("orderType", "asc");
        String jsonParam = getJsonParam();
        if (!TextUtils.isEmpty(jsonParam)) {
            map.put("jsonParam", jsonParam);
        }
        loadData(map);
    }

    protected String getJsonParam() {

        JsonObject jsonObject = new JsonObject();
        // The filter is {"send_id": pid}, restricting the list to this delivery record.
        jsonObject.addProperty("send_id", pid);
        LogUtil.w("---123:" + jsonObject.toString());
        return jsonObject.toString();
    }


    protected void loadData(Map<String, Object> map) {
        // TAG_LIST routes the reply to dataSuccess, and getType tells the presenter how to parse
        // it.
        presenter.fetchData2(TAG_LIST,
                "projectwzsenddetail/pageListOfUnReceive.json", map, true, getType());
    }

    protected Type getType() {
        // Parses the result as a DataList of AwaitReceiverBean, the first branch handled in
        // dataSuccess.
        return new TypeToken<DataList<AwaitReceiverBean>>() {
        }.getType();
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);
        // Paging advances on every success, even when the result matches neither branch below.
        draw++;
        start += LENGTH;
        D result = response.getResult();
        if (result instanceof DataList) {
            DataList<AwaitReceiverBean> dataList = (DataList<AwaitReceiverBean>) result;
            List<AwaitReceiverBean> data = dataList.getData();
            adapter.add(data);
            // The third argument marks no more data once the loaded count reaches recordsTotal,
            // e.g. 12 loaded of 12 total.
            refreshLayout.finishLoadMore(0, true, adapter.getItemCount() >= dataList.getRecordsTotal());
        } else if (result instanceof List) {
            List<AwaitReceiverBean> list = (List<AwaitReceiverBean>) result;
            // A plain list is appended, but the load-more state is not finished here.
            adapter.add(list);
        }
        // Refresh is finished on every success, whichever branch ran.
        refreshLayout.finishRefresh(true);

        showNoResultIfNeed();
    }

    private void showNoResultIfNeed() {
        // Only shows the empty view; a non-empty list leaves its current visibility unchanged.
        if (adapter.isEmpty()) {
            TextView tvNoResult = findViewById(R.id.tv_no_result);
            tvNoResult.setText(getShowNoResultText());
            Drawable drawable = ContextCompat.getDrawable(activity, getShowNoResultImage());
            if (drawable != null) {
                // Bounds are needed because setCompoundDrawables, unlike the intrinsic-bounds
                // variant, draws nothing without them.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            tvNoResult.setCompoundDrawables(null, drawable, null, null);
            tvNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(int requestCode, String code, boolean isShowToast, String exceptionMsg) {
        super.showError(requestCode, code, isShowToast, exceptionMsg);
        // Both states are marked failed so whichever spinner is running stops.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_await_receiver;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @DrawableRes
    protected int getShowNoResultImage() {
        return R.mipmap.ic_no_result_form;
    }

    protected String getShowNoResultText() {
        return "暂无相关内容";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem itemSave = menu.findItem(R.id.save);
        // Reuses the save menu resource but relabels its item as the logistics detail entry.
        itemSave.setTitle("物流详情");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any selected menu item opens GoodsDetailActivity for this
        // record.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("tag", TAG_DETAIL);
        bundle1.putString("pid", pid);
        readyGo(GoodsDetailActivity.class, bundle1);

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when the commit screen reports RESULT_OK; a cancel leaves the entered
        // quantities in place.
        if (requestCode == mRequestCode && resultCode == RESULT_OK) {
            finish();
        }
    }
}
