/*
 * A recycler adapter listing departments as targets when a member is moved. Every row uses the
 * department layout. The row button reads "兼职" or "调入" depending on the fragment's
 * booleanIsConcurrent flag, and a tap hands the department to the fragment.
 */
package com.rallanix.ui.oa.organization;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.Department;
import com.rallanix.widget.RoundButton;

import java.util.List;

public class DepartContactsTransferAdapter extends BaseRecyclerAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Needed by onBindViewHolder, which reads booleanIsConcurrent; the list constructor leaves it
     * unset.
     */
    OrganizeStructureTransferFragment fragment;

    public DepartContactsTransferAdapter(Context context, List<Object> items) {
        super(context, items);
    }

    public DepartContactsTransferAdapter(Context context, OrganizeStructureTransferFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share the department layout, so the view type is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_department_edit, parent, false);
        return new DepartmentHolder(view);
    }

    public void onChildItemClickListener(int position, Department department) {
        fragment.onChildItemClickListener(position, department);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final DepartmentHolder departmentHolder = (DepartmentHolder) holder;
        // Each item is cast to Department; any other type in the list throws ClassCastException
        // here.
        final Department department = (Department) get(position);
        departmentHolder.title.setText(department.getOrg_name() + (department.getUser_count() == 0 ? "" : " (" + department.getUser_count() + ")"));
        // The label is chosen again on each bind, so a change to the flag shows up once the rows
        // are rebound.
        if (fragment.booleanIsConcurrent) {
            departmentHolder.edit.setText("兼职");
        } else {
            departmentHolder.edit.setText("调入");
        }
        departmentHolder.edit.setOnClickListener(view -> onChildItemClickListener(position, department));
    }


    private static class DepartmentHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final RoundButton edit;

        DepartmentHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            edit = itemView.findViewById(R.id.btn_edit);
        }
    }
}
