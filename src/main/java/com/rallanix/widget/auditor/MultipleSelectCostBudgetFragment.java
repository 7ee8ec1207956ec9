/*
 * Presents a project's direct-cost budget lines for multi-selection and returns the chosen lines
 * as JSON. initParams reads the earlier selection and project_id from the passed intent.
 * getJsonParam sends project_id with the list request, and the list is ordered by operate_time
 * ascending. Checkbox changes in onBindViewHolder keep map up to date, keyed by row pid.
 * dataSuccess ticks rows that were already selected, and ok() returns map's values under result
 * code 10010.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.widget.CheckBox;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleCostBudgetBean;
import com.rallanix.utils.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 直接费成本预算选择
 */

public class MultipleSelectCostBudgetFragment extends FormRecyclerFragment {
    /**
     * Selection keyed by the row pid each bean corresponds to. Insertion order becomes the order
     * of the returned list.
     */
    LinkedHashMap<String, MultipleCostBudgetBean> map = new LinkedHashMap<>();
    List<MultipleCostBudgetBean> selectData;
    /**
     * Set only in initParams and sent in getJsonParam. If the intent is null it stays null, and
     * addProperty then writes a JSON null.
     */
    String project_id;

    public void ok() {
        // Rebuilds the list from map, so rows unticked since opening are left out.
        selectData.clear();
        for (MultipleCostBudgetBean bean : map.values()) {
            selectData.add(bean);
        }
        Intent intent = new Intent();
        intent.putExtra("data", new Gson().toJson(selectData));
        getActivity().setResult(10010, intent);
        finish();
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if (intent != null) {
            // Unlike the certificate and quality fragments, this reads the intent parameter rather
            // than the activity's intent. Its extras must be present.
            String data = intent.getExtras().getString("data", "");
            selectData = new Gson().fromJson(data, new TypeToken<List<MultipleCostBudgetBean>>() {
            }.getType());
            // Defaults to an empty string when the extra is absent.
            project_id = intent.getExtras().getString("project_id", "");
        }
        if (selectData == null) {
            selectData = new ArrayList<>();
        }
        map.clear();
        for (int i = 0; i < selectData.size(); i++) {
            MultipleCostBudgetBean bean = selectData.get(i);
            // Preselected beans are keyed by the row pid they match: direct_cost_id when set,
            // else getPid(); checked rows are keyed by the row's pid.
            String key = bean.getDirect_cost_id() != null && !bean.getDirect_cost_id().isEmpty()
                    ? bean.getDirect_cost_id() : bean.getPid();
            map.put(key, selectData.get(i));
        }
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_id", project_id);
        // Example body for project "p1": {"project_id":"p1","product_column":1}.
        jsonObject.addProperty("product_column", 1);
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check);
        // The previous listener is detached first, so setCheck on a recycled view cannot alter map
        // through another row's listener.
        checkBox.setOnCheckedChangeListener(null);
        holder.set(R.id.product_name, "product_name", item)
                .set(R.id.product_model, JsonUtil.get(item, "product_model"))
                .set(R.id.budget_num, "预算数量:" + JsonUtil.get(item, "budget_num"))
                .set(R.id.is_product_num, "已申请数量:" + JsonUtil.get(item, "is_product_num"))
                .set(R.id.product_unit, JsonUtil.get(item, "product_unit"))
                .setCheck(R.id.check, JsonUtil.getBoolean(item, "check"));
        checkBox.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            item.addProperty("check", isCheck);
            // Keying by row pid matches the key initParams gives a preselected bean (its
            // direct_cost_id, or else its pid). Unticking a preselected row therefore removes it.
            String pid = JsonUtil.get(item, "pid");
            if (isCheck) {
                MultipleCostBudgetBean bean = new MultipleCostBudgetBean();
                // The row pid is passed through setRealPid. The product fields are copied as the
                // strings JsonUtil returns.
                bean.setRealPid(pid);
                bean.setProduct_name(JsonUtil.get(item, "product_name"));
                bean.setProduct_model(JsonUtil.get(item, "product_model"));
                bean.setProduct_code(JsonUtil.get(item, "product_code"));
                bean.setBudget_num(JsonUtil.get(item, "budget_num"));
                bean.setIs_product_num(JsonUtil.get(item, "is_product_num"));
                bean.setProduct_unit(JsonUtil.get(item, "product_unit"));
                map.put(pid, bean);
            } else {
                map.remove(pid);
            }
        });

        SwipeLayout swipeLayout = (SwipeLayout) holder.getView(R.id.swipe);
        swipeLayout.setRightSwipeEnabled(false);//右侧不可滑出
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);
        if (requestCode == 1006) {
            //选中的添加
            for (int i = 0; i < adapter.getItemCount(); i++) {
                JsonObject jsonObject = adapter.get(i);
                MultipleCostBudgetBean bean = new Gson().fromJson(jsonObject, MultipleCostBudgetBean.class);
                for (int j = 0; j < selectData.size(); j++) {
                    MultipleCostBudgetBean selectBean = selectData.get(j);
                    // A row counts as selected when its pid equals a bean's pid or that bean's
                    // direct_cost_id. Each row must carry a pid for this comparison.
                    if (bean.getPid().equals(selectBean.getPid())
                            || bean.getPid().equals(selectBean.getDirect_cost_id())
                            ) {
                        jsonObject.addProperty("check", true);
                        adapter.notifyItemChanged(i, jsonObject);
                    }
                }
            }
            // Once the preselected rows are marked, refresh is turned off for the rest of the
            // screen's use.
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    protected String getListPath() {
        return "projectdirectcost/pageListDirectCostByProjectId.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cost_budget_select_list;
    }
}
