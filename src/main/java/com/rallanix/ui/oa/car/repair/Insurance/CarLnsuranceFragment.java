/*
 * Lists one vehicle's insurance records from the paged vehicle-maintain list endpoint, and opens
 * CreateCarLnsuranceActivity to add a record or edit one. The vehicle id arrives as the "pid"
 * extra. It is sent in every list query with maintain_type 6 and the typed insurance-company text,
 * and it is passed on as "vehicle_id" both when adding and when a row is clicked. The filter
 * button re-runs the query through autoRefresh, and getJsonParam reads the search text at request
 * time.
 */
package com.rallanix.ui.oa.car.repair.Insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

public class CarLnsuranceFragment extends FormRecyclerFragment {
    String vehicle_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The list screen receives the id under "pid", but the form reads it under "vehicle_id",
        // so both bundles below put it under the new key.
        vehicle_id = intent.getStringExtra("pid");
    }
    private EditText et_all_search;
    @Override
    public String getPageTitle() {
        return "保险记录";
    }

    @Override
    protected String getJsonParam() {
        // et_all_search is only assigned in init, so a query built before init would fail; an
        // empty box sends an empty company string.
        String person = et_all_search.getText().toString().trim();
        JsonObject param = new JsonObject();
        param.addProperty("insurance_company", person);
        param.addProperty("vehicle_id", vehicle_id);
        // This must equal the maintain_type that CreateCarLnsuranceActivity saves, or new records
        // will not show up in this list.
        param.addProperty("maintain_type", 6);
        return param.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索保险公司");
        view.findViewById(R.id.tv_filter).setOnClickListener((v)->autoRefresh());
        // This screen has no reset action, so the search box is the only filter.
        view.findViewById(R.id.tv_reset).setVisibility(View.GONE);
        view.findViewById(R.id.tv_add).setOnClickListener((v)->{
            Bundle bundle = new Bundle();
            bundle.putString("vehicle_id",vehicle_id);
            create(CreateCarLnsuranceActivity.class,bundle);
        });
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject bean, int position) {
        holder.set(R.id.happen_type,"happen_time",bean)
                .set(R.id.happen_money,"保险费(元)"+ JsonUtil.get(bean,"happen_money"))
                .set(R.id.vehicle_use_code,"insurance_company",bean)
                .set(R.id.time, JsonUtil.get(bean,"happen_user_name") +"  "+ JsonUtil.get(bean,"happen_time"));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_bill;
    }

    @Override
    protected String getListPath() {
        return "vehiclemaintain/pageList.json";
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        // The bundle already holds what super.onRecyclerItemClick put there; the vehicle id is
        // added so an edited record keeps its vehicle when saved.
        bundle.putString("vehicle_id", vehicle_id);
        readyGo(CreateCarLnsuranceActivity.class, bundle);
    }

    @Override
    protected String getOrderName() {
        // Together with getOrderType, this sorts by operate_time with the newest first.
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }
}
