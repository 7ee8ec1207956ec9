/*
 * Shows a drill-down list of departments and users for the project stored in the local database,
 * with a breadcrumb row and two add buttons above it. Every load goes through
 * DepartContactsPresenter.getDepartAndContacts, and its success callbacks refill the adapter and
 * rebuild the breadcrumb from the departments list, which acts as the navigation stack. Rebuilding
 * the breadcrumb also rewrites parent_id, project_group_id and group_type from the deepest entry.
 * Those fields then choose the button labels and which create or detail screen opens.
 */
package com.rallanix.module.saas.projectmanage.department;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.util.Preconditions;
import com.google.gson.Gson;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseRecyclerFragment;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Department;
import com.rallanix.bean.Project;
import com.rallanix.bean.User;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.oa.contacts.DepartContactsContract;
import com.rallanix.module.oa.contacts.DepartContactsPresenter;
import com.rallanix.module.saas.projectmanage.attendance.member.CreateMemberActivity;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.dialog.CenterDialog;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrganizeStructureDepartmentFragment extends BaseRecyclerFragment<DepartContactsDepartmentAdapter> implements DepartContactsContract.View{

    @BindView(R.id.btn_member)
    RoundButton btnMember;
    @BindView(R.id.btn_department)
    RoundButton btnDepartment;
    private DepartContactsPresenter departContactsPresenter;
    private LinearLayout llDepartmentTitle;
    /**
     * Path of departments opened from the root, in order. Empty means the project root is on
     * screen. Item clicks push onto it, and breadcrumb clicks cut it back.
     */
    private List<Department> departments = new ArrayList<>();

    /**
     * Org id of the level on screen. It starts as the project pid and is reassigned by
     * addDepartmentTitle, so getList reloads whichever level the breadcrumb last ended on.
     */
    String parent_id;
    /**
     * Empty at the root and for plain departments. A non-empty value switches the buttons, user
     * clicks and create screens to their group variants.
     */
    String project_group_id;
    String group_type;

    @Override
    public DepartContactsDepartmentAdapter getAdapter() {
        return new DepartContactsDepartmentAdapter(activity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organize_structure_department;
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        // Loading happens only through explicit presenter calls, not pull gestures.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setOnRecyclerItemClickListener(this::onRecyclerItemClick);
        llDepartmentTitle =(LinearLayout) rootView.findViewById(R.id.ll_department);
        departContactsPresenter =new DepartContactsPresenter(this, this);
        // Before any data arrives the screen is at the project root, so the parent is the project
        // pid.
        parent_id=getProjectID();
    }
    private void getList(){
        Department department=new Department();
        department.setOrg_id(parent_id);
        departContactsPresenter.getDepartAndContacts(department);
    }

    /**
     * Reads the project row from DBManager on each call. With no project saved it returns an empty
     * string, which then becomes the org id sent to the presenter.
     */
    private String getProjectID() {
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            return project.getPid();
        }
        return "";
    }

    @Override
    protected void autoRefresh() {
        getList();
    }

    @Override
    public void onFirstDepartmentSuccess(List<Department> list) {
        // Replaces rather than appends, so the adapter holds one level at a time.
        adapter.clear();
        adapter.add(list);
        updateDepartmentTitle();
    }

    /**
     * Adds the root title first, then one title per stack entry, and only the final title gets
     * last=true. For example, stack [A, B] gives root(false), A(false), B(true), while an empty
     * stack makes the root itself last. Each call overwrites parent_id, so the final values come
     * from B, or from the project when the stack is empty.
     */
    private void updateDepartmentTitle() {
        llDepartmentTitle.removeAllViews();
        int count =departments.size();
        addDepartmentTitle(true,count==0,null);
        for (int i = 0; i < count; i++) {
            addDepartmentTitle(false,i==count-1,departments.get(i));
        }
    }

    private void addDepartmentTitle(boolean isRoot,boolean last,Department department) {
        TextView tv= (TextView) getLayoutInflater().inflate(R.layout.item_department_title, llDepartmentTitle, false);
        tv.setOnClickListener(v->{
            // A root click empties the stack and reloads using the project pid, read afresh.
            if (isRoot){
                departments.clear();
                Department substitute=new Department();
                substitute.setOrg_id(getProjectID());
                departContactsPresenter.getDepartAndContacts(substitute);
            }else {
                // Keeps the entries up to and including the clicked one. For example, clicking A
                // in [A, B, C] leaves [A] and reloads A. The breadcrumb is redrawn when the
                // presenter reports success.
                int index = departments.indexOf(department);
                departments=departments.subList(0,index+1);
                departContactsPresenter.getDepartAndContacts(department);
            }
        });

        if (isRoot){
            tv.setText("组织架构");
            // The row is hidden at the root. Any later non-root title makes it visible again, so
            // the row shows only when the stack is non-empty.
            llDepartmentTitle.setVisibility(View.GONE);
            parent_id = getProjectID();
            project_group_id ="";
            group_type ="";
        }else {
            llDepartmentTitle.setVisibility(View.VISIBLE);
            tv.setText(department.getOrg_name());
            parent_id = department.getOrg_id();
            project_group_id =department.getProject_group_id();
            group_type =department.getGroup_type();
        }
        // Runs for every title, but the labels that remain come from the last title's
        // project_group_id.
        setButtonText();
        // The last title marks the current level: dark text and no arrow. Earlier titles are blue
        // with a right arrow whose bounds are set to its intrinsic size, which
        // setCompoundDrawables needs in order to draw it.
        if (last){
            tv.setTextColor(ContextCompat.getColor(activity,R.color.color333333));
            tv.setCompoundDrawables(null,null,null,null);
        }else {
            tv.setTextColor(ContextCompat.getColor(activity,R.color.colorblue));
            Drawable rightDrawable=ContextCompat.getDrawable(activity,R.mipmap.ic_next_gray);
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            tv.setCompoundDrawables(null,null,rightDrawable,null);
        }
        llDepartmentTitle.addView(tv);
    }

    private void setButtonText() {
        if (TextUtil.isNullOrEmply(project_group_id)){
            btnMember.setText("添加员工");
            btnDepartment.setText("添加子部门");
        }else {
            btnMember.setText("添加班组人员");
            btnDepartment.setText("添加班组");
        }
    }

    /**
     * Endpoints the presenter asks this view for when loading contacts and departments.
     */
    @Override
    public String getContactURL() {
        return "projectlinkman/listByOrgId.json";
    }

    @Override
    public String getDepartmentURL() {
        return "org/listOfOrgManageByParentIdForProject.json";
    }

    @Override
    public void listToDetailRefresh() {
        getList();
    }

    @Override
    public void onDepartAndContactsSuccess(List<Object> list) {
        adapter.clear();
        adapter.add(list);
        updateDepartmentTitle();
    }

    /**
     * Items are a mix of Department and User objects. A department is pushed onto the stack and
     * loaded. A user opens its detail in the department-member screen at plain levels, or in the
     * group-member screen inside a group. Any other type is ignored.
     */
    public void onRecyclerItemClick( int position) {
        Object o= adapter.get(position);
        if (o instanceof Department){
            Department department= (Department) o;
            departments.add(department);
            departContactsPresenter.getDepartAndContacts(department);
        }else if (o instanceof User){
            User data = (User) o;
            Bundle bundle=new Bundle();
            bundle.putInt("tag", FormActivity.TAG_DETAIL);
            if (TextUtil.isNullOrEmply(project_group_id)) {
                bundle.putString("pid",data.getPid());
                bundle.putString("project_id", getProjectID());
                bundle.putString("parent_id", parent_id);
                bundle.putString("user_type", data.getUser_type());
                readyGo(CreateDepartmentMemberActivity.class,bundle);
            } else {
                bundle.putString("pid",data.getPid());
                bundle.putString("group_id", project_group_id);
                readyGo(CreateMemberActivity.class,bundle);
            }
        }
    }

    @OnClick({R.id.btn_member, R.id.btn_department})
    public void onViewClicked(View view) {
        // At plain levels both buttons first show a type picker. Inside a group they go straight
        // to creation, and the department button always creates a group.
        switch (view.getId()) {
            case R.id.btn_member:
                if (TextUtil.isNullOrEmply(project_group_id)) {
                    showTypePop(2, MapConstants.getMemberType());
                } else {
                    gotoCreateGroupMember();
                }
                break;
            case R.id.btn_department:
                if (TextUtil.isNullOrEmply(project_group_id)) {
                    showTypePop(1, MapConstants.getProjectGroupType());
                } else {
                    gotoCreateDepartment(true);
                }
                break;
        }
    }

    private void gotoCreateDepartmentMember(String user_type) {
        Bundle bundle = new Bundle();
        bundle.putString("project_id", getProjectID());
        bundle.putString("parent_id", parent_id);
        bundle.putString("user_type", user_type);
        create(CreateDepartmentMemberActivity.class, bundle);
    }

    private void gotoCreateGroupMember() {
        Bundle bundle = new Bundle();
        bundle.putString("group_id", project_group_id);
        bundle.putBoolean("fromDepartment", true);
        create(CreateMemberActivity.class, bundle);
    }

    private void showTypePop(int tag, Map<String, String> data) {
        MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(data);
        mapDialogFragment.setOnMapClickListener((key, value) -> {
            // Tag 1 comes from the department button, where key "1" means create a group. Tag 2
            // comes from the member button, where the key becomes user_type.
            if (tag == 1) {
                gotoCreateDepartment("1".equals(key));
            } else if (tag == 2) {
                gotoCreateDepartmentMember(key);
            }
        });
        mapDialogFragment.show(activity.getSupportFragmentManager());
    }

    private void gotoCreateDepartment(boolean isGroup) {
        Bundle bundle = new Bundle();
        bundle.putString("project_id", getProjectID());
        bundle.putString("parent_id", parent_id);
        bundle.putBoolean("isGroup", isGroup);
        create(CreateDepartmentActivity.class, bundle);
    }

    /**
     * Opens CreateDepartmentActivity in update mode with the department serialized by Gson,
     * passing updateListEvent along. isGroup is put only when the child has a group id.
     */
    public void onChildItemClickListener( int groupPosition,Department childDepartment) {
        Bundle bundle=new Bundle();
        bundle.putInt("tag", FormActivity.TAG_UPDATE);
        bundle.putString("json", new Gson().toJson(childDepartment));
        bundle.putInt("update_list_event", updateListEvent);
        bundle.putString("parent_id",parent_id);
        bundle.putString("project_id",getProjectID());
        if (!TextUtil.isNullOrEmply(childDepartment.getProject_group_id())){
            bundle.putBoolean("isGroup",true);
        }
        readyGo(CreateDepartmentActivity.class,bundle);
    }

    /**
     * Asks for confirmation, and only then sends request 1007 with user_id and org_id through the
     * base presenter. checkNotNull throws with its message if the path is null.
     */
    public void onItemDelete( int groupPosition,User user) {
        new CenterDialog()
                .setTitle("确认要删除这条数据？")
                .setOnAffirmListener(() -> {
                    Map<String,Object> array = MapConstants.getEmptyMap();
                    array.put("user_id",user.getUser_id());
                    array.put("org_id",user.getOrg_id());
                    presenter.fetchData(1007,
                            Preconditions.checkNotNull(getDeletePath(user), "'getDeletePath' method must be override."),
                            array);
                })
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Returns the same endpoint for every user; the argument is not read.
     */
    private String getDeletePath(User user) {
        return "user/deleteDisabled.json";
    }


}
