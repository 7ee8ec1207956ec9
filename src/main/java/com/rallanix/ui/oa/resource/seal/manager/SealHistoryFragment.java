/*
 * Lists the usage applications for one seal, newest first. The seal is identified by the pid extra
 * on the host activity's intent, and the list can be filtered by the borrower name typed in the
 * search box. Each row shows the application number, dates and borrower, and the actual-return
 * line appears only for rows whose is_borrow is 1. Tapping a row opens CreateSealApplyActivity
 * with the bundle prepared by the base class.
 */
package com.rallanix.ui.oa.resource.seal.manager;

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
import com.rallanix.ui.oa.resource.seal.apply.CreateSealApplyActivity;
import com.rallanix.utils.JsonUtil;

public class SealHistoryFragment extends FormRecyclerFragment {

    @Override
    protected String getDeletePath() {
        return "seal/delete.json";
    }

    private EditText et_all_search;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索用章人/用章事由");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());
        // History is read-only here, so the add button is hidden.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    protected String getJsonParam() {
        // The trimmed search text is sent as borrow_user_name.
        String order_value = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("borrow_user_name", order_value);
        // SealManagerFragment sets this pid on the intent when its history button is tapped. An
        // empty string is sent when the pid is absent.
        String pid = getActivity().getIntent().getExtras().getString("pid", "");

        object.addProperty("seal_id", pid);
        return object.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_seal_history_list;
    }

    @Override
    protected String getListPath() {
        return "sealapply/pageListBySealForPhone.json";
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject myData, int position) {
        super.onBindViewHolder(holder, myData, position);
        holder.set(R.id.borrow_code, "用章单号：" + JsonUtil.get(myData, "borrow_code"))
                .set(R.id.borrow_date, "用章日期：" + JsonUtil.get(myData, "borrow_date"))
                .set(R.id.borrow_user_name, "用章人：" + JsonUtil.get(myData, "borrow_user_name"))
                .set(R.id.real_borrow_date, "实际用章时间：" + JsonUtil.get(myData, "real_borrow_date"))
                .set(R.id.real_reback_date, "实际归还时间：" + JsonUtil.get(myData, "real_reback_date"));
        // The actual return time is shown only when is_borrow reads as the integer 1. For any
        // other value the line is hidden.
        holder.setVisibility(R.id.real_reback_date,JsonUtil.getInt(myData,"is_borrow")==1);
    }


    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        readyGo(CreateSealApplyActivity.class, bundle);
    }

}
