/*
 * Lists the child catalogs of one parent and lets the user drill down, edit or delete them. pid
 * and name hold the folder being shown. Clicking a row appends it to departments, makes it the
 * current folder and reloads, and loadData requests the list under action 1006 with only pid. When
 * results arrive, the list is replaced and a breadcrumb bar is rebuilt from departments, whose
 * entries jump back to a higher level. Delete asks for confirmation and then sends action 1007.
 */
package com.rallanix.ui.oa.resource.data.catalog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.util.Preconditions;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormActivity;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.SafeDisclose;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataCatalogFragment extends FormRecyclerFragment {

    /**
     * Current parent id and name, "" at the root; DataCatalogActivity reads them when opening the
     * create form.
     */
    public String pid, name;
    @BindView(R.id.ll_department)
    LinearLayout llDepartmentTitle;

    /**
     * Breadcrumb path in click order; the last entry is the folder that pid points to.
     */
    private List<JsonObject> departments = new ArrayList<>();

    @Override
    protected void initParams(Intent params) {
        super.initParams(params);
        // Every initParams resets the view to the root level.
        pid = "";
        name = "";
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Action 1006 is the code dataSuccess checks to refill the list.
        presenter.fetchData(1006, getListPath(), params, true, getListType());
    }

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        // Clearing drops whatever the base class added, so the request carries pid alone.
        params.clear();
        params.put("pid",pid);
    }

    @Override
    protected String getDeletePath() {
        return "cataloginfo/delete.json";
    }

    @Override
    protected String getListPath() {
        return "cataloginfo/queryCatalogsByPid.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_data_catalog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organize_structure;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject t, int position) {
        super.onBindViewHolder(holder, t, position);

        holder .set(R.id.name, "name", t);

        // The row id goes in as pid with TAG_DETAIL; no parent extras are passed, so the form's
        // parent selector shows the loaded record's parent.
        holder.setOnClickListener(R.id.edit, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("pid", JsonUtil.get(t,"id"));
            bundle.putInt("update_list_event", updateListEvent);
            bundle.putInt("tag", FormActivity.TAG_DETAIL);

            readyGo(CreateDataCatalogActivity.class, bundle);
        });
    }

    @Override
    public void onItemDelete(final int position) {
        new CenterDialog()
                .setTitle("确认要删除这条数据？")
                .setOnAffirmListener(() -> {
                    Map<String, Object> params = MapConstants.getEmptyMap();
                    // The row's id is sent under the key pid, looked up by the position captured
                    // when the dialog opened.
                    params.put("pid", JsonUtil.get(adapter.get(position),"id"));
                    // checkNotNull throws with this message if getDeletePath returns null.
                    presenter.fetchData(1007, Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."), params, true, true,
                            new TypeToken<SafeDisclose>(){}.getType(),null);
                })
                .show(activity.getSupportFragmentManager());
    }

    @Override
    public void onRecyclerItemClick(int position, String moduleName, Bundle bundle) {
        super.onRecyclerItemClick(position, moduleName, bundle);
        JsonObject item = adapter.get(position);
        // Drill-down, e.g. clicking A at root gives departments [A] and pid A's id, then clicking
        // B gives [A, B].
        departments.add(item);
        pid = JsonUtil.get(item, "id");
        name = JsonUtil.get(item, "name");
        autoRefresh();
    }

    @Override
    public <D> void dataSuccess(final int action, final String url, HttpResponse<D> result) {
        super.dataSuccess(action, url, result);
        if (action == 1006) {
            onDepartAndContactsSuccess((List<JsonObject>) result.getResult());
            // The list is shown as one page: load-more is switched off after each list response.
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Same steps as onDepartAndContactsSuccess: replace the rows, then rebuild the breadcrumbs.
     */
    public void onFirstDepartmentSuccess(List<JsonObject> result) {
        this.adapter.clear();
        this.adapter.add(result);
        updateDepartmentTitle();
    }

    private void updateDepartmentTitle() {
        // The bar is rebuilt from scratch on each call.
        llDepartmentTitle.removeAllViews();
        int count = departments.size();
        // Root comes first and is active only when the path is empty; for [A, B] root and A are
        // links and B is active.
        addDepartmentTitle(true, count == 0, null);
        for (int i = 0; i < count; i++) {
            addDepartmentTitle(false, i == count - 1, departments.get(i));
        }
    }

    private void addDepartmentTitle(final boolean isTop, boolean isActive, final JsonObject d) {
        TextView tvTitle = (TextView) getLayoutInflater().inflate(R.layout.item_department_title, llDepartmentTitle, false);
        tvTitle.setOnClickListener(view -> {
            if (isTop) {
                // 定位到 根节点
                departments.clear();
                pid = JsonUtil.get(d, "id");
                name = JsonUtil.get(d, "name");
                autoRefresh();
            } else {
                int index = departments.indexOf(d);
                // Truncates the path after the clicked entry, e.g. [A, B, C] clicking A gives
                // index 0 and leaves [A].
                departments = departments.subList(0, index + 1);
                pid = JsonUtil.get(d, "id");
                name = JsonUtil.get(d, "name");
                autoRefresh();
            }

        });
        if (isTop) {
            tvTitle.setText("资料目录");
            // Root is always added first and hides the bar; any later entry shows it again, so the
            // bar stays hidden only at the root level.
            llDepartmentTitle.setVisibility(View.GONE);
        } else {
            llDepartmentTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(JsonUtil.get(d, "name"));
        }
        // The active entry is dark text with no arrow; the others are blue links with a next arrow
        // on the right.
        if (isActive) {
            tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.color333333));
            tvTitle.setCompoundDrawables(null, null, null, null);
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorblue));
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_next_gray);
            // setCompoundDrawables uses the drawable's bounds, so they must be set to the
            // intrinsic size or the arrow would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvTitle.setCompoundDrawables(null, null, drawable, null);
        }
        llDepartmentTitle.addView(tvTitle);

    }

    /**
     * Replaces the adapter content with the new response and redraws the breadcrumbs for the
     * current path.
     */
    public void onDepartAndContactsSuccess(List<JsonObject> result) {
        this.adapter.clear();
        this.adapter.add(result);
        updateDepartmentTitle();
    }
}
