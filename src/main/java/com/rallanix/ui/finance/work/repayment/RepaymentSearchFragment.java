/*
 * Lists loan spend records for repayment as a paged, searchable list on top of
 * FormRecyclerFragment. This class supplies the endpoint, the row layout, descending loan_time
 * order and the JSON filter built in getJsonParam. With isRepayment true, init adds a filter-panel
 * toggle and a region picker, and fetches the region tree as request 1110; dataSuccess stores that
 * tree in provinces for the dialog. With the flag false, the filter is just the company region
 * kept in preferences. A row tap opens RepaymentManagerDetailActivity, passing the row's ids and
 * the flag.
 */
package com.rallanix.ui.finance.work.repayment;

import android.content.Intent;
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
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RepaymentSearchFragment extends FormRecyclerFragment {
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    private EditText et_all_search;
    /**
     * Read from the arguments in initParams; chooses whether the region filter exists and what
     * getJsonParam sends.
     */
    boolean isRepayment;

    /**
     * initParams uses getArguments() without a null check, so this factory, which stores the flag
     * under "isRepayment", is the expected way to create the fragment.
     */
    public static RepaymentSearchFragment newInstance(boolean isRepayment) {
        RepaymentSearchFragment newFragment = new RepaymentSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRepayment", isRepayment);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_repayment_manager;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle arguments = getArguments();
        isRepayment = arguments.getBoolean("isRepayment", false);
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        // The search text is read later by getJsonParam, so tapping the search button only needs
        // to trigger autoRefresh.
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称/业主单位");
        TextView tvSearch = (TextView) view.findViewById(R.id.tv_filter);
        tvSearch.setText("搜索");
        tvSearch.setVisibility(View.VISIBLE);
        tvSearch.setOnClickListener(v -> autoRefresh());
        // The add button in the shared layout is hidden because this list has no add action.
        View tvAdd = view.findViewById(R.id.tv_add);
        tvAdd.setVisibility(View.GONE);
        // The filter setup writes to the bound tvOne, so view binding has to be complete before
        // this point.
        if (isRepayment) {
            initFilterLayout(view);
        }
    }

    private void initFilterLayout(View view) {
        TextView tvFilter = view.findViewById(R.id.tv_more);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setOnClickListener(v -> filterSearch());
        tvOne.setText("项目地区");
        // Region data is requested up front; provinces stays null until the 1110 response is
        // handled.
        loadAddress();
    }

    private boolean isLlFilterVisiblity;

    /**
     * The flag begins false, so the first tap makes llFilter VISIBLE and sets the flag true, and
     * the second tap sets it GONE.
     */
    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    /**
     * Region tree for the picker dialog, set by dataSuccess for request 1110 and null before that.
     */
    List<Province> provinces;

    /**
     * The region request is limited to the company's saved province, city and county (empty string
     * when not saved) and is decoded as List<Province>.
     */
    protected void loadAddress() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
        map.put("city", SPUtil.get("KEY_COMPANY_CITY", ""));
        map.put("county", SPUtil.get("KEY_COMPANY_COUNTY", ""));
        presenter.fetchData(1110, "area/listAllByAreaId.json", map, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int requestCode, String url, HttpResponse<D> httpResponse) {
        super.dataSuccess(requestCode, url, httpResponse);
        // Only the region response is taken here; all other request codes are handled by the
        // superclass alone.
        if (requestCode == 1110) {
            provinces = (List<Province>) httpResponse.getResult();
        }
    }

    /**
     * On confirm, the dialog's ids become the region filter; on cancel, the filter is cleared.
     * Both paths call autoRefresh so the list follows the change.
     */
    private void initChooseCity(TextView tvOne) {
        ChooseCityUtil cityUtil = new ChooseCityUtil();
        if (provinces != null) {
            cityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] name, String[] id) {
                    LogUtil.f(id[0] + id[1] + id[2]);
                    // Expects three levels at indexes 0 to 2; names "A", "B", "C" give "ABC", and
                    // an empty result shows the prompt text instead.
                    String addressName = name[0] + name[1] + name[2];
                    LogUtil.f(addressName);
                    if (TextUtil.isNullOrEmply(addressName)) {
                        tvOne.setText("请选择地区");
                    } else {
                        tvOne.setText(addressName);
                    }
                    province = id[0];
                    city = id[1];
                    county = id[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Empty strings rather than null, so the filter then carries empty region
                    // values.
                    province = "";
                    city = "";
                    county = "";
                    tvOne.setText("全部地区");
                    autoRefresh();
                }
            });
        } else {
            // Shown when provinces is still null, meaning no response yet or a null result; no
            // dialog is opened.
            tvOne.setText("暂无可选地址");
        }
    }

    /**
     * Region ids picked in the dialog and sent unchanged by getJsonParam in repayment mode; null
     * until the dialog is first closed.
     */
    String province, city, county;

    @Override
    protected String getListPath() {
        return "projectinfo/pageListToRepayForPhone.json";
    }

    @Override
    protected String getOrderName() {
        return "loan_time";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jb, int position) {
        // Labels combine fixed prefix text with raw JSON values, formatted with the default
        // locale; money values are shown unformatted, with a yuan suffix.
        holder.set(R.id.tv_project_name, "project_name", jb)
                .set(R.id.tv_build, "bulid_org_name", jb)
                .set(R.id.tv_num, String.format(Locale.getDefault(), "用款编号：%s", JsonUtil.get(jb, "spend_number")))
                .set(R.id.tv_status, String.format(Locale.getDefault(), "状态：%s", parseToStatus((TextView) holder.getView(R.id.tv_status), JsonUtil.get(jb, "repay_status"))))
                .set(R.id.tv_contract_money, String.format(Locale.getDefault(), "合同金额：%s(元)", JsonUtil.get(jb, "project_money")))
                .set(R.id.tv_out_money, String.format(Locale.getDefault(), "放款金额：%s(元)", JsonUtil.get(jb, "history_loan_money")))
                .set(R.id.tv_out_time, String.format(Locale.getDefault(), "放款时间：%s", JsonUtil.get(jb, "loan_time")))
                .set(R.id.tv_in_time, String.format(Locale.getDefault(), "还款截止日期：%s", JsonUtil.get(jb, "loan_end_time")))
        ;
    }


    /**
     * Colours the status view and returns its label. Only "0" means unpaid (red); everything else,
     * a missing value included, means repaid (blue). Since both branches set a colour, recycled
     * rows are always recoloured.
     */
    private String parseToStatus(TextView status, String value) {
        String result;
        if ("0".equals(value)) {
            status.setTextColor(getResources().getColor(R.color.red));
            result = "未还";
        } else {
            status.setTextColor(getResources().getColor(R.color.colorblue));
            result = "已还";
        }
        return result;
    }

    @Override
    public void onRecyclerItemClick(int position, String what, Bundle bundle) {
        super.onRecyclerItemClick(position, what, bundle);
        // Puts the row's spend and service ids and the mode into the bundle from the superclass,
        // then opens the detail screen.
        JsonObject jb = adapter.get(position);
        bundle.putString("spend_detail_id", JsonUtil.get(jb, "spend_detail_id"));
        bundle.putString("spend_number", JsonUtil.get(jb, "spend_number"));
        bundle.putString("service_detail_id", JsonUtil.get(jb, "service_detail_id"));
        bundle.putBoolean("isRepayment", isRepayment);
        readyGo(RepaymentManagerDetailActivity.class, bundle);
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jb = new JsonObject();
        // One trimmed search string is sent as both project_name and bulid_org_name, so a single
        // box searches either field.
        String name = et_all_search.getText().toString().trim();

        if (isRepayment) {
            // Restricted to the logged-in company's id from preferences, together with the region
            // picked in the dialog.
            jb.addProperty("construction_org", SPUtil.get("key_company_id", ""));
            jb.addProperty("project_name", name);
            jb.addProperty("bulid_org_name", name);
            jb.addProperty("province", province);
            jb.addProperty("city", city);
            jb.addProperty("county", county);
        } else {
            // Without repayment mode, the search text and the picked region are not sent; the
            // company's saved region is used instead.
            jb.addProperty("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
            jb.addProperty("city", SPUtil.get("KEY_COMPANY_CITY", ""));
            jb.addProperty("county", SPUtil.get("KEY_COMPANY_COUNTY", ""));
        }
        return jb.toString();
    }

    @OnClick(R.id.tv_one)
    public void onViewClicked(View view) {
        // tv_one is the only view bound to this handler, hence the single case.
        switch (view.getId()) {
            case R.id.tv_one:
                initChooseCity(tvOne);
                break;
        }
    }
}
