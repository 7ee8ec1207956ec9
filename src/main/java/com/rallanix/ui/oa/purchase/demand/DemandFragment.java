/*
 * Lists requisition forms page by page, newest operate_time first, and opens DemandDetailActivity
 * for a tapped row. The search box is the only filter. getJsonParam reads its text on every load,
 * and the search button calls autoRefresh, so each reload uses whatever key is in the box at that
 * moment. Each row shows the project name, application code, creator and create time, and
 * stateColor tints the status view according to requisition_form_status.
 */
package com.rallanix.ui.oa.purchase.demand;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.ui.oa.purchase.demand.info.DemandDetailActivity;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

public class DemandFragment extends FormRecyclerFragment {

    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        // The key is trimmed so that stray leading or trailing spaces are not sent as part of the
        // apply_list_code filter.
        String key=et_all_search.getText().toString().trim();
        JsonObject param=new JsonObject();
        param.addProperty("apply_list_code",key);
        return param.toString();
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
    protected String getListPath() {
        return "projectrequisitionform/pageList.json";
    }
    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索申请单编号");
        // The filter text view is turned into a search button. Tapping it calls autoRefresh, which
        // loads again and so calls getJsonParam with the box's current text.
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v->autoRefresh());
        // The add button is hidden, so this list offers no way to create a form.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder helper, JsonObject item, int position) {
        super.onBindViewHolder(helper, item, position);
        String state = JsonUtil.get(item, "requisition_form_status");
        String name = JsonUtil.get(item, "apply_list_code");
        String nexttab = JsonUtil.get(item, "create_time");
        String person = JsonUtil.get(item, "creator_name");
        TextView textView = helper.getView(R.id.right);
        // The right-hand text view gets its color from stateColor using the raw
        // requisition_form_status string.
        stateColor(state,textView);

        // The title is bound straight from item's project_name. The other three fields get a fixed
        // label prefix, so a code of "A01" is shown as "申请编号:A01".
        helper.set(R.id.title,"project_name",item)
                .set(R.id.num,"申请编号:"+name)
                .set(R.id.name,"申请人:"+person)
                .set(R.id.time,"申请时间:"+nexttab);
    }
    @Override
    public void onRecyclerItemClick(int position, String key, Bundle bundle) {
        super.onRecyclerItemClick(position, key, bundle);
        // Adds project_id and the form's status (the detail's type) from the tapped row to the bundle the base class prepared.
        bundle.putString("project_id",JsonUtil.get(adapter.get(position),"project_id"));
        bundle.putString("type",JsonUtil.get(adapter.get(position),"requisition_form_status"));
        readyGo(DemandDetailActivity.class,bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_demand_supplier;
    }

}
