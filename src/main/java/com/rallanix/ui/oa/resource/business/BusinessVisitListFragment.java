/*
 * Lists visit records for one company, taking the company pid and name from the hosting activity's
 * intent. The keyword box filters by our visiting staff names. A date button inside the toggleable
 * filter panel filters by visit date. Picking or cancelling a date updates visitTime and the
 * button text, then calls autoRefresh, and getJsonParam sends both filters. Adding a record or
 * tapping a row opens CreateBusinessVisitActivity with the company context. onItemDelete asks for
 * confirmation before posting the record's pid to the delete path.
 */
package com.rallanix.ui.oa.resource.business;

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

public class BusinessVisitListFragment extends FormRecyclerFragment {

    @BindView(R.id.tv_one)
    TextView tvOne;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public String getPageTitle() {
        return "拜访记录";
    }

    private EditText et_all_search;


    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索我方拜访人员");

        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());

        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
            bundle.putString("company_pid", getActivity().getIntent().getStringExtra("pid"));
            create(CreateBusinessVisitActivity.class, bundle);
        });

        // tvOne is used here, so the ButterKnife-bound views must already be bound when init runs.
        initFilterLayout(view);

    }

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    private void initFilterLayout(View view) {
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v -> filterSearch());
        // The date button starts with the label for date and is the only visible filter inside
        // llFilter.
        tvOne.setText("日期");
        tvOne.setVisibility(View.VISIBLE);
        tvOne.setOnClickListener(v -> showDate());
    }


    private boolean isLlFilterVisiblity = false;

    /**
     * Each tap on the more button flips llFilter between GONE and VISIBLE. The flag mirrors what
     * was last set.
     */
    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    /**
     * 日期
     **/
    private DatePickerDialog datePickerDialog;
    /**
     * visitTime stays null until a date is picked or cancelled. Gson's addProperty stores a null
     * string as JSON null, so the first query sends visit_time as null rather than "".
     */
    String visitTime;

    private void showDate() {
        // The soft keyboard is closed first so that it does not cover the date dialog.
        InputUtil.closeInput(activity);
        initTimePickerView();
        datePickerDialog.show();
    }

    private void initTimePickerView() {
        // The dialog is created once and opens on the day it was built. Later opens reuse it.
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                // DatePickerDialog reports a zero-based month, and that raw value is what
                // DateUtil.ymdToString receives here.
                visitTime = DateUtil.ymdToString(year, month, dayOfMonth);
                TextViewUtil.setTextItem(tvOne, visitTime);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        }

        // The cancel listener is set again on every open. Cancelling clears the date filter and
        // shows the label for all dates.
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

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // Records are scoped to the host company by its pid together with the fixed company table
        // name, so only that company's visits are requested.
        jsonObject.addProperty("busi_id", getActivity().getIntent().getStringExtra("pid"));
        jsonObject.addProperty("busi_table", "t_s_target_company");
        jsonObject.addProperty("visit_time", visitTime);
        jsonObject.addProperty("visit_people_names", et_all_search.getText().toString().trim());
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonEl, int position) {
        super.onBindViewHolder(holder, jsonEl, position);
        // The delete icon is hidden in each row even though onItemDelete is overridden.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        holder.set(R.id.visit_people_names, "visit_people_names", jsonEl)
                .set(R.id.visit_time, "visit_time", jsonEl);
    }


    @Override
    public void onRecyclerItemClick(int position, String item, Bundle bundle) {
        super.onRecyclerItemClick(position, item, bundle);
        bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
        bundle.putString("company_pid", getActivity().getIntent().getStringExtra("pid"));
        // A tap opens the create screen with the company context, added to the bundle the base
        // class filled in.
        readyGo(CreateBusinessVisitActivity.class, bundle);
    }

    @Override
    public void onItemDelete(final int position) {
        // Nothing is deleted until the user confirms. The position is captured when the dialog
        // opens and is used to read the row's pid on confirm.
        CenterDialog centerDialog = new CenterDialog();
        centerDialog.setTitle("确认要删除这条数据？")
                .setOnAffirmListener(() -> {

                    Map<String, Object> map = MapConstants.getEmptyMap();
                    map.put("pids", JsonUtil.get(adapter.get(position), "pid"));
                    // Request id 1007 carries the delete. checkNotNull throws with the given
                    // message if getDeletePath returns null.
                    presenter.fetchData(1007, Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."),
                            map, true, true, new TypeToken<SafeDisclose>() {}.getType(), null);

                }).show(activity.getSupportFragmentManager());
    }

    @Override
    protected String getDeletePath() {
        // The delete endpoint takes a "pids" parameter, and onItemDelete sends one pid in it.
        return "targetvisitrecord/updateIsValidByPids.json";
    }
}
