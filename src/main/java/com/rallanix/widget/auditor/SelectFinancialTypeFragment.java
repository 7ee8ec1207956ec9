/*
 * Lists dictionary entries from dict/list.json in ascending order_no order. It filters them by the
 * name typed into the search box and returns the tapped entry as a DictBean to the calling
 * activity.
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

public class SelectFinancialTypeFragment extends FormRecyclerFragment {

  private EditText et_all_search;
  @Override protected int getLayoutId() {return R.layout.fragment_data_info;}
  @Override protected int getItemLayoutId() {return R.layout.item_simple_layout;}
  @Override protected String getListPath() {return "dict/list.json";}
  @Override protected String getOrderName() {return "order_no";}
  @Override protected String getOrderType() {return "asc";}

  @Override public void onBindViewHolder(final CommonRecyclerAdapter.ViewHolder holder, final JsonObject json, int position) {
    super.onBindViewHolder(holder, json, position);
    TextView tvName = (TextView) holder.itemView;
    // Each row is the item layout's root TextView, showing dict_name.
    tvName.setText(JsonUtil.get(json,"dict_name"));
  }

  @Override public void onRecyclerItemClick(int position, String id, Bundle bundle) {
    super.onRecyclerItemClick(position, id, bundle);

    JsonObject json  =  adapter.get(position);
    // The tapped row's JSON becomes a DictBean, returned under data together with bundle's extras;
    // RESULT_OK is set before finish so the caller receives it.
    DictBean bean = new Gson().fromJson(json,DictBean.class);
    Intent intent = new Intent();
    intent.putExtra("data",bean);
    intent.putExtras(bundle);
    activity.setResult(Activity.RESULT_OK,intent);
    activity.finish();
  }

  @Override
  protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.init(view,savedInstanceState);
    et_all_search = (EditText) view.findViewById(R.id.et_all_search);
    et_all_search.setHint("搜索资质名称");
    TextView tv = (TextView) view.findViewById(R.id.tv_filter);
    tv.setVisibility(View.VISIBLE);
    tv.setText("搜索");
    // 搜索 (Search) only triggers autoRefresh, and tv_add is hidden on this picker screen.
    tv.setOnClickListener(v -> autoRefresh());
    view.findViewById(R.id.tv_add).setVisibility(View.GONE);
  }

  @Override protected String getJsonParam() {
    String search = et_all_search.getText().toString().trim();

    JsonObject json = new JsonObject();
    // dict_name is the only filter sent; an empty box sends an empty string after trim.
    json.addProperty("dict_name", search);
    return json.toString();
  }
}
