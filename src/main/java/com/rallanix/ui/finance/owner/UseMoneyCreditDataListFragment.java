/*
 * Shows the spend documents of one spend detail as a single unpaged list from
 * projectspenddoc/list.json. Rows are numbered from 1, and required documents carry a mark.
 * Arguments given to newInstance are read in initParams. spend_detail_id then goes into every list
 * request, together with a visibility flag chosen by the stored company type. Tapping a row opens
 * CreateAttachActivity with the document's name, its attachment id and the credit id.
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

public class UseMoneyCreditDataListFragment extends FormRecyclerFragment {
    /**
     * These fields hold null until initParams reads the arguments. credit_id is passed to the
     * attachment screen on a row click.
     */
    private String credit_id;
    private String project_id;
    private String spend_detail_id;
    int type;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Load-more is switched off, so the list shows only what the first request returns.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        // This relies on initParams having run first. A missing argument puts a null value under
        // this key.
        params.put("spend_detail_id", spend_detail_id);
        // Adds at most one visibility flag, picked by the stored company type: "1" gives
        // rallanix_visible_state, "3" invest_company_visible_state, "2" bank_visible_state and "6"
        // guarantee_visible_state. A missing or other value adds no flag.
        String companyType = SPUtil.get("key_company_type", "");
        if ("1".equals(companyType)) {
            params.put("rallanix_visible_state", 1);
        } else if ("3".equals(companyType)) {
            params.put("invest_company_visible_state", 1);
        } else if ("2".equals(companyType)) {
            params.put("bank_visible_state", 1);
        } else if ("6".equals(companyType)) {
            params.put("guarantee_visible_state", 1);
        }
    }

    public static UseMoneyCreditDataListFragment newInstance(Bundle bundle) {
        UseMoneyCreditDataListFragment fragment = new UseMoneyCreditDataListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = getArguments();
        credit_id = bundle.getString("credit_id");
        project_id = bundle.getString("project_id");
        spend_detail_id = bundle.getString("spend_detail_id");
        type = bundle.getInt("type", 0);
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Request tag 1006 marks this list call. The response is parsed with getType as a list of
        // JsonObject rows.
        presenter.fetchData(1006, getListPath(), params, true, getType());
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<JsonObject>>() {
        }.getType();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_credit_info_list;
    }

    @Override
    protected String getListPath() {
        return "projectspenddoc/list.json";
    }

    @Override
    public String getPageTitle() {
        return "用款资料";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // Both branches set the visibility because a recycled row view keeps the state of the item
        // it showed before.
        if ("1".equals(JsonUtil.get(item, "is_must"))) {
            holder.setVisibility(R.id.tv_mark, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_mark, View.GONE);
        }
        // Position is 0-based, so the first row shows "1" and the fifth shows "5".
        holder.set(R.id.tv_posi, (position + 1) + "")
                .set(R.id.tv_num, String.format(Locale.getDefault(), "数量：%s", JsonUtil.get(item, "attach_num")))
                .set(R.id.tv_name, String.format(Locale.getDefault(), "%s", JsonUtil.get(item, "doc_name")));
    }

    @Override
    public void onRecyclerItemClick(int position, String tag, Bundle extra) {
        super.onRecyclerItemClick(position, tag, extra);
        // The row is read from the adapter at the clicked position. Its doc_name becomes the title
        // and its attach_id is added to the extras.
        JsonObject item = adapter.get(position);
        extra.putString("title", JsonUtil.get(item, "doc_name"));
        extra.putString("attach_id", JsonUtil.get(item, "attach_id"));
        extra.putString("credit_id", credit_id);
        readyGo(CreateAttachActivity.class, extra);
    }
}
