/*
 * Shows a paged list of repayment records for one spend detail and lets the user add a record or
 * open one. newInstance packs the type, spend id and repayment flag into the arguments, and
 * initParams reads them back. getJsonParam turns the id into the list filter, while the path and
 * order getters tell the base class which list to load and how to sort it. init picks the header
 * layout from the flag, onBindViewHolder fills each row, and a tap serialises the row and opens a
 * detail screen.
 */
package com.rallanix.ui.finance.work.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

public class ServiceChargeDaysFragment extends FormRecyclerFragment {

    /**
     * Values go through the arguments bundle rather than constructor fields because arguments
     * survive the fragment being re-created.
     */
    public static ServiceChargeDaysFragment newInstance(int type,String id,boolean isRepayment) {
        ServiceChargeDaysFragment fragment = new ServiceChargeDaysFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("spend_detail_id", id);
        bundle.putBoolean("isRepayment",isRepayment);
        fragment.setArguments(bundle);
        return fragment;
    }

    int type;
    String spend_detail_id;
    boolean isRepayment;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getArguments() is null unless the fragment came from newInstance, and then these reads
        // throw.
        type = getArguments().getInt("type");
        spend_detail_id = getArguments().getString("spend_detail_id");
        // Defaults to false when the key is absent, which shows the header with its add button.
        isRepayment = getArguments().getBoolean("isRepayment",false);
    }

    @Override
    protected String getJsonParam() {
        JsonObject object = new JsonObject();
        // With id "42" this yields {"spend_detail_id":"42"}; a null id is written as JSON null.
        object.addProperty("spend_detail_id", spend_detail_id);
        return object.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_money_detail;
    }

    @Override
    protected String getListPath() {
        return "projectrepayment/pageList.json";
    }

    @Override
    protected String getDeletePath() {
        return "";
    }

    @Override
    protected String getOrderName() {
        return "spend_detail_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // In repayment mode the whole header is hidden. Otherwise only the add button stays
        // usable: the filter is removed, and the search box is made INVISIBLE so it still keeps
        // its layout space.
        if (isRepayment){
            view.findViewById(R.id.ll_search).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
            view.findViewById(R.id.include_search).setVisibility(View.INVISIBLE);
            // The new record is tied to the same spend id that filters this list.
            view.findViewById(R.id.tv_add).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("spend_detail_id",spend_detail_id);
                create(CreateGiveMoneyActivity.class,bundle);
            });
        }
    }

    @Override
    public String getPageTitle() {
        return "还款明细";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject json, int position) {
        super.onBindViewHolder(holder, json, position);
        // Each row shows number, time and amount as a label followed by the raw server value, with
        // no formatting of the amount.
        holder.set(R.id.tv_num, String.format(Locale.getDefault(), "还款流水号：%s", JsonUtil.get(json,"repayment_number")));
        holder.set(R.id.tv_time, String.format(Locale.getDefault(), "还款时间：%s", JsonUtil.get(json,"repayment_time")));
        holder.set(R.id.tv_money, String.format(Locale.getDefault(), "还款金额(元)：%s", JsonUtil.get(json,"repayment_money")));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // The whole row is sent as a JSON string under "json", added after super has handled the
        // bundle, so the detail screen gets the same fields this row shows.
        JsonObject json = adapter.get(position);
        bundle.putString("json",new Gson().toJson(json));
        readyGo(GiveMoneyDetailActivity.class,bundle);
    }
}
