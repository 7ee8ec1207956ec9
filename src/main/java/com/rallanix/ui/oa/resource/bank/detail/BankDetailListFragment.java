/*
 * Lists company bank accounts from companybankaccount/pageList.json, ordered by create_time
 * descending. Rows are deleted through delete.json. Each row shows the bank, the account name and
 * the number, plus a default marker. Tapping a row opens BankDetailActivity.
 */
package com.rallanix.ui.oa.resource.bank.detail;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

public class BankDetailListFragment extends FormRecyclerFragment {
    @Override
    protected String getDeletePath() {
        return "companybankaccount/delete.json";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getListPath() {
        return "companybankaccount/pageList.json";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        holder.set(R.id.bank_account_name,"bank_account_name",item)
                .set(R.id.bank_account,"bank_account",item)
                .set(R.id.bankname,"bankname",item);
        // The default marker is visible only when is_first reads as the integer 1; any other
        // value, 0 included, hides it.
        holder.setVisibility(R.id.is_first,JsonUtil.getInt(item,"is_first")==1);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_bank_list;
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        // Runs the base handler first, then forwards the same bundle unchanged to
        // BankDetailActivity.
        super.onRecyclerItemClick(position, id, bundle);
        readyGo(BankDetailActivity.class, bundle);
    }
}
