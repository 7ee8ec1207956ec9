/*
 * A browsable organization tree. It lists the child departments and users of one organization,
 * starting from the company id in SPUtil or, when given, the external company id. Tapping a
 * department pushes it onto the departments trail and asks the presenter for its children. When
 * the presenter reports back, the list is replaced and the breadcrumb bar is rebuilt from the
 * trail. Rebuilding the bar also sets parent_id to the organization being viewed, and the
 * create-member, create-department and edit-department screens receive that id. mode decides
 * whether a tap returns a selection to the caller or keeps browsing.
 */
package com.rallanix.ui.oa.organization;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallanix.R;
import com.rallanix.base.BaseRecyclerFragment;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Department;
import com.rallanix.bean.User;
import com.rallanix.module.oa.contacts.DepartContactsContract;
import com.rallanix.module.oa.contacts.DepartContactsPresenter;
import com.rallanix.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description : 部门管理
 */
public class OrganizeStructureDepartmentFragment extends BaseRecyclerFragment<DepartContactsDepartmentAdapter>
        implements DepartContactsContract.View {
    /**
     * Values of mode, read from the "data" argument: 1 returns a tapped user and 2 returns a
     * tapped department to the caller; with other values, taps browse or open details.
     */
    public static final int SELECT_SINGLE_PERSONAL = 1;
    public static final int SELECT_SINGLE_DEPARTMENT = 2;
    public static final int SELECT_SINGLE_PERSONAL_MORE = 3;
    private DepartContactsPresenter departContactsPresenter;
    private int mode;
    private LinearLayout llDepartmentTitle;
    private String outCompanyId;
    /**
     * Breadcrumb trail of departments entered below the root, in order; the root itself is never
     * stored here.
     */
    private List<Department> departments = new ArrayList<>();
    /**
     * Id of the organization currently shown; new members and departments are created under it.
     */
    String parent_id;

    public static OrganizeStructureDepartmentFragment newInstance(int data, String out_company_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("data", data);
        bundle.putString("KEY_IS_OUT_COMPANY_ID", out_company_id);
        OrganizeStructureDepartmentFragment fragment = new OrganizeStructureDepartmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public DepartContactsDepartmentAdapter getAdapter() {
        return new DepartContactsDepartmentAdapter(activity, this);
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Pull-to-refresh and load-more are off; loading is driven only by autoRefresh and taps.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setOnRecyclerItemClickListener(this::onRecyclerItemClick);
        mode = getArguments().getInt("data", 0);
        outCompanyId = getArguments().getString("KEY_IS_OUT_COMPANY_ID");
        llDepartmentTitle = view.findViewById(R.id.ll_department);
        departContactsPresenter = new DepartContactsPresenter(this, this);
        // Starting value only; updateDepartmentTitle overwrites it after every load.
        parent_id = SPUtil.get("key_company_id", "");
    }

    private void getList() {
        // A blank external company id means browsing the user's own company.
        if (null == outCompanyId || TextUtils.isEmpty(outCompanyId)) {
            Department department = new Department();
            department.setOrg_id(parent_id);
            departContactsPresenter.getDepartAndContacts(department);
        } else {
            Department department = new Department();
            department.setOrg_id(outCompanyId);
            departContactsPresenter.getDepartAndContacts(department);
        }

    }

    @Override
    protected void autoRefresh() {
        // Loads the children of the root organization.
        getList();
    }

    @Override
    public String getDepartmentURL() {
        // Path the presenter uses to list child departments.
        return "org/listByParentId.json";
    }

    @Override
    public String getContactURL() {
        // Path the presenter uses to list users of an organization.
        return "user/listByOrgIdForPhone.json";
    }

    @Override
    public void onFirstDepartmentSuccess(List<Department> departmentList) {
        adapter.clear();
        adapter.add(departmentList);
        updateDepartmentTitle();
    }

    /**
     * Adds the root crumb first, then one crumb per trail entry; the root counts as last only when
     * the trail is empty. Each crumb sets parent_id, so the last one added wins: for trail [A, B]
     * the bar reads 组织架构 > A > B and parent_id becomes B's id.
     */
    private void updateDepartmentTitle() {
        llDepartmentTitle.removeAllViews();
        final int size = departments.size();
        addDepartmentTitle(true, size == 0, null);
        for (int i = 0; i < size; i++) {
            addDepartmentTitle(false, i == (size - 1), departments.get(i));
        }
    }


    /**
     * The root crumb hides the bar and every department crumb shows it again, so the bar is
     * visible only when the trail has at least one department.
     */
    private void addDepartmentTitle(boolean isAll, boolean isLast, final Department department) {
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_department_title, llDepartmentTitle, false);
        OrganizeStructureDepartmentFragment fragment = this;
        view.setOnClickListener(v -> {
            if (isAll) {
                // The root crumb empties the trail and reloads the top organization.
                fragment.departments.clear();
                if (null == fragment.outCompanyId || TextUtils.isEmpty(fragment.outCompanyId)) {
                    String companyId = SPUtil.get("key_company_id", "");
                    Department department2 = new Department();
                    department2.setOrg_id(companyId);
                    fragment.departContactsPresenter.getDepartAndContacts(department2);
                } else {
                    Department department2 = new Department();
                    department2.setOrg_id(fragment.outCompanyId);
                    fragment.departContactsPresenter.getDepartAndContacts(department2);
                }
            } else {
                // Cuts the trail back to the tapped crumb, e.g. [A, B, C] tapping B leaves [A, B],
                // then reloads B's children.
                int index = fragment.departments.indexOf(department);
                fragment.departments = fragment.departments.subList(0, index + 1);
                fragment.departContactsPresenter.getDepartAndContacts(department);
            }
        });
        if (isAll) {
            view.setText("组织架构");
            llDepartmentTitle.setVisibility(View.GONE);
            parent_id = TextUtils.isEmpty(outCompanyId) ? SPUtil.get("key_company_id", "") : outCompanyId;
        } else {
            llDepartmentTitle.setVisibility(View.VISIBLE);
            view.setText(department.getOrg_name());
            parent_id = department.getOrg_id();
        }
        // The current (last) crumb is grey with no arrow; earlier crumbs are blue with a right
        // arrow to show they can be tapped.
        if (isLast) {
            view.setTextColor(ContextCompat.getColor(activity, R.color.color333333));
            view.setCompoundDrawables(null, null, null, null);
        } else {
            view.setTextColor(ContextCompat.getColor(activity, R.color.colorblue));
            Drawable rightArrow = ContextCompat.getDrawable(activity, R.mipmap.ic_next_gray);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set or the
            // arrow is not drawn.
            rightArrow.setBounds(0, 0, rightArrow.getIntrinsicWidth(), rightArrow.getIntrinsicHeight());
            view.setCompoundDrawables(null, null, rightArrow, null);
        }
        llDepartmentTitle.addView(view);
    }


    /**
     * Replaces the list with the loaded departments and users, then redraws the breadcrumbs.
     */
    @Override
    public void onDepartAndContactsSuccess(List<Object> departmentList) {
        adapter.clear();
        adapter.add(departmentList);
        updateDepartmentTitle();
    }

    public void onRecyclerItemClick(int position) {
        Object item = adapter.get(position);
        if (item instanceof Department) {
            Department department = (Department) item;
            // In department-picking mode the tapped department is returned as the result and the
            // screen closes.
            if (mode == SELECT_SINGLE_DEPARTMENT) {
                Intent intent = new Intent();
                intent.putExtra("data", department);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                // The department is pushed before loading, so the breadcrumbs rebuilt on success
                // already include it.
                departments.add(department);
                departContactsPresenter.getDepartAndContacts(department);
            }
        } else if (item instanceof User) {
            User user = (User) item;
            // In single-person mode the user is returned as the result; otherwise the contact
            // detail screen opens.
            if (mode == SELECT_SINGLE_PERSONAL) {
                Intent intent = new Intent();
                intent.putExtra("data", user);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("pid", user.getUser_id());
                bundle.putString("org_id", user.getOrg_id());
                bundle.putString("attach_id", user.getAttach_id());
                create(ContactsDetailActivity.class, bundle);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organize_structure_department;
    }

    /**
     * Both buttons pass the current parent_id, so the new member or department is created under
     * the organization being viewed.
     */
    @OnClick({R.id.btn_member, R.id.btn_department})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_member:
                bundle.putString("parent_id", parent_id);
                create(CreateMemberActivity.class, bundle);
                break;
            case R.id.btn_department:
                bundle.putString("parent_id", parent_id);
                create(CreateDepartmentActivity.class, bundle);
                break;
        }
    }

    /**
     * Opens the department form in update mode, passing the department serialized with Gson as
     * "json" along with the current parent id and the list-refresh event.
     */
    public void onChildItemClickListener(int position, Department department) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", FormActivity.TAG_UPDATE);
        Gson gson = new Gson();
        String toJson = gson.toJson(department);
        bundle.putString("json", toJson);
        bundle.putInt("update_list_event", updateListEvent);
        bundle.putString("parent_id", parent_id);
        Intent intent = new Intent(activity, CreateDepartmentActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
