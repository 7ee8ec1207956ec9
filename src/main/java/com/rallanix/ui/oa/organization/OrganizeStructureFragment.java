/*
 * Lets the user browse the organization tree one level at a time. Depending on the mode passed in,
 * a click either returns the picked department or user to the calling activity or opens a
 * contact's detail page. init asks DepartContactsPresenter for the top level. Each presenter
 * success callback replaces the adapter contents and rebuilds a breadcrumb bar from the
 * departments path. Row and breadcrumb clicks update that path before the next level is requested,
 * so the breadcrumb drawn on the response matches the level shown.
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

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerFragment;
import com.rallanix.bean.Department;
import com.rallanix.bean.User;
import com.rallanix.module.oa.contacts.DepartContactsAdapter;
import com.rallanix.module.oa.contacts.DepartContactsContract;
import com.rallanix.module.oa.contacts.DepartContactsPresenter;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 组织架构
 *
 */

public class OrganizeStructureFragment extends BaseRecyclerFragment<DepartContactsAdapter> implements DepartContactsContract.View {

	/**
	 * 选择人员
	 */
	public static final int SELECT_SINGLE_PERSONAL = 1;

	/**
	 * 选择部门
	 */
	public static final int SELECT_SINGLE_DEPARTMENT = 2;

	/**
	 * 多选
	 */
	public static final int SELECT_SINGLE_PERSONAL_MORE = 3;

	/**
	 * Read from the "data" argument in init and 0 when absent. Only SELECT_SINGLE_DEPARTMENT and
	 * SELECT_SINGLE_PERSONAL change click handling, so any other value,
	 * SELECT_SINGLE_PERSONAL_MORE included, opens the contact detail page when a user row is
	 * clicked.
	 */
	private int mode;

	/**
	 * Departments opened below the root, outermost first. The root itself is never stored here, so
	 * an empty list means the top level is on screen.
	 */
	private List<Department> departments = new ArrayList<>();


	/**
	 * Breadcrumb container that updateDepartmentTitle empties and refills after every load.
	 */
	private LinearLayout llDepartmentTitle;

	private DepartContactsPresenter departContactsPresenter;

	/**
	 * When non-empty, this id is used as the root org id instead of the company id stored in
	 * SPUtil.
	 */
	private String outCompanyId;

	/**
	 * These argument keys must match the ones init reads back.
	 */
	public static OrganizeStructureFragment newInstance(int mode, String outCompanyId) {
		Bundle bundle = new Bundle();
		bundle.putInt("data", mode);
		bundle.putString("KEY_IS_OUT_COMPANY_ID", outCompanyId);
		OrganizeStructureFragment fragment = new OrganizeStructureFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_organize_structure_member;
	}


	@Override
	public DepartContactsAdapter getAdapter() {
		return new DepartContactsAdapter(activity);
	}

	@Override
	protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.init(view, savedInstanceState);
		view.findViewById(R.id.include_search).setVisibility(View.GONE);
		// Pull-to-refresh and load-more are off, and loadData and autoRefresh are empty, so every
		// load is an explicit departContactsPresenter call.
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setEnableLoadMore(false);
		recyclerView.setOnRecyclerItemClickListener(this::onRecyclerItemClick);
		mode = getArguments().getInt("data", 0);
		outCompanyId = getArguments().getString("KEY_IS_OUT_COMPANY_ID");
		llDepartmentTitle = view.findViewById(R.id.ll_department);

		departContactsPresenter = new DepartContactsPresenter(this, this);

		if (outCompanyId != null && !TextUtils.isEmpty(outCompanyId)){
			Department department = new Department();
			department.setOrg_id(outCompanyId);
			departContactsPresenter.getDepartAndContacts(department);
		}else{
			// Falls back to the company id saved under key_company_id, or an empty string when
			// none is stored.
			String company_id = SPUtil.get("key_company_id", "");
			Department department = new Department();
			department.setOrg_id(company_id);
			departContactsPresenter.getDepartAndContacts(department);
		}

	}


	/**
	 * Both presenter callbacks replace the whole list and redraw the breadcrumb from departments,
	 * which was already updated before the request.
	 */
	@Override
	public void onFirstDepartmentSuccess(List<Department> data) {
		adapter.clear();
		adapter.add(data);
		updateDepartmentTitle();
	}


	/**
	 * The root crumb comes first, then one crumb per opened department. For departments [A, B],
	 * root and A are drawn blue with an arrow and B grey without one. For an empty path, only the
	 * root crumb is drawn, and it is grey.
	 */
	private void updateDepartmentTitle() {
		llDepartmentTitle.removeAllViews();
		int size = departments.size();
		addDepartmentTitle(true, size == 0, null);
		for (int i = 0; i < size; i++) {
			addDepartmentTitle(false , (i == size - 1), departments.get(i));
		}
	}


	/**
	 * isFirst is true for the trailing crumb, the level currently shown. It selects grey text with
	 * no arrow instead of blue text with an arrow.
	 */
	private void addDepartmentTitle(boolean isRoot, boolean isFirst, Department department) {
		TextView textView;
		textView = (TextView) getLayoutInflater().inflate(R.layout.item_department_title, llDepartmentTitle, false);

		textView.setOnClickListener((View v) -> {

			// Clicking the root clears the path and reloads the top level, using the same org id
			// choice as init.
			if (isRoot) {
				departments.clear();
				if (outCompanyId != null && !TextUtils.isEmpty(outCompanyId)){
					Department department1 = new Department();
					department1.setOrg_id(outCompanyId);
					departContactsPresenter.getDepartAndContacts(department1);
				}else {

					String company_id = SPUtil.get("key_company_id", "");
					Department department1 = new Department();
					department1.setOrg_id(company_id);
					departContactsPresenter.getDepartAndContacts(department1);
				}


			} else {
				// This trims the path to end at the clicked crumb. For [A, B, C] with B clicked,
				// indexOf gives 1 and subList(0, 2) leaves [A, B] before B is reloaded.
				int index = departments.indexOf(department);
				departments = departments.subList(0, index + 1);
				departContactsPresenter.getDepartAndContacts(department);
			}
		});


		if (isRoot) {
			textView.setText("组织架构");
			// The root crumb hides the bar and each later crumb shows it again, so the bar is
			// visible only when at least one department is open.
			llDepartmentTitle.setVisibility(View.GONE);
		} else {
			llDepartmentTitle.setVisibility(View.VISIBLE);
			textView.setText(department.getOrg_name());
		}
		if (isFirst) {
			textView.setTextColor(ContextCompat.getColor(activity, R.color.color333333));
			textView.setCompoundDrawables(null, null, null, null);
		} else {
			textView.setTextColor(ContextCompat.getColor(activity, R.color.colorblue));
			Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_next_gray);
			// setCompoundDrawables draws a drawable only if it has bounds, so the intrinsic size
			// is set first.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			textView.setCompoundDrawables(null, null, drawable, null);
		}
		llDepartmentTitle.addView(textView);
	}

	@Override

	public void onDepartAndContactsSuccess(List<Object> data) {
		adapter.clear();
		adapter.add(data);
		updateDepartmentTitle();
	}

	/**
	 * Department rows are returned to the caller in SELECT_SINGLE_DEPARTMENT mode and drilled into
	 * otherwise. User rows are returned in SELECT_SINGLE_PERSONAL mode and otherwise open
	 * ContactsDetailActivity.
	 */
	public void onRecyclerItemClick(int position) {
		//通过这个position就知道了我是点了第几个。这里我用log打印出来
		LogUtil.e("-----00000:" +position + adapter.get(position).toString());
		Object object = adapter.get(position);
		if (object instanceof Department) {
			Department department = (Department) object;
			LogUtil.e("-----1:" + department.toString());
			if (mode == SELECT_SINGLE_DEPARTMENT) {
				LogUtil.e("-----:" + department.toString());
				Intent data = new Intent();
				data.putExtra("data", department);
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
				return;
			}
			// The department is pushed before the request so the breadcrumb rebuilt on the
			// response already includes it.
			departments.add(department);
			departContactsPresenter.getDepartAndContacts(department);
		} else if (object instanceof User) {
			User waybill = (User) object;
			if (mode == SELECT_SINGLE_PERSONAL) {
				LogUtil.e("-----2:" + waybill.toString());
				Intent data = new Intent();
				data.putExtra("data", waybill);
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
			} else {
				LogUtil.e("-----3:" + waybill.toString());
				// The user goes into the bundle both whole and as separate string fields for the
				// detail page.
				Bundle bundle = new Bundle();
				bundle.putParcelable("data", waybill);
				bundle.putString("pid", waybill.getUser_id());
				bundle.putString("group_name", waybill.getGroup_name());
				bundle.putString("cellphone", waybill.getCellphone());
				bundle.putString("email", waybill.getEmail());
				bundle.putString("org_name", waybill.getOrg_name());
				bundle.putString("real_name", waybill.getRealName());
				readyGo(ContactsDetailActivity.class, bundle);
			}
		}
	}

	/**
	 * Relative endpoint paths this view supplies through DepartContactsContract.View.
	 */
	@Override
	public String getDepartmentURL() {
		return "org/listByParentId.json";
	}

	@Override
	public String getContactURL() {
		return "user/listByOrgIdForPhone.json";
	}

	/**
	 * Base-class loading hooks, left empty because loads are driven by departContactsPresenter.
	 */
	@Override
	protected void loadData(Map<String, Object> params) {
	}

	@Override
	protected void autoRefresh() {
	}
}
