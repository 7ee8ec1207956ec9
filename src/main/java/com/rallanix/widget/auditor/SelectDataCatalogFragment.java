/*
 * Browses a catalog tree one level at a time and returns the chosen catalog as a ProjectPlanBean.
 * pid holds the id of the level being shown. Each load sends only pid under request code 1006, and
 * dataSuccess handles that code itself instead of using the base paging. At the top level (empty
 * pid) a synthetic root row is put first. Tapping a row descends into it and records it in
 * departments, which drives the breadcrumb bar. A row's select box, or tapping the root row, ends
 * the activity with the result.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.ProjectPlanBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectDataCatalogFragment extends FormRecyclerFragment {

    @BindView(R.id.ll_department)
    LinearLayout llDepartmentTitle;
    public String pid;
    public String name;
    /**
     * Path from the top to the current level, in tap order. The breadcrumb bar is rebuilt from it,
     * and tapping a crumb cuts it back to that entry.
     */
    private List<JsonObject> departments = new ArrayList<>();


    public static SelectDataCatalogFragment newInstance(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("data", mode);
        SelectDataCatalogFragment fragment = new SelectDataCatalogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Code 1006 routes the reply to the custom branch of dataSuccess below.
        presenter.fetchData(1006, getListPath(), params, true, getListType());
    }


    private int mode;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Starting with an empty pid means the first load is the top level, so dataSuccess adds
        // the root row.
        pid = "";
        name = "";
    }

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        // clear drops everything the base class put in, so the endpoint receives just pid.
        params.clear();
        params.put("pid",pid);
    }

    @Override
    protected String getDeletePath() {
        return "cataloginfo/delete.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organize_structure;
    }

    @Override
    protected String getListPath() {
        return "cataloginfo/queryCatalogsByPid.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_single_department;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        holder.set(R.id.title, "name", jsonObject);
        // The select box picks this row directly without descending into it; the result carries
        // the row id as pid and its name as plan_name.
        holder.setOnClickListener(R.id.cb_select, v->{
            //选择该目录
            Intent intent = new Intent();
            ProjectPlanBean projectPlanBean = new ProjectPlanBean();
            projectPlanBean.pid = JsonUtil.get(jsonObject, "id");
            projectPlanBean.plan_name = JsonUtil.get(jsonObject, "name");
            intent.putExtra("data",projectPlanBean);
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        });
    }

    @Override
    public void onRecyclerItemClick(int i, String key, Bundle bundle) {
        super.onRecyclerItemClick(i, key, bundle);
        JsonObject jsonObject = adapter.get(i);
        // Appended before the reload, so the breadcrumb rebuilt after the response already shows
        // the new level.
        departments.add(jsonObject);
        pid = JsonUtil.get(jsonObject, "id");
        name = JsonUtil.get(jsonObject, "name");
        // The synthetic root row has this name and an empty id, so tapping it returns the root at
        // once instead of loading children. Any real row with the same name is treated the same
        // way.
        if (name.equals("资料目录")){

            Intent intent = new Intent();
            ProjectPlanBean projectPlanBean = new ProjectPlanBean();
            projectPlanBean.pid = JsonUtil.get(jsonObject, "id");
            projectPlanBean.plan_name = JsonUtil.get(jsonObject, "name");
            intent.putExtra("data",projectPlanBean);
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();

        } else {
           // Otherwise the children of the tapped row are loaded, because pid is now that row's
           // id.
           autoRefresh();
        }
    }

    @Override
    public <D> void dataSuccess(int requestCode, String message, HttpResponse<D> response) {
        if (requestCode == 1006) {
            // The reply is assumed to be a list of JSON rows; a null or empty reply becomes an
            // empty list so the root row can still be inserted.
            List<JsonObject> result = (List<JsonObject>) response.getResult();
            if (TextUtil.isNullOrEmply(result)) {
                result = new ArrayList<>();
            }
            // Only at the top level. For example, an empty pid and 3 rows from the server give 4
            // rows, with the root first.
            if(TextUtil.isNullOrEmply(pid)){
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", "");
                jsonObject.addProperty("name", "资料目录");
                result.add(0, jsonObject);
            }
            adapter.add(result);
            // The count includes the synthetic root row when it was added.
            int total = result.size();
            if (showTotal() && total > 0) {
                tv_recordsTotal.setText(total + "");
                tv_recordsTotal.setVisibility(View.VISIBLE);
            } else {
                tv_recordsTotal.setVisibility(View.GONE);
            }
            refreshLayout.finishRefresh(true);
            showNoResultIfNeed();

            // Clears the adapter and adds result again, so the list shows exactly this level's
            // rows rather than appending to the previous level.
            onDepartAndContactsSuccess(result);
            // Each level arrives as one complete list, so paging is turned off.
            refreshLayout.setEnableLoadMore(false);
        } else {
            super.dataSuccess(requestCode, message, response);
        }
    }

    /**
     * Replaces the rows with result and redraws the breadcrumb bar.
     */
    public void onFirstDepartmentSuccess(List<JsonObject> result) {
        adapter.clear();
        adapter.add(result);
        updateDepartmentTitle();
    }
    /**
     * Draws one root crumb and then one crumb per path entry, and marks the final one as last. For
     * example, a path of [A, B] gives root, A and B, with B last; an empty path makes the root
     * crumb last.
     */
    private void updateDepartmentTitle() {
        llDepartmentTitle.removeAllViews();
        int count = departments.size();
        addDepartmentTitle(true, count == 0, null);
        for (int i = 0; i < count; i++) {
            addDepartmentTitle(false, i == count - 1, departments.get(i));
        }
    }

    /**
     * The root crumb hides the bar and every other crumb shows it. Crumbs are added in order, so
     * the bar ends up visible exactly when departments is non-empty.
     */
    private void addDepartmentTitle(boolean isFirst, boolean isLast, JsonObject value) {
        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_department_title, llDepartmentTitle, false);
        tv.setOnClickListener(v -> {
            if (isFirst) {
                // The root crumb empties the path before reloading.
                departments.clear();
                pid = JsonUtil.get(value, "id");
                name = JsonUtil.get(value, "name");
                autoRefresh();
            } else {
                // Tapping the crumb for entry k keeps entries 0 to k. For example, the path [A, B,
                // C] cut at B leaves [A, B] and loads B's children.
                int index = departments.indexOf(value);
                departments = departments.subList(0, index + 1);
                pid = JsonUtil.get(value, "id");
                name = JsonUtil.get(value, "name");
                autoRefresh();
            }
        });
        if (isFirst) {
            tv.setText("资料目录");
            llDepartmentTitle.setVisibility(View.GONE);
        } else {
            llDepartmentTitle.setVisibility(View.VISIBLE);
            tv.setText(JsonUtil.get(value, "name"));
        }
        // The current level is drawn in dark text with no arrow; earlier crumbs are blue with a
        // trailing next arrow.
        if (isLast) {
            tv.setTextColor(ContextCompat.getColor(activity, R.color.color333333));
            tv.setCompoundDrawables(null, null, null, null);
        } else {
            tv.setTextColor(ContextCompat.getColor(activity, R.color.colorblue));
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_next_gray);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic
            // size is set first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        }
        llDepartmentTitle.addView(tv);
    }

    public void onDepartAndContactsSuccess(List<JsonObject> result) {
        adapter.clear();
        adapter.add(result);
        updateDepartmentTitle();
    }


}
