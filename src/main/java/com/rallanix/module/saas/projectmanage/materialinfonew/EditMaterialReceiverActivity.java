/*
 * Shows and edits the material lines of one requisition form: it loads them from the server, lets
 * the user add lines on a picker screen and delete them, then saves or submits them. On startup
 * `init` reads the form id and other extras, wires up the list and refresh layout, and calls
 * `autoRefresh`, which clears the list and requests the first page. Every server reply comes back
 * through `dataSuccess`, which dispatches on the action code: 1005 for the batch save, 11111 for
 * the status update, 11112 for a row delete, and anything else for a list page. Submitting chains
 * two calls: the batch save first, then, only when `commitTag` is 1, the status update, which
 * posts `updateListEvent` and finishes the screen.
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
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.ProjectDirectCostEditBean;
import com.rallanix.listener.OnDeleteListener;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RecycleViewDivider;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditMaterialReceiverActivity extends BaseMvpActivity {
    /**
     * Requisition form id taken from the "requisition_form_id" extra; it filters the list query
     * and is the pid sent in the status update on submit.
     */
    String pid;
    String project_id;
    String product_code;
    /**
     * Reviewer id from "KEY_CHECK_USER_ID", passed as check_user when the form is submitted.
     */
    String check_user;
    protected EditMaterialAdapter adapter;
    protected ListenerXRecyclerView recyclerView;
    /**
     * Paging counters reset to 1 and 0 by resetRecycler and advanced after each list reply: draw
     * by 1, start by LENGTH, so after the first page draw is 2 and start is 10000.
     */
    private int draw = 1;
    private int start = 0;
    /**
     * Page size for the list query; with 10000 rows per request a single page normally holds the
     * whole form.
     */
    private static final int LENGTH = 10000;
    public RefreshLayout refreshLayout;
    /**
     * Selects what happens after the batch save succeeds: 0 (save button) just finishes, 1 (commit
     * button) goes on to update the form status.
     */
    private int commitTag;
    /**
     * Row whose server-side delete is pending; it is removed from the adapter only when action
     * 11112 succeeds.
     */
    private int mCurClickPoisition;
    /**
     * Static handle to the live screen, set in init and cleared in onDestroy only while it still
     * points at this instance, so a newer instance keeps its reference.
     */
    public static EditMaterialReceiverActivity newMaterialReceiverActivity;
    /**
     * Event code posted through EventBusUtil after a successful submit; it defaults to 1112 when
     * the launcher passes none.
     */
    private int updateListEvent;
    private ArrayList<ProjectDirectCostEditBean> mSelectedLists;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        newMaterialReceiverActivity = this;
        setToolbarTitle("编辑物资申请");
        mSelectedLists = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            pid = intent.getStringExtra("requisition_form_id");
            project_id = intent.getStringExtra("project_id");
            product_code = intent.getStringExtra("KEY_PRODUCT_CODE");
            check_user = intent.getStringExtra("KEY_CHECK_USER_ID");
            updateListEvent = intent.getIntExtra("update_list_event", 1112);
            LogUtil.w("project_id:" + project_id + "--pid:" + pid + "---product_code:" + product_code);
        }
        recyclerView = (ListenerXRecyclerView) findViewById(R.id.recycler_view);
        // A grid with one span behaves as a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        adapter = new EditMaterialAdapter(this);
        recyclerView.setAdapter(adapter);
        // The list widget's own pull-to-refresh and load-more are turned off because the
        // surrounding RefreshLayout drives both.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        RecycleViewDivider divider = new RecycleViewDivider(activity, 2);
        divider.setPadding(getDimensionPixelOffset(R.dimen.dimen_16), 0, 0, 0);
        recyclerView.addItemDecoration(divider);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Refresh clears rows and counters before loading, so the request starts again at start 0
        // instead of appending to old rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetRecycler();
                requestList();
            }
        });
        // Load-more reuses the counters advanced by the previous reply to fetch the next page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestList();
            }
        });
        // 默认支持下拉刷新
        refreshLayout.setEnableRefresh(true);
        // 默认支持上拉加载
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // Starts the first load through the refresh listener, so the initial request also goes
        // through resetRecycler.
        refreshLayout.autoRefresh();
        findView(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitTag = 1;
                commit();

            }
        });
        findView(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitTag = 0;
                commit();

            }
        });
        // A row without a pid exists only locally (for example, just returned by the picker), so
        // it is dropped at once; a saved row is first deleted on the server, and dataSuccess
        // removes it when 11112 returns.
        adapter.setOnDeleteListener(new OnDeleteListener() {
            @Override
            public void delete(int position) {
                LogUtil.w("正在删除的posi:" + position);
                ProjectDirectCostEditBean projectDirectCostEditBean = adapter.get(position);
                if (TextUtil.isNullOrEmply(projectDirectCostEditBean.pid)) {
                    adapter.remove(position);
                } else {
                    mCurClickPoisition = position;
                    Map<String, Object> params = MapConstants.getEmptyMap();
                    params.put("pid", projectDirectCostEditBean.pid);
                    presenter.fetchData(11112, "projectrequisitionformdetail/delete.json", params);
                }
            }
        });
    }

    /**
     * Validates every row, copies the sent fields into fresh beans, and posts them all as wz_json.
     * The loop stops at the first row whose quantity is empty, non-numeric or zero and toasts its
     * 1-based index: a third row with "0" shows "第3条未填写" and nothing is sent.
     */
    private void commit() {
        if (adapter != null && adapter.getLists() != null && adapter.getLists().size() != 0) {
        } else {
            ToastUtil.show(this, "请先添加物资");
            return;
        }
        List<ProjectDirectCostEditBean> list = new ArrayList<>();
        boolean breakTag = false;
        for (int i = 0; i < adapter.getLists().size(); i++) {
            ProjectDirectCostEditBean projectDirectCostEditBean = adapter.getLists().get(i);
            if (TextUtil.isNullOrEmply(projectDirectCostEditBean.product_num) || isZeroOrInvalidNum(projectDirectCostEditBean.product_num)) {
                ToastUtil.show(this, "第" + (i + 1) + "条未填写");
                breakTag = true;
                break;
            }
            // Only the fields copied below reach the server; any other field of the adapter's bean
            // is left out of the request.
            ProjectDirectCostEditBean projectDirectCostEditBean2 = new ProjectDirectCostEditBean();
            projectDirectCostEditBean2.pid = projectDirectCostEditBean.pid;
            projectDirectCostEditBean2.project_id = projectDirectCostEditBean.project_id;
            projectDirectCostEditBean2.requisition_form_id = projectDirectCostEditBean.requisition_form_id;
            projectDirectCostEditBean2.product_code = projectDirectCostEditBean.product_code;
            projectDirectCostEditBean2.product_name = projectDirectCostEditBean.product_name;
            projectDirectCostEditBean2.product_model = projectDirectCostEditBean.product_model;
            projectDirectCostEditBean2.product_unit = projectDirectCostEditBean.product_unit;
            projectDirectCostEditBean2.product_demand = projectDirectCostEditBean.product_demand;
            projectDirectCostEditBean2.product_num = projectDirectCostEditBean.product_num;
            projectDirectCostEditBean2.direct_cost_id = projectDirectCostEditBean.direct_cost_id;
            list.add(projectDirectCostEditBean2);
        }
        if (breakTag) return;

        LogUtil.w(list.toString());
        if (list.size() == 0) {
            ToastUtil.show(this, "未输入申请数量");
            return;
        }
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("wz_json", list);
        // The reply arrives in dataSuccess as action 1005, where commitTag decides whether to
        // finish or to submit.
        presenter.fetchData(1005, "projectrequisitionformdetail/insertBatchForPhone.json", params);
    }

    protected void resetRecycler() {
        adapter.clear();
        findViewById(R.id.tv_no_result).setVisibility(View.GONE);
        draw = 1;
        start = 0;
    }

    /**
     * Builds a paged query ordered by create_time ascending and restricted to this form through
     * jsonParam.
     */
    private void requestList() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("draw", draw);
        params.put("start", start);
        params.put("length", LENGTH);
        params.put("orderName", "create_time");
        params.put("orderType", "asc");
        String jsonParam = getJsonParam();
        if (!TextUtils.isEmpty(jsonParam)) {
            params.put("jsonParam", jsonParam);
        }
        loadData(params);
    }

    /**
     * Returns an object such as {"requisition_form_id":"<pid>"}; a JsonObject string is never
     * empty, so requestList always adds it.
     */
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("requisition_form_id", pid);
        LogUtil.w("---123:" + jsonObject.toString());
        return jsonObject.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_material_receiver2;
    }

    protected void loadData(Map<String, Object> params) {
        // The TypeToken lets the presenter parse the reply as DataList<ProjectDirectCostEditBean>,
        // which the DataList branch of dataSuccess expects.
        presenter.fetchData2(TAG_LIST, "projectrequisitionformdetail/pageListForCost.json", params, true, getType());
    }

    protected Type getType() {
        return new TypeToken<DataList<ProjectDirectCostEditBean>>() {
        }.getType();
    }

    @Override
    public <D> void dataSuccess(int action, String message, HttpResponse<D> response) {
        super.dataSuccess(action, message, response);
        // Save and submit share this reply; submit sets requisition_form_status to "1" and passes
        // the reviewer id, and the reply comes back as 11111.
        if (action == 1005) {
            if (commitTag == 0) {
                ToastUtil.show(this, "保存成功");
                setResult(RESULT_OK);
                finish();
            } else {
                Map<String, Object> param = MapConstants.getEmptyMap();
                param.put("pid", pid);
                param.put("requisition_form_status", "1");
                param.put("check_user", check_user);
                presenter.fetchData(11111, "projectrequisitionform/update.json", param);
            }
            return;
        } else if (action == 11111) {
            ToastUtil.show(this, "发布成功");
            EventBusUtil.post(updateListEvent, null);
            setResult(RESULT_OK);
            finish();
            return;
        } else if (action == 11112) {
            adapter.remove(mCurClickPoisition);
            return;
        }
        // Reached only for list replies, because every other action code returns above; the
        // counters advance before the rows are added.
        draw++;
        start += LENGTH;
        D result = response.getResult();
        if (result instanceof DataList) {
            DataList dataList = (DataList) result;
            List<ProjectDirectCostEditBean> data = dataList.getData();
            adapter.add(data);
            // The third argument marks that no more data is left once the adapter holds
            // recordsTotal rows; with 5 rows loaded out of 5, load-more stops.
            refreshLayout.finishLoadMore(0, true, adapter.getItemCount() >= dataList.getRecordsTotal());
        } else if (result instanceof List) {
            List<ProjectDirectCostEditBean> data = (List<ProjectDirectCostEditBean>) result;
            adapter.add(data);
        }
        refreshLayout.finishRefresh(true);
    }

    private void saveCurData() {
        ArrayList<String> data = new ArrayList<>();
        List<ProjectDirectCostEditBean> earlyWarningList = adapter.getLists();
        for (ProjectDirectCostEditBean projectDirectCost : earlyWarningList) {
            data.add(projectDirectCost.pid);
        }
    }


    /**
     * setBounds is needed because setCompoundDrawables draws using the drawable's own bounds;
     * without them the image would not appear. The message is shown only when the adapter is
     * empty.
     */
    private void showNoResultIfNeed() {
        if (adapter.isEmpty()) {
            TextView textView = findViewById(R.id.tv_no_result);
            textView.setText(getShowNoResultText());
            Drawable drawable = ContextCompat.getDrawable(activity, getShowNoResultImage());
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            textView.setCompoundDrawables(null, drawable, null, null);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hooks that a subclass can override to change the empty-state image and text.
     */
    @DrawableRes
    protected int getShowNoResultImage() {
        return R.mipmap.ic_no_result_form;
    }

    protected String getShowNoResultText() {
        return "暂无相关内容";
    }

    /**
     * Ends both the refresh and the load-more state as failed, so neither indicator keeps spinning
     * after an error.
     */
    @Override
    public void showError(int action, String code, boolean showToast, String detail) {
        super.showError(action, code, showToast, detail);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showLoading() {
        //禁止蒙层
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void onDestroy() {
        if (newMaterialReceiverActivity == this) {
            newMaterialReceiverActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Treats "0", "0.0" and any text that is not a number, such as "abc", as not filled in; "2.5"
     * passes. The caller rules out null and empty first, because parseDouble(null) throws
     * NullPointerException, not NumberFormatException.
     */
    private static boolean isZeroOrInvalidNum(String num) {
        try {
            return Double.parseDouble(num) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The shared save menu is reused with its single item retitled to add.
        menu.findItem(R.id.save).setTitle("添加");
        return true;
    }

    /**
     * Every menu selection opens the picker with request code 100 and passes the current rows as
     * EXTRA_PROJECT_DIC, so the picker can show what is already chosen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ArrayList<ProjectDirectCostEditBean> lists = (ArrayList<ProjectDirectCostEditBean>) adapter.getLists();
        Bundle bundle = new Bundle();
        bundle.putString("project_id", project_id);
        bundle.putString("requisition_form_id", pid);
        bundle.putString("KEY_PRODUCT_CODE", product_code);
        bundle.putParcelableArrayList("EXTRA_PROJECT_DIC", lists);
        LogUtil.w("project_id:" + project_id + "--pid:" + pid + "---product_code:" + product_code + "--lists:" + lists.toString());
        readyGoForResult(EditProjectRequisitionFormListActivity.class, 100, bundle);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result intent returns no data, and the list is left as it is.
        if (data == null) return;
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ArrayList<ProjectDirectCostEditBean> list = data.getParcelableArrayListExtra("EXTRA_PROJECT_DIC");
            LogUtil.w("回传的列表数据:" + list.toString());
            if (adapter != null) {
                // The returned list replaces all current rows rather than being merged with them.
                adapter.clear();
                adapter.add(list);
            }
        }

    }
}
