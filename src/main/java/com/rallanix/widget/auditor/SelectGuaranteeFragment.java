/*
 * Shows a searchable list of guarantee companies for the bank_id passed in, filterable by region,
 * and returns the tapped one as a GuaranteeBean to the calling activity. initParams reads the
 * stored province and the bank_id extra. init adds a search button and the region filter, which
 * requests the area tree that dataSuccess caches for initChooseCity's dialog. Each search or
 * region change calls autoRefresh, and getJsonParam packs the text, the region codes and bank_id
 * into the filter JSON.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.GuaranteeBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class SelectGuaranteeFragment extends FormRecyclerFragment {

  private EditText et_all_search;
  @Override protected int getLayoutId() {return R.layout.fragment_data_info;}
  @Override protected int getItemLayoutId() {return R.layout.item_simple_layout;}
  @Override protected String getListPath() {return "guaranteecompany/pageListTargetOfNotInByBankId.json";}
  @Override protected String getOrderName() {return "operate_time";}
  @Override protected String getOrderType() {return "desc";}

  @Override public void onBindViewHolder(final CommonRecyclerAdapter.ViewHolder holder, final JsonObject json, int position) {
    super.onBindViewHolder(holder, json, position);
    TextView tvName = (TextView) holder.itemView;
    // The item layout's root must be a TextView, or this cast throws; it shows guarantee_name.
    tvName.setText(JsonUtil.get(json,"guarantee_name"));
  }

  @Override
  public void onRecyclerItemClick(int position, String id, Bundle bundle) {
    super.onRecyclerItemClick(position, id, bundle);

    JsonObject json  =  adapter.get(position);
    // The row's JSON becomes a GuaranteeBean, returned under data with bundle's extras merged in;
    // RESULT_OK and finish then hand it back.
    GuaranteeBean bean = new Gson().fromJson(json,GuaranteeBean.class);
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
    et_all_search.setHint("搜索公司名称");
    TextView tv = (TextView) view.findViewById(R.id.tv_filter);
    tv.setVisibility(View.VISIBLE);
    tv.setText("搜索");
    tv.setOnClickListener(v -> autoRefresh());
    view.findViewById(R.id.tv_add).setVisibility(View.GONE);
    initFilterLayout(view);
  }
  @BindView(R.id.tv_one)
  TextView tvOne;
  @BindView(R.id.ll_filter)
  LinearLayout llFilter;
  private void initFilterLayout(View v) {
    // 筛选的操作
    TextView tvMore = (TextView) v.findViewById(R.id.tv_more);
    tvMore.setVisibility(View.VISIBLE);
    tvMore.setOnClickListener(view -> filterSearch());
    // tvOne and llFilter come from SelectGuaranteeFragment_ViewBinding and must be bound before
    // init reaches this point.
    tvOne.setText("地区");
    tvOne.setOnClickListener(view -> initChooseCity(tvOne));
    // Until the area reply arrives, tapping tvOne shows 暂无可选地址 (no selectable address) instead of
    // opening the dialog.
    loadAddress();



  }

   String province;
   String bank_id;

  @Override
  protected void initParams(Intent intent) {
    super.initParams(intent);
    province  = SPUtil.get("KEY_COMPANY_PROVINCE","");
    // The launching intent must carry an extras bundle, because getExtras is dereferenced
    // directly; a missing bank_id falls back to an empty string.
    bank_id = intent.getExtras().getString("bank_id","");
  }
  public static final int TAG_ADDRESS = 1004;
  private List<Province> provinces;
  protected void loadAddress(){
    Map<String, Object> params = MapConstants.getEmptyMap();
    params.put("province",province);
    params.put("city","");
    params.put("county","");
    Type type = new TypeToken<List<Province>>() {}.getType();
    presenter.fetchData(TAG_ADDRESS,"area/listAllByAreaId.json",params,false,type);
  }

  private boolean isLlFilterVisiblity;
  public void filterSearch() {
    // isLlFilterVisiblity starts false, so the first tap shows llFilter and each later tap flips
    // it.
    llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
    isLlFilterVisiblity = !isLlFilterVisiblity;
  }

  /**
   * 显示地区
   */
  private void initChooseCity( final TextView textView) {
    ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
    if(provinces!=null){
      chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
        @Override
        public void sure(String[] data, String[] code) {
          // Both arrays need at least three entries (province, city, county), or these indexes
          // throw.
          LogUtil.f(code[0]+code[1]+code[2]);
          String msg = data[0]+data[1]+data[2];
          LogUtil.f(msg);
          // If all three names are empty, the label reads 请选择地区 (Please select a region); the
          // codes are applied either way.
          if(TextUtil.isNullOrEmply(msg)){
            textView.setText("请选择地区");
          }else{
            textView.setText(msg);
          }
          province = code[0];
          city = code[1];
          county = code[2];
          autoRefresh();
        }
        @Override
        public void cancel() {
          // Cancel clears all three codes, shows 全部地区 (All regions) and reloads with no region
          // filter.
          province="";
          city="";
          county = "";
          textView.setText("全部地区");
          autoRefresh();
        }
      });
    }else{
      textView.setText("暂无可选地址");
    }
  }


  String city;
  String county;

  @Override
  public <D> void dataSuccess(int flag, String url, HttpResponse<D> response) {
    super.dataSuccess(flag, url, response);
    switch (flag) {
      case TAG_ADDRESS:
        // loadAddress sent this flag with a List<Province> type token, and the cast relies on
        // that.
        provinces = (List<Province>) response.getResult();
        break;
    }
  }



  @Override protected String getJsonParam() {
    String search = et_all_search.getText().toString().trim();

    JsonObject json = new JsonObject();
    // city and county stay null until the dialog first answers, and addProperty then writes JSON
    // null for them.
    json.addProperty("province", province);
    json.addProperty("city", city);
    json.addProperty("county", county);
    json.addProperty("guarantee_name", search);
    // Each filter JSON built here carries the bank_id read from the launching intent.
    json.addProperty("bank_id", bank_id);
    return json.toString();
  }
}
