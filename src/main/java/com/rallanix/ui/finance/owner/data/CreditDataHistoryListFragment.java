/*
 * Shows historical credit documents for one credit, project and bank, limited to what the current
 * company type may see. initParams takes the ids from the host intent, and addOtherParams adds
 * them to the request. loadData fetches the list from listHistoryCreditDocByBank with code 1006,
 * parsing it as getType's List<JsonObject>. Each row shows its index, document name, required
 * marker and attachment count. Tapping a row opens CreateAttachActivity for that document.
 */
package com.rallanix.ui.finance.owner.data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.ui.finance.work.credit.CreateAttachActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CreditDataHistoryListFragment extends FormRecyclerFragment {
    String credit_id;
    String project_id;
    String bank_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getExtras must be non-null, so the host intent has to carry extras.
        credit_id = intent.getExtras().getString("credit_id");
        project_id = intent.getExtras().getString("project_id");
        bank_id = intent.getExtras().getString("bank_id");
    }

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        params.put("project_id", project_id);
        params.put("project_credit_id", credit_id);
        params.put("bank_id", bank_id);
        // The company type selects one visibility flag. For example, "3" adds
        // invest_company_visible_state=1, while types other than 1, 2, 3 and 6 add no flag.
        String type = SPUtil.get("key_company_type", "");
        if ("1".equals(type)) {
            params.put("rallanix_visible_state", 1);
        } else if ("3".equals(type)) {
            params.put("invest_company_visible_state", 1);
        } else if ("2".equals(type)) {
            params.put("bank_visible_state", 1);
        } else if ("6".equals(type)) {
            params.put("guarantee_visible_state", 1);
        }
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        presenter.fetchData(1006, getListPath(), params, true, getType());
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic type, so Gson can read the response
        // as a list of JsonObject.
        return new TypeToken<List<JsonObject>>() {
        }.getType();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int i) {
        super.onBindViewHolder(holder, jsonObject, i);
        // Only "1" shows the marker, and any other or missing value hides it. Both branches set
        // visibility so a recycled row never keeps the previous row's state.
        if ("1".equals(JsonUtil.get(jsonObject, "is_must"))) {
            holder.setVisibility(R.id.tv_mark, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_mark, View.GONE);
        }
        // Positions are zero-based, so the row at position 0 is numbered "1".
        holder.set(R.id.tv_posi, "" + (i + 1))
                .set(R.id.tv_num, String.format(Locale.getDefault(), "数量：%s", JsonUtil.get(jsonObject, "attach_num")))
                .set(R.id.tv_name, String.format(Locale.getDefault(), "%s", JsonUtil.get(jsonObject, "doc_name")));
        // When there is no attach_id, the count shows 0 whatever attach_num says.
        if (TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "attach_id"))) {
            holder.set(R.id.tv_num, String.format(Locale.getDefault(), "数量：%s", "0"));
        } else {
            holder.set(R.id.tv_num, String.format(Locale.getDefault(), "数量：%s", JsonUtil.get(jsonObject, "attach_num")));
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String model, Bundle bundle) {
        super.onRecyclerItemClick(position, model, bundle);
        JsonObject jsonObject = adapter.get(position);
        bundle.putString("title", JsonUtil.get(jsonObject, "doc_name"));
        bundle.putString("attach_id", JsonUtil.get(jsonObject, "attach_id"));
        // credit_id comes from this fragment's field, not from the tapped row.
        bundle.putString("credit_id", credit_id);
        readyGo(CreateAttachActivity.class, bundle);
    }

    @Override
    protected String getListPath() {
        return "projectcreditdoc/listHistoryCreditDocByBank.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_credit_info_list;
    }

    @Override
    public String getPageTitle() {
        return "历史资料";
    }
}
