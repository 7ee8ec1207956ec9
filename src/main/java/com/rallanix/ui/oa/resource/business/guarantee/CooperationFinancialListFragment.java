/*
 * Lists the banks linked to one guarantee company, whose id is the "pid" extra of the host
 * activity's intent. getJsonParam builds the list query from that id and the search box text, and
 * the search button refreshes the list, so the text in the box at that moment is the filter. The
 * add button opens a bank picker. onActivityResult takes the picked bank and posts a link between
 * it and the company. Tapping a row opens that bank's detail tabs, and the path and order getters
 * feed the base list fragment's load and delete calls.
 */
package com.rallanix.ui.oa.resource.business.guarantee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.FinancialBean;
import com.rallanix.ui.oa.resource.business.financial.FinancialManagementDetailTabActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.SelectFinancialActivity;

import java.util.Map;

public class CooperationFinancialListFragment extends FormRecyclerFragment {
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guarantee_id", getActivity().getIntent().getStringExtra("pid"));
        jsonObject.addProperty("bank_name", et_all_search.getText().toString().trim());
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索银行名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            // Request code 10010 must match the check in onActivityResult, or the picked bank is
            // ignored.
            Intent intent = new Intent(activity, SelectFinancialActivity.class);
            intent.putExtra("guarantee_id", getActivity().getIntent().getStringExtra("pid"));
            startActivityForResult(intent, 10010);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass and the extra must be a FinancialBean; a cancelled picker or
        // any other parcel leaves the list untouched.
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK && data != null) {
            Parcelable parcelableExtra = data.getParcelableExtra("data");
            if (parcelableExtra instanceof FinancialBean) {
                FinancialBean financialBean = (FinancialBean) parcelableExtra;
                // Links one bank to the company: bank_id comes from the picked bean and
                // guarantee_id from the same "pid" extra the list query uses. The response comes
                // back under request code 1007.
                Map<String, Object> param = MapConstants.getEmptyMap();
                param.put("bank_id", financialBean.pid);
                param.put("guarantee_id", getActivity().getIntent().getExtras().getString("pid"));
                presenter.fetchData(1007, "targetbankguaranteecompany/insertBatch.json", param);
            }

        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(viewHolder, jsonObject, position);
        // Each row shows the bank name, the visit status mapped to text, a blank date and the
        // company name from the host intent (empty if absent); the create view is hidden.
        viewHolder.setVisibility(R.id.create, false);
        viewHolder.set(R.id.name, "bank_name", jsonObject)
                .set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(jsonObject, "visit_status")))
                .set(R.id.date, "")
                .set(R.id.company_name, getActivity().getIntent().getExtras().getString("company_name", ""));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // The detail screen is keyed by the bank, not by the link row: the row's bank_name goes in
        // as company_name and its bank_id as pid.
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "bank_name"));
        bundle.putString("pid", JsonUtil.get(adapter.get(position), "bank_id"));
        readyGo(FinancialManagementDetailTabActivity.class, bundle);
    }

    @Override
    protected String getDeletePath() {
        return "targetbankguaranteecompany/delete.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_construction_management;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "targetbankguaranteecompany/pageListByGuaranteeId.json";
    }

    @Override
    protected String getOrderName() {
        // The list is sorted by bank id, ascending.
        return "bank_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    public String getPageTitle() {
        return "合作银行";
    }

}
