/*
 * Lists the visit records of one project, identified by the "pid" extra of the hosting activity's
 * intent, newest operate_time first. Filters are the visitor-name text and a date chosen from a
 * DatePickerDialog and kept in visitTime. Every change ends in autoRefresh, which rebuilds the
 * request from getJsonParam. The add button and row taps both open CreateProjectVisitActivity,
 * carrying the company and project identifiers copied from the host intent. Deleting a row asks
 * for confirmation first, then posts its pid with request code 1007.
 */
package com.rallanix.ui.oa.resource.business.project;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.util.Preconditions;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.SafeDisclose;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.TextViewUtil;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.Calendar;
import java.util.Map;

public class ProjectVisitListFragment extends FormRecyclerFragment {

	@BindView(R.id.tv_one)
	TextView tvOne;
	@BindView(R.id.ll_filter)
	LinearLayout llFilter;
	private EditText et_all_search;
	private boolean isLlFilterVisiblity = false;

	/**
	 *	搜索拜访人员
	 */
	@Override
	protected String getJsonParam() {
		JsonObject jsonObj = new JsonObject();
		// The project and table name together scope the records, so this list only works inside an
		// activity whose intent carries "pid".
		jsonObj.addProperty("busi_id", getActivity().getIntent().getStringExtra("pid"));
		jsonObj.addProperty("busi_table", "t_s_target_project");
		// null until a date is picked, and "" after the picker is cancelled.
		jsonObj.addProperty("visit_time", visitTime);
		jsonObj.addProperty("visit_people_names", et_all_search.getText().toString().trim());
		return jsonObj.toString();
	}

	@Override
	protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.init(view, savedInstanceState);

		et_all_search = (EditText) view.findViewById(R.id.et_all_search);
		et_all_search.setHint("搜索我方拜访人员");
		TextView filter = (TextView) view.findViewById(R.id.tv_filter);
		filter.setVisibility(View.VISIBLE);
		filter.setText("搜索");
		filter.setOnClickListener(v -> autoRefresh());
		view.findViewById(R.id.tv_add).setOnClickListener(v -> {
			Bundle bundle = new Bundle();
			bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
			bundle.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
			bundle.putString("project_id", getActivity().getIntent().getStringExtra("pid"));
			bundle.putString("project_name", getActivity().getIntent().getStringExtra("project_name"));
			create(CreateProjectVisitActivity.class, bundle);
		});
		initFilterLayout(view);
	}

	private void initFilterLayout(View view) {
		TextView more = (TextView) view.findViewById(R.id.tv_more);
		more.setVisibility(View.VISIBLE);
		more.setOnClickListener(v -> filterSearch());

		// The generic tv_one slot is reused as the date filter chip.
		tvOne.setText("日期");
		tvOne.setVisibility(View.VISIBLE);
		tvOne.setOnClickListener(v -> showDate());
	}

	public void filterSearch() {
		llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
		isLlFilterVisiblity = !isLlFilterVisiblity;
	}

	@Override
	protected String getListPath() {
		return "targetvisitrecord/pageList.json";
	}

	@Override
	protected String getOrderName() {
		return "operate_time";
	}

	@Override
	protected String getOrderType() {
		return "desc";
	}

	String visitTime;

	private void showDate() {
		// Hides the soft keyboard so it does not cover the picker.
		InputUtil.closeInput(activity);
		initTimePickerView();
		datePickerDialog.show();
	}

	private DatePickerDialog datePickerDialog;

	private void initTimePickerView() {
		// The dialog is built once, starting at today's date. Later calls reuse it, so it reopens
		// on the last date shown.
		if (datePickerDialog == null) {
			Calendar calendar = Calendar.getInstance();
			datePickerDialog = new DatePickerDialog(getContext(),
					(view, year, month, dayOfMonth) -> {
						// Android's picker gives a zero-based month, and it is passed to
						// DateUtil.ymdToString unchanged.
						visitTime = DateUtil.ymdToString(year, month, dayOfMonth);
						TextViewUtil.setTextItem(tvOne, visitTime);
						autoRefresh();
					},
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		}
		// Attached on every show. Cancelling clears the date filter and relabels the chip "全部日期"
		// (all dates).
		datePickerDialog.setOnCancelListener(dialog -> {
			visitTime = "";
			TextViewUtil.setTextItem(tvOne, "全部日期");
			autoRefresh();
		});
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.item_business_visit;
	}

	@Override
	public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
		super.onBindViewHolder(holder, data, position);
		holder.setVisibility(R.id.iv_delete, View.GONE);
		// Row deletion is hidden; only visitor names and visit time are shown.
		holder.set(R.id.visit_people_names, "visit_people_names", data)
		.set(R.id.visit_time, "visit_time", data);
	}

	@Override
	public void onRecyclerItemClick(int position, String viewType, Bundle bundle) {
		super.onRecyclerItemClick(position, viewType, bundle);
		bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
		bundle.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
		bundle.putString("project_id", getActivity().getIntent().getStringExtra("pid"));
		bundle.putString("project_name", getActivity().getIntent().getStringExtra("project_name"));
		// Row taps reuse the create screen, with the bundle super filled plus the project identity
		// from the host intent.
		readyGo(CreateProjectVisitActivity.class, bundle);
	}

	@Override
	public String getPageTitle() {
		return "拜访记录";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_data_info;
	}

	@Override
	public void onItemDelete(int position) {
		// Nothing is sent until the user confirms. The row's pid then goes out as "pids" to
		// getDeletePath.
		new CenterDialog().setTitle("确认要删除这条数据？").setOnAffirmListener(() -> {
			Map<String, Object> params = MapConstants.getEmptyMap();
			params.put("pids", JsonUtil.get(adapter.get(position), "pid"));
			// checkNotNull throws with the given message if getDeletePath returns null. This class
			// overrides it with a fixed path.
			presenter.fetchData(1007,
					Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."),
					params, true, true, new TypeToken<SafeDisclose>() {}.getType(), null);
		}).show(activity.getSupportFragmentManager());
	}

	@Override
	protected String getDeletePath() {
		return "targetvisitrecord/updateIsValidByPids.json";
	}
}
