/*
 * Lists qualified suppliers with a text search and a province/city/county filter, both sent as one
 * JSON parameter string on each list request. init wires the search button, the add button and the
 * filter layout, which starts loading the area tree. dataSuccess stores that tree under request
 * code 1110, and the region dialog can only open once it has arrived. Picking or clearing a region
 * rewrites the three id fields and reloads. Tapping a row passes its JSON to
 * CreateSupplierActivity, and a result code of 10012 from a launched screen refreshes the list.
 */
package com.rallanix.ui.oa.purchase.supplier;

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
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Province;
import com.rallanix.ui.oa.purchase.demand.create.AllSupplierListSelectActivity;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;

import java.util.List;
import java.util.Map;

/**
 * @Function:供应商列表
 */

public class SupplierListFragment extends FormRecyclerFragment {
    /**
     * Looked up by id in init rather than bound, so getJsonParam relies on init having run first.
     */
    private EditText et_all_search;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_supplier_list;
    }

    @Override
    protected String getListPath() {
        return "ecompany/qualifiedPageListForPhone.json";
    }

    @Override
    protected String getJsonParam() {
        // The one trimmed search text fills both company_name and person_name, matching the hint
        // that a query may be a supplier name or a contact.
        String search = et_all_search.getText().toString().trim();
        JsonObject param=new JsonObject();
        param.addProperty("company_name",search);
        param.addProperty("person_name",search);
        // The area ids stay null until the region dialog is first confirmed or cancelled;
        // cancelling sets them to empty strings.
        param.addProperty("province", province);
        param.addProperty("city", city);
        param.addProperty("county", county);
        return param.toString();
    }

    @Override
    protected String getOrderName() {
        return "company_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected void init(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索供应商名称/联系人");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // autoRefresh reruns the list request, which reads getJsonParam again, so the button
        // applies the current text and region.
        tv_filter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            // Request code 100 is not checked on return; onActivityResult reacts to the result
            // code alone.
            readyGoForResult(AllSupplierListSelectActivity.class,100);
        });
        initFilterLayout(view);
    }

    @BindView(R.id.tv_one)
    TextView tvOne;

    private void initFilterLayout(View viewRoot) {//初始化筛选布局
        TextView tvMore = (TextView) viewRoot.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v -> filterSearch());
        tvOne.setText("地区");
        tvOne.setOnClickListener(v -> initChooseCity(tvOne));

        loadAddress();

    }

    String province, city, county;

    protected void loadAddress() {
        Map<String, Object> paraMap = MapConstants.getEmptyMap();
        paraMap.put("province", "");
        paraMap.put("city", "");
        paraMap.put("county", "");
        // Empty province, city and county ask for the whole area list, and 1110 is the code
        // dataSuccess matches to keep the result.
        presenter.fetchData(1110, "area/listAllByAreaId.json", paraMap, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    List<Province> provinces;

    @Override
    public <D> void dataSuccess(int requestCode, String str, final HttpResponse<D> data) {
        super.dataSuccess(requestCode, str, data);
        if (requestCode == 1110) {//城市选择
            provinces = (List<Province>) data.getResult();
        }
    }

    /**
     * The dialog is only built from the list loaded by loadAddress; before that reply arrives, a
     * tap just changes the label.
     */
    private void initChooseCity(TextView tv) {//初始化选择城市
        ChooseCityUtil mChooseCityTwo = new ChooseCityUtil();
        if (provinces != null) {
            mChooseCityTwo.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] str, String[]cityids) {//选择城市后的返回结果，str：文字，cityids：id
                    // The label is the three names joined with no separator. The three ids go to
                    // the query fields in the same province, city, county order.
                    String address = str[0] + str[1] + str[2];
                    if (TextUtil.isNullOrEmply(address)) {
                        tv.setText("请选择地区");
                    } else {
                        tv.setText(address);
                    }
                    province = cityids[0];
                    city = cityids[1];
                    county = cityids[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    province = "";
                    city = "";
                    county = "";
                    tv.setText("全部地区");
                    autoRefresh();
                }
            });
        } else {
            tv.setText("暂无可选地址");
        }

    }

    private boolean isLlFilterVisiblity = false;

    public void filterSearch() {//筛选
        // The flag records the state before the toggle, so the first tap shows llFilter and the
        // next hides it.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;

    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject bean, int position) {
        super.onBindViewHolder(holder, bean, position);

        holder
                .set(R.id.title, "company_name", bean)
                .set(R.id.content, "p_c_c", bean);
    }

    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);
        // The whole row object is serialized under "data", the key
        // CreateSupplierActivity.getDetail reads.
        JsonObject bean = adapter.get(position);
        bundle.putString("data", new Gson().toJson(bean));
        readyGo(CreateSupplierActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 10012){
            autoRefresh();
        }
    }
}
