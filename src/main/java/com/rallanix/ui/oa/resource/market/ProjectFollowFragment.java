/*
 * Lists the user's followed projects, with a search box, a filter panel and an add button that
 * opens the project creation screen. Unlike ProjectDepartmentFragment, it sends is_track 1, builds
 * only five filter entries with no follower filter, and shows a colored decision state on each
 * row. initFilterLayout starts the region request under flag 1110 and then builds the filter grid.
 * getJsonParam combines the grid entries, the name box and the province, city and county fields
 * that the region dialog sets. A tapped row opens the detail screen with extra decision fields and
 * the list-update event code.
 */
package com.rallanix.ui.oa.resource.market;

import android.os.Bundle;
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
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.Province;
import com.rallanix.ui.oa.resource.business.project.CreateProjectManagementActivity;
import com.rallanix.ui.oa.resource.business.project.ProjectManagementDetailTabActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectFollowFragment extends FormRecyclerFragment {
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;//筛选

    MultipleMoreAdapter adapterMore;
    /**
     * Tracks whether filterSearch last showed llFilter; starts false, so the first toggle shows
     * the panel.
     */
    private boolean isLlFilterVisiblity;
    private EditText et_all_search;
    /**
     * Region values for the query, taken from the dialog's levelPath; initSearch and a cancelled
     * dialog reset them to empty strings.
     */
    String city;
    String province;
    String county;
    /**
     * Stays null until the flag-1110 response arrives; initChooseCity checks it before opening the
     * dialog.
     */
    List<Province> provinces;

    @Override
    protected String getJsonParam() {
        // Needs init and initSearch to have run, since it reads et_all_search and adapterMore.
        String projectName = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_name", projectName);
        // is_track is 1 here, where ProjectDepartmentFragment sends 2. No user_name is sent,
        // because this list builds no follower entry.
        jsonObject.addProperty("is_track", 1);
        // Reads entries 0 to 3 by position from the list built in initSearch; reordering that
        // list changes which values these fields carry.
        jsonObject.addProperty("company_name", adapterMore.getData().get(0).value);//搜索-施工单位
        jsonObject.addProperty("construction_unit", adapterMore.getData().get(1).value);//搜索-业主单位
        jsonObject.addProperty("winning_bid_money_start", adapterMore.getData().get(2).value);//搜索-中标金额下限
        jsonObject.addProperty("winning_bid_money_end", adapterMore.getData().get(3).value);//搜索-中标金额上限
        // Region does not come from entry 4 but from the fields set by the city dialog.
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("county", county);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        // The search button reloads the list with whatever filters are currently entered.
        tv_filter.setOnClickListener(v -> autoRefresh());
        // The add button opens the create screen, passing both fromMarket and isFollow as true.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle extras = new Bundle();
            extras.putBoolean("fromMarket", true);
            extras.putBoolean("isFollow", true);
            create(CreateProjectManagementActivity.class, extras);
        });
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        final TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        // The address request starts before initSearch builds the grid, and provinces stays null
        // until dataSuccess sees flag 1110.
        loadAddress();
        initSearch();
    }

    /**
     * 初始化搜索条件
     */
    @Override
    protected void initSearch() {
        super.initSearch();
        // Clears the name box and region fields, then rebuilds the filter list with new entries
        // and a new adapter, so text typed into the old entries is dropped.
        et_all_search.setText("");
        city = "";
        province = "";
        county = "";
        List<MultipleMoreBean> listMore = new ArrayList<>();
        listMore.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索施工单位", null));
        listMore.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索业主单位", null));
        listMore.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额下限", null));
        listMore.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额上限", null));
        // Last of the five entries; the region callbacks reach it by index 4, so it must stay
        // there.
        listMore.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "地区", v -> initChooseCity()));

        // With two columns, the five entries make three rows, and the last row holds only the
        // region selector.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(listMore);
        recyclerViewMore.setAdapter(adapterMore);
    }

    /**
     * 打开或关闭筛选页面
     */
    public void filterSearch() {
        // With the flag false, the panel becomes VISIBLE and the flag turns true; the next call
        // hides the panel again.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    /**
     * 获取所有地址集合
     */
    protected void loadAddress() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        // Flag 1110 tags this request so dataSuccess can pick out its response, and the TypeToken
        // makes the result a List<Province>.
        presenter.fetchData(1110, "area/listAllByParentId.json", map, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int flag, String orginJson, HttpResponse<D> resp) {
        // super runs first for every flag. Only the flag-1110 result is stored, cast unchecked to
        // the list type requested in loadAddress.
        super.dataSuccess(flag, orginJson, resp);
        if (flag == 1110) {
            provinces = (List<Province>) resp.getResult();
        }
    }

    private void initChooseCity() {
        // 创建地址选择对话框
        final ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // Without a loaded province list, no dialog opens and entry 4 shows a notice instead.
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {

                @Override
                public void sure(String[] parentPath, String[] levelPath) {
                    // Both arrays are read at indices 0 to 2, so the dialog must supply three
                    // levels. parentPath joins into the label for entry 4 (parts "A", "B", "C"
                    // give "ABC").
                    LogUtil.f(levelPath[0] + levelPath[1] + levelPath[2]);
                    String address = parentPath[0] + parentPath[1] + parentPath[2];
                    LogUtil.f(address);
                    // An empty joined label falls back to a prompt title.
                    if (TextUtil.isNullOrEmply(address)) {
                        adapterMore.getData().get(4).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(4).title = address;
                    }
                    // Redraws only entry 4 so its new title appears.
                    adapterMore.notifyItemChanged(4);
                    // getJsonParam sends these levelPath values, not the joined display names.
                    province = levelPath[0];
                    city = levelPath[1];
                    county = levelPath[2];
                    // Reloads at once with the new region, without waiting for the search button.
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling clears the region filter, restores the original title and
                    // reloads.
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
    protected int getItemLayoutId() {
        return R.layout.item_market_project_follow;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int pos) {
        // Every row hides its delete icon. stateColor colors the state view from is_decision, and
        // matchDecisionFromKey supplies that view's text.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        stateColor(JsonUtil.get(item, "is_decision"), (TextView) holder.getView(R.id.state));
        holder.set(R.id.name, "project_name", item)
                .set(R.id.state, MapConstants.matchDecisionFromKey(item, "is_decision"))
                .set(R.id.company_name, "company_name", item)
                .set(R.id.create, "中标金额(万元):" + JsonUtil.get(item, "winning_bid_money"));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle extras) {
        super.onRecyclerItemClick(position, pid, extras);
        // Besides the keys ProjectDepartmentFragment passes, this sends is_decision, the row's pid
        // as decision_id, and updateListEvent as update_list_event.
        extras.putString("company_pid", JsonUtil.get(adapter.get(position), "company_pid"));
        extras.putString("company_name", JsonUtil.get(adapter.get(position), "company_name"));
        extras.putString("project_name", JsonUtil.get(adapter.get(position), "project_name"));
        extras.putString("is_decision", JsonUtil.get(adapter.get(position), "is_decision"));
        extras.putString("decision_id", JsonUtil.get(adapter.get(position), "pid"));
        extras.putString("bank_id", JsonUtil.get(adapter.get(position), "bank_id"));
        extras.putBoolean("fromMarket", true);
        extras.putInt("update_list_event", updateListEvent);
        readyGo(ProjectManagementDetailTabActivity.class, extras);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected String getListPath() {
        // Rows are requested from this path, ordered by create_time in descending order.
        return "targetproject/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

}
