/*
 * Lists the visit records of one supplier target, identified by the host activity's "pid" intent
 * extra, filtered by visitor name and an optional visit date. Search, date pick and date cancel
 * each update a field or the text box and call autoRefresh, and getJsonParam reads these for
 * targetvisitrecord/pageList.json, sorted by operate_time descending. Adding and opening a record
 * both go to CreateSupplierVisitActivity with the same four extras copied from the host intent.
 * Deleting asks for confirmation, then posts the record's pid with request code 1007.
 */
package com.rallanix.ui.oa.resource.centralized;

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

public class SupplierVisitListFragment extends FormRecyclerFragment {

    private EditText et_all_search;

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    /**
     * Null until a date is picked or the picker is cancelled; Gson's addProperty stores a null
     * String as JSON null.
     */
    String visitTime;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getJsonParam() {
        JsonObject paramMap = new JsonObject();
        // Reads from the host activity's intent, so the fragment depends on that activity having
        // been started with a "pid" extra.
        paramMap.addProperty("busi_id",getActivity().getIntent().getStringExtra("pid"));
        // The table name is fixed, so only supplier-target visits are requested.
        paramMap.addProperty("busi_table","t_s_target_supplier");
        paramMap.addProperty("visit_time", visitTime);
        paramMap.addProperty("visit_people_names",et_all_search.getText().toString().trim());
        return paramMap.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索我方拜访人员");
        TextView tvFilter = (TextView) view.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");
        tvFilter.setOnClickListener(view1 -> {
            autoRefresh();
        });

        view.findViewById(R.id.tv_add).setOnClickListener((view2) -> {
            // The host intent's company and project extras are passed on, with "pid" renamed to
            // "busi_id" for the create screen.
            Bundle bundle = new Bundle();
            bundle.putString("company_name",getActivity().getIntent().getStringExtra("company_name"));
            bundle.putString("company_pid",getActivity().getIntent().getStringExtra("company_pid"));
            bundle.putString("busi_id",getActivity().getIntent().getStringExtra("pid"));
            bundle.putString("project_name",getActivity().getIntent().getStringExtra("project_name"));
            create(CreateSupplierVisitActivity.class,bundle);
        });
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tvMore = (TextView) view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener((view1 -> {
            filterSearch();
        }));
        // tvOne acts as the date filter cell inside the collapsible filter panel.
        tvOne.setText("日期");
        tvOne.setVisibility(View.VISIBLE);
        tvOne.setOnClickListener((view1)->{
            showDate();
        });
    }

    private boolean isLlFilterVisiblity;
    /**
     * The flag starts false, so the first tap shows the panel and each later tap toggles it.
     */
    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    /**
     * Built lazily once and then reused, so reopening it starts at the date picked last time.
     */
    private DatePickerDialog datePickerDialog;
    private void showDate() {
        // Hides the soft keyboard before the dialog opens.
        InputUtil.closeInput(activity);
        initTimePickerView();
        datePickerDialog.show();
    }
    private void initTimePickerView() {
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            // DatePickerDialog reports the month zero-based, and it is passed to
            // DateUtil.ymdToString unchanged.
            datePickerDialog = new DatePickerDialog(getContext(), (datePicker, i, i1, i2) -> {
                visitTime = DateUtil.ymdToString(i,i1,i2);
                TextViewUtil.setTextItem(tvOne,visitTime);
                autoRefresh();
            },
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // The cancel listener is set again on every show; cancelling clears the date filter,
        // resets the label and reloads.
        datePickerDialog.setOnCancelListener((dialogInterface) -> {
            visitTime = "";
            TextViewUtil.setTextItem(tvOne,"全部日期");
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsObject, int position) {
        super.onBindViewHolder(holder, jsObject, position);
        // The per-row delete icon is hidden, so onItemDelete is not reached from this icon.
        holder.setVisibility(R.id.iv_delete,View.GONE);
        holder
                .set(R.id.visit_people_names,"visit_people_names",jsObject)
                .set(R.id.visit_time,"visit_time",jsObject);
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
    public void onRecyclerItemClick(int pos, String tag, Bundle bundle) {
        super.onRecyclerItemClick(pos, tag, bundle);
        // Opening an existing record uses the same extras as creating one; the clicked row's own
        // data comes only from what the base class put into the bundle.
        bundle.putString("company_name",getActivity().getIntent().getStringExtra("company_name"));
        bundle.putString("company_pid",getActivity().getIntent().getStringExtra("company_pid"));
        bundle.putString("busi_id",getActivity().getIntent().getStringExtra("pid"));
        bundle.putString("project_name",getActivity().getIntent().getStringExtra("project_name"));
        readyGo(CreateSupplierVisitActivity.class,bundle);
    }

    @Override
    public void onItemDelete(final int position) {
        // Deletion happens only after the user confirms in the dialog.
        new CenterDialog().setTitle("确认要删除这条数据？")
                .setOnAffirmListener(() -> {
                    Map<String, Object> paramMap = MapConstants.getEmptyMap();
                    // Sends one record's pid under the plural key "pids".
                    paramMap.put("pids", JsonUtil.get(adapter.get(position), "pid"));
                    // checkNotNull throws with the given message if getDeletePath returns null;
                    // this class overrides it with a fixed path.
                    presenter.fetchData(1007,
                            Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."),
                            paramMap, true, true, new TypeToken<SafeDisclose>() {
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
