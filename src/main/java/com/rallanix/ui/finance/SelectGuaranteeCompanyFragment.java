/*
 * Lists guarantee companies from guaranteeofzhuku/list.json and returns the tapped one to the
 * caller. Each row shows guarantee_name. A tap writes the company's id and name into the click
 * bundle, sets RESULT_OK and finishes the host activity.
 */
package com.rallanix.ui.finance;

import android.app.Activity;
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
import java.util.Map;

/**
 * 选择担保公司
 */
public class SelectGuaranteeCompanyFragment extends FormRecyclerFragment {

    /**
     * Attaches an empty argument Bundle, so getArguments is non-null on a fresh instance.
     */
    public static SelectGuaranteeCompanyFragment newInstance() {
        SelectGuaranteeCompanyFragment fragment = new SelectGuaranteeCompanyFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initParams(Intent bundle) {
        super.initParams(bundle);
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        holder.set(R.id.title, "guarantee_name", jsonObject);
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Uses request code 1006 and a list-of-JsonObject type, the same as the bank picker.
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
        // The click bundle is written to directly, so it must be non-null. The result then carries
        // guarantee_id and guarantee_name as extras.
        bundle.putString("guarantee_id", JsonUtil.get(data,"guarantee_id"));
        bundle.putString("guarantee_name",JsonUtil.get(data,"guarantee_name"));
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_department;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_guarantee_company;
    }

    @Override
    protected String getListPath() {
        return "guaranteeofzhuku/list.json";
    }

    /**
     * Both order settings are empty strings, so no sort column or direction is supplied.
     */
    @Override
    protected String getOrderName() {
        return "";
    }

    @Override
    protected String getOrderType() {
        return "";
    }
}
