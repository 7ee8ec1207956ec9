/*
 * Lists company bank accounts newest first by create_time, with a delete path supplied to the base
 * class. Each row shows account name, account number and bank, plus a marker shown only when
 * is_first is 1. The add button and a row tap both open CreateBankActivity.
 */
package com.rallanix.ui.oa.resource.bank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

/**
 * @Function:银行账户列表
 */

public class BankListFragment extends FormRecyclerFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_bank_list;
    }

    @Override
    protected String getListPath() {
        return "companybankaccount/pageList.json";
    }

    @Override
    protected String getDeletePath() {
        return "companybankaccount/delete.json";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateBankActivity.class));
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject bean, int position) {
        super.onBindViewHolder(holder, bean, position);
        holder
                .set(R.id.bank_account_name, "bank_account_name", bean)
                .set(R.id.bank_account, "bank_account", bean)
                .set(R.id.bankname, "bankname", bean);
        // JsonUtil.getInt is compared to 1, so any other value, including 0, hides the marker.
        holder.setVisibility(R.id.is_first, JsonUtil.getInt(bean,"is_first")==1);
    }

    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);
        // Only the bundle filled by the base click handler is passed on; unlike the supplier list,
        // no row JSON is added to it.
        readyGo(CreateBankActivity.class, bundle);
    }
}
