/*
 * Shows the organization tree level by level so a department can be picked as the target for
 * moving a user, or for adding them part-time when booleanIsConcurrent is set. Row clicks push a
 * department onto departments and request its level. Breadcrumb clicks trim the path, and each
 * presenter callback refills the adapter and redraws the breadcrumb. Redrawing also leaves
 * parent_id at the deepest shown level, which getList reuses whenever autoRefresh runs.
 * onChildItemClickListener confirms the choice in a dialog and sends the request with flag 100;
 * dataSuccess then posts updateDetailEvent and closes the screen.
 */
package com.rallanix.ui.oa.organization;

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
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseRecyclerFragment;
import com.rallanix.bean.Department;
import com.rallanix.bean.HttpResponse;
import com.rallanix.module.oa.contacts.DepartContactsContract;
import com.rallanix.module.oa.contacts.DepartContactsPresenter;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 组织架构
 *
 */

public class OrganizeStructureTransferFragment extends BaseRecyclerFragment<DepartContactsTransferAdapter> implements DepartContactsContract.View {


	private int mode;

	/**
	 * Departments opened below the root, outermost first; an empty list means the top level is
	 * shown.
	 */
	private List<Department> departments = new ArrayList<>();


	private LinearLayout llDepartmentTitle;

	private DepartContactsPresenter departContactsPresenter;

	private String outCompanyId;
	/**
	 * True for a part-time assignment: it selects partOrg.json and the "兼职" prompt, and omits
	 * old_org_id from the request.
	 */
	public boolean booleanIsConcurrent;
	/**
	 * Department the user currently belongs to, taken from the intent and sent only for a
	 * transfer.
	 */
	String old_org_id;
	/**
	 * parent_id is the org id that getList loads. It starts as the stored company id and is reset
	 * on every breadcrumb redraw. user_id is the user being moved, taken from the intent.
	 */
	String parent_id,user_id;
	/**
	 * Event code posted after a successful change; -1 when the intent lacks update_detail_event.
	 */
	int updateDetailEvent;

	public static OrganizeStructureTransferFragment newInstance(int mode, String outCompanyId,boolean isConcurrent) {
		Bundle bundle = new Bundle();
		bundle.putInt("data", mode);
		bundle.putString("KEY_IS_OUT_COMPANY_ID", outCompanyId);
		bundle.putBoolean("KEY_IS_CONCURRENT",isConcurrent);
		OrganizeStructureTransferFragment fragment = new OrganizeStructureTransferFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_organize_structure_transfer;
	}


	@Override
	public DepartContactsTransferAdapter getAdapter() {
		return new DepartContactsTransferAdapter(activity,this);
	}

	@Override
	protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.init(view, savedInstanceState);
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setEnableLoadMore(false);
		recyclerView.setOnRecyclerItemClickListener(this::onRecyclerItemClick);
		mode = getArguments().getInt("data", 0);
		outCompanyId = getArguments().getString("KEY_IS_OUT_COMPANY_ID");
		booleanIsConcurrent = getArguments().getBoolean("KEY_IS_CONCURRENT");
		llDepartmentTitle = view.findViewById(R.id.ll_department);

		departContactsPresenter = new DepartContactsPresenter(this, this);
		// getList loads the company's top level until a breadcrumb redraw moves parent_id
		// elsewhere.
		parent_id = SPUtil.get("key_company_id", "");

	}

	/**
	 * A non-empty external company id always wins. Otherwise the current parent_id is reloaded, so
	 * autoRefresh keeps the user at the level they opened.
	 */
	private void getList(){
		if (outCompanyId != null && !TextUtils.isEmpty(outCompanyId)){
			Department department1 = new Department();
			department1.setOrg_id(outCompanyId);
			departContactsPresenter.getDepart(department1);
		}else {

			Department department1 = new Department();
			department1.setOrg_id(parent_id);
			departContactsPresenter.getDepart(department1);
		}
	}
	@Override
	protected void autoRefresh() {
		getList();
	}

	@Override
	public void onFirstDepartmentSuccess(List<Department> data) {
		adapter.clear();
		adapter.add(data);
		updateDepartmentTitle();
	}


	/**
	 * For departments [A, B], the root crumb is drawn first, then A and B, with B in grey as the
	 * current level.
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
	 * Besides drawing the crumb, each call sets parent_id: the root sets the stored company id and
	 * each department sets its own org id. Because crumbs are added outermost first, the last call
	 * wins. For [A, B], parent_id ends as B's id.
	 */
	private void addDepartmentTitle(boolean isRoot, boolean isFirst, Department department) {
		TextView textView;
		textView = (TextView) getLayoutInflater().inflate(R.layout.item_department_title, llDepartmentTitle, false);

		textView.setOnClickListener((View v) -> {

			// Clicking the root clears the path and reloads the top level.
			if (isRoot) {
				departments.clear();
				if (outCompanyId != null && !TextUtils.isEmpty(outCompanyId)){
					Department department1 = new Department();
					department1.setOrg_id(outCompanyId);
					departContactsPresenter.getDepart(department1);
				}else {

					String company_id = SPUtil.get("key_company_id", "");
					Department department1 = new Department();
					department1.setOrg_id(company_id);
					departContactsPresenter.getDepart(department1);
				}



			} else {
				// Trims the path to end at the clicked crumb; for [A, B, C] with B clicked,
				// subList(0, 2) leaves [A, B].
				int index = departments.indexOf(department);
				departments = departments.subList(0, index + 1);
				departContactsPresenter.getDepart(department);
			}
		});


		if (isRoot) {
			textView.setText("组织架构");
			// The root crumb hides the bar and each later crumb shows it again, so the bar appears
			// only inside a department.
			llDepartmentTitle.setVisibility(View.GONE);
			parent_id = SPUtil.get("key_company_id", "");
		} else {
			llDepartmentTitle.setVisibility(View.VISIBLE);
			textView.setText(department.getOrg_name());
			parent_id = department.getOrg_id();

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
	 * Every row is treated as a Department: it is pushed onto the path before its level is
	 * requested, so the redrawn breadcrumb includes it.
	 */
	public void onRecyclerItemClick(int position) {
		Object object = adapter.get(position);
        departments.add((Department) object);
        departContactsPresenter.getDepart((Department) object);
	}
	/**
	 * Builds the request body from the chosen department and user_id, then asks for confirmation.
	 * The request is sent only when the dialog is affirmed.
	 */
	public void onChildItemClickListener(int position, Department department) {

		Map map = MapConstants.getEmptyMap();
		map.put("org_id", department.getOrg_id());
		map.put("user_id", user_id);
		String hint;
		// A part-time assignment keeps the user's existing department, so old_org_id is added only
		// for a transfer.
		if (booleanIsConcurrent){
			hint = "确认兼职到此部门？";
		}else {
			hint = "确认调动到此部门？";
			map.put("old_org_id", old_org_id);
		}
		// Both endpoints use flag 100, which dataSuccess watches for.
		new CenterDialog().setTitle(hint).setOnAffirmListener(() -> {

					if (booleanIsConcurrent) {
						presenter.fetchData(100,"orguser/partOrg.json",map);

					} else {
						presenter.fetchData(100,"orguser/changeOrg.json",map);

					}
				})
				.show(activity.getSupportFragmentManager());


	}


	@Override
	public <D> void dataSuccess(int flag, String url, HttpResponse<D> response) {
		super.dataSuccess(flag, url, response);
		// For flag 100, the server's message is shown, updateDetailEvent is posted with no
		// payload, and the screen closes.
		if (flag==100){
			ToastUtil.show(activity, response.getCode().getMsg());
			EventBusUtil.post(updateDetailEvent, null);
			finish();
		}

	}


	/**
	 * Reads the user, their current department and the event code that onChildItemClickListener
	 * and dataSuccess later use.
	 */
	@Override
	protected void initParams(Intent intent) {
		super.initParams(intent);
		user_id = intent.getStringExtra("user_id");
		old_org_id = intent.getStringExtra("old_org_id");
		updateDetailEvent = intent.getIntExtra("update_detail_event",-1);
	}

	@Override
	public String getDepartmentURL() {
		return "org/listByParentId.json";
	}

	@Override
	public String getContactURL() {
		return "user/listByOrgIdForPhone.json";
	}

}
