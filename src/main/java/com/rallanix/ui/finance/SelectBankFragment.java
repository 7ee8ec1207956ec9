/*
 * Lets the user pick a financial institution in one county and returns it to the caller. The
 * county comes from the host activity's COUNTY extra, and the list comes from
 * financeorg/listByArea.json. A tap converts the row into a BankBean, sets RESULT_OK and finishes
 * the host.
 */
package com.rallanix.ui.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.BankBean;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class SelectBankFragment extends FormRecyclerFragment{

    String COUNTY;


    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        // Read from the host intent each time params are built. When the extra is absent, null is
        // put under county.
        COUNTY = getActivity().getIntent().getStringExtra("COUNTY");
        params.put("county",COUNTY);
    }

    @Override
    protected String getListPath() {
        return "financeorg/listByArea.json";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        holder.set(R.id.title, "finance_org_name", jsonObject);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_department;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Uses request code 1006 and a list-of-JsonObject type, the same as the guarantee-company
        // picker.
        presenter.fetchData(1006, getListPath(), params, true, getType());
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<JsonObject>>() {
        }.getType();
    }

    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);
        JsonObject data = adapter.get(position);
        Intent intent = new Intent();
        // Gson maps the row to BankBean by field names, and the Parcelable cast only succeeds if
        // BankBean implements Parcelable. Extras from the click bundle are added alongside "data".
        BankBean bank = new Gson().fromJson(data, BankBean.class);
        intent.putExtra("data",(Parcelable) bank);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }


}
