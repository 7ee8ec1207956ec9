/*
 * Shows a paged list of visit records, newest first, for the business whose id arrives as the host
 * activity's pid extra. A text search on our visiting staff and a date filter both feed the same
 * request. Each refresh asks getJsonParam for the filter, so the search box text and the visitTime
 * picked in the date dialog take effect on the next autoRefresh. Adding a record and tapping one
 * both open CreateConstructionVisitActivity with ids copied from the host intent. Deleting asks
 * for confirmation before it posts the record's pid.
 */
package com.rallanix.ui.oa.resource.business.construction;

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

public class ConstructionVisitFragment extends FormRecyclerFragment {
  @BindView(R.id.ll_filter)
  LinearLayout llFilter;
  @BindView(R.id.tv_one)
  TextView tvOne;
  /**
   * False at start, so the first tap on tv_more shows llFilter; filterSearch flips it on each tap.
   */
  private boolean isLlFilterVisiblity;
  private EditText et_all_search;
  private DatePickerDialog datePickerDialog;
  /**
   * Null until a date is picked, and an empty string after the date dialog is cancelled.
   */
  String visitTime;


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_data_info;
  }

  /**
   * Reads et_all_search, so it must only run after init has found that view. The text is trimmed,
   * so a box holding only spaces sends an empty string.
   */
  @Override
  protected String getJsonParam() {
    JsonObject object = new JsonObject();
    object.addProperty("busi_id", getActivity().getIntent().getStringExtra("pid"));
    object.addProperty("busi_table", "t_f_invest_company");
    object.addProperty("visit_time", visitTime);
    object.addProperty("visit_people_names", et_all_search.getText().toString().trim());
    return object.toString();
  }

  @Override
  protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
    super.init(rootView, savedInstanceState);
    et_all_search = (EditText) rootView.findViewById(R.id.et_all_search);
    et_all_search.setHint("搜索我方拜访人员");
    TextView tv_filter = (TextView) rootView.findViewById(R.id.tv_filter);
    tv_filter.setVisibility(View.VISIBLE);
    tv_filter.setText("搜索");
    // Tapping 搜索 only reloads; getJsonParam picks up the typed text during that reload.
    tv_filter.setOnClickListener(view -> {
      autoRefresh();
    });

    rootView.findViewById(R.id.tv_add).setOnClickListener(view -> {
      Bundle bundle = new Bundle();
      bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
      bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
      create(CreateConstructionVisitActivity.class, bundle);
    });
    initFilterLayout(rootView);
  }

  private void initFilterLayout(View view) {
    TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
    tv_more.setVisibility(View.VISIBLE);
    tv_more.setOnClickListener(view1 -> {
      filterSearch();
    });
    tvOne.setText("日期");
    tvOne.setVisibility(View.VISIBLE);
    tvOne.setOnClickListener(view1 -> {
      showDate();
    });

  }


  //高级搜索
  public void filterSearch() {
    // Picks the new visibility from the old flag and then flips the flag, so GONE and VISIBLE
    // alternate on each tap.
    llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
    isLlFilterVisiblity = !isLlFilterVisiblity;
  }


  private void showDate() {
    InputUtil.closeInput(activity);
    initTimePickerView();
    datePickerDialog.show();
  }

  private void initTimePickerView() {
    // Builds the dialog once, opened on today's date; later calls reuse the same instance.
    if (datePickerDialog == null) {
      Calendar now = Calendar.getInstance();
      datePickerDialog = new DatePickerDialog(getContext(), (view, year, monthOfYear, dayOfMonth) -> {
        visitTime = DateUtil.ymdToString(year, monthOfYear, dayOfMonth);
        TextViewUtil.setTextItem(tvOne, visitTime);
        autoRefresh();
      }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }
    // Set again on every call. Cancelling clears visitTime to an empty string, so the next request
    // sends an empty visit_time; it also relabels tvOne and reloads.
    datePickerDialog.setOnCancelListener(dialogInterface -> {
      visitTime = "";
      TextViewUtil.setTextItem(tvOne, "全部日期");
      autoRefresh();
    });
  }

  @Override
  protected String getListPath() {
    return "targetvisitrecord/pageList.json";
  }

  @Override
  protected int getItemLayoutId() {
    return R.layout.item_business_visit;
  }

  @Override
  public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
    super.onBindViewHolder(holder, item, position);
    // Every row hides iv_delete; only the person names and visit time are filled, from item fields
    // of the same names.
    holder.setVisibility(R.id.iv_delete, View.GONE);
    holder.set(R.id.visit_people_names, "visit_people_names", item)
    .set(R.id.visit_time, "visit_time", item);
  }

  @Override
  public void onRecyclerItemClick(int adapterPosition, String pid, Bundle bundle) {
    super.onRecyclerItemClick(adapterPosition, pid, bundle);
    // The base call fills the bundle first and these host-intent extras are added on top, with pid
    // passed on as busi_id.
    bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
    bundle.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
    bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
    bundle.putString("project_name", getActivity().getIntent().getStringExtra("project_name"));
    readyGo(CreateConstructionVisitActivity.class, bundle);

  }

  /**
   * Together with getOrderType, this sorts the list by operate_time in descending order.
   */
  @Override
  protected String getOrderName() {
    return "operate_time";
  }

  @Override
  protected String getOrderType() {
    return "desc";
  }

  @Override
  public void onItemDelete(final int position) {
    CenterDialog centerDialog = new CenterDialog();
    centerDialog.setTitle("确认要删除这条数据？")
        .setOnAffirmListener(() -> {
          // Sends the tapped row's pid as pids to the delete path under request code 1007.
          // checkNotNull throws only if getDeletePath returns null, and this class returns a fixed
          // path.
          Map<String, Object> param = MapConstants.getEmptyMap();
          param.put("pids", JsonUtil.get(adapter.get(position), "pid"));
          presenter.fetchData(1007, Preconditions.checkNotNull(getDeletePath(),
              "'getDeletePath' method must be override."), param, true, true,
              new TypeToken<SafeDisclose>() {
              }.getType(), null);
        })
        .show(activity.getSupportFragmentManager());
  }


  @Override
  protected String getDeletePath() {
    return "targetvisitrecord/updateIsValidByPids.json";
  }

  @Override
  public String getPageTitle() {
    return "拜访记录";
  }
}
