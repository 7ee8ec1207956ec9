/*
 * Shows a searchable, name-sorted list of investment companies filtered by a province/city
 * address, and returns the chosen one. The address arrives as the "data" argument set by
 * newInstance and is read in initParams. Each time the list reloads, getJsonParam splits the
 * address and adds the search text as invest_company_name. Tapping a row returns it as a
 * ConstructionUnit result, closes the activity and posts the row key on the event bus.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.ConstructionUnit;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;

public class SelectConstructionUnitBusinessFragment extends FormRecyclerFragment {

    private EditText et_all_search;
    private String address;

    public static SelectConstructionUnitBusinessFragment newInstance(String address) {
        Bundle bundle = new Bundle();
        bundle.putString("data", address);
        SelectConstructionUnitBusinessFragment fragment = new SelectConstructionUnitBusinessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Reads from the fragment arguments rather than the intent, so the fragment has to be
        // built through newInstance; otherwise getArguments() returns null here.
        address = getArguments().getString("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "investmentcompany/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_simple_layout;
    }

    @Override
    protected void init(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.init(root, savedInstanceState);
        et_all_search = root.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索业主单位名称");
        TextView tvFilter = root.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        // tv_filter is shown and relabelled as the search button; tapping it reloads with the
        // current text.
        tvFilter.setText("搜索");
        tvFilter.setOnClickListener(v -> autoRefresh());
        root.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    public void onRecyclerItemClick(int i, String key, Bundle bundle) {
        super.onRecyclerItemClick(i, key, bundle);
        Intent intent = new Intent();
        JsonObject info = adapter.get(i);
        // The cast selects the Parcelable overload of putExtra, which requires ConstructionUnit to
        // be Parcelable at runtime.
        intent.putExtra("data", (Parcelable) new Gson().fromJson(info, ConstructionUnit.class));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Listeners receive only the click key, not the unit; the unit itself travels in the
        // activity result.
        EventBusUtil.post(EventConstants.SELECT_CONSTRUCTION_UNIT,key);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        TextView root = (TextView) holder.itemView;
        root.setText(JsonUtil.get(jsonObject, "invest_company_name"));
    }

    @Override
    protected String getOrderName() {
        return "invest_company_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getJsonParam() {
        String all = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        // address is "province,city"
        String[] split = address.split(",");
        // "A,B" sends province A and city B. An address without a comma sends only the name
        // filter, and any parts after the second are ignored.
        if (split.length > 1) {
            object.addProperty("city", split[1]);
            object.addProperty("province", split[0]);
        }
        object.addProperty("invest_company_name", all);
        return object.toString();
    }

}
