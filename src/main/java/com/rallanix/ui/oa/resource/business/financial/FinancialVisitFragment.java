/*
 * Lists visit records for one financial organisation, whose pid comes from the hosting activity's
 * intent extra pid. The list is filtered by visitor names and a single visit date. getJsonParam
 * builds the query from the intent extras, the search box and visitTime on every refresh, so the
 * date picker and the search button store their values and then call autoRefresh. The add button,
 * row taps and deletions all act on that same organisation.
 */
package com.rallanix.ui.oa.resource.business.financial;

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

public class FinancialVisitFragment extends FormRecyclerFragment {
    private EditText et_all_search;
    private boolean isLlFilterVisiblity=false;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_one)
    TextView tvOne;
    /**
     * Created lazily on the first date tap and reused afterwards.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Null until a date is picked and empty after the picker is cancelled; sent as visit_time.
     */
    String visitTime;
    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }
    @Override
    public String getPageTitle() {
        return "拜访记录";
    }
    @Override
    protected String getJsonParam() {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("busi_id",getActivity().getIntent().getStringExtra("pid"));
        // A fixed table name is sent with busi_id to identify whose visits are listed.
        jsonObject.addProperty("busi_table","t_f_finance_org");
        jsonObject.addProperty("visit_time",visitTime);
        jsonObject.addProperty("visit_people_names",et_all_search.getText().toString().trim());
        return jsonObject.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_visit;
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle saveInstanceState) {
        super.init(rootView, saveInstanceState);
        et_all_search=(EditText) rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索我方拜访人员");
        TextView tvFilter=(TextView)rootView.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");
        tvFilter.setOnClickListener(v->autoRefresh());
        // A new visit is preset with the organisation's name and pid taken from this activity's
        // intent.
        rootView.findViewById(R.id.tv_add).setOnClickListener(v->{
                Bundle bundle = new Bundle();
                bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
                bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
                create(CreateFinancialVisitActivity.class, bundle);
                });
        initFilterLayout(rootView);
    }
    private void initFilterLayout(View rootView) {
        TextView tvMore=(TextView)rootView.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v-> filterSearch());
        tvOne.setText("日期");
        tvOne.setVisibility(View.VISIBLE);
        tvOne.setOnClickListener(v->showDate());
    }
    public void filterSearch(){
        llFilter.setVisibility(isLlFilterVisiblity?View.GONE:View.VISIBLE);
        isLlFilterVisiblity=!isLlFilterVisiblity;
    }
    private void showDate() {
        // Hides the soft keyboard before the dialog opens.
        InputUtil.closeInput(activity);
        initTimePickerView();
        datePickerDialog.show();
    }
    private void initTimePickerView(){
        // Only one dialog is built, preset to the date of the first tap; later taps reuse it.
        if(datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                // Android reports month zero-based, so January is 0, and it is passed unchanged to
                // DateUtil.ymdToString.
                visitTime = DateUtil.ymdToString(year, month, dayOfMonth);
                TextViewUtil.setTextItem(tvOne, visitTime);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Cancelling clears the date filter and reloads. The listener is reassigned on every call,
        // replacing the previous one.
        datePickerDialog.setOnCancelListener(dialog -> {
            visitTime="";
            TextViewUtil.setTextItem(tvOne, "全部日期");
            autoRefresh();
        });

    }
    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        holder.set(R.id.visit_people_names, "visit_people_names", jsonObject)
                .set(R.id.visit_time, "visit_time", jsonObject);
    }

    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);
        // Forwards this activity's intent extras on top of what the base class put in bundle.
        // getStringExtra yields null for any extra the intent lacks.
        bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
        bundle.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
        bundle.putString("busi_id",getActivity().getIntent().getStringExtra("pid"));
        bundle.putString("project_name", getActivity().getIntent().getStringExtra("project_name"));
         readyGo(CreateFinancialVisitActivity.class,bundle);
    }

    @Override
    protected String getListPath() {
        return "targetvisitrecord/pageList.json";
    }
    @Override
    protected String getDeletePath() {
        return "targetvisitrecord/updateIsValidByPids.json";
    }

    @Override
    public void onItemDelete(final int position) {
        // Nothing is sent until the user confirms.
        new CenterDialog()
                .setTitle("确认要删除这条数据？").setOnAffirmListener(() -> {
            Map map = MapConstants.getEmptyMap();
            // Sends the row's pid as pids under tag 1007. Preconditions.checkNotNull throws with
            // the given message if getDeletePath returns null.
            map.put("pids", JsonUtil.get(adapter.get(position), "pid"));
            presenter.fetchData(1007, Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."), map, true, true, new TypeToken<SafeDisclose>() {
            }.getType(), null);
        }).show(activity.getSupportFragmentManager());
    }
}
