/*
 * A recycler adapter whose list mixes Department and User objects. The layout resource id serves
 * as the view type, so onCreateViewHolder inflates that id and picks the holder that matches it.
 * Department rows show the name and member count, with an edit button that hands the department to
 * the owning fragment. User rows show an avatar image or a text initial, the name with the post,
 * and the cellphone.
 */
package com.rallanix.ui.oa.organization;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.Department;
import com.rallanix.bean.User;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.CircleImageView;
import com.rallanix.widget.RoundButton;

import java.util.List;

public class DepartContactsDepartmentAdapter extends BaseRecyclerAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Set only by the fragment constructor; the edit button on department rows calls back through
     * it.
     */
    OrganizeStructureDepartmentFragment fragment;

    public DepartContactsDepartmentAdapter(Context context, List<Object> items) {
        super(context, items);
    }

    public DepartContactsDepartmentAdapter(Context context, OrganizeStructureDepartmentFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a Department, including every User, is given the contacts layout.
        Object item = get(position);
        if (item instanceof Department) {
            return R.layout.item_department_edit;
        } else {
            return R.layout.item_contacts;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        // The view type is the layout id, so comparing it with item_department_edit is enough to
        // choose the holder.
        if (viewType == R.layout.item_department_edit) {
            return new DepartmentHolder(view);
        }
        return new ContactsHolder(view);
    }

    public void onChildItemClickListener(int position, Department department) {
        fragment.onChildItemClickListener(position, department);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        Object item = get(position);
        if (item instanceof Department) {
            final DepartmentHolder departmentHolder = (DepartmentHolder) holder;
            final Department department = (Department) item;
            // A zero count is hidden; e.g. a department with 5 users shows "Sales (5)", one with 0
            // shows just "Sales".
            departmentHolder.title.setText(department.getOrg_name() + (department.getUser_count() == 0 ? "" : " (" + department.getUser_count() + ")"));
            departmentHolder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when this row was bound.
                    onChildItemClickListener(position, department);
                }
            });
        } else if (item instanceof User) {
            ContactsHolder contactsHolder = (ContactsHolder) holder;
            User user = (User) item;
            String realName = user.getRealName();
            // The title text starts from the real name; a non-empty post name is appended, e.g.
            // "Li(Sales)".
            String org = user.getRealName();
            String group_name = user.getGroup_name();
            // The first character of the name is the placeholder avatar; an empty name gives an
            // empty placeholder.
            String firstChar = realName.length() > 0 ? realName.substring(0, 1) : "";
            if (!TextUtils.isEmpty(group_name)) {
                org = org + "(" + group_name + ")";
            }
            // Both views get their visibility set on every bind, because recycled holders may
            // carry the previous row's state.
            if (TextUtil.isNullOrEmply(user.getAttach_id())) {
                contactsHolder.head.setVisibility(View.VISIBLE);
                contactsHolder.head_image.setVisibility(View.GONE);
            } else {
                contactsHolder.head.setVisibility(View.GONE);
                contactsHolder.head_image.setVisibility(View.VISIBLE);
                GlideUtil.loadHeadImage(user.getAttach_id(), contactsHolder.head_image);
            }
            contactsHolder.head.setText(firstChar);
            // The view named org shows the cellphone number.
            contactsHolder.org.setText(user.getCellphone());
            contactsHolder.title.setText(org);
        }
    }


    /**
     * Views of one contact row, looked up once when the holder is created.
     */
    private static class ContactsHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView head;
        private final CircleImageView head_image;
        private final TextView org;

        ContactsHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            head = itemView.findViewById(R.id.head);
            head_image = itemView.findViewById(R.id.head_image);
            org = itemView.findViewById(R.id.org);
        }
    }

    /**
     * Views of one department row: the name and the edit button.
     */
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
