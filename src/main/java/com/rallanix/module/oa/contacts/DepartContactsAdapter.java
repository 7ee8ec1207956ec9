/*
 * Adapter for a single RecyclerView that mixes Department and User objects. getItemViewType
 * returns a layout id as the view type. onCreateViewHolder inflates that id and chooses the holder
 * class from it, and onBindViewHolder fills the holder according to its class. Any item that is
 * not a Department is cast to User, so the list must hold only those two types.
 */
package com.rallanix.module.oa.contacts;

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

import java.util.List;

public class DepartContactsAdapter extends BaseRecyclerAdapter<Object, RecyclerView.ViewHolder> {


    public DepartContactsAdapter(Context context, List<Object> objects) {
        super(context, objects);
    }

    public DepartContactsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the layout id as the view type lets onCreateViewHolder inflate it directly, with
        // no separate mapping.
        Object o = get(position);
        if(o instanceof Department){
            return R.layout.item_department;
        }else {
            return R.layout.item_contacts;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType,parent,false);
        if(viewType==R.layout.item_department){
            return new DepartmentHolder(view);
        }else {
            return new ContactsHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Object o = get(position);
        if(holder instanceof  DepartmentHolder){
            DepartmentHolder departmentHolder = (DepartmentHolder) holder;
            Department o1 = (Department) o;
            // A zero count is left out. For example, org_name "A" with 5 users shows "A (5)",
            // while with 0 users it shows "A".
            departmentHolder.title.setText(o1.getOrg_name()+(o1.getUser_count()==0?"":" ("+o1.getUser_count()+")"));
        }else if(holder instanceof ContactsHolder){
            ContactsHolder contactsHolder = (ContactsHolder) holder;
            User o1 = (User) o;
            String realname = o1.getRealName();
            // This second copy gets the group suffix, while realname stays bare so the initial
            // comes from the name alone.
            String realname1 = o1.getRealName();
            String group_name = o1.getGroup_name();
            String first = "";
            if(realname.length()>0){
                first =  realname.substring(0, 1);
            }
            if(!TextUtils.isEmpty(group_name)){
                // For example, the name "Li" in group "Admin" becomes "Li(Admin)".
                realname1+="("+group_name+")";
            }
            // Both visibilities are set in each branch because holders are reused; a holder last
            // used for someone with an image must show the text avatar again.
            if(TextUtil.isNullOrEmply(o1.getAttach_id())){
                contactsHolder.head.setVisibility(View.VISIBLE);
                contactsHolder.head_image.setVisibility(View.GONE);
            }else{
                contactsHolder.head.setVisibility(View.GONE);
                contactsHolder.head_image.setVisibility(View.VISIBLE);
                GlideUtil.loadHeadImage(o1.getAttach_id(), contactsHolder.head_image);
            }
            contactsHolder.head.setText(first);
            // The view named org shows the person's cellphone.
            contactsHolder.org.setText(o1.getCellphone());
            contactsHolder.title.setText(realname1);

        }
    }

    /**
     * Holds a person row's views: the name line, the text initial, the image avatar and the phone
     * line.
     */
    private static class ContactsHolder extends RecyclerView.ViewHolder{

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
     * Holds the single title view of a department row.
     */
    private static class DepartmentHolder extends RecyclerView.ViewHolder{


        private final TextView title;

        DepartmentHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
