/*
 * Shows a paged list of fixed assets from goods/pageList.json, sorted by goods_code, with a search
 * box and a collapsible grid of five filter cells. getJsonParam builds the query body from the
 * search text, the three text cells and the two pop-up selections. State and type are picked in
 * MapDialogFragment pop-ups: the picked value goes into fixedState or type_id, and the picked
 * label replaces that cell's title. The type options come from a dictionary request, code 110,
 * issued during init; dataSuccess stores its result in fixedAssetsType.
 */
package com.rallanix.ui.oa.property;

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
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FixedAssetsManagementFragment extends FormRecyclerFragment {

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;

    //更多（状态和类型）
    MultipleMoreAdapter adapterMore;
    /**
     * Type options from the response to request 110; null until that response arrives.
     */
    private List<ProjectType> fixedAssetsType;
    /**
     * 筛选状态和类型
     */
    String fixedState;
    String type_id;
    /**
     * 全文检索固定资产名称
     */
    private EditText et_all_search;
    /**
     * Mirrors whether llFilter is shown; it starts false, so the first filterSearch call makes the
     * panel VISIBLE.
     */
    private boolean isLlFilterVisiblity;

    public static FixedAssetsManagementFragment newInstance() {
        FixedAssetsManagementFragment fixedAssetsManagementFragment = new FixedAssetsManagementFragment();
        Bundle bundle = new Bundle();
        fixedAssetsManagementFragment.setArguments(bundle);
        return fixedAssetsManagementFragment;
    }


    @Override
    protected void autoRefresh() {
        super.autoRefresh();
    }

    @Override
    protected String getJsonParam() {
        // et_all_search is assigned in init, so this must not run before init.
        String goods_name = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        String product_type = "1";//1固定资产
        jsonObject.addProperty("product_type", product_type);
        jsonObject.addProperty("product_name", goods_name);
        // Positions 0 to 2 are the three EDIT cells in the order initSearch adds them; reordering
        // them there changes which request field each value is sent as.
        jsonObject.addProperty("goods_code", adapterMore.getData().get(0).value);
        //查保管人
        jsonObject.addProperty("user_name", adapterMore.getData().get(1).value);
        //查保管部门
        jsonObject.addProperty("dept_name", adapterMore.getData().get(2).value);
        //查询状态
        jsonObject.addProperty("state", fixedState);
        //查询类型
        jsonObject.addProperty("type_id", type_id);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        //初始化筛选布局
        //底层全文检索搜索固定资产名称
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索固定资产名称");
        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setText("搜索");
        tvFilter.setVisibility(View.VISIBLE);
        // The search button refreshes the list with whatever filters are currently set.
        tvFilter.setOnClickListener(v -> {
            autoRefresh();
        });
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);

        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        //更多
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v -> {
            filterSearch();
        });

        // loadType runs before initSearch. The type pop-up reads fixedAssetsType only when it is
        // clicked, so it uses whatever the response has stored by then.
        loadType();
        initSearch();
    }

    protected void loadType() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        // The response arrives in dataSuccess under request code 110 and is parsed as a List of
        // ProjectType.
        map.put("dict_type_id", "8370259a56774a7388bbaf3832335403");
        presenter.fetchData(
                110,
                "dict/list.json",
                map,
                false,
                new TypeToken<List<ProjectType>>() {
                }.getType()
        );
    }

    public void filterSearch() {
        // Flips visibility from the flag and then inverts the flag, so each call toggles the
        // panel.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Resets both pop-up selections and the search text, then rebuilds the adapter. Cell
        // titles changed by showTypePop go back to their placeholder text.
        fixedState = "";
        type_id = "";
        et_all_search.setText("");
        List<MultipleMoreBean> fixedAssetsMore = new ArrayList<>();
        //物资编号
        fixedAssetsMore.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索物资编号", null));
        //保管人
        fixedAssetsMore.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索保管人", null));
        //保管部门
        fixedAssetsMore.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索保管部门", null));
        //保管状态  state 1闲置 2使用中 3已报废
        fixedAssetsMore.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "请选择状态", v -> {
            showTypePop(1, MapConstants.fixedAssetsState());
        }));
        //保管类型
        fixedAssetsMore.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "请选择类型", v -> {
            showTypePop(2, MapConstants.getWeatherMap(fixedAssetsType));
        }));
        // Two-column grid, so the five cells lay out as three rows.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(fixedAssetsMore);
        recyclerViewMore.setAdapter(adapterMore);
    }

    /**
     * @param type     1表示状态 2 表示类型
     * @param showInfo 可选项
     */
    private void showTypePop(int type, Map<String, String> showInfo) {
        MapDialogFragment fragment = MapDialogFragment.newInstance(showInfo);
        // The listener's value is stored for the query and its key becomes the cell title. Cells 3
        // and 4 are the state and type cells in the order initSearch adds them.
        fragment.setOnMapClickListener((value, key) -> {
            // Any type other than 1 is handled as the type picker.
            if (type == 1) {
                FixedAssetsManagementFragment.this.fixedState = value;
                adapterMore.getData().get(3).title = key;
                adapterMore.notifyItemChanged(3);
            } else {
                FixedAssetsManagementFragment.this.type_id = value;
                adapterMore.getData().get(4).title = key;
                adapterMore.notifyItemChanged(4);
            }
            // Refreshes right after a pick, so the list updates without pressing search.
            autoRefresh();
        });
        fragment.show(getFragmentManager());
    }

    //接返回成功数据
    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);
        LogUtil.w("_________---------2222222 " + "TODO ceshi");
        // 110: 固定资产类型
        if (requestCode == 110) {
            LogUtil.w("_________---------1111111 " + "TODO ceshi");
            // The unchecked cast holds because loadType requested code 110 with a List of
            // ProjectType type token.
            fixedAssetsType = (List<ProjectType>) response.getResult();
        }
    }

    //列表页数据赋值 状态颜色
    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        TextView tvState = (TextView) holder.getView(R.id.tv_status);
        // stateColor already writes the label and color to tvState; its return value is passed to
        // set as well, which writes the same text again.
        holder.set(R.id.tv_name, JsonUtil.get(item, "product_name"))
                //物资编号
                .set(R.id.tv_id, JsonUtil.get(item, "goods_code"))
                .set(R.id.tv_status, stateColor(JsonUtil.get(item, "state"), tvState));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle data) {
        super.onRecyclerItemClick(position, pid, data);
        // Adds the clicked row's pid to the bundle the base class supplies before opening
        // CreateFixedAssetsActivity.
        data.putString("pid", JsonUtil.get(adapter.get(position), "pid"));
        readyGo(CreateFixedAssetsActivity.class, data);
    }

    /**
     * 保管状态
     */
    // 状态 1闲置 2使用中 3已报废
    @Override
    public String stateColor(String stateCode, TextView state) {
        // Maps the state code to a label and a text color: 1 yellow, 2 green, 3 red; any other
        // code gives an empty label in dark gray. For example, "3" shows 已报废 in red and returns
        // that label.
        String sta;
        switch (stateCode) {
            case "1":
                sta = "闲置";
                state.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "2":
                sta = "使用中";
                state.setTextColor(getResources().getColor(R.color.colorgreen));
                break;
            case "3":
                sta = "已报废";
                state.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            default:
                sta = "";
                state.setTextColor(getResources().getColor(R.color.color333333));
                break;
        }
        state.setText(sta);
        return sta;
    }

    @Override
    protected String getListPath() {
        return "goods/pageList.json";
    }

    @Override
    protected String getOrderType() {
        // Ascending order on the column named by getOrderName.
        return "asc";
    }

    @Override
    protected String getOrderName() {
        return "goods_code";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_fixed_assets_manager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fixed_assets_manager;
    }
}
