/*
 * Lists the documents of one credit record, fetched with credit_id from the fragment arguments
 * plus a visibility flag chosen by the stored company type. Each row shows a 1-based position, the
 * attachment count, the document name and a marker for required documents. Tapping a row opens
 * CreateAttachActivity for that document.
 */
package com.rallanix.ui.finance.owner;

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
import com.rallanix.utils.SPUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 授信资料列表
 */

public class CreditDataListFragment extends FormRecyclerFragment {
    private String credit_id;
    private String project_id;
    int type;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Load-more paging is disabled, so the list relies on a single request.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        params.put("project_credit_id", credit_id);
        // At most one visibility flag is sent, picked by the company type saved in preferences.
        // Any other type, or none saved, sends no flag.
        String company_type = SPUtil.get("key_company_type", "");
        if ("1".equals(company_type)) {
            params.put("rallanix_visible_state", 1);//主控
        } else if ("3".equals(company_type)) {
            params.put("invest_company_visible_state", 1);//投资公司
        } else if ("2".equals(company_type)) {
            params.put("bank_visible_state", 1);//银行
        } else if ("6".equals(company_type)) {
            params.put("guarantee_visible_state", 1);//担保公司
        }
    }

    public static CreditDataListFragment newInstance(Bundle bundle) {
        CreditDataListFragment fragment = new CreditDataListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = getArguments();
        // Arguments must be set, as newInstance does; if getArguments() returned null, this call
        // would throw.
        credit_id = bundle.getString("credit_id");
        project_id = bundle.getString("project_id");
        type = bundle.getInt("type", 0);
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Results are parsed as a list of JsonObject, using the type from getType().
        presenter.fetchData(1006,
                getListPath(), params, true, getType());
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<JsonObject>>() {
        }.getType();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder h, JsonObject item, int position) {
        super.onBindViewHolder(h, item, position);
        // Only an is_must value of exactly "1" shows the marker. Any other value hides it, so a
        // reused row does not keep an old marker.
        if ("1".equals(JsonUtil.get(item, "is_must"))) {
            h.setVisibility(R.id.tv_mark, View.VISIBLE);
        } else {
            h.setVisibility(R.id.tv_mark, View.GONE);
        }
        // Position is 0-based, so the first row is numbered 1.
        h.set(R.id.tv_posi, "" + (position + 1))
                .set(R.id.tv_num, String.format(Locale.getDefault(), "数量：%s", JsonUtil.get(item, "attach_num")))
                .set(R.id.tv_name, String.format(Locale.getDefault(), "%s", JsonUtil.get(item, "doc_name")));
    }

    @Override
    public void onRecyclerItemClick(int position, String viewtab, Bundle bundle) {
        super.onRecyclerItemClick(position, viewtab, bundle);
        // The tapped row's name and attach_id, plus this screen's credit_id, are passed on so the
        // attachment screen opens that document.
        JsonObject item = adapter.get(position);
        bundle.putString("title", JsonUtil.get(item, "doc_name"));
        bundle.putString("attach_id", JsonUtil.get(item, "attach_id"));
        bundle.putString("credit_id", credit_id);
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
