/*
 * Lists the safety records of one type for the current project, with a search box, a date filter
 * and an add button. The type comes from the fragment arguments and is stored in getPageTitle;
 * every path, filter key and row label then branches on it, and unknown types fall back to
 * disclosure values. Adding first asks the server for the approval flows of the type's business
 * code. dataSuccess then routes to a plain create form, a flow-bound form or a flow chooser,
 * depending on how many flows come back. Tapping a row opens CreateSafeInfoActivity with the type,
 * the status and any flow id.
 */
package com.rallanix.module.saas.projectmanage.projectsafe;

import android.app.DatePickerDialog;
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
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;
import com.rallanix.widget.component.TextViewUtil;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SafeInfoListFragment extends FormRecyclerFragment {
    /**
     * These values are also read by CreateSafeInfoActivity and ProjectSafeInfoActivity to choose
     * paths and tabs.
     */
    public static final int DISCLOSE = 1;  //安全交底
    public static final int INSPECT = 2;  //安全检查
    public static final int REFORM = 3;   //安全整改
    public static final int ACCIDENT = 4;  //安全事故
    private static final String TAG = "SafeInfoListFragment";
    /**
     * Request tag that marks the flow lookup response in dataSuccess.
     */
    private static final int TAG_DICT = 100289;
    /**
     * Set from the arguments in getPageTitle; it stays 0 until then.
     */
    private int type;
    /**
     * Selected date filter: null until a date is picked and an empty string after the picker is
     * cancelled.
     */
    String do_date;
    /**
     * Business code of the last flow lookup. It is passed on to the flow chooser when several
     * flows exist.
     */
    String busi_code;
    @BindView(R.id.tv_one)
    TextView tvOne;
    /**
     * Starts false, so the first tap on the more button shows the filter row and the next tap
     * hides it.
     */
    private boolean isLlFilterVisiblity;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    DatePickerDialog datePickerDialog;
    private EditText et_all_search;


    /**
     * position is stored as the type argument, so callers pass one of the type constants, not a
     * tab index.
     */
    public static SafeInfoListFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("type", position);
        SafeInfoListFragment fragment = new SafeInfoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The add button does not open the form directly; it starts the flow lookup, and a
        // read-only project hides the button.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> loadMultiType());
        if (GlobalVariable.getInstance().isRead_only_project()) {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }

        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The search button only refreshes the list; getJsonParam reads the search text at that
        // moment.
        tv_filter.setOnClickListener(v -> autoRefresh());

        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v -> filterSearch());
        tvOne.setText("日期");
    }

    @OnClick(R.id.tv_one)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                showDate();
                break;
        }
    }

    public void filterSearch() {
        // The visibility is chosen from the old flag before the flag is flipped.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }


    private void showDate() {
        // Hides the keyboard before the dialog opens.
        InputUtil.closeInput(activity);
        initDatePickerView();
        datePickerDialog.show();
    }

    private void initDatePickerView() {
        // The dialog is built once, starting on today's date, and is reused on later openings.
        if (datePickerDialog == null) {
            final Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(getContext(), (view, year, month, day) -> {
                // Stores the picked date as formatted by DateUtil.ymdToString, shows it on the
                // date button and reloads the list.
                do_date = DateUtil.ymdToString(year, month, day);
                TextViewUtil.setTextItem(tvOne, do_date);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // cancelling the picker clears the date filter
        datePickerDialog.setOnCancelListener(dialog -> {
            do_date = "";
            TextViewUtil.setTextItem(tvOne, "日期");
            autoRefresh();
        });
    }


    private void loadMultiType() {
        // Each type has its own business code for the flow lookup. An unknown type shows an error
        // toast and sends no request.
        Map<String, Object> map = MapConstants.getEmptyMap();
        if (type == DISCLOSE) {
            busi_code = "saas_project_safe_jd_sp";
        } else if (type == INSPECT) {
            busi_code = "saas_project_safe_jc_sp";
        } else if (type == REFORM) {
            busi_code = "saas_project_safe_zg_sp";
        } else if (type == ACCIDENT) {
            busi_code = "saas_project_safe_sg_sp";
        } else {
            ToastUtil.show("安全类型错误");
            return;
        }
        map.put("busi_code", busi_code);
        Type type1 = new TypeToken<List<JsonObject>>() {
        }.getType();
        // The response is expected as a list of JSON objects, one per flow.
        presenter.fetchData(TAG_DICT, "flowinfo/listByBusiCodeAndUserId.json", map, true, type1);
    }


    @Override
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> resp) {
        super.dataSuccess(tag, msg, resp);
        // Routing by flow count. With no result or an empty list, a plain create form opens. With
        // exactly one flow, the form opens bound to it, with the flow's pid as flow_id, its
        // flow_name and org_id, and isMulti set. With two or more flows, the business code goes to
        // SelectAuditorTypeActivity.
        if (tag == TAG_DICT) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            if (TextUtil.isNullOrEmply(resp.getResult())) {
                create(CreateSafeInfoActivity.class, bundle);
            } else {
                // This cast relies on the list type requested at the flow lookup.
                List<JsonObject> object = (List<JsonObject>) resp.getResult();
                if (TextUtil.isNullOrEmply(object)) {
                    create(CreateSafeInfoActivity.class, bundle);
                } else {
                    if (object.size() == 1) {
                        String flow_id = JsonUtil.get(object.get(0), "pid");
                        String flow_name = JsonUtil.get(object.get(0), "flow_name");
                        String org_id = JsonUtil.get(object.get(0), "org_id");
                        bundle.putString("flow_id", flow_id);
                        bundle.putString("flow_name", flow_name);
                        bundle.putString("org_id", org_id);
                        bundle.putBoolean("isMulti", true);
                        create(CreateSafeInfoActivity.class, bundle);
                    } else {
                        bundle.putString("busi_code", busi_code);
                        readyGo(SelectAuditorTypeActivity.class, bundle);
                    }
                }
            }
        }
    }


    @NonNull
    @Override
    protected String getDeletePath() {
        // Unknown types fall back to the disclosure endpoint here, whereas the activity's path
        // methods return null.
        if (type == DISCLOSE) {
            return "projectsafetydisclosure/delete.json";
        } else if (type == INSPECT) {
            return "projectsafetyinspect/delete.json";
        } else if (type == REFORM) {
            return "projectsafetyreform/delete.json";
        } else if (type == ACCIDENT) {
            return "projectsafetyaccident/delete.json";
        } else {
            return "projectsafetydisclosure/delete.json";
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        bundle.putInt("type", this.type);
        bundle.putString("data_status", JsonUtil.get(adapter.get(position), "data_status"));
        String flow_id = JsonUtil.get(adapter.get(position), "flow_id");
        if (!TextUtil.isNullOrEmply(flow_id)) {
            bundle.putString("flow_id", flow_id);
            bundle.putBoolean("isMulti", true);
        }

        readyGo(CreateSafeInfoActivity.class, bundle);
    }

    @Override
    protected String getListPath() {
        // Same type mapping as getDeletePath, pointing at the paged list endpoints.
        if (type == DISCLOSE) {
            return "projectsafetydisclosure/pageList.json";
        } else if (type == INSPECT) {
            return "projectsafetyinspect/pageList.json";
        } else if (type == REFORM) {
            return "projectsafetyreform/pageList.json";
        } else if (type == ACCIDENT) {
            return "projectsafetyaccident/pageList.json";
        } else {
            return "projectsafetydisclosure/pageList.json";
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sub_contract;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getJsonParam() {
        // Builds the list filter. project_id is taken from the stored project when there is one,
        // then the search text and date go under the current type's keys. For INSPECT, the text
        // goes into inspect_info and the date into inspect_date; an unknown type sends only
        // project_id.
        JsonObject jsonObject = new JsonObject();
        String text = et_all_search.getText().toString().trim();
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            jsonObject.addProperty("project_id", project.getPid());
        }
        if (type == DISCLOSE) {
            jsonObject.addProperty("disclosure_name", text);
            jsonObject.addProperty("disclosure_date", do_date);
        } else if (type == INSPECT) {
            jsonObject.addProperty("inspect_info", text);
            jsonObject.addProperty("inspect_date", do_date);
        } else if (type == REFORM) {
            jsonObject.addProperty("reform_info", text);
            jsonObject.addProperty("reform_date", do_date);
        } else if (type == ACCIDENT) {
            jsonObject.addProperty("accident_name", text);
            jsonObject.addProperty("accident_date", do_date);
        }
        return jsonObject.toString();
    }

    @Override
    public String getPageTitle() {
        // type is assigned here from the arguments, and the list path, filter and row binding see
        // 0 until this runs. An unmatched type is titled as disclosure.
        type = getArguments().getInt("type");
        if (type == DISCLOSE) {
            return "安全交底";
        } else if (type == INSPECT) {
            return "安全检查";
        } else if (type == REFORM) {
            return "安全整改";
        } else if (type == ACCIDENT) {
            return "安全事故";
        }
        return "安全交底";
    }

    @Override
    protected String getOrderName() {
        // Newest records come first: the list is sorted by create_time in descending order.
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int p) {
        super.onBindViewHolder(holder, jsonObject, p);
        // In an editable project, the status is passed to stateColor and swipeVisibility for the
        // state label and the delete control. A read-only project always hides the delete control.
        String data_status = JsonUtil.get(jsonObject, "data_status");
        TextView state = (TextView) holder.getView(R.id.state);
        if (!GlobalVariable.getInstance().isRead_only_project()) {
            stateColor(data_status, state);
            swipeVisibility(data_status, holder.getView(R.id.iv_delete));
        } else {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        }
        // The shared item layout shows, per type, the record's title in name, a labelled
        // responsible person in date and the record date in contract_money. For reform, that
        // person comes from reform_users.
        if (type == DISCLOSE) {
            holder.set(R.id.name, "disclosure_name", jsonObject)
                    .set(R.id.date, String.format(Locale.getDefault(), "交底人：%s", JsonUtil.get(jsonObject, "disclosure_user")))
                    .set(R.id.contract_money, "disclosure_date", jsonObject);
        } else if (type == INSPECT) {
            holder.set(R.id.name, "inspect_info", jsonObject)
                    .set(R.id.date, String.format(Locale.getDefault(), "检查人：%s", JsonUtil.get(jsonObject, "inspect_user")))
                    .set(R.id.contract_money, "inspect_date", jsonObject);
        } else if (type == REFORM) {
            holder.set(R.id.name, "reform_info", jsonObject)
                    .set(R.id.date, String.format(Locale.getDefault(), "整改人：%s", JsonUtil.get(jsonObject, "reform_users")))
                    .set(R.id.contract_money, "reform_date", jsonObject);
        } else if (type == ACCIDENT) {
            holder.set(R.id.name, "accident_name", jsonObject)
                    .set(R.id.date, String.format(Locale.getDefault(), "负责人：%s", JsonUtil.get(jsonObject, "duty_user")))
                    .set(R.id.contract_money, "accident_date", jsonObject);
        }

    }
}
