/*
 * Lets the user search companies by name and returns the tapped one to the caller as an activity
 * result. Typing alone does nothing: the 搜索 button calls autoRefresh, and getJsonParam then reads
 * the box and sends its trimmed text as company_name. On a tap, Gson turns the row's JSON into a
 * BusinessCompanyBean, which is placed under the extra data before the activity finishes with
 * RESULT_OK.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.BusinessCompanyBean;
import com.rallanix.utils.JsonUtil;

/**
 * 选择企业
 * <p>
 */

public class SelectBusinessCompanyFragment extends FormRecyclerFragment {
    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jo, int position) {
        super.onBindViewHolder(holder, jo, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // visit_status goes through MapConstants.matchVisitStatus before it is shown. The address
        // cell is built by JsonUtil.getAddressName from the whole row, not from a single field.
        holder.set(R.id.name, "company_name", jo)
                .set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(jo, "visit_status")))
                .set(R.id.date, "last_visit_time", jo)
                .set(R.id.type, "nature_name", jo)
                .set(R.id.create, JsonUtil.getAddressName(jo));
    }

    @Override
    public void onRecyclerItemClick(int position, String viewTag, Bundle b) {
        super.onRecyclerItemClick(position, viewTag, b);
        // Gson copies only the JSON fields that BusinessCompanyBean declares; other fields in the
        // row are dropped.
        BusinessCompanyBean bean = new Gson().fromJson(adapter.get(position), BusinessCompanyBean.class);

        Intent intent = new Intent();
        intent.putExtra("data", bean);
        // The click bundle is added after data, so a key named data inside it would replace the
        // bean.
        intent.putExtras(b);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private EditText et_all_search;

    @Override
    @SuppressWarnings("all")
    protected void init(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.init(v, savedInstanceState);
        et_all_search = v.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = v.findViewById(R.id.tv_filter);
        // The filter button is made visible and relabelled 搜索 (search); it is the only trigger for
        // a filtered refresh.
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v1 -> {
            autoRefresh();
        });
    }

    @Override
    protected String getJsonParam() {
        // An empty box yields "", and that is still sent as company_name.
        String kw = et_all_search.getText().toString().trim();
        JsonObject jo = new JsonObject();
        jo.addProperty("company_name", kw);
        return jo.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_management;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "targetcompany/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }
}
