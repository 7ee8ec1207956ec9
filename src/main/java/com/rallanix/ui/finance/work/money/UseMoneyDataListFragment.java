/*
 * Shows, for one existing spend record, the documents it lists and their attachment counts,
 * without editing them. The record id arrives as the pid extra and is sent as spend_detail_id on
 * each list request; projectspenddoc/list.json returns the rows as JsonObjects. Tapping a row
 * opens CreateAttachActivity for that document's attachments, together with the credit id from the
 * CREDIT_ID extra.
 */
package com.rallanix.ui.finance.work.money;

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
import com.rallanix.ui.finance.work.credit.CreateAttachActivity;
import com.rallanix.utils.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 项目用款-资料
 */

public class UseMoneyDataListFragment extends FormRecyclerFragment {


    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Only load-more is turned off here; the whole list comes from one request.
        refreshLayout.setEnableLoadMore(false);
    }

    private String spend_detail_id, credit_id;

    @Override
    protected void addOtherParams(Map<String, Object> param) {
        super.addOtherParams(param);
        param.put("spend_detail_id", spend_detail_id);

    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The pid extra is the spend record id; a missing extra leaves this null and sends a null
        // spend_detail_id.
        spend_detail_id = intent.getExtras().getString("pid");
        credit_id = intent.getExtras().getString("CREDIT_ID");

    }

    @Override
    protected void loadData(Map<String, Object> param) {
        // The rows are fetched with request code 1006 and parsed as a list of JsonObject by
        // getType.
        presenter.fetchData(1006, getListPath(), param, true, getType());
    }

    @Override
    protected Type getType() {
        Type type = new TypeToken<List<JsonObject>>() {
        }.getType();
        return type;
    }

    @Override
    protected String getListPath() {
        return "projectspenddoc/list.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_credit_info_list;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // A row whose is_must equals the string 1 shows the required mark.
        if ("1".equals(JsonUtil.get(item, "is_must"))) {
            holder.setVisibility(R.id.tv_mark, View.VISIBLE);
        } else
            holder.setVisibility(R.id.tv_mark, View.GONE);

        // attach_num is read as a string here, so the label shows the raw value as returned.
        holder.set(R.id.tv_posi, position + 1 + "")
                .set(R.id.tv_num, String.format(Locale.getDefault(), "数量：%s", JsonUtil.get(item, "attach_num")))
                .set(R.id.tv_name, String.format(Locale.getDefault(), "%s", JsonUtil.get(item, "doc_name")));
    }

    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);
        JsonObject item = adapter.get(position);
        bundle.putString("title", JsonUtil.get(item, "doc_name"));
        bundle.putString("attach_id", JsonUtil.get(item, "attach_id"));
        bundle.putString("credit_id", credit_id);
        // Opened with readyGo rather than readyGoForResult, so no request code ties the return to
        // a row.
        readyGo(CreateAttachActivity.class, bundle);

    }

    @Override
    public String getPageTitle() {
        return "用款资料";
    }
}
