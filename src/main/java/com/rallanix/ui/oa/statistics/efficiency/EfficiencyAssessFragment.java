/*
 * Lists per-person daily efficiency records from achievementsStatistics/pageListKaoq.json, sorted
 * by kaoqin_date in ascending order. The list can be filtered by employee name, a start and end
 * date, and a department. The date and department filters sit in a two-column grid inside a panel
 * that the "more" button shows and hides. Picking a date or a department updates the filter field
 * and its grid cell, then reloads the list; getJsonParam reads these fields on each request.
 * Tapping a row passes that row as JSON to EfficiencyAssessDetailActivity.
 */
package com.rallanix.ui.oa.statistics.efficiency;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Department;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.module.oa.contacts.OrganizeStructureSelectSingleDepartmentActivity;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class EfficiencyAssessFragment extends FormRecyclerFragment {

  @BindView(R.id.recycler_view_more) RecyclerView recyclerViewMore;

  @Override protected int getLayoutId() {
    return R.layout.fragment_data_info_more;
  }

  @Override protected int getItemLayoutId() {
    return R.layout.item_statistics_efficiency_assess;
  }

  @Override protected String getListPath() {
    return "achievementsStatistics/pageListKaoq.json";
  }

  @Override protected String getOrderName() {
    return "kaoqin_date";
  }

  @Override protected String getOrderType() {
    return "asc";
  }

  /**
   * Builds the request filter from the trimmed search text and the three filter fields. With
   * untouched filters this gives an empty name, yesterday as both dates and an empty department.
   */
  @Override protected String getJsonParam() {
    String user_name = et_all_search.getText().toString().trim();

    JsonObject object = new JsonObject();
    object.addProperty("user_name", user_name);
    object.addProperty("kaoqin_date", kaoqin_date);
    object.addProperty("end_date", end_date);
    object.addProperty("dept_name", dept_name);
    return object.toString();
  }

  @BindView(R.id.ll_filter) LinearLayout llFilter;

  MultipleMoreAdapter adapterMore;
  /**
   * Both dates default to yesterday, so the first load covers a single day. initSearch resets them
   * to the same value.
   */
  String kaoqin_date = DateUtil.getYesterday(), end_date = DateUtil.getYesterday(), dept_name;
  private EditText et_all_search;
  /**
   * Records whether the filter panel is shown. It starts false and is flipped by each filterSearch
   * call.
   */
  private boolean isLlFilterVisiblity;

  @Override protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.init(view, savedInstanceState);
    et_all_search = (EditText) view.findViewById(R.id.et_all_search);
    et_all_search.setHint("搜索员工姓名");

    TextView tvFilter = (TextView) view.findViewById(R.id.tv_filter);
    tvFilter.setVisibility(View.VISIBLE);
    // The filter button only reloads the list with whatever filters are currently set.
    tvFilter.setOnClickListener(v -> autoRefresh());

    view.findViewById(R.id.tv_add).setVisibility(View.GONE);

    initFilterLayout(view);
  }

  private void initFilterLayout(View view) {
    TextView tvMore = (TextView) view.findViewById(R.id.tv_more);
    tvMore.setVisibility(View.VISIBLE);
    tvMore.setOnClickListener(v -> filterSearch());

    initSearch();
  }

  /**
   * Resets every filter and rebuilds the selector grid. The cell order is relied on elsewhere: the
   * date picker updates cells 0 and 1 by position, and onActivityResult updates cell 2.
   */
  @Override protected void initSearch() {
    super.initSearch();
    et_all_search.setText("");
    kaoqin_date = DateUtil.getYesterday();
    end_date = DateUtil.getYesterday();
    dept_name = "";

    List data = new ArrayList<>();
    data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, kaoqin_date, "开始时间", v -> showYear(1)));
    data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, end_date, "结束时间", v -> showYear(2)));
    // The department cell starts with only its label and no selected value.
    data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "部门", v -> toDepart()));
    recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
    adapterMore = new MultipleMoreAdapter(data);
    recyclerViewMore.setAdapter(adapterMore);
  }

  private void toDepart() {
    Intent intent =
        new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
    intent.putExtra("data", 2);
    // onActivityResult matches request code 1001 to read back the chosen department.
    startActivityForResult(intent, 1001);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a Department parcel under "data" is used. A null result intent or any other type leaves
    // the filter unchanged. When a department is chosen, its org name becomes both the filter
    // value and the title of cell 2, and then the list reloads.
    if (requestCode == 1001 && data != null) {
      Parcelable parcelable = data.getParcelableExtra("data");
      if (parcelable instanceof Department) {
        dept_name = ((Department) parcelable).getOrg_name();

        adapterMore.getData().get(2).title = dept_name;
        adapterMore.notifyItemChanged(2);
        autoRefresh();
      }
    }
  }

  private void showYear(int type) {
    InputUtil.closeInput(activity);
    initTimeYear(type);
  }

  /**
   * type 1 sets the start date and cell 0; any other value sets the end date and cell 1. The
   * picker shows only year, month and day, and the date is stored as yyyy-MM-dd, so 5 March is
   * stored as a string ending in -03-05.
   */
  private void initTimeYear(final int type) {
    //时间选择器
    new TimePickerBuilder(activity, (date, v) -> {//选中事件回调
      String format = DateUtil.formatDate(date, "yyyy-MM-dd");
      if (type == 1) {
        kaoqin_date = format;
        adapterMore.getData().get(0).title = format;
        adapterMore.notifyItemChanged(0);
      } else {
        end_date = format;
        adapterMore.getData().get(1).title = format;
        adapterMore.notifyItemChanged(1);
      }
      autoRefresh();
    })
        //年月日时分秒 的显示与否，不设置则默认全部显示
        .setType(new boolean[] { true, true, true, false, false, false })
        .build()
        .show();
  }

  public void filterSearch() {
    // Hides the panel when the flag is true and shows it when false, then flips the flag so that
    // it matches the new visibility.
    llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
    isLlFilterVisiblity = !isLlFilterVisiblity;
  }

  @Override public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder,
      JsonObject object, int position) {
    super.onBindViewHolder(holder, object, position);
    // Views are filled with fields other than their ids suggest. The kaoqin_date view shows
    // user_name, the user_name view shows the score after 评分：, and the evaluate view shows
    // kaoqin_date.
    holder.set(R.id.kaoqin_date, "user_name", object)
        .set(R.id.user_name, "评分：" + JsonUtil.get(object, "score"))
        .set(R.id.dept_name, "dept_name", object)
        .set(R.id.evaluate, "kaoqin_date", object);
  }

  @Override public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
    super.onRecyclerItemClick(position, pid, bundle);
    // The whole row is serialized to the "json" extra, which the detail screen parses instead of
    // fetching. The tag 1001 is put into the same bundle.
    bundle.putString("json", new Gson().toJson(adapter.get(position)));
    Intent intent =
        new Intent(activity, EfficiencyAssessDetailActivity.class);
    bundle.putInt("tag", 1001);
    intent.putExtras(bundle);
    startActivity(intent);
  }
}
