/*
 * Lists the documents of one bank project for one type, and opens FinancialDocDetailActivity for a
 * tapped row. The type is credit when the argument is "1" and usage otherwise. It comes in through
 * newInstance's arguments and is copied into sx_yk by getPageTitle; addOtherParams then sends it
 * with each list request. The project id for the list filter comes from the host activity's
 * bank_id intent extra, not from the fragment arguments.
 */
package com.rallanix.ui.oa.resource.business.intention;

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
import com.rallanix.ui.oa.resource.business.financial.CreateFinancialDocActivity;
import com.rallanix.utils.JsonUtil;

import java.util.Map;

public class FinancialDocListFragment extends FormRecyclerFragment {

    String sx_yk;
    private EditText et_all_search;

    @Override
    public String getPageTitle() {
        // This is the only assignment of sx_yk, so it stays null until the page title has been
        // requested.
        sx_yk = getArguments().getString("type");
        if ("1".equals(sx_yk)) {
            return "授信资料信息";
        } else {
            return "用款资料信息";
        }
    }

    public static FinancialDocListFragment newInstance(String type) {
        FinancialDocListFragment fragment = new FinancialDocListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Every list load uses request id 1006 with this fragment's list path and the list type
        // from the superclass.
        presenter.fetchData(1006, getListPath(), params, true, getListType());
    }


    @Override
    protected void addOtherParams(Map<String, Object> map) {
        super.addOtherParams(map);
        // Clearing drops everything the superclass just added, so the request carries only these
        // two entries.
        map.clear();
        map.put("bank_project_id", getActivity().getIntent().getStringExtra("bank_id"));
        map.put("sx_yk", sx_yk);
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索资料名称");


        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");
        tvFilter.setOnClickListener(v -> {
            // The search button only reloads the list through autoRefresh.
            autoRefresh();
        });


        // The handler is attached, but the button is hidden right after, so it cannot be tapped on
        // this screen.
        view.findViewById(R.id.tv_add).setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("bank_id", getActivity().getIntent().getStringExtra("bank_id"));
            bundle.putString("sx_yk", sx_yk);
            create(CreateFinancialDocActivity.class, bundle);
        });
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_financial_doc;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        holder.setVisibility(R.id.create, false);
        // Rows are numbered from 1: position 0 with doc_name "Contract" shows "(1) Contract".
        holder.set(R.id.name, "(" + (position + 1) + ") " + JsonUtil.get(data, "doc_name"))
                .set(R.id.company_name, "creator_name", data);
    }


    @Override
    public void onRecyclerItemClick(int position, String str, Bundle bundle) {
        super.onRecyclerItemClick(position, str, bundle);

        // The detail page gets the row's own bank_id, not the host intent's id that filters the
        // list.
        bundle.putString("bank_id", JsonUtil.get(adapter.get(position), "bank_id"));
        bundle.putString("sx_yk", sx_yk);
        readyGo(FinancialDocDetailActivity.class, bundle);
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
    protected String getOrderName() {
        return "doc_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }
}
