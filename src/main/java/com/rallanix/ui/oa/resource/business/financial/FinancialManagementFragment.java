/*
 * Lists financial organisations in a paged list, narrowed by a name search and a
 * province/city/county region picker. init wires the search button, the add button and the filter
 * toggle, then calls loadAddress. Its reply arrives in dataSuccess and fills provinces, which the
 * region dialog needs. getJsonParam reads the typed text and the three region codes on each
 * refresh, so each filter change stores its values before calling autoRefresh. Rows open a visit
 * form or, on tap, a detail screen.
 */
package com.rallanix.ui.oa.resource.business.financial;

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

public class FinancialManagementFragment extends FormRecyclerFragment {
    /**
     * Request tag for the area lookup; dataSuccess uses it to pick that reply out from the others
     * it receives.
     */
    public static final int TAG_ADDRESS = 1004;
    private EditText et_all_search;
    /**
     * Starts false, so the first toggle shows the filter panel.
     */
    private boolean isLlFilterVisiblity=false;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_one)
    TextView tvOne;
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
        // The search text is trimmed. The region fields are null until a region is picked, and
        // empty strings after the picker is cancelled.
        String allSearch=et_all_search.getText().toString().trim();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("finance_org_name",allSearch);
        jsonObject.addProperty("province",province);
        jsonObject.addProperty("city",city);
        jsonObject.addProperty("county",county);
        return jsonObject.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_construction_management;
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle saveInstanceState) {
        super.init(rootView, saveInstanceState);
        et_all_search=(EditText) rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索银行名称");
        TextView tvFilter=(TextView)rootView.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");
        tvFilter.setOnClickListener(v->autoRefresh());
        rootView.findViewById(R.id.tv_add).setOnClickListener(v->
                create(CreateFinancialActivity.class)
        );
        initFilterLayout(rootView);
    }
    private void initFilterLayout(View rootView) {
        TextView tvMore=(TextView)rootView.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v-> filterSearch());
        tvOne.setText("地区");
        tvOne.setOnClickListener(v->initChooseCity(tvOne));
        // The area list is requested up front. Until it arrives, tapping the region label only
        // shows a no-address message.
        loadAddress();
    }
    private List<Province> provinces ;
    String province, city, county;
    @Override
    public <D> void dataSuccess(int TAG, String msg, HttpResponse<D> response) {
        super.dataSuccess(TAG, msg, response);
        // The cast matches the List<Province> type requested in loadAddress.
        if(TAG== TAG_ADDRESS){
            provinces = (List<Province>) response.getResult();
        }
    }
    protected void loadAddress() {

        Map map= MapConstants.getEmptyMap();
        // Scopes the lookup to the province stored under KEY_COMPANY_PROVINCE, with an empty
        // default; city and county stay empty.
        map.put("province", SPUtil.get("KEY_COMPANY_PROVINCE",""));
        map.put("city", "");
        map.put("county", "");

        presenter.fetchData(TAG_ADDRESS, "area/queryAreaById.json", map,
                false, new TypeToken<List<Province>>() {
                }.getType());
    }
    public void filterSearch(){
        // Sets visibility from the current flag, then inverts it; with the flag false the panel is
        // shown and the flag becomes true.
        llFilter.setVisibility(isLlFilterVisiblity?View.GONE:View.VISIBLE);
        isLlFilterVisiblity=!isLlFilterVisiblity;
    }
    private void initChooseCity(TextView tvOne){
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // provinces stays null until the area reply arrives, and a fresh ChooseCityUtil is built
        // on every tap.
        if(provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] strings,String[] codes) {
                    LogUtil.f(codes[0]+codes[1]+codes[2]);
                    // Expects three entries in both arrays. The names are joined without
                    // separators, and if all three are empty the label falls back to a prompt.
                    String address=strings[0]+strings[1]+strings[2];
                    LogUtil.f(address);
                    if(TextUtil.isNullOrEmply(address)){
                        tvOne.setText("请选择地区");
                    }else {
                        tvOne.setText(address);
                    }
                    // Codes, not names, are stored because getJsonParam sends them. The refresh
                    // must follow these assignments so it picks them up.
                    province = codes[0];
                    city = codes[1];
                    county = codes[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling clears the region filter and reloads the unfiltered list.
                    province = "";
                    city = "";
                    county = "";
                    tvOne.setText("全部地区");
                    autoRefresh();
                }
            });
        }else {
            tvOne.setText("暂无可选地址");
        }
    }
    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        holder.set(R.id.name, "finance_org_name", jsonObject)
                .set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(jsonObject, "visit_status")))
                .set(R.id.date, "last_visit_time", jsonObject)
                .set(R.id.company_name, JsonUtil.getAddressName(jsonObject));
        // Passes the row's name and pid to the visit form as company_name and busi_id, the same
        // keys FinancialVisitFragment's add button uses.
        holder.setOnClickListener(R.id.create, v-> {
                    Bundle bundle = new Bundle();
                    bundle.putString("company_name", JsonUtil.get(jsonObject, "finance_org_name"));
                    bundle.putString("busi_id", JsonUtil.get(jsonObject, "pid"));
                    create(CreateFinancialVisitActivity.class, bundle);
                });
    }

    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);

        // The row's pid travels as bank_id. The bundle from the base class is extended, not
        // replaced.
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "finance_org_name"));
        bundle.putString("bank_id", JsonUtil.get(adapter.get(position), "pid"));
        readyGo(FinancialManagementDetailTabActivity.class,bundle);
    }

    @Override
    protected String getListPath() {
        return "financeorg/pageListTarget.json";
    }
}
