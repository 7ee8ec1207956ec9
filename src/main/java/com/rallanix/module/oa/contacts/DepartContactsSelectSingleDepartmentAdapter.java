/*
 * Feeds a mixed list of departments and users to a RecyclerView for picking one department. Each
 * row's view type is its layout resource, which onCreateViewHolder inflates directly and uses to
 * choose a holder. Tapping a department's checkbox calls back into the owning fragment with the
 * row position, while plain row taps are left to the fragment's own listener.
 */
package com.rallanix.module.oa.contacts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.Department;
import com.rallanix.bean.User;

import java.util.List;

/**
 * 组织架构中单选部门的列表适配器
 */
public class DepartContactsSelectSingleDepartmentAdapter extends BaseRecyclerAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Set only by the constructor that takes a Fragment, so only that constructor supports the
     * checkbox callback.
     */
    OrganizeStructureSelectSingleDepartmentFragment fragment;

    public DepartContactsSelectSingleDepartmentAdapter(Context context, List<Object> list) {
        super(context, list);
    }

    public DepartContactsSelectSingleDepartmentAdapter(Context context) {
        super(context);
    }

    public DepartContactsSelectSingleDepartmentAdapter(Context context, Fragment fragment) {
        super(context);
        // Throws ClassCastException if the fragment passed is of any other type.
        this.fragment = (OrganizeStructureSelectSingleDepartmentFragment) fragment;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = get(position);
        // Anything that is not a Department is drawn as a contact row, and onBindViewHolder casts
        // it to User, so the list may hold only these two types.
        if (item instanceof Department) {
            return R.layout.item_select_single_department;
        } else {
            return R.layout.item_contacts;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it can be inflated as it is.
        View inflate = LayoutInflater.from(context).inflate(viewType, parent, false);
        if (viewType == R.layout.item_select_single_department) {
            return new DepartmentHolder(inflate);
        } else {
            return new ContactsHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Object item = get(position);
        if (holder instanceof DepartmentHolder) {
            DepartmentHolder departmentHolder = (DepartmentHolder) holder;
            Department department = (Department) item;
            // The member count is appended only when nonzero: a unit with 5 users shows "Name
            // (5)", one with 0 shows just "Name".
            departmentHolder.title.setText(department.getOrg_name() + (department.getUser_count() == 0 ? "" : (" (" + department.getUser_count() + ")")));
            departmentHolder.cb_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position this holder was bound at; the fragment reads the
                    // Department from the adapter at that index.
                    fragment.selectSingleDEpartment(position);
                }
            });

        } else if (holder instanceof ContactsHolder) {
            ContactsHolder contactsHolder = (ContactsHolder) holder;
            User user = (User) item;
            contactsHolder.title.setText(user.getRealName());
            // Contact rows hide the container section and show only the name.
            contactsHolder.ll_container.setVisibility(View.GONE);
        }
    }

    static class DepartmentHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final CheckBox cb_select;

        DepartmentHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            cb_select = itemView.findViewById(R.id.cb_select);
        }
    }

    static class ContactsHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView head;
        private final LinearLayout ll_container;

        ContactsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            head = (TextView) itemView.findViewById(R.id.head);
            ll_container = (LinearLayout) itemView.findViewById(R.id.ll_container);

        }
    }

}
