/*
 * Shows an organisation tree one level at a time and lets the user drill into departments or pick
 * a person or department, depending on the launch mode. Each level is loaded through
 * DepartContactsPresenter, whose callback replaces the adapter contents with a mixed list. The
 * departments list is a breadcrumb path: clicking a department row pushes it, clicking a crumb
 * cuts the path back to it, and every reload redraws the crumb bar from that path. Picks go back
 * to the calling activity as a result under "data".
 */
package com.rallanix.module.oa.contacts;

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

import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.base.BaseRecyclerFragment;
import com.rallanix.bean.Department;
import com.rallanix.bean.Project;
import com.rallanix.bean.User;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * MVP - V
 */
public class OrganizeStructureFragment extends BaseRecyclerFragment<DepartContactsAdapter> implements DepartContactsContract.View {

    /**
     * Launch modes read from the "data" argument; any other value, such as the default 0, just
     * browses and opens contact details.
     */
    public static final int SELECT_SINGLE_PERSONAL = 1;
    public static final int SELECT_SINGLE_DEPARTMENT = 2;
    public static final int SELECT_SINGLE_PERSONAL_MORE = 3;
    public static final int SELECT_SINGLE_PERSONAL_PROJECT = 4;
    private int mode;
    /**
     * Optional root org id taken from KEY_IS_OUT_COMPANY_ID; when it is set it replaces
     * getParentID as the top of the tree.
     */
    private String booleanExtra;
    private LinearLayout llDepartmentTitle;
    private DepartContactsPresenter departContactsPresenter;
    /**
     * Breadcrumb path from the root to the current level; an empty list means the root level is
     * shown.
     */
    private List<Department> departments = new ArrayList<>();
    /**
     * Read from the host intent extras; in project mode it moves the source of the project id from
     * the local database to the intent.
     */
    boolean fromProjectOther;

    public static OrganizeStructureFragment newInstance(int mode, String IsoutCompanyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("data",mode);
        bundle.putString("KEY_IS_OUT_COMPANY_ID", IsoutCompanyId);
        OrganizeStructureFragment fragment = new OrganizeStructureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DepartContactsAdapter getAdapter() {
        return new DepartContactsAdapter(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organize_structure;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Extras may be absent, in which case the flag stays false.
        if (intent.getExtras() != null)
            fromProjectOther = intent.getExtras().getBoolean("fromProjectOther", false);
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        rootView.findViewById(R.id.include_search).setVisibility(View.GONE);
        // Refresh and load-more are off because levels load only on clicks; autoRefresh and
        // loadData do nothing.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setOnRecyclerItemClickListener(this::onRecyclerItemClick);
        mode = getArguments().getInt("data",0);
        booleanExtra = getArguments().getString("KEY_IS_OUT_COMPANY_ID");
        llDepartmentTitle = (LinearLayout) rootView.findViewById(R.id.ll_department);

        departContactsPresenter = new DepartContactsPresenter(this, this);
        // A null or empty id falls back to getParentID, so the first level is either the company
        // or project root, or the org that was passed in.
        if (booleanExtra==null||TextUtils.isEmpty(booleanExtra)){
            Department department=new Department();
            department.setOrg_id(getParentID());
            departContactsPresenter.getDepartAndContacts(department);
        }else {
            Department department=new Department();
            department.setOrg_id(booleanExtra);
            departContactsPresenter.getDepartAndContacts(department);
        }


    }

    private String getParentID() {
        // Project mode roots the tree at a project id, taken from the stored project or from the
        // host intent; with no project found the id is an empty string.
        if (mode == SELECT_SINGLE_PERSONAL_PROJECT) {
            String project_id = "";
            if (!fromProjectOther) {
                Project project = DBManager.getInstance(activity).queryProject();
                if (project != null) {
                    project_id = project.getPid();
                }
            } else {
                if (getActivity().getIntent() != null)
                    project_id = getActivity().getIntent().getExtras().getString("project_id", "");
            }

            return project_id;
        } else {
            // All other modes root the tree at the company id saved in shared preferences.
            return SPUtil.get("key_company_id", "");
        }
    }

    @Override
    public String getDepartmentURL() {
        // Project mode uses a project-specific department endpoint; contacts use the same endpoint
        // in every mode.
        if (mode == SELECT_SINGLE_PERSONAL_PROJECT) {
            return "org/listByParentIdForProject.json";
        } else {
            return "org/listByParentId.json";
        }
    }

    @Override
    public String getContactURL() {
        return "user/listByOrgIdForPhone.json";
    }

    @Override
    public void onFirstDepartmentSuccess(List<Department> departments) {
        // The parameter shadows the departments field, so the breadcrumb path is left as it is
        // while the list is replaced.
        adapter.clear();
        adapter.add(departments);
        updateDepartmentTitle();
    }

    private void updateDepartmentTitle() {
        llDepartmentTitle.removeAllViews();
        int size = departments.size();
        // The root crumb always comes first and is marked last only when the path is empty. E.g.
        // path [A,B] gives the crumbs root, A, B, with only B marked last.
        addDepartmentTitle(true, size == 0, null);
        for (int i = 0; i < size; i++) {
            addDepartmentTitle(false, i == size - 1, departments.get(i));
        }
    }

    private void addDepartmentTitle(boolean isRoot, boolean last, Department department) {
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_department_title, llDepartmentTitle, false);
        textView.setOnClickListener(v -> {
            // The root crumb clears the path and reloads the top level by the same rule init uses.
            if (isRoot) {
                departments.clear();
                if (booleanExtra==null||TextUtils.isEmpty(booleanExtra)){
                    Department department1=new Department();
                    department1.setOrg_id(getParentID());
                    departContactsPresenter.getDepartAndContacts(department1);
                }else {
                    Department department1=new Department();
                    department1.setOrg_id(booleanExtra);
                    departContactsPresenter.getDepartAndContacts(department1);
                }
            } else {
                int index = departments.indexOf(department);
                // Cuts the path back to the clicked crumb: with [A,B,C] and B clicked, index 1
                // keeps [A,B], then B's level is reloaded.
                departments = departments.subList(0, index + 1);
                departContactsPresenter.getDepartAndContacts(department);
            }
        });
        // The root crumb hides the bar and each later crumb shows it again, so the bar is visible
        // only when the path holds a department.
        if (isRoot) {
            textView.setText("组织架构");
            llDepartmentTitle.setVisibility(View.GONE);
        } else {
            llDepartmentTitle.setVisibility(View.VISIBLE);
            textView.setText(department.getOrg_name());
        }
        // The last crumb is the current level and gets dark text with no arrow; earlier crumbs are
        // blue with a trailing arrow.
        if (last) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color333333));
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorblue));
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_next_gray);
            // setCompoundDrawables draws nothing unless bounds are set, so they are set to the
            // drawable's own size.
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
        Object item = adapter.get(position);
        if (item instanceof Department) {
            Department department = (Department) item;
            // In department-select mode a department row returns that department; otherwise it is
            // pushed onto the path and its level is loaded.
            if (mode == SELECT_SINGLE_DEPARTMENT) {
                Intent intent = new Intent();
                intent.putExtra("data", department);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                departments.add(department);
                departContactsPresenter.getDepartAndContacts(department);
            }
        } else if (item instanceof User) {
            User user = (User) item;
            // True for modes 1 and 4; the user is also posted on the event bus before the activity
            // finishes.
            if (mode == SELECT_SINGLE_PERSONAL|mode==SELECT_SINGLE_PERSONAL_PROJECT) {
                Intent intent = new Intent();
                intent.putExtra("data", user);
                activity.setResult(Activity.RESULT_OK, intent);
                EventBusUtil.post(EventConstants.SELECT_USER, user);
                activity.finish();
            } else {
                // Other modes open the contact details, passing the user as a Parcelable and also
                // copying its fields as separate strings.
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", user);
                bundle.putString("pid", user.getUser_id());
                bundle.putString("group_name", user.getGroup_name());
                bundle.putString("cellphone", user.getCellphone());
                bundle.putString("email", user.getEmail());
                bundle.putString("org_name", user.getOrg_name());
                bundle.putString("real_name", user.getRealName());
                bundle.putString("attach_id", user.getAttach_id());
                readyGo(ContactsDetailActivity.class, bundle);
            }
        }
    }

    @Override
    protected void autoRefresh() {

    }

    @Override
    protected void loadData(Map<String, Object> map) {

    }
}
