/*
 * Shows a paged, searchable list of guarantee companies, filtered by a keyword and a region. init
 * wires the search and add buttons and the filter strip, and initFilterLayout starts a region
 * request whose reply dataSuccess stores in provinces. Confirming or cancelling the region dialog
 * rewrites province, city and county, then calls autoRefresh. getJsonParam reads those three
 * fields and the trimmed keyword to build the filter JSON. Each row shows name, visit status, last
 * visit time and address, and has a shortcut to record a visit.
 */
package com.rallanix.ui.oa.resource.business.guarantee;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import java.util.Map;

/**
 * Package:     com.rallanix.ui.oa.resource.business.guarantee
 * <p> 担保管理列表
 */
public class GuaranteeManagementFragment extends FormRecyclerFragment {

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_one)
    TextView tvOne;


    /**
     * Request tag for the region list; dataSuccess compares against it to tell that reply apart
     * from other responses.
     */
    public static final int TAG_ADDRESS = 1004;

    /**
     * Region tree from the area request; it stays null until that reply arrives, and
     * initChooseCity will not open the dialog while it is null.
     */
    private List<Province> provinces;
    private EditText et_all_search;
    /**
     * Region codes sent as filters: null before any choice, empty strings after a cancel, and
     * copied from the dialog's code array on confirm.
     */
    String province, city, county;
    /**
     * Whether the filter strip is shown; it starts false, so the first tap on the more button
     * makes the strip visible.
     */
    private boolean isLlFilterVisiblity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_construction_management;
    }

    @Override
    protected String getListPath() {
        return "guaranteecompany/pageListTarget.json";
    }

    @Override
    protected String getJsonParam() {
        // Relies on init having already looked up et_all_search; an empty box sends an empty
        // guarantee_name.
        String keywords = et_all_search.getText().toString().trim();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guarantee_name", keywords);
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("county", county);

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
        et_all_search.setHint("搜索担保公司名称");

        TextView tv_filter = rootView.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        // Tapping the button calls autoRefresh; no text-change listener is set, so typing alone
        // triggers nothing here.
        tv_filter.setOnClickListener(v -> autoRefresh());

        rootView.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateGuaranteeActivity.class));

        initFilterLayout(rootView);
    }

    /**
     * 初始化顶部筛选
     *
     * @param rootView
     */
    private void initFilterLayout(View rootView) {
        TextView tv_more = rootView.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());

        tvOne.setText("地区");
        tvOne.setOnClickListener(v -> initChooseCity(tvOne));

        // Fetches regions during init so provinces can be filled before the region label is
        // tapped.
        loadAddress();
    }

    protected void loadAddress() {
        Map<String, Object> param = MapConstants.getEmptyMap();

        // Scopes the area query to the province saved under KEY_COMPANY_PROVINCE, with an empty
        // string when nothing is stored; city and county are sent empty.
        param.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
        param.put("city", "");
        param.put("county", "");

        // The TypeToken makes the reply parse as a List of Province, which dataSuccess then casts
        // back under TAG_ADDRESS.
        presenter.fetchData(TAG_ADDRESS, "area/queryAreaById.json", param, false, new TypeToken<List<Province>>() {
        }.getType());
    }


    public void filterSearch() {
        // With the flag false the strip becomes VISIBLE and the flag turns true; the next tap
        // hides it again.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    private void initChooseCity(final TextView textView) {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] content, String[] code) {
                    LogUtil.f(code[0] + code[1] + code[2]);
                    // Joins the three names with no separator, e.g. content {"P","C","D"} gives
                    // "PCD"; both arrays are indexed up to 2, so each needs at least three
                    // entries.
                    String area = content[0] + content[1] + content[2];
                    LogUtil.f(area);
                    if (TextUtil.isNullOrEmply(area)) {
                        textView.setText("请选择地区");
                    } else {
                        textView.setText(area);
                    }
                    // The codes, not the names, become the filter values that getJsonParam sends.
                    province = code[0];
                    city = code[1];
                    county = code[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling clears all three filters to empty strings and resets the label,
                    // so the reload is not limited by region.
                    province = "";
                    city = "";
                    county = "";
                    textView.setText("全部地区");
                    autoRefresh();
                }
            });
        } else {
            // With no region list loaded, no dialog opens; only the label text changes.
            textView.setText("暂无可选地址");
        }

    }

    @Override
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> response) {
        // The superclass handles every reply first; only the address reply is kept here.
        super.dataSuccess(tag, msg, response);
        if (tag == TAG_ADDRESS) {
            provinces = (List<Province>) response.getResult();
        }
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, final JsonObject item, final int position) {
        super.onBindViewHolder(holder, item, position);

        // Rows in this list show no delete icon.
        holder.setVisibility(R.id.iv_delete, View.GONE);

        holder.set(R.id.name, "guarantee_name", item)
                .set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(item, "visit_status")))
                .set(R.id.date, "last_visit_time", item)
                .set(R.id.company_name, JsonUtil.getAddressName(item));

        // Opens the visit form straight from the row, passing the row's guarantee_name as
        // company_name and its pid as busi_id.
        holder.setOnClickListener(R.id.create, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("company_name", JsonUtil.get(item, "guarantee_name"));
            bundle.putString("busi_id", JsonUtil.get(item, "pid"));
            create(CreateGuaranteeVisitActivity.class, bundle);
        });
    }

    @Override
    public void onRecyclerItemClick(int position, String viewTag, Bundle bundle) {
        super.onRecyclerItemClick(position, viewTag, bundle);

        // Adds the row's company name to the bundle the superclass received before opening the
        // detail tabs.
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "guarantee_name"));
        readyGo(GuaranteeManagementDetailTabActivity.class, bundle);
    }


}
