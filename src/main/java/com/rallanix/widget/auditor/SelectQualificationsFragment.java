/*
 * Lists qualification dictionary entries from dict/pageListOfQualification.json, sorted by
 * order_no ascending, with a name search box. init wires the search button to autoRefresh. Each
 * reload then calls getJsonParam, which reads the box text at that moment into the query. Tapping
 * a row returns it as a DictBean under "data" with RESULT_OK and closes the activity.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.DictBean;
import com.rallanix.utils.JsonUtil;

/**
 * 选择资质
 */
public class SelectQualificationsFragment extends FormRecyclerFragment {
    @Override
    protected String getListPath() {
        return "dict/pageListOfQualification.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_simple_layout;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(viewHolder, jsonObject, position);
        // The row root must be a TextView, since the whole item view is cast to one.
        TextView textView = (TextView) viewHolder.itemView;
        textView.setText(JsonUtil.get(jsonObject, "dict_name"));
    }

    @Override
    protected String getOrderName() {
        return "order_no";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    private EditText et_all_search;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // getJsonParam reads this field, so init must run before any list load.
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索资质名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(view1 -> autoRefresh());
        // The add button from the shared layout is hidden, because this screen only selects.
        View add = view.findViewById(R.id.tv_add);
        add.setVisibility(View.GONE);
    }

    @Override
    protected String getJsonParam() {
        // Trimmed box text becomes dict_name; an empty box sends "dict_name":"" in the query.
        String sortType = et_all_search.getText().toString().trim();
        JsonObject jp = new JsonObject();
        jp.addProperty("dict_name", sortType);
        return jp.toString();
    }

    /**
     * 返回
     */
    @Override
    public void onRecyclerItemClick(int position, String item, Bundle bundle) {
        super.onRecyclerItemClick(position, item, bundle);
        // Gson maps the row's fields onto DictBean by name; extras from the base handler's bundle
        // are merged into the same result.
        DictBean itemJson = new Gson().fromJson(adapter.get(position), DictBean.class);
        Intent intent = new Intent();
        intent.putExtra("data", itemJson);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected int getLayoutId() {
        // This layout supplies the search box, filter button and add button that init looks up.
        return R.layout.fragment_data_info;
    }
}
