/*
 * Lists project applications for one audit state in a paged recycler list, and lets the user
 * narrow it with a keyword, a collapsible filter panel and a region picker. newInstance stores the
 * state in the arguments, getPageTitle reads it into the type field, and getJsonParam sends it
 * along with the keyword, four text filters and the chosen province, city and county codes. The
 * four text filters are read from adapterMore by position. init wires the search button to
 * autoRefresh, then initFilterLayout starts the region download and builds the filter panel
 * through initSearch. Tapping a row opens ProjectManagementDetailTabApprovalActivity with fields
 * copied from that row.
 */
package com.rallanix.ui.oa.resource.market;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectApprovalFragment extends FormRecyclerFragment {

    /**
     * Audit state taken from the arguments. It is assigned only inside getPageTitle, so
     * getJsonParam, onBindViewHolder and getOrderName see null until the title has been asked for.
     * The values compared against are "wait", "pass" and "reject".
     */
    private String type;
    MultipleMoreAdapter adapterMore;

    /**
     * Mirrors whether llFilter is shown. It starts false, which filterSearch treats as a hidden
     * panel.
     */
    private boolean isLlFilterVisiblity;
    String province;
    String city;
    String county;
    /**
     * Region tree from the request with code 1110. It stays null until dataSuccess receives it,
     * and initChooseCity checks for that.
     */
    List<Province> provinces;
    private EditText et_all_search;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    public static ProjectApprovalFragment newInstance(String type) {
        ProjectApprovalFragment fragment = new ProjectApprovalFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        // The type is read here rather than in init, so this must run before the list is requested
        // or bound. Any value other than the three checked yields an empty title.
        type = getArguments().getString("type");
        String view_title = "";
        if ("wait".equals(type)) {
            view_title = "待审";

        } else if ("pass".equals(type)) {
            view_title = "通过";

        } else if ("reject".equals(type)) {
            view_title = "驳回";

        }
        return view_title;
    }

    @Override
    protected String getListPath() {
        return "targetapplyproject/pageList.json";
    }

    /**
     * Builds the request body as a JSON string. Items 0 to 3 of adapterMore are the four text
     * fields and item 4 is the region selector, so reordering the list in initSearch changes which
     * value goes under which key. adapterMore must already exist, which initSearch ensures during
     * init.
     */
    @Override
    protected String getJsonParam() {
        String keyWord = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_name", keyWord);
        jsonObject.addProperty("audit_state", type);
        jsonObject.addProperty("company_name", adapterMore.getData().get(0).value);
        jsonObject.addProperty("construction_unit", adapterMore.getData().get(1).value);
        jsonObject.addProperty("winning_bid_money_start", adapterMore.getData().get(2).value);
        jsonObject.addProperty("winning_bid_money_end", adapterMore.getData().get(3).value);
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("county", county);
        // is_Audit is always sent as 1 here, whatever the audit state.
        jsonObject.addProperty("is_Audit", 1);
        return jsonObject.toString();
    }


    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");
        // The search button only reloads, because getJsonParam picks up the current keyword and
        // filters at request time.
        tvFilter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        // The region download starts before the panel is built. Until it answers, tapping the
        // region item only shows a fallback title.
        loadAddress();
        initSearch();
    }

    /**
     * Resets every filter: it clears the keyword and region codes and replaces adapterMore with a
     * fresh list, so values typed into the old panel items are dropped. The item order here fixes
     * the indexes used by getJsonParam (0 to 3) and by initChooseCity (4).
     */
    @Override
    protected void initSearch() {
        super.initSearch();
        et_all_search.setText("");
        city = "";
        province = "";
        county = "";
        List<MultipleMoreBean> dataList = new ArrayList<>();
        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索施工单位", null));
        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索业主单位", null));

        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额下限", null));
        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额上限", null));
        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "地区", v -> {
            initChooseCity();
        }));
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerViewMore.setLayoutManager(layoutManager);
        adapterMore = new MultipleMoreAdapter(dataList);
        recyclerViewMore.setAdapter(adapterMore);
    }

    public void filterSearch() {
        // Sets visibility from the flag, then flips the flag. First click: false gives VISIBLE and
        // the flag becomes true. Second click: true gives GONE and the flag becomes false.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    protected void loadAddress() {
        Map<String, Object> headMap = MapConstants.getEmptyMap();
        Type type = new TypeToken<List<Province>>() {
        }.getType();
        // Request code 1110 lets dataSuccess tell this response apart from the list responses
        // handled by the superclass.
        presenter.fetchData(1110, "area/listAllByParentId.json", headMap, false, type);
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);
        if (requestCode == 1110) {
            // Unchecked cast that relies on the TypeToken passed in loadAddress having parsed the
            // result as a list of Province.
            provinces = (List<Province>) response.getResult();
        }
    }

    /**
     * Opens the region dialog only once provinces has loaded. Otherwise it just relabels item 4
     * and does not refresh.
     */
    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] position, String[] id) {
                    // The dialog hands back three names and three codes, and indexes 0 to 2 are
                    // read without a length check. The joined codes and names are only logged.
                    String _id = id[0] + id[1] + id[2];
                    LogUtil.f(_id);
                    StringBuffer _city = new StringBuffer();
                    _city.append(position[0]).append(position[1]).append(position[2]);
                    String address = _city.toString();
                    LogUtil.f(address);
                    // An empty joined name shows a prompt title instead of a blank item. The codes
                    // are still stored below.
                    if (TextUtil.isNullOrEmply(address)) {
                        adapterMore.getData().get(4).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(4).title = address;
                    }
                    adapterMore.notifyItemChanged(4);
                    province = id[0];
                    city = id[1];
                    county = id[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    province = "";
                    city = "";
                    county = "";
                    adapterMore.getData().get(4).title = "地区";
                    adapterMore.notifyItemChanged(4);
                    autoRefresh();
                }
            });
        } else {
            adapterMore.getData().get(4).title = "暂无可选地址";
            adapterMore.notifyItemChanged(4);
        }
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int position) {
        super.onBindViewHolder(holder, object, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // Pending items show the apply time in the date slot. Audited items show the check time
        // there and move the apply time after the applicant's name.
        if (TextUtils.equals(type, "wait")) {
            holder.set(R.id.name, "project_name", object)
                    .set(R.id.date, "申领时间：" + JsonUtil.get(object, "create_time"))
                    .set(R.id.creator_name, "申领人：" + JsonUtil.get(object, "creator_name"))
                    .set(R.id.company_name, "company_name", object)
                    .set(R.id.create, "中标金额(万元):" + JsonUtil.get(object, "winning_bid_money"));
        } else {
            holder.set(R.id.name, "project_name", object)
                    .set(R.id.date, "审批时间：" + JsonUtil.get(object, "check_time"))
                    .set(R.id.creator_name, "申领人：" + JsonUtil.get(object, "creator_name")
                            + " " + JsonUtil.get(object, "create_time"))
                    .set(R.id.company_name, "company_name", object)
                    .set(R.id.create, "中标金额(万元):" + JsonUtil.get(object, "winning_bid_money"));
        }
    }


    @Override
    protected String getOrderName() {
        // The sort column matches the time that onBindViewHolder shows in the date slot, and
        // getOrderType makes it newest first.
        if (TextUtils.equals(type, "wait")) {
            return "create_time";
        } else {
            return "check_time";
        }
    }


    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        // The superclass fills bundle before these extra keys are added. The row's id is passed as
        // approval_id, while project_id becomes pid.
        super.onRecyclerItemClick(position, id, bundle);
        bundle.putString("audit_state", JsonUtil.get(adapter.get(position), "audit_state"));
        bundle.putString("pid", JsonUtil.get(adapter.get(position), "project_id"));
        bundle.putString("approval_id", id);
        bundle.putString("company_pid", JsonUtil.get(adapter.get(position), "company_pid"));
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "company_name"));
        bundle.putString("project_name", JsonUtil.get(adapter.get(position), "project_name"));
        bundle.putBoolean("fromMarket", true);
        readyGo(ProjectManagementDetailTabApprovalActivity.class, bundle);
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_project_approval;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }
}
