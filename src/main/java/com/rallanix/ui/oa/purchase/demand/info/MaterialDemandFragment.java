/*
 * Shows a server-loaded list of material demand items for one requisition form and opens a detail
 * screen when an item is tapped. The form id pid and project_id come from the intent and become
 * the JSON filter sent with the list request, ordered by create_time ascending. Each row shows the
 * product name with its model, the demanded quantity with its unit, and how many suppliers are
 * chosen, counted from a comma-separated supplier_name.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.ui.oa.purchase.demand.MaterialDemandItemDetailActivity;
import com.rallanix.utils.JsonUtil;

/**
 * A simple {@link Fragment} subclass.
 */
public class MaterialDemandFragment extends FormRecyclerFragment {


    private String pid;
    private String project_id;
    private String type;

    /**
     * Builds the fragment with its type in the arguments; initParams reads them back, so creating
     * the fragment without arguments leaves getArguments null and initParams throws a
     * NullPointerException.
     */
    public static MaterialDemandFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        MaterialDemandFragment fragment = new MaterialDemandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        return "物资清单";
    }

    @Override
    protected String getListPath() {
        return "projectrequisitionformdetail/pageListOfSupplier.json";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }


    /**
     * Sent as the list query filter, with pid passed as requisition_form_id.
     */
    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_id", project_id);
        jsonObject.addProperty("requisition_form_id", pid);
        return jsonObject.toString();
    }

    @Override
    protected void initParams(Intent data) {
        super.initParams(data);
        pid = data.getExtras().getString("pid");
        project_id = data.getExtras().getString("project_id");
        type = getArguments().getString("type");
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Hides the bottom and selection bars of the shared layout so this screen shows only the
        // list.
        view.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        view.findViewById(R.id.ll_select).setVisibility(View.GONE);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_demand_info;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_demand;
    }

    /**
     * After the base handling, the tapped row's product fields and supplier names are added to the
     * bundle so the detail screen receives them.
     */
    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        JsonObject object = adapter.get(position);
        bundle.putString("product_code", JsonUtil.get(object, "product_code"));
        bundle.putString("product_name", JsonUtil.get(object, "product_name"));
        bundle.putString("product_model", JsonUtil.get(object, "product_model"));
        bundle.putString("product_unit", JsonUtil.get(object, "product_unit"));
        bundle.putString("product_num", JsonUtil.get(object, "product_num"));
        bundle.putString("product_demand", JsonUtil.get(object, "product_demand"));
        bundle.putString("supplier_name", JsonUtil.get(object, "supplier_name"));
        readyGo(MaterialDemandItemDetailActivity.class, bundle);
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject value, int i) {
        String product_name = JsonUtil.get(value, "product_name");
        String product_model = JsonUtil.get(value, "product_model");
        String product_num = JsonUtil.get(value, "product_num");
        String product_unit = JsonUtil.get(value, "product_unit");
        // The model goes in parentheses after the name only when present, so name "Pipe" with
        // model "DN50" shows "Pipe(DN50)".
        if (!TextUtils.isEmpty(product_model)) {
            product_name = product_name + "(" + product_model + ")";
        }
        // The unit is appended right after the number, so 20 with unit "m" shows 20m after the
        // label.
        if (!TextUtils.isEmpty(product_unit)) {
            product_num = "需求数量:" + product_num + product_unit;
        } else {
            product_num = "需求数量:" + product_num;
        }
        holder.set(R.id.name, product_name)
                .set(R.id.module, product_num);
        String supplier_name = JsonUtil.get(value, "supplier_name");

        // A null or empty supplier_name counts as zero suppliers; otherwise the comma-separated
        // names are counted, so "A,B" gives 2.
        String[] strings = TextUtils.isEmpty(supplier_name) ? new String[0] : supplier_name.split(",");
        // Zero chosen suppliers is shown in red, and any other count in the grey color.
        if (strings.length == 0) {
            holder.setTextColor(R.id.num, getResources().getColor(R.color.red));
            holder.set(R.id.num, "供应商：已选0家");
        } else {
            holder.setTextColor(R.id.num, getResources().getColor(R.color.color666666));
            holder.set(R.id.num, "供应商：已选" + strings.length + "家");
        }

    }
}
