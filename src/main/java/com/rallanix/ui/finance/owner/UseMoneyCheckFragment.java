/*
 * Lists sub-contract records for the current project, newest first by create_time, as a tab page
 * of a form-style recycler list. The request body is a JSON filter with a fixed contract_type and,
 * when a project is stored in the local database, that project's id. The add button and a row tap
 * both open CreateSubContractActivity. Deletes go to projectspendcontract/delete.json.
 */
package com.rallanix.ui.finance.owner;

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

public class UseMoneyCheckFragment extends FormRecyclerFragment {
    /**
     * Set from the "type" argument only when getPageTitle runs, and 0 until then.
     */
    int type;

    public static UseMoneyCheckFragment newInstance(int type) {
        UseMoneyCheckFragment fragment = new UseMoneyCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        // The argument is read here, so the title is the only thing type decides in this class. A
        // value of 1 gives the to-do title, 2 gives the done title, and any other value falls back
        // to the to-do title.
        type = getArguments().getInt("type");
        if (type == 1) {
            return "我的待办";
        } else if (type == 2) {
            return "我的已办";
        }

        return "我的待办";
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
    protected String getListPath() {
        return "";
    }

    @Override
    protected String getJsonParam() {
        JsonObject object = new JsonObject();
        object.addProperty("contract_type", "d6b8c440be904f88961c75ed3c301b4c");
        // With no stored project the filter carries contract_type alone, so records are not
        // narrowed to one project.
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            object.addProperty("project_id", project.getPid());
        }
        return object.toString();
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
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The filter control of the shared layout is hidden for this list.
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateSubContractActivity.class));
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        holder.set(R.id.name, "contract_name", item)
                .set(R.id.date, String.format(Locale.getDefault(), "合同编号：%s", JsonUtil.get(item, "contract_code")))
                .set(R.id.state, "duty_group_manager", item)
                .set(R.id.contract_money, JsonUtil.get(item, "contract_date"));

    }

    @Override
    public void onRecyclerItemClick(int position, String tag, Bundle extra) {
        super.onRecyclerItemClick(position, tag, extra);
        // The extra bundle from the click callback is passed on as it is to the sub-contract
        // screen.
        readyGo(CreateSubContractActivity.class, extra);
    }

    @Override
    protected String getDeletePath() {
        return "projectspendcontract/delete.json";
    }
}
