/*
 * Shows each menu of a role as a title with a checkbox and keeps the checked state in the bean
 * itself. Toggling a box sets is_choose to "1" or "0", and RoleMenuListFragment reads those beans
 * on commit to build the list it saves.
 */
package com.rallanix.module.saas.projectmanage.role;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.Department;
import com.rallanix.bean.RoleMenuListBean;

import java.util.List;

public class RoleMenuListAdapter extends BaseRecyclerAdapter<RoleMenuListBean, RoleMenuListAdapter.RoleMenuHolder> {


    /**
     * Set only by the constructor that takes a fragment; the list constructor leaves it null.
     */
    RoleMenuListFragment fragment;

    public RoleMenuListAdapter(Context context, List<RoleMenuListBean> data) {
        super(context, data);
    }


    public RoleMenuListAdapter(Context context, RoleMenuListFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public RoleMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_role_menu, parent, false);
        return new RoleMenuHolder(view);
    }

    @Override
    public void onBindViewHolder(RoleMenuHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RoleMenuListBean item = get(position);

        holder.title.setText(item.menu_name);
        // Clears the old listener before setChecked. Otherwise setChecked on a recycled holder
        // would fire the previous row's listener and write this row's state into that row's bean.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Only "1" counts as checked; null, "0" or any other value shows unchecked.
        holder.checkBox.setChecked("1".equals(item.is_choose));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes into the bean captured for this position, which the commit loop in the
                // fragment reads later.
                item.is_choose = isChecked ? "1" : "0";
            }
        });
    }

    public void onChildItemClickListener(int pid, Department item) {
    }

    public static class RoleMenuHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final CheckBox checkBox;

        RoleMenuHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }
}
