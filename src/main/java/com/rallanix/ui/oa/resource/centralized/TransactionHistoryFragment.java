/*
 * Lists one supplier's transaction records, newest first, with a search by project name; the
 * supplier id comes from the host activity's "pid" extra. getJsonParam builds the query from that
 * id and the search box. The add button and a row tap both open CreateTransHisActivity with the
 * supplier id, and the tap also passes the row's data_status so the form knows whether editing is
 * allowed. Rows can be removed through the delete path.
 */
package com.rallanix.ui.oa.resource.centralized;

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

public class TransactionHistoryFragment extends FormRecyclerFragment {
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        // Needs init to have set et_all_search; an empty box sends an empty project_name.
        String searchText = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("supplier_id", getActivity().getIntent().getStringExtra("pid"));
        jsonObject.addProperty("project_name", searchText);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // Reloads the list using the current search text.
        tv_filter.setOnClickListener((View v) -> {
            autoRefresh();
        });
        // Create mode receives only the supplier id, which CreateTransHisActivity reads as
        // supplier_id.
        view.findViewById(R.id.tv_add).setOnClickListener((View v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("supplier_id", getActivity().getIntent().getStringExtra("pid"));
            create(CreateTransHisActivity.class, bundle);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_transaction_history;
    }

    @Override
    protected String getListPath() {
        return "targetsuppliertransaction/pageList.json";
    }

    @Override
    protected String getDeletePath() {
        return "targetsuppliertransaction/delete.json";
    }

    @Override
    public String getPageTitle() {
        return "交易记录";
    }

    @Override
    protected String getOrderName() {
        // With "desc", the most recently created records come first.
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        holder.set(R.id.project_name, "project_name", jsonObject)
                .set(R.id.user_name, "user_name", jsonObject)
                .set(R.id.operate_time, "operate_time", jsonObject)
                .set(R.id.transaction_money, "交易金额(元)：" + JsonUtil.get(jsonObject, "transaction_money"));
        // dataState shows the row's data_status in the status TextView.
        dataState(JsonUtil.get(jsonObject, "data_status"), (TextView) holder.getView(R.id.data_status));
    }

    @Override
    public void onRecyclerItemClick(int position, String tag, Bundle bundle) {
        super.onRecyclerItemClick(position, tag, bundle);
        // The detail screen's menu depends on this value: only "0" offers edit.
        bundle.putString("data_status", JsonUtil.get(adapter.get(position), "data_status"));
        bundle.putString("supplier_id", getActivity().getIntent().getStringExtra("pid"));
        readyGo(CreateTransHisActivity.class, bundle);
    }
}
