/*
 * Shows a read-only repayment list from projectinfo/pageListToRepayForPhone.json, ordered by
 * loan_time descending. Each row reuses the purchase-contract item layout to show the project
 * name, spending number and repayment deadline.
 */
package com.rallanix.ui.finance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

public class RepaymentFragment extends FormRecyclerFragment {

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Both header actions are hidden, so the list offers no search and no creation.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
    }

    @Override
    protected String getListPath() {
        return "projectinfo/pageListToRepayForPhone.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_purchase_contract;
    }

    @Override
    protected String getOrderName() {
        return "loan_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // The date slot carries the spend number and the money slot carries loan_end_time, each
        // behind its own label. The delete icon is hidden on every row.
        holder.set(R.id.name, "project_name", jsonObject)
                .set(R.id.date, String.format(Locale.getDefault(),"用款编号：%s",JsonUtil.get(jsonObject, "spend_number")))
                .set(R.id.contract_money,String.format(Locale.getDefault(),"还款截止：%s",JsonUtil.get(jsonObject, "loan_end_time")));
    }

    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);
    }
}
