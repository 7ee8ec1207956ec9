/*
 * Browses the organisation from the company's top departments down and returns one chosen
 * department, or in mode 1 a chosen user, to the calling activity. Row taps drill into a
 * department or act on a user. The checkbox on a department row, wired in the adapter, calls
 * selectSingleDEpartment. As in the browse screen, the departments list is the breadcrumb path
 * that each presenter callback redraws, and the root crumb reloads the top level through
 * getFirstDepartment.
 */
package com.rallanix.module.oa.contacts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerFragment;
import com.rallanix.bean.Department;
import com.rallanix.bean.User;
import com.rallanix.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrganizeStructureSelectSingleDepartmentFragment extends BaseRecyclerFragment<DepartContactsSelectSingleDepartmentAdapter> implements DepartContactsContract.View {

    public static final int SELECT_SINGLE_PERSONAL = 1;
    public static final int SELECT_SINGLE_DEPARTMENT = 2;
    /**
     * Read from the "data" argument with a default of 0; only the values 1 and 2 change behaviour.
     */
    private int mode;
    private LinearLayout llDepartmentTitle;
    private DepartContactsPresenter departContactsPresenter;
    private List<Department> departments = new ArrayList<>();

    public static OrganizeStructureSelectSingleDepartmentFragment newInstance(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("data", mode);
        OrganizeStructureSelectSingleDepartmentFragment fragment = new OrganizeStructureSelectSingleDepartmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DepartContactsSelectSingleDepartmentAdapter getAdapter() {
        // Passes itself so that the adapter's checkbox can call selectSingleDEpartment.
        return new DepartContactsSelectSingleDepartmentAdapter(activity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organize_structure;
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        recyclerView.setOnRecyclerItemClickListener(this::onRecyclerItemClick);
        mode = getArguments().getInt("data");
        llDepartmentTitle = (LinearLayout) rootView.findViewById(R.id.ll_department);

        departContactsPresenter = new DepartContactsPresenter(this, this);
        // Starts from the company's first level of departments rather than the merged list, so no
        // contacts appear until a department is opened.
        departContactsPresenter.getFirstDepartment();
    }



    @Override
    public String getDepartmentURL() {
        // Lower levels use the plain department endpoint.
        return "org/listByParentId.json";
    }

    @Override
    public String getContactURL() {
        return "user/listByOrgIdForPhone.json";
    }

    @Override
    public void onFirstDepartmentSuccess(List<Department> departments) {
        adapter.clear();
        adapter.add(departments);
        updateDepartmentTitle();
    }

    private void updateDepartmentTitle() {
        llDepartmentTitle.removeAllViews();
        int size = departments.size();
        // The root crumb comes first; with an empty path it is also the last, current crumb.
        addDepartmentTitle(true, size == 0, null);
        for (int i = 0; i < size; i++) {
            addDepartmentTitle(false, i == size - 1, departments.get(i));
        }
    }

    private void addDepartmentTitle(boolean isRoot, boolean last, Department department) {
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_department_title, llDepartmentTitle, false);
        textView.setOnClickListener(v -> {
            if (isRoot) {
                departments.clear();
                // The root crumb clears the path and reloads the company's top departments.
                departContactsPresenter.getFirstDepartment();
            } else {
                int index = departments.indexOf(department);
                // Keeps the path up to the clicked crumb, e.g. [A,B,C] with A clicked keeps [A],
                // then A's level is reloaded.
                departments = departments.subList(0, index + 1);
                departContactsPresenter.getDepartAndContacts(department);
            }
        });
        if (isRoot) {
            textView.setText("组织架构");
            // The root crumb hides the bar and later crumbs show it, so the bar appears only below
            // the top level.
            llDepartmentTitle.setVisibility(View.GONE);
        } else {
            textView.setText(department.getOrg_name());
            llDepartmentTitle.setVisibility(View.VISIBLE);
        }
        if (last) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color333333));
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorblue));
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_next_gray);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
        llDepartmentTitle.addView(textView);
    }

    @Override
    public void onDepartAndContactsSuccess(List<Object> departmentAndContacts) {
        adapter.clear();
        adapter.add(departmentAndContacts);
        updateDepartmentTitle();
    }

    public void onRecyclerItemClick(int position) {
        LogUtil.e("-----:" + position);
        Object item = adapter.get(position);
        if (item instanceof Department) {
            Department department = (Department) item;
            LogUtil.e("-----1:" + department.toString());
            // A tap on a department row always drills down, whatever the mode; choosing a
            // department goes through the checkbox.
            departments.add(department);
            departContactsPresenter.getDepartAndContacts(department);
        } else if (item instanceof User) {
            User user = (User) item;
            // Mode 1 returns the user; other modes open the contact details.
            if (mode == SELECT_SINGLE_PERSONAL) {
                LogUtil.e("-----2:" + user.toString());
                Intent intent = new Intent();
                intent.putExtra("data", user);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                LogUtil.e("-----3:" + user.toString());
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", user);
                bundle.putString("group_name", user.getGroup_name());
                bundle.putString("cellphone", user.getCellphone());
                bundle.putString("email", user.getEmail());
                bundle.putString("org_name", user.getOrg_name());
                bundle.putString("real_name", user.getRealName());
                readyGo(ContactsDetailActivity.class, bundle);
            }
        }
    }

    public void selectSingleDEpartment(int pos) {
        // pos comes from a department row's checkbox binding, so the item at that index is cast to
        // Department.
        Department department = (Department) adapter.get(pos);
        LogUtil.e("-----1:" + department.toString());
        // Only mode 2 returns the department; in other modes the checkbox tap does nothing here.
        if (mode == SELECT_SINGLE_DEPARTMENT) {
            LogUtil.e("-----:" + department.toString());
            Intent intent = new Intent();
            intent.putExtra("data", department);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

    }

    @Override
    protected void autoRefresh() {

    }

    @Override
    protected void loadData(Map<String, Object> map) {

    }


}
