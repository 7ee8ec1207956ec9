/*
 * Lists finance organisations for a picker, filtered by a name search, an area choice and the
 * guarantee_id from the launching intent, and returns the tapped one as a FinancialBean result.
 * The province saved in preferences is the default area. loadAddress fetches the area tree for
 * that province under TAG_ADDRESS, and dataSuccess keeps the tree so the area dialog can open.
 * Confirming or cancelling the dialog rewrites province, city and county and then reloads.
 * getJsonParam sends all of these with the search text on every reload.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.FinancialBean;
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

public class SelectFinancialFragment extends FormRecyclerFragment{

    private EditText et_all_search;
    /**
     * Request code that tells the area-tree reply apart from list replies in dataSuccess.
     */
    public static final int TAG_ADDRESS = 1004;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_one)
    TextView tvOne;
    String guarantee_id;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "financeorg/pageListTargetOfNotInByGuaranteeId.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_simple_layout;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        TextView root = (TextView) holder.itemView;
        root.setText(JsonUtil.get(jsonObject,"finance_org_name"));
    }

    @Override
    public void onRecyclerItemClick(int i, String key, Bundle bundle) {
        super.onRecyclerItemClick(i, key, bundle);
        FinancialBean financialBean = new Gson().fromJson(adapter.get(i), FinancialBean.class);
        Intent intent = new Intent();
        intent.putExtra("data", financialBean);
        // Extras from the click bundle travel with the chosen bean in the result.
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected void init(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.init(root, savedInstanceState);
        et_all_search = root.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索银行名称");
        TextView tvFilter = root.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");
        tvFilter.setOnClickListener(v -> autoRefresh());
        root.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(root);
    }

    private void initFilterLayout(View root) {
        TextView more = root.findViewById(R.id.tv_more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(v -> filterSearch());
        tvOne.setText("地区");
        // tvOne becomes the area selector. A tap before the area tree has arrived shows a message
        // instead of the dialog.
        tvOne.setOnClickListener(v -> initChooseCity(tvOne));
        // The area tree is requested during setup so the dialog usually has data by the time the
        // user taps.
        loadAddress();
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }


    /**
     * city and county stay null until the dialog is used; province starts from preferences.
     */
    String city, county, province;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Falls back to an empty string when the preference is unset.
        province = SPUtil.get("KEY_COMPANY_PROVINCE", "");
        // getExtras() needs the launching intent to carry at least one extra; a missing
        // guarantee_id becomes "".
        guarantee_id = intent.getExtras().getString("guarantee_id","");
    }
    protected void loadAddress() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("province", province);
        params.put("city", "");
        params.put("county", "");
        presenter.fetchData(TAG_ADDRESS, "area/listAllByAreaId.json", params, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    private boolean isLlFilterVisiblity;

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    private List<Province> provinces;

    private void initChooseCity(TextView tv) {
        ChooseCityUtil cityUtil = new ChooseCityUtil();
        if (provinces != null) {
            cityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] options1, String[] options2) {
                    // options1 holds the display texts and options2 the stored values, each read
                    // as province, city and county at indexes 0 to 2. For example, texts "P", "C"
                    // and "D" show "PCD".
                    LogUtil.f(options2[0] + options2[1] + options2[2]);
                    String tvCity = options1[0] + options1[1] + options1[2];
                    LogUtil.f(tvCity);
                    // The label is empty only when all three texts are empty, in which case a
                    // placeholder is shown.
                    if (TextUtil.isNullOrEmply(tvCity)) {
                        tv.setText("请选择地区");
                    } else {
                        tv.setText(tvCity);
                    }
                    province = options2[0];
                    city = options2[1];
                    county = options2[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling clears the whole area filter, including the default province from
                    // preferences, so the reload has no area limit.
                    province = "";
                    city = "";
                    county = "";
                    tv.setText("全部地区");
                    autoRefresh();
                }
            });
        } else {
            // provinces stays null until the area reply arrives, so the user has to tap again
            // after it loads.
            tv.setText("暂无可选地址");
        }
    }

    @Override
    public <D> void dataSuccess(int requestCode, String message, HttpResponse<D> response) {
        // The base class handles every reply first, and then the area tree is captured from the
        // TAG_ADDRESS reply.
        super.dataSuccess(requestCode, message, response);
        if (requestCode == TAG_ADDRESS) {
            provinces = (List<Province>) response.getResult();
        }
    }

    @Override
    protected String getJsonParam() {
        String all = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("province", province);
        object.addProperty("city", city);
        object.addProperty("county", county);
        object.addProperty("finance_org_name", all);
        // Sent on every request: the id from the intent, or "" when it was absent.
        object.addProperty("guarantee_id", guarantee_id);
        return object.toString();
    }

}
