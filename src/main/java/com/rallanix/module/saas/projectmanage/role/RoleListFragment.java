/*
 * Lists project roles, without overriding the query or the ordering, and offers add, open and
 * delete for each role. Tapping a row opens CreateRoleActivity on that role. Each row's edit
 * control opens RoleMenuListActivity with the row's "pid" passed as "role_id", which the menu
 * screen reads back from its intent.
 */
package com.rallanix.module.saas.projectmanage.role;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;

public class RoleListFragment extends FormRecyclerFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {

        return "projectrole/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_role;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        view.findViewById(R.id.tv_add).setOnClickListener(v -> RoleListFragment.this.create(CreateRoleActivity.class));
        if (GlobalVariable.getInstance().isRead_only_project()) {
            // Read-only projects keep the click handler but lose the visible add button.
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        this.readyGo(CreateRoleActivity.class, bundle);
    }

    @Override
    protected String getDeletePath() {
        return "projectrole/delete.json";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemData, int position) {
        super.onBindViewHolder(holder, itemData, position);
        holder.set(R.id.title, "role_name", itemData);
        // The listener is set on every bind and closes over this row's itemData, so a recycled
        // holder sends the id of the row it now shows.
        holder.setOnClickListener(R.id.edit, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("role_id", JsonUtil.get(itemData, "pid"));
            readyGo(RoleMenuListActivity.class, bundle);
        });
    }
}
