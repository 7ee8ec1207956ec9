/*
 * Lists the documents needed for one credit application in a single request and opens the
 * attachment screen for a tapped row. initParams reads the credit id from the CREDIT_ID extra,
 * addOtherParams sends it as project_credit_id to the list endpoint, and each returned JSON object
 * becomes a row with its position, a required mark, an attachment count and a document name.
 */
package com.rallanix.ui.finance.work.credit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CreditDataListFragment extends FormRecyclerFragment {

    private String credit_id;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Load-more is turned off, so the list is never extended from the bottom.
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        params.put("project_credit_id", credit_id);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        credit_id = intent.getExtras().getString("CREDIT_ID");
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Fetches with request tag 1006 and parses the response with the type from getType.
        presenter.fetchData(1006, getListPath(), params, true, getType());
    }

    @Override
    protected Type getType() {
        // Each list item stays a raw JsonObject, read field by field in onBindViewHolder.
        return new TypeToken<List<JsonObject>>() {
        }.getType();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        // The mark shows only when is_must is "1"; both branches set visibility so a reused row
        // does not keep an old state.
        if ("1".equals(JsonUtil.get(data, "is_must"))) {
            holder.setVisibility(R.id.tv_mark, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_mark, View.GONE);
        }
        // Positions are zero-based, so the first row shows "1".
        holder.set(R.id.tv_posi, "" + (position + 1))
                .set(R.id.tv_num, String.format(Locale.getDefault(), "数量：%s", JsonUtil.get(data, "attach_num")))
                .set(R.id.tv_name, String.format(Locale.getDefault(), "%s", JsonUtil.get(data, "doc_name")));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Reads the tapped row's item and adds its name and attachment id to the bundle from the
        // base class.
        JsonObject data = adapter.get(position);
        bundle.putString("title", JsonUtil.get(data, "doc_name"));
        bundle.putString("attach_id", JsonUtil.get(data, "attach_id"));
        // Also passes the credit id so the attachment screen works on this credit.
        bundle.putString("credit_id", credit_id);// 授信id
        readyGo(CreateAttachActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_credit_info_list;
    }

    @Override
    protected String getListPath() {
        return "projectcreditdoc/list.json";
    }

    @Override
    public String getPageTitle() {
        return "授信资料";
    }

}
