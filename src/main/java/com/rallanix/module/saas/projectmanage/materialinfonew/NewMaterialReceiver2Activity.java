/*
 * Screen for adding material requests to an existing requisition form. The toolbar menu opens
 * ProjectRequisitionFormListActivity with the current rows, and the list it returns replaces the
 * adapter's list. NewMaterial2Adapter then collects a quantity per row into go_receiver_num. Save
 * and commit both send every row through commit() as one batch request (apiType 1005). After it
 * succeeds, save finishes with RESULT_OK, while commit sends a second request (apiType 11111) that
 * updates the form's status and checking user, then finishes with result -2.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.jcodecraeer.xrecyclerview.ListenerXRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.ProjectDirectCostBean;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Map;

/**
 * 新增物资申请
 */
public class NewMaterialReceiver2Activity extends BaseMvpActivity {

    protected ListenerXRecyclerView recyclerView;
    protected NewMaterial2Adapter adapter;
    public RefreshLayout refreshLayout;
    /**
     * 0 for save and 1 for commit; set before commit() and read only when the batch response
     * arrives in dataSuccess.
     */
    private int commitTag;
    /**
     * Set in init to the current instance; cleared in onDestroy.
     */
    public static NewMaterialReceiver2Activity newMaterialReceiverActivity;
    String project_id;
    /**
     * Holds the "requisition_form_id" extra, not a "pid" extra; it goes back to the picker and is
     * the form pid in the status update.
     */
    String pid;
    String product_code;
    String check_user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_material_receiver2;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        newMaterialReceiverActivity = this;
        setToolbarTitle("新增物资申请");
        Intent intent = getIntent();
        // All four fields stay null when there is no intent.
        if (intent != null) {
            pid = intent.getStringExtra("requisition_form_id");
            project_id = intent.getStringExtra("project_id");
            product_code = intent.getStringExtra("product_code");
            check_user = intent.getStringExtra("KEY_CHECK_USER_ID");
            LogUtil.w("project_id:" + project_id + "--pid:" + pid);
        }

        recyclerView = (ListenerXRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        adapter = new NewMaterial2Adapter(this);
        recyclerView.setAdapter(adapter);
        // The list's own pull refresh and load-more are off; rows come from onActivityResult
        // instead of paging.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(activity, 2);
        recycleViewDivider.setPadding(getDimensionPixelOffset(R.dimen.dimen_16), 0, 0, 0);
        recyclerView.addItemDecoration(recycleViewDivider);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        // autoRefresh starts a refresh even though the refresh gesture is disabled; showError is
        // where that refresh and any load-more are finished.
        refreshLayout.autoRefresh();

        findView(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commitTag must be set before commit() because dataSuccess reads it to choose
                // between finishing and sending the status update.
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
    }

    /**
     * 批量提交各条物资的申请数量
     */
    private void commit() {
        // A missing or empty list stops before any request is built.
        if (adapter == null || adapter.getLists() == null || adapter.getLists().size() == 0) {
            ToastUtil.show(this, "请先添加物资");
            return;
        }
        ArrayList<ProjectDirectCostBean> list = new ArrayList<>();
        boolean hasUnfilledRow = false;
        for (int i = 0; i < adapter.getLists().size(); i++) {
            ProjectDirectCostBean bean = adapter.getLists().get(i);
            // Rows are checked in order, and the first row whose quantity is still 0 aborts the
            // whole submit; if the third row is empty, the toast reads "第3条未填写" and nothing is
            // sent, even when the other rows are filled.
            if (bean.go_receiver_num == 0) {
                hasUnfilledRow = true;
                ToastUtil.show(this, "第" + (i + 1) + "条未填写");
                break;
            }
            // Each row is copied into a new bean with its identifiers and product fields, and
            // product_num is replaced by the entered amount (go_receiver_num 5.0 becomes "5.0");
            // the adapter's beans keep their original product_num.
            ProjectDirectCostBean projectDirectCostBean = new ProjectDirectCostBean();
            projectDirectCostBean.pid = bean.pid;
            projectDirectCostBean.project_id = bean.project_id;
            projectDirectCostBean.requisition_form_id = bean.requisition_form_id;
            projectDirectCostBean.product_code = bean.product_code;
            projectDirectCostBean.product_name = bean.product_name;
            projectDirectCostBean.product_model = bean.product_model;
            projectDirectCostBean.product_unit = bean.product_unit;
            projectDirectCostBean.product_demand = bean.product_demand;
            projectDirectCostBean.product_num = bean.go_receiver_num + "";
            projectDirectCostBean.direct_cost_id = bean.direct_cost_id;
            list.add(projectDirectCostBean);
        }

        if (hasUnfilledRow) {
            return;
        }

        LogUtil.w(list.toString());

        if (list.size() == 0) {
            ToastUtil.show(this, "未输入申请数量");
            return;
        }
        // The copied list is put under "wz_json" in the map from MapConstants.getEmptyMap and
        // posted as apiType 1005.
        Map<String, Object> emptyMap = MapConstants.getEmptyMap();
        emptyMap.put("wz_json", list);
        presenter.fetchData(1005, "projectrequisitionformdetail/insertBatchForPhone.json", emptyMap);
    }

    @Override
    public <D> void dataSuccess(int apiType, String url, HttpResponse<D> response) {
        super.dataSuccess(apiType, url, response);
        if (apiType == 1005) {
            // Save (0) ends here with RESULT_OK; commit (1) chains the update request, so the
            // form's status is sent only after the batch of rows has succeeded.
            if (commitTag == 0) {
                ToastUtil.show(this, "操作成功");
                setResult(RESULT_OK);
                finish();
            } else {
                Map<String, Object> emptyMap = MapConstants.getEmptyMap();
                // The requisition form id, requisition_form_status "1" and check_user from the
                // "KEY_CHECK_USER_ID" extra are sent together.
                emptyMap.put("pid", pid);
                emptyMap.put("requisition_form_status", "1");
                emptyMap.put("check_user", check_user);
                presenter.fetchData(11111, "projectrequisitionform/update.json", emptyMap);
            }

        } else if (apiType == 11111) {
            ToastUtil.show(this, "操作成功");
            // Result code -2 differs from the save path's RESULT_OK (-1).
            setResult(-2);
            finish();
        }
    }

    @Override
    public void showError(int apiType, String code, boolean isShowToast, String errorMsg) {
        super.showError(apiType, code, isShowToast, errorMsg);
        // Stops the refresh started by autoRefresh in init, and any load-more, marking both as
        // failed.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem menuItem = menu.findItem(R.id.save);
        // Relabels the menu_save item to "添加".
        menuItem.setTitle("添加");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The current rows go to the picker under EXTRA_PROJECT_DIC, the same key its result is
        // read from in onActivityResult; request code 100 is the one checked there.
        ArrayList<ProjectDirectCostBean> lists = (ArrayList<ProjectDirectCostBean>) adapter.getLists();

        Bundle bundle = new Bundle();
        bundle.putString("project_id", project_id);
        bundle.putString("requisition_form_id", pid);
        bundle.putString("product_code", product_code);
        bundle.putParcelableArrayList("EXTRA_PROJECT_DIC", lists);

        readyGoForResult(ProjectRequisitionFormListActivity.class, 100, bundle);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The returned list replaces the adapter contents entirely: clear first, then add.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ArrayList<ProjectDirectCostBean> list = data.getParcelableArrayListExtra("EXTRA_PROJECT_DIC");
            if (adapter != null) {
                adapter.clear();
                adapter.add(list);
            }

        }
    }

    /**
     * Left empty, so presenter requests show no loading indicator from this activity.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void onDestroy() {
        // The static field is cleared only while it still points to this instance, so destroying
        // an older instance does not null out a newer one set by its own init.
        if (newMaterialReceiverActivity == this) {
            newMaterialReceiverActivity = null;
        }
        super.onDestroy();
    }
}
