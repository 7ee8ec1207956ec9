/*
 * Shows the document list of one bank project, either credit-line or drawdown material, sorted by
 * document name ascending, and opens CreateFinancialDocActivity to add or view an entry. The kind
 * comes from the fragment arguments set by newInstance, and the project id comes from the host
 * activity's intent. Both are kept in fields that feed the list request, the add button and item
 * clicks.
 */
package com.rallanix.ui.oa.resource.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

import java.util.Map;

/**
 * @effect:返回/文件资料fragment
 */

public class FinancialDocListFragment extends FormRecyclerFragment {

    private EditText et_all_search;
    String bank_project_id,sx_yk;

    @Override
    protected String getOrderName() {
        return "doc_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    public String getPageTitle() {
        //1授信 2用款
        sx_yk=getArguments().getString("type");
        if("1".equals(sx_yk)){
            return "授信资料信息";
        }
        return "用款资料信息";
    }

    public static FinancialDocListFragment newInstance(String type) {
        
        Bundle args = new Bundle();
        // Stored under "type", the key getPageTitle reads back.
        args.putString("type",type);
        FinancialDocListFragment fragment = new FinancialDocListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_financial_doc;
    }
    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        // Clearing after super discards any keys the base class added, so the list request carries
        // exactly bank_project_id and sx_yk.
        params.clear();
        params.put("bank_project_id",bank_project_id);
        params.put("sx_yk",sx_yk);
    }
    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Reads "bank_id" from the host activity's own intent, not from the intent parameter.
        bank_project_id = getActivity().getIntent().getStringExtra("bank_id");
    }
    @Override
    protected void loadData(Map<String, Object> params) {
        presenter.fetchData(1006, getListPath(), params, true, getListType());
    }
    @Override
    protected String getListPath() {
        return "targetbankprojectdoc/list.json";
    }

    @Override
    protected String getDeletePath() {
        return "targetbankprojectdoc/delete.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索资料名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            // The add button hands the create screen the current project id and kind.
            Bundle bundle = new Bundle();
            bundle.putString("bank_project_id",bank_project_id);
            bundle.putString("sx_yk",sx_yk);
            create(CreateFinancialDocActivity.class, bundle);
        });
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerAdapter.ViewHolder holder, final JsonObject item, final int position) {
        super.onBindViewHolder(holder, item, position);
        holder.setVisibility(R.id.create, false);
        // Numbers rows from one: position 0 with doc_name "Loan file" shows "(1) Loan file". The
        // creator name goes in the company_name slot.
        holder.set(R.id.name, "("+ (position+1) + ") " + JsonUtil.get(item, "doc_name")).set(R.id.company_name, "creator_name", item);
    }

    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);
        bundle.putString("sx_yk",sx_yk);
        bundle.putString("bank_project_id",bank_project_id);
        // Opening an entry reuses the create screen and adds the row's upload_attach_id on top of
        // the project id and kind.
        bundle.putString("upload_attach_id", JsonUtil.get(adapter.get(position), "upload_attach_id"));
        readyGo(CreateFinancialDocActivity.class, bundle);
    }
}
