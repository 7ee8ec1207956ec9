/*
 * Lists projects for pre-loan review in a recycler fed by the project check query, ordered by
 * city_name ascending. A free-text search box and a region picker together shape the JSON body
 * built in getJsonParam. Both the search button and a region choice call autoRefresh to reload.
 * The picker needs the area list fetched in loadAddress under tag 1110 and stored by dataSuccess.
 * Tapping a row opens BeforeReviewDetail2Activity with the click bundle.
 */
package com.rallanix.ui.finance.owner;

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

public class BeforeReviewListFragment extends FormRecyclerFragment {


    @Override
    protected String getListPath() {
        return "projectinfo/projectCheckQueryOfRallanixForPhone.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_demand_supplier;
    }

    @Override
    protected String getOrderName() {
        return "city_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The add button gets a listener but is hidden straight after.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> showTypePop(1, MapConstants.getLinkManType()));
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        view.findViewById(R.id.tv_filter).setOnClickListener(v -> {
        });
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称/业主单位/施工单位");
        // tv_filter is reused as the search button; the listener set below replaces the empty one
        // attached above, so a tap reloads the list.
        TextView tv_search = view.findViewById(R.id.tv_filter);
        tv_search.setText("搜索");
        tv_search.setVisibility(View.VISIBLE);
        tv_search.setOnClickListener(v -> autoRefresh());
        initFilterLayout(view);
    }


    /**
     * Tracks whether llFilter is shown. It starts false, so the first filterSearch makes the panel
     * visible.
     */
    private boolean isLlFilterVisiblity;

    /**
     * tvOne and llFilter are assigned by BeforeReviewListFragment_ViewBinding; initFilterLayout
     * dereferences tvOne, so that binding must already exist when init runs.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    private void initFilterLayout(View view) {
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        tvOne.setText("地区");
        loadAddress();
    }

    /**
     * 加载地域
     */
    protected void loadAddress() {
        // Seeds the area query with the company province, city and county saved in SPUtil, or
        // empty strings when none are saved.
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
        map.put("city", SPUtil.get("KEY_COMPANY_CITY", ""));
        map.put("county", SPUtil.get("KEY_COMPANY_COUNTY", ""));

        // Tag 1110 is how dataSuccess recognises this reply; the type token lets the result arrive
        // as List<Province>.
        presenter.fetchData(1110, "area/listAllByAreaId.json", map, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    List<Province> provinces;

    @Override
    public <D> void dataSuccess(int tag, String url, HttpResponse<D> data) {
        // The base handler runs for every tag first; only the 1110 reply is kept here as picker
        // data.
        super.dataSuccess(tag, url, data);
        if (tag == 1110) {
            provinces = (List<Province>) data.getResult();
        }
    }

    /**
     * Region codes chosen in the picker. They stay null until the dialog is confirmed or
     * cancelled, and getJsonParam checks province for null to decide whether to override the saved
     * company region.
     */
    String province;
    String city;
    String county;

    /**
     * 选择地区
     * textView
     */
    private void initChooseCity(final TextView textView) {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // If the area reply has not arrived yet, no dialog opens and the label says no address is
        // available.
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] names, String[] codes) {
                    // Reads indexes 0 to 2 of both arrays, so the picker must return three names
                    // and three codes.
                    LogUtil.f(codes[0] + codes[1] + codes[2]);
                    String string = names[0] + names[1] + names[2];
                    LogUtil.f(string);
                    if (TextUtil.isNullOrEmply(string)) {
                        textView.setText("请选择地区");
                    } else {
                        textView.setText(string);
                    }
                    province = codes[0];
                    city = codes[1];
                    county = codes[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling sets empty strings, not null, so later requests send empty region
                    // fields instead of the saved company region.
                    province = "";
                    city = "";
                    county = "";
                    textView.setText("全部地区");
                    autoRefresh();
                }
            });
        } else {
            textView.setText("暂无可选地址");
        }
    }

    @OnClick({R.id.tv_one})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                initChooseCity(tvOne);

                break;

        }
    }

    public void filterSearch() {
        // With the flag false the panel becomes VISIBLE and the flag flips to true; the next call
        // hides it again.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;

    }


    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        // The one trimmed search term is sent in project_name, bulid_org_name and borrower alike.
        String str = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
        jsonObject.addProperty("city", SPUtil.get("KEY_COMPANY_CITY", ""));
        jsonObject.addProperty("county", SPUtil.get("KEY_COMPANY_COUNTY", ""));
        jsonObject.addProperty("project_name", str);
        jsonObject.addProperty("bulid_org_name", str);
        jsonObject.addProperty("borrower", str);
        // Before any picker use province is null and the saved company region stays. After a
        // choice the three codes overwrite it, and after a cancel all three become "".
        if (province != null) {
            jsonObject.addProperty("province", province);
            jsonObject.addProperty("city", city);
            jsonObject.addProperty("county", county);
        }
        return jsonObject.toString();
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder helper, JsonObject jsonObject, int position) {
        helper.set(R.id.title, "project_name", jsonObject).
                set(R.id.num, String.format(Locale.getDefault(), "施工单位：%s", JsonUtil.get(jsonObject, "construction_org_name"))).
                set(R.id.name, String.format(Locale.getDefault(), "业主单位：%s", JsonUtil.get(jsonObject, "bulid_org_name")));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }


    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);

        // The base handler runs first, then the detail screen opens with the bundle the click
        // supplied.
        readyGo(BeforeReviewDetail2Activity.class, bundle);

    }

    private static final int TAG_COMPANY_TYPE = 11;

    private void showTypePop(int tag, Map<String, String> map) {
    }
}
