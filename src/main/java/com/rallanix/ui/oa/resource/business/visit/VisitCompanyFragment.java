/*
 * Shows a paged list of visit target companies and builds the search filter sent with each list
 * request. newInstance stores a scope type in the arguments, initParams reads it back, and
 * getListPath turns it into one of three endpoints. The filter panel is a two-column grid of seven
 * entries in fixed positions. getJsonParam reads the typed entries back by index, while picker
 * results (department, region, qualification, company nature) are written into fields and into the
 * entry titles at those same indices. Region and company-nature choices come from two lists
 * fetched at setup and stored by dataSuccess, and every filter change calls autoRefresh.
 */
package com.rallanix.ui.oa.resource.business.visit;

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
import com.rallanix.ui.oa.resource.business.BusinessManagementDetailTabActivity;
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

//拜访目标企业列表
public class VisitCompanyFragment extends FormRecyclerFragment {

    /**
     * Search box for the company name; it is assigned in init, so getJsonParam must not run before
     * init.
     */
    private EditText et_all_search;
    /**
     * Panel state flipped by filterSearch; it starts false, so the first toggle shows the panel.
     */
    private boolean isLlFilterVisiblity;//判断筛选控件是否展开
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    MultipleMoreAdapter adapterMore;
    /**
     * Filled by dataSuccess from the dictionary request and stays null until that reply arrives.
     */
    List<DictBean> companyNature;//企业性质
    /**
     * Filled by dataSuccess from the area request; while it is null the region picker shows a
     * notice instead of opening.
     */
    List<Province> provinces;//所有地区
    /**
     * Selected filter ids sent in the request; initSearch resets each of them to an empty string.
     */
    String dept_id;//所属部门
    String qualifications;//企业资质
    String company_nature_id;//企业性质
    String province;
    String city;
    String county;
    /**
     * Scope values passed to newInstance; getListPath maps each one to its own endpoint.
     */
    public static final int TYPE_MY = 1;
    public static final int TYPE_DEPART = 2;
    public static final int TYPE_COMPANY = 3;

    /**
     * Read from the arguments in initParams; it is -1 when the argument is absent, which gives an
     * empty list path.
     */
    int type;

    public static VisitCompanyFragment newInstance(int type) {
        VisitCompanyFragment fragment = new VisitCompanyFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Relies on the arguments bundle set by newInstance.
        type = getArguments().getInt("type", -1);
    }

    @Override
    protected String getJsonParam() {
        // The text is trimmed, so a box holding only spaces sends an empty company name.
        String company_name = et_all_search.getText().toString().trim();
        JsonObject jo = new JsonObject();
        jo.addProperty("company_name", company_name);// 企业名称
        jo.addProperty("qualifications", qualifications);// 企业资质
        jo.addProperty("dept_id", dept_id);// 所属部门
        // Indices 0, 1 and 4 are the three text entries built in initSearch; reordering that list
        // changes which request field each value lands in.
        jo.addProperty("user_name", adapterMore.getData().get(0).value);// 跟进人
        jo.addProperty("legal_person_name", adapterMore.getData().get(1).value);// 法人姓名
        jo.addProperty("company_address", adapterMore.getData().get(4).value);// 企业地址
        // Ids the user never picked are sent as the empty strings assigned in initSearch.
        jo.addProperty("nature", company_nature_id);// 企业性质
        jo.addProperty("province", province);// 省份
        jo.addProperty("city", city);// 城市
        jo.addProperty("county", county);// 县
        return jo.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索企业名称");

        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);// 搜索
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The search button reloads the list with the current filter through getJsonParam.
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(view);
    }

    /**
     * 筛选布局初始化
     */
    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> {
            filterSearch();
        });
        // Both loads run asynchronously, and their results arrive in dataSuccess keyed by
        // ID_ADDRESS and ID_COMPANY_NATURE.
        loadAddress();//加载地址列表
        loadCompanyNature();//加载企业性质
        initSearch();
    }

    /**
     * 重新绘制筛选布局
     */
    @Override
    protected void initSearch() {
        super.initSearch();
        // Clearing the ids and the search text means the next request carries no filter values.
        dept_id = "";
        province = "";
        city = "";
        qualifications = "";
        county = "";
        company_nature_id = "";
        et_all_search.setText("");

        List data = new ArrayList<>();

        // 10012：输入项，10011：选择项
        data.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索跟进人", null));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索法人姓名", null));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "商机所属部门", view -> toDepat()));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "地区", view -> initChooseCity()));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索企业地址", null));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "企业资质", view -> toQua()));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "企业性质", view -> showCompanyNature()));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        // A new adapter replaces the old one, so earlier picker titles and typed text are dropped.
        adapterMore = new MultipleMoreAdapter(data);
        recyclerViewMore.setAdapter(adapterMore);

    }

    /**
     * 加载企业性质
     */
    protected void loadCompanyNature() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        // Asks the dictionary endpoint for one fixed dictionary type; the reply becomes
        // companyNature.
        map.put("dict_type_id", "b24660c6270a40e68394e29b4cc4374c");
        presenter.fetchData(ID_COMPANY_NATURE, "dict/list.json", map, false, new TypeToken<List<DictBean>>() {
        }.getType());
    }

    /**
     * 搜索所属部门
     */
    private void toDepat() {
        Intent intent = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
        intent.putExtra("data", 2);
        // Shares REQUEST_CODE with toQua; onActivityResult tells the two results apart by the type
        // of the returned Parcelable.
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void toQua() {
        Intent intent = new Intent(activity, SelectQualificationsActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 选择部门、企业资质回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result intent leaves the filter unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Parcelable p = data.getParcelableExtra("data");
            // A Department sets dept_id and the title of entry 2, a DictBean sets qualifications
            // and entry 5, and any other type is ignored.
            if (p instanceof Department) {
                Department department = (Department) p;
                dept_id = department.getOrg_id();
                adapterMore.getData().get(2).title = department.getOrg_name();
                adapterMore.notifyItemChanged(2);
                autoRefresh();
            } else if (p instanceof DictBean) {
                DictBean dict = (DictBean) p;
                qualifications = dict.getDict_id();
                adapterMore.getData().get(5).title = dict.getDict_name();
                adapterMore.notifyItemChanged(5);
                autoRefresh();
            }
        }
    }

    /**
     * 展开收缩筛选控件
     */
    public void filterSearch() {
        // Example: when the flag is false the panel becomes VISIBLE and the flag turns true, and
        // the next call hides it again.
        int vis = isLlFilterVisiblity ? View.GONE : View.VISIBLE;
        llFilter.setVisibility(vis);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    private void showCompanyNature() {
        // Dialog entries come from companyNature as converted by MapConstants.getDictMap; the
        // chosen key is sent as nature and the value becomes the title of entry 6.
        MapDialogFragment dialog = MapDialogFragment.newInstance(MapConstants.getDictMap(companyNature));
        dialog.setOnMapClickListener((key, value) -> {
            company_nature_id = key;
            adapterMore.getData().get(6).title = value;
            adapterMore.notifyItemChanged(6);
            autoRefresh();
        });
        dialog.show(getFragmentManager());
    }

    /**
     * 加载所有地区
     */
    protected void loadAddress() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        // Uses an empty parameter map; the reply is parsed as a list of Province and stored in
        // provinces.
        presenter.fetchData(ID_ADDRESS, "area/listAllByParentId.json", map, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    /**
     * 初始化选择地点
     */
    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] data, String[] ids) {
                    // data holds the three chosen names and ids holds their ids, each ordered
                    // province, city, county.
                    LogUtil.f(ids[0] + ids[1] + ids[2]);
                    // Example: names "A", "B" and "" join to "AB"; the prompt text is shown only
                    // when all three are empty.
                    String address = data[0] + data[1] + data[2];
                    LogUtil.f(address);
                    if (TextUtil.isNullOrEmply(address)) {
                        adapterMore.getData().get(3).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(3).title = address;
                    }
                    adapterMore.notifyItemChanged(3);
                    province = ids[0];
                    city = ids[1];
                    county = ids[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling clears the region filter and reloads, instead of keeping the last
                    // choice.
                    province = "";
                    city = "";
                    county = "";
                    adapterMore.getData().get(3).title = "全部地区";
                    adapterMore.notifyItemChanged(3);
                    autoRefresh();
                }
            });
        } else {
            // Shown while the area list has not arrived; no dialog opens and the filter is left as
            // it is.
            adapterMore.getData().get(3).title = "暂无可选地址";
            adapterMore.notifyItemChanged(3);
        }

    }

    /**
     * One request code shared by both pickers.
     */
    private static final int REQUEST_CODE = 10012;
    /**
     * Request ids that route fetch results to the right field in dataSuccess.
     */
    private static final int ID_ADDRESS = 1110;
    private static final int ID_COMPANY_NATURE = 19092;

    @Override
    public <D> void dataSuccess(int id, String msg, HttpResponse<D> data) {
        super.dataSuccess(id, msg, data);
        // Unchecked casts; each id was requested with the matching TypeToken, so the result type
        // follows from the id.
        if (id == ID_ADDRESS) {
            provinces = (List<Province>) data.getResult();
        }
        if (id == ID_COMPANY_NATURE) {
            companyNature = (List<DictBean>) data.getResult();
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // The visit status code is turned into text by MapConstants.matchVisitStatus, and the
        // last-visit line stays empty when no time is present.
        holder.set(R.id.name, "company_name", item)
                .set(R.id.state, JsonUtil.get(item, "user_name"))
                .set(R.id.date, MapConstants.matchVisitStatus(JsonUtil.get(item, "visit_status")))
                .set(R.id.type, "nature_name", item)
                .
                        set(R.id.create, JsonUtil.getAddressName(item))
                .set(R.id.last, TextUtil.isNullOrEmply(JsonUtil.get(item, "last_visit_time")) ? "" : "最后拜访时间：" + JsonUtil.get(item, "last_visit_time"));
    }

    @Override
    public void onRecyclerItemClick(int pos, String id, Bundle bundle) {
        super.onRecyclerItemClick(pos, id, bundle);
        // Adds the row's company name to the bundle prepared by the base class before opening the
        // detail tabs.
        bundle.putString("company_name", JsonUtil.get(adapter.get(pos), "company_name"));
        readyGo(BusinessManagementDetailTabActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_management_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected String getOrderName() {
        // Together with getOrderType, this sorts the list by creation time, newest first.
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getListPath() {
        // Any type other than the three constants gives an empty path.
        if (type == VisitCompanyFragment.TYPE_MY) {
            return "targetcompany/pageListQueryMy.json";
        } else if (type == VisitCompanyFragment.TYPE_DEPART) {
            return "targetcompany/pageListQueryDept.json";
        } else if (type == VisitCompanyFragment.TYPE_COMPANY) {
            return "targetcompany/pageListQueryCompany.json";
        } else {
            return "";
        }
    }
}
