/*
 * A searchable list of seals for management, filtered by seal name and newest first. The add
 * button opens CreateSealActivity, and tapping a row opens the same activity for that seal. Each
 * row has a history button, which opens SealHistoryActivity with the seal's pid and name. It also
 * has a return button, shown only while borrow_status is 1, which asks for confirmation and then
 * posts a return request for that seal.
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
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.Map;

public class SealManagerFragment extends FormRecyclerFragment {

    @Override
    protected String getDeletePath() {
        return "seal/delete.json";
    }

    private EditText et_all_search;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索印章名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());
        // Unlike the other seal lists, this one keeps the add button and points it at the seal
        // form.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateSealActivity.class));
    }

    @Override
    protected String getJsonParam() {
        String seal_name = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("seal_name", seal_name);
        return object.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public String getPageTitle() {
        return "印章管理";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_seal_list;
    }

    @Override
    protected String getListPath() {
        return "seal/pageListForPhone.json";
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
        holder.set(R.id.seal_code, "印章编号：" + JsonUtil.get(myData, "seal_code"))
                .set(R.id.seal_name, "印章名称：" + JsonUtil.get(myData, "seal_name"))
                .set(R.id.manager_name, "保管人：" + JsonUtil.get(myData, "manager_name"))
                .set(R.id.borrow_status, MapConstants.matchBorrowStatusFromKey(myData, "borrow_status"));
        // The pid and seal_name in this bundle are read back by SealHistoryActivity for its title
        // and by SealHistoryFragment for its query.
        holder.setOnClickListener(R.id.history, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("pid", JsonUtil.get(myData, "pid"));
            bundle.putString("seal_name", JsonUtil.get(myData, "seal_name"));
            readyGo(SealHistoryActivity.class, bundle);
        });
        holder.setOnClickListener(R.id.reback, v -> reBack(myData));
        // The return button appears only while borrow_status reads as the integer 1. A value of 0
        // or any other value hides it.
        holder.setVisibility(R.id.reback, JsonUtil.getInt(myData, "borrow_status") == 1);

        // The same status is compared here as the string "1". A value of "1" turns the label red,
        // and any other value, including a missing one, leaves it grey.
        if ("1".equals(JsonUtil.get(myData, "borrow_status")))
            holder.setTextColor(R.id.borrow_status, activity.getResources().getColor(R.color.colorRed));
        else
            holder.setTextColor(R.id.borrow_status, activity.getResources().getColor(R.color.color666666));
    }

    /**
     * Nothing is sent until the user confirms the dialog. The request then carries only the seal's
     * pid, posted to seal/reback.json with request code 1008.
     */
    private void reBack(JsonObject myData) {
        new CenterDialog().setTitle("请确认印章已归还").setOnAffirmListener(() -> {

            Map<String, Object> map = MapConstants.getEmptyMap();
            map.put("pid", JsonUtil.get(myData, "pid"));
            presenter.fetchData(1008, "seal/reback.json", map);
        }).show(activity.getSupportFragmentManager());
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Tapping a row opens the seal form with the bundle that the base click handler prepared.
        readyGo(CreateSealActivity.class, bundle);
    }

}
