/*
 * Shows one list page of the wage screen. The type code passed through newInstance's arguments
 * picks only the tab title, while the request body, sort order, row layout and delete path are the
 * same for every type. The base FormRecyclerFragment drives loading and deleting with the values
 * these overrides return. getJsonParam filters by a fixed contract type and, when one is stored
 * locally, by the current project. Both a row tap and the add button open
 * CreateSubContractActivity; a row tap passes on the bundle the base click handler receives.
 */
package com.rallanix.ui.oa.finance.wages;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.saas.projectmanage.subpackage.contract.CreateSubContractActivity;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

public class WagesFragment extends FormRecyclerFragment {

    /**
     * Assigned only in getPageTitle from the "type" argument, so it stays 0 until that method has
     * run.
     */
    int type;

    public static WagesFragment newInstance(int type) {
        WagesFragment fragment = new WagesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        // Reads the code from the arguments on every call, so newInstance must have been used; any
        // code outside 1 to 4 gives an empty title.
        type = getArguments().getInt("type");
        if (type == 1) return "点工工资";
        else if (type == 2) return "点工汇总";
        else if (type == 3) return "劳务工资";
        else if (type == 4) return "劳务汇总";
        else return "";

    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("contract_type","d6b8c440be904f88961c75ed3c301b4c");
        Project project = DBManager.getInstance(activity).queryProject();
        // With no stored project the body carries only contract_type, with no project_id key at
        // all.
        if(project!=null)jsonObject.addProperty("project_id",project.getPid());
        return jsonObject.toString();
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getListPath() {
        return "";
    }

    @Override
    protected String getDeletePath() {
        return "projectspendcontract/delete.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sub_contract;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The shared layout's filter control is hidden on this page, and its add control opens an
        // empty sub-contract form.
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateSubContractActivity.class));
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        // Fills one row from the item JSON. The date view shows the contract code inside a
        // formatted label, and the contract_money view gets the contract_date value.
        holder.set(R.id.name, "contract_name", jsonObject)
                .set(R.id.date, String.format(Locale.getDefault(), "合同编号：%s", JsonUtil.get(jsonObject, "contract_code")))
                .set(R.id.state, "duty_group_manager", jsonObject)
                .set(R.id.contract_money, JsonUtil.get(jsonObject, "contract_date"));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Runs after the base handler, passing the bundle it received into the sub-contract form.
        readyGo(CreateSubContractActivity.class, bundle);
    }
}
