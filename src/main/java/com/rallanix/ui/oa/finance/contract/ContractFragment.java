/*
 * A tab list fragment whose page title depends on the type argument passed through newInstance. It
 * requests rows with a fixed contract_type, plus the project id when the local database holds a
 * project. Rows are bound from contract fields. Both the add button and a row tap open
 * CreateSubContractActivity. Deletes go to the projectspendcontract delete endpoint, and rows are
 * ordered by create_time with the newest first.
 */
package com.rallanix.ui.oa.finance.contract;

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

/**
 * 合同管理
 */

public class ContractFragment extends FormRecyclerFragment {
    /**
     * Set only as a side effect of getPageTitle, which reads it from the arguments.
     */
    int type;

    /**
     * Keeps type in the arguments bundle, so Android restores it when the fragment is re-created.
     */
    public static ContractFragment newInstance(int type) {
        ContractFragment contractFragment = new ContractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        contractFragment.setArguments(bundle);
        return contractFragment;
    }

    @Override
    public String getPageTitle() {
        // getArguments() must be non-null, which holds only for instances made through
        // newInstance. Any type other than 1 or 2 gives an empty title.
        type = getArguments().getInt("type");
        if (type == 1) {
            return "收入合同";
        } else if (type == 2) {
            return "支出合同";
        }
        return "";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("contract_type", "d6b8c440be904f88961c75ed3c301b4c");
        // When no project is stored, the request leaves out project_id.
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            jsonObject.addProperty("project_id", project.getPid());
        }
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Hides the filter entry and makes the add button open the create screen through the base
        // create helper.
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            create(CreateSubContractActivity.class);
        });
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // The date view shows the contract code after a 合同编号 prefix. The contract_money view
        // receives contract_date.
        holder.set(R.id.name, "contract_name", item)
                .set(R.id.date, String.format(Locale.getDefault(), "合同编号：%s", JsonUtil.get(item, "contract_code")))
                .set(R.id.state, "duty_group_manager", item)
                .set(R.id.contract_money, JsonUtil.get(item, "contract_date"));
    }

    @Override
    public void onRecyclerItemClick(int position, String id, android.os.Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        // The bundle that the base click handler filled is passed on to the create screen as is.
        readyGo(CreateSubContractActivity.class, bundle);
    }

    @Override
    protected String getDeletePath() {
        return "projectspendcontract/delete.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sub_contract;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    /**
     * Together with the "desc" order type, this lists the newest rows first.
     */
    @Override
    protected String getOrderName() {
        return "create_time";
    }

}
