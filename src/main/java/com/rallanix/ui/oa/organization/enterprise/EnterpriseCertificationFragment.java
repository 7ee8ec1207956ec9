/*
 * Lists company certification records for one audit status, chosen by the type argument from
 * newInstance: 1 pending, 2 passed, 3 failed. Each refresh builds its query from the trimmed
 * search text, the province, city and county in SPUtil, the picked company type, and mType as
 * audit_status. The search button and the company-type dialog both reload the list, and the "more"
 * button toggles the filter panel. Tapping a row opens CreateCertificationApprovalActivity with
 * the same type. mType is set only in getPageTitle, so that method must run before queries or row
 * clicks use it.
 */
package com.rallanix.ui.oa.organization.enterprise;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.dialog.MapDialogFragment;

public class EnterpriseCertificationFragment extends FormRecyclerFragment {

	public static EnterpriseCertificationFragment newInstance(int type) {
		EnterpriseCertificationFragment fragment = new EnterpriseCertificationFragment();
		Bundle bundle = new Bundle();
		// The type is stored in the fragment arguments, which Android restores when the fragment
		// is recreated.
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public String getPageTitle() {
		// mType is assigned here; any value other than 1, 2 or 3 gives an empty title.
		mType = getArguments().getInt("type");
		if (mType == 1)
			return "待审核";
		else if (mType == 2)
			return "已通过";
		else if (mType == 3)
			return "未通过";
		else {
			return "";
		}
	}

	@Override
	protected String getJsonParam() {
		// Trimmed search text; an empty box sends an empty company_name.
		String company_name = et_all_search.getText().toString().trim();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("company_name", company_name);
		jsonObject.addProperty("province",
				SPUtil.get("KEY_COMPANY_PROVINCE", ""));
		jsonObject.addProperty("city", SPUtil.get("KEY_COMPANY_CITY", ""));
		jsonObject.addProperty("county",
				SPUtil.get("KEY_COMPANY_COUNTY", ""));
		// company_type stays null until a type is picked in the dialog.
		jsonObject.addProperty("company_type", company_type);
		// The tab's type is sent as the audit status filter.
		jsonObject.addProperty("audit_status", mType);
		return jsonObject.toString();
	}

	private EditText et_all_search;

	/**
	 * Starts false, so the first tap on "more" shows the filter panel and the next tap hides it.
	 */
	private boolean _ll_sjsdVisibility;

	@Override
	protected void init(@NonNull View rootView,
			@Nullable Bundle savedInstanceState) {
		super.init(rootView, savedInstanceState);
		et_all_search = (EditText) rootView.findViewById(R.id.et_all_search);
		et_all_search.setHint("搜索企业名称");
		TextView filterView = (TextView) rootView.findViewById(R.id.tv_filter);
		filterView.setVisibility(View.VISIBLE);
		filterView.setText("搜索");
		// The search button reloads from the server, and getJsonParam reads the box text at that
		// point.
		filterView.setOnClickListener(view -> {
			autoRefresh();
		});
		// This list offers no add action.
		rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);

		initFilterLayout(rootView);
	}
	
	@BindView(R.id.ll_filter)
	LinearLayout llFilter;

	private void initFilterLayout(View filterView) {

		TextView tv_more = (TextView) filterView.findViewById(R.id.tv_more);
		tv_more.setVisibility(View.VISIBLE);
		tv_more.setOnClickListener(v -> {
			filterSearch();
		});
		// Resets the company-type label until a choice is made in the dialog.
		tvOne.setText("企业类型");
	}

	public void filterSearch() {
		_ll_sjsdVisibility = !_ll_sjsdVisibility;
		llFilter.setVisibility(_ll_sjsdVisibility ? View.VISIBLE : View.GONE);
	}

	int mType;

	@BindView(R.id.tv_one)
	TextView tvOne;
	
	@OnClick({ R.id.tv_one, R.id.tv_two })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.tv_one:// 企业类型
			// The dialog lists MapConstants.getCompanyType(); the key chosen goes into the query,
			// its value becomes the label, and the list reloads.
			MapDialogFragment dialog = MapDialogFragment.newInstance(MapConstants.getCompanyType());
			dialog.setOnMapClickListener((key, value) -> {
				company_type = key;
				tvOne.setText("" + value);
				autoRefresh();
			});
			dialog.show(activity.getSupportFragmentManager());
			break;
		// There is no second filter, so this click does nothing.
		case R.id.tv_two://没有二级筛选
			break;
		}
	}
	
	String company_type;

	@Override
	public void onBindViewHolder(final CommonRecyclerAdapter.ViewHolder holder, JsonObject jobj, int position) {
		super.onBindViewHolder(holder, jobj, position);
		// The first set call reads company_name straight from jobj; the others build labelled
		// strings, with capital given in units of ten thousand yuan.
		holder.set(R.id.company_name, "company_name", jobj)
				.set(R.id.registered_capital, "注册资金：" + JsonUtil.get(jobj, "registered_capital") + "(万元)")
				.set(R.id.build_year, "成立年份：" + JsonUtil.get(jobj, "build_year"))
				.set(R.id.legal_person, "法人：" + JsonUtil.get(jobj, "legal_person"))
				.set(R.id.created, "注册时间" + JsonUtil.get(jobj, "created"))
		;

	}

	@Override
	public void onRecyclerItemClick(int position, String id, Bundle bundle) {
		super.onRecyclerItemClick(position, id, bundle);
		// Passes mType so the detail screen shows the pass and reject buttons only for the pending
		// tab.
		bundle.putInt("type", mType);
		readyGo(CreateCertificationApprovalActivity.class, bundle);
	}

	@Override
	protected String getDeletePath() {
		return "oalog/delete.json";
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.item_enterpise_certification;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_data_info;
	}

	@Override
	protected String getListPath() {
		// Loaded with the parameters from getJsonParam and sorted by company_name in ascending
		// order.
		return "ecompany/pageListForPhone.json";
	}

	@Override
	protected String getOrderName() {
		return "company_name";
	}

	@Override
	protected String getOrderType() {
		return "asc";
	}

}
