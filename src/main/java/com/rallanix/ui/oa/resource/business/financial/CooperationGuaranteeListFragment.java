/*
 * A paged list of the guarantee companies admitted for one bank. The bank id is the host
 * activity's "pid" extra. That id and the trimmed search text form the JSON filter, and the search
 * button reloads the list. The add button opens SelectGuaranteeActivity under request code 10010.
 * A GuaranteeBean returned from it is posted to insertBatch with the bank id under tag 1007.
 * Tapping a row opens the guarantee company's detail tabs.
 */
package com.rallanix.ui.oa.resource.business.financial;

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
import com.rallanix.bean.GuaranteeBean;
import com.rallanix.ui.oa.resource.business.guarantee.GuaranteeManagementDetailTabActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.SelectGuaranteeActivity;

import java.util.Map;

public class CooperationGuaranteeListFragment extends FormRecyclerFragment {

    @Override
    public String getPageTitle() {
        return "准入担保公司";
    }

    @Override
    protected String getListPath() {
        return "targetbankguaranteecompany/pageList.json";
    }

    /**
     * Set in init. getJsonParam reads it, so init must run before any list request is built.
     */
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // The bank id is the pid extra of the hosting activity, not of this fragment's arguments.
        jsonObject.addProperty("bank_id", getActivity().getIntent().getStringExtra("pid"));
        // The text is trimmed, so a blank box sends an empty guarantee_name.
        jsonObject.addProperty("guarantee_name", et_all_search.getText().toString().trim());
        return jsonObject.toString();
    }

    @Override
    protected String getOrderName() {
        // Rows are sorted by bank_id, ascending per getOrderType.
        return "bank_id";
    }

    @Override
    protected String getDeletePath() {
        return "targetbankguaranteecompany/delete.json";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索担保公司名称");
        TextView t=view.findViewById(R.id.tv_filter);
        t.setVisibility(View.VISIBLE);
        t.setText("搜索");
        // Tapping the search label reloads the list through autoRefresh.
        t.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Intent intent=new Intent(activity,SelectGuaranteeActivity.class);
            intent.putExtra("bank_id",getActivity().getIntent().getExtras().getString("pid", ""));
            // 10010 is the request code that onActivityResult checks for.
            startActivityForResult(intent,10010);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Cancelled picks, other request codes and a null result intent are all ignored.
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK && null != data) {
            Parcelable extra = data.getParcelableExtra("data");

            // instanceof also rejects a missing extra, because null is never an instance.
            if (extra instanceof GuaranteeBean) {
                GuaranteeBean guarantee = (GuaranteeBean) extra;
                Map<String, Object> params = MapConstants.getEmptyMap();
                params.put("guarantee_id", guarantee.pid);
                params.put("bank_id", getActivity().getIntent().getExtras().getString("pid", ""));
                // Links the chosen guarantee company to the bank. The response is delivered to the
                // presenter under tag 1007.
                presenter.fetchData(1007, "targetbankguaranteecompany/insertBatch.json", params);
            }
        }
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        // Hides the create view in each row of the shared item layout.
        holder.setVisibility(R.id.create, false);
        // The state text is the visit_status code mapped by MapConstants.matchVisitStatus. The
        // capital value is shown after a fixed label.
        holder.set(R.id.name, "guarantee_name", data).set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(data,"visit_status"))).set(R.id.date, "last_visit_time", data).set(R.id.company_name, "注册资金(万元):" + JsonUtil.get(data, "capital"));
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle extras) {
        super.onRecyclerItemClick(position, id, extras);
        // Overrides the extras from the base class. pid becomes the guarantee company's id instead
        // of the link row's id, so the detail screen opens that company.
        extras.putString("company_name",JsonUtil.get(adapter.get(position),"guarantee_name"));
        extras.putString("pid",JsonUtil.get(adapter.get(position),"guarantee_id"));
        readyGo(GuaranteeManagementDetailTabActivity.class,extras);
    }
}
