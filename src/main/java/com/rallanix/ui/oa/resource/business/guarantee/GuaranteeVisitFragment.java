/*
 * Lists visit records for one guarantee company named by the host activity's intent extras, with a
 * visitor-name search and a date filter. getJsonParam combines the pid extra, a fixed table name,
 * the chosen date and the trimmed keyword. The date comes from a DatePickerDialog built once; its
 * set and cancel handlers update visitTime, relabel tvOne and call autoRefresh. A row tap or the
 * add button opens CreateGuaranteeVisitActivity with company details copied from the intent. The
 * delete action asks for confirmation before posting the row's pid to the delete path.
 */
package com.rallanix.ui.oa.resource.business.guarantee;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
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

/**
 * Package:     com.rallanix.ui.oa.resource.business.guarantee
 * <p> 担保管理拜访记录
 */
public class GuaranteeVisitFragment extends FormRecyclerFragment {


    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_one)
    TextView tvOne;

    private EditText et_all_search;
    private DatePickerDialog datePickerDialog;

    /**
     * Date filter text: null until a date is picked, the formatted date after a pick, and an empty
     * string after the picker is cancelled.
     */
    String visitTime;
    /**
     * Starts false, so the first tap on the more button shows the filter strip.
     */
    private boolean isLlFilterVisiblity;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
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
    protected String getJsonParam() {
        // Needs et_all_search from init; the trimmed text filters on visit_people_names.
        String keywords = et_all_search.getText().toString().trim();

        JsonObject jsonObject = new JsonObject();
        // getStringExtra returns null when the host intent has no pid extra, and that null is then
        // sent as busi_id.
        jsonObject.addProperty("busi_id", getActivity().getIntent().getStringExtra("pid"));
        // Fixed table name that, with busi_id, ties the visit records to guarantee companies.
        jsonObject.addProperty("busi_table", "t_f_guarantee_company");
        jsonObject.addProperty("visit_time", visitTime);
        jsonObject.addProperty("visit_people_names", keywords);

        return jsonObject.toString();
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
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);

        et_all_search = rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索我方拜访人员");


        TextView tv_filter = rootView.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());

        // A new visit inherits the company name and pid from the host intent, so the form opens
        // already tied to this company.
        rootView.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
            bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
            create(CreateGuaranteeVisitActivity.class, bundle);
        });

        initFilterLayout(rootView);
    }


    /**
     * 初始化筛选
     *
     * @param rootView
     */
    private void initFilterLayout(View rootView) {
        TextView tv_more = rootView.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());

        // tvOne doubles as the date filter label and is made visible here.
        tvOne.setText("日期");
        tvOne.setVisibility(View.VISIBLE);
        tvOne.setOnClickListener(v -> showDate());
    }

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    /**
     * 选择日期
     */
    private void showDate() {
        // Closes the soft keyboard first so it does not stay open over the date dialog.
        InputUtil.closeInput(activity);
        initTimePickerView();

        datePickerDialog.show();
    }

    private void initTimePickerView() {
        // Built only on first use and then reused, so the picker keeps the last date chosen rather
        // than resetting to today.
        if (datePickerDialog == null) {        //初始化时间的控件
            // Today's date is read once, as the picker's starting value.
            final Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker gives a zero-based month (January is 0), and ymdToString receives
                    // it unchanged.
                    visitTime = DateUtil.ymdToString(year, month, dayOfMonth);
                    TextViewUtil.setTextItem(tvOne, visitTime);
                    autoRefresh();
                }
            }
                    , calendar.get(Calendar.YEAR)
                    , calendar.get(Calendar.MONTH)
                    , calendar.get(Calendar.DAY_OF_MONTH));
        }

        // Reattached on every call; cancelling clears visitTime to an empty string and relabels
        // tvOne.
        datePickerDialog.setOnCancelListener(dialog -> {
            visitTime = "";
            TextViewUtil.setTextItem(tvOne, "全部日期");
            autoRefresh();
        });
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, final JsonObject item, final int position) {
        super.onBindViewHolder(holder, item, position);
        // Rows here show no delete icon.
        holder.setVisibility(R.id.iv_delete, View.GONE);

        holder.set(R.id.visit_people_names, "visit_people_names", item)
                .set(R.id.visit_time, "visit_time", item);
    }

    @Override
    public void onRecyclerItemClick(int position, String viewTag, Bundle bundle) {
        super.onRecyclerItemClick(position, viewTag, bundle);

        // Copies company_name, company_pid, pid as busi_id, and project_name from the host intent
        // into the bundle; any missing extra becomes null.
        bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
        bundle.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
        bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
        bundle.putString("project_name", getActivity().getIntent().getStringExtra("project_name"));
        readyGo(CreateGuaranteeVisitActivity.class, bundle);
    }

    @Override
    protected String getDeletePath() {
        // Request path used by onItemDelete to remove a record by its pid.
        return "targetvisitrecord/updateIsValidByPids.json";
    }

    @Override
    public void onItemDelete(final int position) {
        // The request is sent only after the user confirms; dismissing the dialog leaves the list
        // as is.
        new CenterDialog().setTitle("确认要删除这条数据？").setOnAffirmListener(() -> {

            Map<String, Object> param = MapConstants.getEmptyMap();
            // A single row's pid goes under the plural key pids.
            param.put("pids", JsonUtil.get(adapter.get(position), "pid"));

            // Preconditions.checkNotNull throws with this message if getDeletePath returns null;
            // 1007 tags this request for the reply handler.
            presenter.fetchData(1007, Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."), param, true, true, new TypeToken<SafeDisclose>() {
            }.getType(), null);
        }).show(activity.getSupportFragmentManager());
    }

    /**
     * Title used when this fragment is shown as a page.
     */
    @Override
    public String getPageTitle() {
        return "拜访记录";
    }
}
