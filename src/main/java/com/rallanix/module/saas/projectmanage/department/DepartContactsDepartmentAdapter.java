/*
 * Shows one mixed list of departments and users. Each position's object class picks both the
 * layout and the holder. Department rows get a title with a member count and an edit button. User
 * rows get name, role, organization, an avatar or initial, and a delete button. Edit and delete
 * clicks are forwarded to the OrganizeStructureDepartmentFragment passed to the second
 * constructor.
 */
package com.rallanix.module.saas.projectmanage.department;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
     * Set only by the fragment constructor. The click forwarders below call it directly.
     */
    OrganizeStructureDepartmentFragment fragment;

    public DepartContactsDepartmentAdapter(Context context, List<Object> objects) {
        super(context, objects);
    }

    public DepartContactsDepartmentAdapter(Context context, OrganizeStructureDepartmentFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id itself serves as the view type, so onCreateViewHolder can inflate viewType
        // directly. Any item that is not a Department gets the user layout.
        if (get(position) instanceof Department) {
            return R.layout.item_department_edit;
        }
        return R.layout.item_project_department_user;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        // The holder type must match the layout chosen in getItemViewType, because
        // onBindViewHolder casts the holder according to the item's class.
        if (viewType == R.layout.item_department_edit) {
            return new DepartmentHolder(view);
        }
        return new ContactsHolder(view);
    }

    public void onChildItemClickListener(int position, Department component) {
        fragment.onChildItemClickListener(position, component);
    }

    public void onItemDelete(int position, User component) {
        fragment.onItemDelete(position, component);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Object object = get(position);
        if (object instanceof Department) {
            DepartmentHolder holderDepartment = (DepartmentHolder) holder;
            Department component = (Department) object;
            // A zero count hides the suffix. A count of 5 shows the name followed by " (5)", and a
            // count of 0 shows just the name.
            holderDepartment.title.setText(component.getOrg_name() + (component.getUser_count() == 0 ? "" : (" (" + component.getUser_count() + ")")));
            // The click reports the position captured when the row was bound.
            holderDepartment.edit.setOnClickListener(v -> onChildItemClickListener(position, component));
        } else if (object instanceof User) {
            ContactsHolder contactsHolder = (ContactsHolder) holder;
            User user = (User) object;
            String userName = user.getUser_name();
            String userRole = user.getUser_role();
            String head;
            contactsHolder.org.setText(user.getCompany_type_name());
            // The initial is the first character of the name, or empty when the name is null or
            // empty. The length check repeats that test.
            if (!TextUtil.isNullOrEmply(userName)&&userName.length()>0)
                head = userName.substring(0, 1);
            else
                head = "";

            // The role is appended in parentheses, so name A with role B shows A(B). A null name
            // becomes empty first.
            if (!TextUtils.isEmpty(userRole))
                userName = (userName == null ? "" : userName) + "(" + userRole + ")";

            // Without an attachment id the text initial is shown. Otherwise the image view is
            // shown and loaded from that id.
            if (TextUtil.isNullOrEmply(user.getAttach_id())) {
                contactsHolder.head.setVisibility(View.VISIBLE);
                contactsHolder.head_image.setVisibility(View.GONE);
            } else {
                contactsHolder.head.setVisibility(View.GONE);
                contactsHolder.head_image.setVisibility(View.VISIBLE);
                GlideUtil.loadHeadImage(user.getAttach_id(), contactsHolder.head_image);
            }
            // The initial text is set in both cases, even when its view is hidden.
            contactsHolder.head.setText(head);
            contactsHolder.title.setText(userName);
            contactsHolder.iv_delete.setOnClickListener(v -> {
                onItemDelete(position, user);
            });
        }
    }



    /**
     * Views of a user row, looked up by id in the inflated user layout.
     */
    private static class ContactsHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView head;
        private final TextView org;
        private final CircleImageView head_image;
        private final ImageView iv_delete;

        ContactsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            head = (TextView) itemView.findViewById(R.id.head);
            head_image = (CircleImageView) itemView.findViewById(R.id.head_image);
            org = (TextView) itemView.findViewById(R.id.org);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Views of a department row, including its edit button.
     */
    private static class DepartmentHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final RoundButton edit;

        DepartmentHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            edit = (RoundButton) itemView.findViewById(R.id.btn_edit);
        }
    }
}
