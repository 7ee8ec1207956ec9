/*
 * Shows the un-received detail lines of one purchase order, given by the pid extra, as a paged
 * list where the user types quantities, then moves on to NewMaterialReceiverTwoActivity with the
 * chosen lines. refreshLayout drives loading: a refresh clears the adapter and resets the
 * draw/start counters, load-more reuses them, and dataSuccess advances them after each response.
 * The "next" menu action reads the quantities from the adapter's beans and passes the positive
 * ones on as a string. A static reference to the live instance lets the second screen close this
 * one after a successful submit.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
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
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.NewMaterialBean;
import com.rallanix.bean.NewMaterialUpdataBean;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RecycleViewDivider;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewMaterialReceiverActivity extends BaseMvpActivity {

    protected ListenerXRecyclerView recyclerView;
    protected NewMaterialAdapter adapter;
    public RefreshLayout refreshLayout;
    /**
     * Paging counters sent with every list request. After each successful response draw goes up by
     * one and start by LENGTH, so after two pages draw is 3 and start is 20.
     */
    private int draw = 1;
    private int start = 0;
    private static final int LENGTH = 10;
    String pid;
    String project_id;
    /**
     * Set in init and read by NewMaterialReceiverTwoActivity, which finishes this screen once the
     * receive record is created.
     */
    public static NewMaterialReceiverActivity newMaterialReceiverActivity;
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        newMaterialReceiverActivity=this;
        setToolbarTitle("新增物质接收");
        Intent intent = getIntent();
        // pid becomes order_id in the list filter and in the next step's extras. project_id is
        // only forwarded to the next step and its beans.
        if (intent != null) {
            pid = intent.getStringExtra("pid");
            project_id = intent.getStringExtra("project_id");
        }
        recyclerView = (ListenerXRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        adapter = new NewMaterialAdapter(this);
        recyclerView.setAdapter(adapter);
        // The recycler's own pull-to-refresh and load-more are off because refreshLayout below
        // handles both.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        RecycleViewDivider divider = new RecycleViewDivider(activity, 2);
        divider.setPadding(getDimensionPixelOffset(R.dimen.dimen_16), 0, 0, 0);
        recyclerView.addItemDecoration(divider);
        refreshLayout=(RefreshLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting first makes the request start at draw 1 and offset 0, loading into an
                // emptied adapter.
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
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);

        // Triggers the refresh listener above, which performs the first page load.
        refreshLayout.autoRefresh();
    }
    protected void resetRecycler() {
        adapter.clear();
        findViewById(R.id.tv_no_result).setVisibility(View.GONE);
        draw = 1;
        start = 0;
    }

    /**
     * Builds one page request. With the initial counters it asks for draw 1, start 0, length 10,
     * ordered by create_time ascending and filtered by getJsonParam.
     */
    private void requestList() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("draw", draw);
        params.put("start", start);
        params.put("length", LENGTH);
        params.put("orderName", "create_time");
        params.put("orderType", "asc");
        String jsonParam = getJsonParam();
        // getJsonParam is protected, so a subclass may return empty text, in which case no filter
        // is sent.
        if (!TextUtils.isEmpty(jsonParam)) {
            params.put("jsonParam", jsonParam);
        }
        loadData(params);
    }

    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("order_id", pid);
        return jsonObject.toString();
    }

    protected void loadData(Map<String, Object> params) {
        // getType tells the presenter to parse the response as DataList<NewMaterialBean>.
        presenter.fetchData2(TAG_LIST, "projectpurchaseordersdetail/pageListOfUnReceive.json", params, true,getType());
    }

    protected Type getType() {
        Type type = new TypeToken<DataList<NewMaterialBean>>() {
        }.getType();
        return type;
    }

    @Override
    public <D> void dataSuccess(int code, String msg, HttpResponse<D> h) {
        super.dataSuccess(code, msg, h);
        // The counters advance before the result is inspected, so any successful response moves
        // the next request one page forward.
        draw++;
        start += LENGTH;
        D result = h.getResult();
        if (result instanceof DataList) {
            DataList p = (DataList) result;
            List data = p.getData();
            adapter.add(data);
            // The third argument reports no more data once the adapter holds at least recordsTotal
            // rows. With 23 records, pages one and two leave 10 and 20 rows, and page three
            // reaches 23 and stops load-more.
            refreshLayout.finishLoadMore(0, true, adapter.getItemCount() >= p.getRecordsTotal());
        } else if (result instanceof List) {
            List lists = (List) result;
            adapter.add(lists);
        }

        refreshLayout.finishRefresh(true);
        showNoResultIfNeed();
    }

    /**
     * Shows the empty-state view only when the adapter has no rows; tapping it resets and reloads
     * from the first page.
     */
    private void showNoResultIfNeed() {
        if (adapter.isEmpty()) {
            TextView textView = (TextView) findViewById(R.id.tv_no_result);
            textView.setText(getShowNoResultText());
            Drawable drawable = ContextCompat.getDrawable(activity, getShowNoResultImage());
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            textView.setCompoundDrawables(null, drawable, null, null);
            textView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_no_result).setOnClickListener(v -> {
                resetRecycler();
                requestList();
            });
        }
    }

    @Override
    public void showError(int code, String msg, boolean showEmpty, String tag) {
        super.showError(code, msg, showEmpty, tag);
        // Both indicators end as failed. The counters were not advanced, so the next load-more
        // asks for the same page again.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * These empty bodies replace the base class's loading behaviour, leaving refreshLayout's
     * indicators as the progress display.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void onDestroy() {
        // Cleared only while the field still points to this instance, so destroying an older
        // instance does not drop a newer one's reference.
        if (newMaterialReceiverActivity == this) {
            newMaterialReceiverActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_material_receiver;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setTitle("下一步");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Quantities come from the beans, where the adapter's watcher already stored them capped
        // at un_receive_num, not from the EditTexts.
        List<NewMaterialBean> lists = adapter.getLists();
        List<NewMaterialUpdataBean> list = new ArrayList<>();
        if (lists == null) return super.onOptionsItemSelected(item);
        for (NewMaterialBean bean : lists) {
            // Rows left empty or cleared hold 0 and are skipped. Only positive quantities become
            // NewMaterialUpdataBean entries carrying this project_id.
            if(bean.go_receiver_num>0){
                list.add(new NewMaterialUpdataBean(bean.pid,bean.go_receiver_num,project_id));
            }
        }
        LogUtil.w("-----1112:" + list.toString());
        // With no quantity entered, the user gets a toast and stays on this screen.
        if(list.size()==0){
            ToastUtil.show(activity,"未输入接收数量");
            return super.onOptionsItemSelected(item);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("tag", TAG_CREATE);
        bundle.putString("order_id", pid);
        bundle.putString("project_id", project_id);
        // ArrayList.toString joins each element's toString inside brackets, separated by ", ", so
        // the text passed on is built from NewMaterialUpdataBean.toString.
        bundle.putString("detailJsonString", list.toString());
        readyGo(NewMaterialReceiverTwoActivity.class, bundle);
        return super.onOptionsItemSelected(item);
    }
    /**
     * Protected hooks for the empty-state icon and text that showNoResultIfNeed uses.
     */
    @DrawableRes
    protected int getShowNoResultImage() {
        return R.mipmap.ic_no_result_form;
    }

    protected String getShowNoResultText() {
        return "暂无相关内容";
    }
}
