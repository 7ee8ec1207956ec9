/*
 * Shows a searchable, filterable list of target companies loaded from the targetcompany list
 * endpoint, newest first. init wires the keyword box, the search and add buttons and the filter
 * panel. initFilterLayout starts two background requests (region tree and company-nature
 * dictionary), whose results dataSuccess stores for later pickers. initSearch builds seven filter
 * rows in a fixed order. Department and qualification choices return through onActivityResult,
 * while region and nature choices come back through dialog callbacks. Each choice updates a filter
 * field and a row title, then calls autoRefresh. getJsonParam turns the keyword, the filter fields
 * and the typed row values into the JSON query.
 */
package com.rallanix.ui.oa.resource.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.rallanix.bean.Department;
import com.rallanix.bean.DictBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.Province;
import com.rallanix.module.oa.contacts.OrganizeStructureSelectSingleDepartmentActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.auditor.SelectQualificationsActivity;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BusinessManagementFragment extends FormRecyclerFragment {

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    MultipleMoreAdapter adapterMore;
    /**
     * One request code is shared by the department and qualification pickers, and onActivityResult
     * tells them apart by the Parcelable type returned. The same value is also the item type of
     * the text-entry rows 0, 1 and 4, whose value getJsonParam reads back.
     */
    private final int requestCode = 10012;

    private EditText et_all_search;

    //搜索条件
    String dept_id;
    /**
     * These hold the ids of the chosen filters. An empty string means no filter, and initSearch
     * resets them all to empty.
     */
    String company_nature_id;
    String qualifications;
    String county;
    String province;
    String city;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索企业名称");

        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The search button only calls autoRefresh, and getJsonParam reads the keyword from
        // et_all_search at that point.
        tv_filter.setOnClickListener(v -> autoRefresh());

        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            create(CreateBusinessManagementActivity.class);
        });
        // This must run after et_all_search is assigned, because initSearch calls setText on it.
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v -> filterSearch());

        // Both loads are asynchronous. Until dataSuccess stores their lists, the region picker
        // shows a placeholder instead of a dialog.
        loadAddress();
        loadCompanyNature();
        initSearch();
    }

    @Override
    protected void initSearch() {
        // Every filter field is reset to empty and a fresh adapter replaces the old one, so any
        // titles changed by earlier selections go back to their defaults.
        super.initSearch();
        dept_id = "";
        province = "";
        city = "";
        qualifications = "";
        county = "";
        company_nature_id = "";
        et_all_search.setText("");
        // Row order is a contract: 0 follower, 1 legal person, 2 department, 3 region, 4 address,
        // 5 qualifications, 6 nature. onActivityResult, showCompanyNature, initChooseCity and
        // getJsonParam all address rows by these indexes, so inserting or reordering rows breaks
        // them.
        List<MultipleMoreBean> datas = new ArrayList<>();
        datas.add(new MultipleMoreBean(requestCode, "搜索跟进人", null));
        datas.add(new MultipleMoreBean(requestCode, "搜索法人姓名", null));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "商机所属部门", v -> toDepat()));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "地区", v -> initChooseCity()));
        datas.add(new MultipleMoreBean(requestCode, "搜索企业地址", null));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "企业资质", v -> toQua()));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "企业性质", v -> showCompanyNature()));
        // A two-column grid places the seven rows in four lines, with the last line holding one
        // row.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(datas);
        recyclerViewMore.setAdapter(adapterMore);
    }


    /**
     * Stays null until the dictionary response for loadCompanyNature arrives in dataSuccess.
     */
    List<DictBean> companyNature;
    /**
     * This request id is the key dataSuccess uses to recognise the company-nature response.
     */
    private final int loadCompanyNature = 19092;

    //企业性质
    protected void loadCompanyNature() {
        Map<String, Object> maps = MapConstants.getEmptyMap();
        // The dictionary list is narrowed to one dictionary type by its fixed id.
        maps.put("dict_type_id", "b24660c6270a40e68394e29b4cc4374c");
        presenter.fetchData(loadCompanyNature, "dict/list.json", maps, false, new TypeToken<List<DictBean>>() {}.getType());
    }

    private void toDepat() {
        Intent intent = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
        // An extra value of 2 is passed to the department picker under the key "data". The chosen
        // Department comes back in onActivityResult.
        intent.putExtra("data", 2);
        startActivityForResult(intent, requestCode);
    }

    private void toQua() {
        Intent intent = new Intent(activity, SelectQualificationsActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are accepted only for the shared request code, with RESULT_OK and a non-null
        // intent. Anything else, such as a cancelled picker, leaves the filters unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            Parcelable parcelableExtra = data.getParcelableExtra("data");
            // For example, if the department picker returns a Department, dept_id becomes its
            // org_id, row 2 shows its org_name, and the list refreshes. A DictBean is treated as a
            // qualification and fills row 5. Any other type is ignored.
            if (parcelableExtra instanceof Department) {
                Department department = (Department) parcelableExtra;
                this.dept_id = department.getOrg_id();
                adapterMore.getData().get(2).title = department.getOrg_name();
                adapterMore.notifyItemChanged(2);
                autoRefresh();
            } else if (parcelableExtra instanceof DictBean) {
                DictBean dict = (DictBean) parcelableExtra;
                this.qualifications = dict.getDict_id();
                adapterMore.getData().get(5).title = dict.getDict_name();
                adapterMore.notifyItemChanged(5);
                autoRefresh();
            }
        }

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_management_list;
    }

    @Override
    protected String getListPath() {
        return "targetcompany/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getJsonParam() {
        // Unset filters are sent as empty strings, not omitted. For example, a keyword of "  abc "
        // with no other filters yields company_name "abc" and every other property "".
        final String keyword = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("company_name", keyword);
        jsonObject.addProperty("qualifications", qualifications);
        jsonObject.addProperty("dept_id", dept_id);
        // Rows 0, 1 and 4 are free-text rows, so their typed value is read directly, while the
        // other filters come from the id fields.
        jsonObject.addProperty("user_name", adapterMore.getData().get(0).value);
        jsonObject.addProperty("legal_person_name", adapterMore.getData().get(1).value);
        jsonObject.addProperty("company_address", adapterMore.getData().get(4).value);
        jsonObject.addProperty("nature", company_nature_id);
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("county", county);
        return jsonObject.toString();
    }

    /**
     * Tracks llFilter's visibility so that each tap on the more button flips the panel between
     * GONE and VISIBLE.
     */
    private boolean isLlFilterVisiblity = false;

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    /**
     * 企业性质
     **/
    private void showCompanyNature() {
        // The dictionary list is converted to a key/value map for the dialog. The key chosen
        // becomes company_nature_id and the value becomes row 6's title.
        MapDialogFragment dialogFragment = MapDialogFragment.newInstance(MapConstants.getDictMap(companyNature));
        dialogFragment.setOnMapClickListener((key, value) -> {
            company_nature_id = key;
            adapterMore.getData().get(6).title = value;
            adapterMore.notifyItemChanged(6);
            autoRefresh();
        });
        dialogFragment.show(getFragmentManager());
    }

    /**
     * 省市区
     **/
    List<Province> provinces;

    protected void loadAddress() {
        Map<String, Object> maps = MapConstants.getEmptyMap();
        // Request id 1110 is matched in dataSuccess to store the region tree. An empty parameter
        // map is sent.
        presenter.fetchData(1110, "area/listAllByParentId.json", maps, false, new TypeToken<List<Province>>() {}.getType());
    }

    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();

        // When the region tree has not been loaded yet, no dialog opens and row 3 only shows a
        // placeholder message.
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] selectInfo, String[] returnId) {
                    LogUtil.f(returnId[0] + returnId[1] + returnId[2]);
                    // The three names are joined with no separator. When the joined text is empty,
                    // row 3 falls back to the prompt title.
                    String address = selectInfo[0] + selectInfo[1] + selectInfo[2];
                    LogUtil.f(address);
                    if (TextUtil.isNullOrEmply(address)) {
                        adapterMore.getData().get(3).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(3).title = address;
                    }
                    adapterMore.notifyItemChanged(3);
                    // returnId positions 0, 1 and 2 map to province, city and county, matching the
                    // order of selectInfo.
                    province = returnId[0];
                    city = returnId[1];
                    county = returnId[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    province = "";
                    city = "";
                    county = "";
                    adapterMore.getData().get(3).title = "全部地区";
                    adapterMore.notifyItemChanged(3);
                    autoRefresh();
                }
            });
        } else {
            adapterMore.getData().get(3).title = "暂无可选地址";
            adapterMore.notifyItemChanged(3);
        }
    }

    @Override
    public <D> void dataSuccess(int id, String method, HttpResponse<D> httpResponse) {
        // The base class handles the response first. The casts rely on the TypeToken passed with
        // each request id, and ids not listed here are left to the base class.
        super.dataSuccess(id, method, httpResponse);
        switch (id) {
            case 1110:
                provinces = ((List<Province>) httpResponse.getResult());
                break;
            case loadCompanyNature:
                companyNature = (List<DictBean>) httpResponse.getResult();
                break;
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonEl, int position) {
        super.onBindViewHolder(holder, jsonEl, position);

        // The per-row delete icon is hidden, so this list offers no delete action from its rows.
        holder.setVisibility(R.id.iv_delete, View.GONE);

        holder.set(R.id.name, "company_name", jsonEl)
                .set(R.id.state, JsonUtil.get(jsonEl, "user_name"))
                .set(R.id.date, MapConstants.matchVisitStatus(JsonUtil.get(jsonEl, "visit_status")))
                .set(R.id.type, "nature_name", jsonEl)
                .set(R.id.create, JsonUtil.getAddressName(jsonEl))
                .set(R.id.last, TextUtil.isNullOrEmply(JsonUtil.get(jsonEl, "last_visit_time")) ? "" : "最后拜访时间：" + JsonUtil.get(jsonEl, "last_visit_time"));
    }

    @Override
    public void onRecyclerItemClick(int position, String item, Bundle bundle) {
        super.onRecyclerItemClick(position, item, bundle);
        // The tapped row's company_name is added to the bundle that the base class prepared before
        // opening the detail tabs.
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "company_name"));
        readyGo(BusinessManagementDetailTabActivity.class, bundle);
    }
}
