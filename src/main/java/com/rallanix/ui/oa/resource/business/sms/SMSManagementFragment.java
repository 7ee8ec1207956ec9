/*
 * Lists SMS templates from a paged endpoint, newest operate_time first, and offers a title search.
 * init wires the search box and a "search" button that triggers autoRefresh. getJsonParam reads
 * the box on every list request, so the filter uses whatever text is present at refresh time. Rows
 * show the title and type with the delete icon hidden. Tapping a row opens CreateSMSActivity with
 * the bundle the base click handler received.
 */
package com.rallanix.ui.oa.resource.business.sms;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;

/**
 * 短信模板列表
 */
public class SMSManagementFragment extends FormRecyclerFragment {

    /**
     * Assigned in init, and getJsonParam dereferences it, so list requests must come after init.
     */
    private EditText et_all_search;

    @Override
    protected String getListPath() {
        return "smstemplate/pageList.json";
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
    protected String getJsonParam() {
        // Trimmed so surrounding spaces don't change the filter; an empty box sends an empty
        // title.
        String title = et_all_search.getText().toString().trim();
        JsonObject json = new JsonObject();
        json.addProperty("title", title);
        return json.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_sms_management;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索标题");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());

        // The add button is hidden, so templates cannot be created from this list.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject json, int position) {
        super.onBindViewHolder(holder, json, position);

        holder.setVisibility(R.id.iv_delete, View.GONE);

        holder.set(R.id.title, "title", json)
                .set(R.id.type, "type_name", json);
    }

    @Override
    public void onRecyclerItemClick(int pos, String id, Bundle bundle) {
        super.onRecyclerItemClick(pos, id, bundle);
        // After the base handler runs, the same bundle is forwarded to the template form.
        readyGo(CreateSMSActivity.class, bundle);
    }
}
