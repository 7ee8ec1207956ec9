/*
 * A selectable list of partner companies with a search box and a collapsible filter panel, which
 * returns the tapped company to the calling activity. During setup it sends four lookup requests
 * (areas, company types, company natures and business categories) and builds five filter cells,
 * and dataSuccess stores each lookup list by its request code. Picking a value in a cell's dialog
 * writes the matching id field, retitles that cell and calls autoRefresh. getJsonParam then sends
 * the search text, the contact cell's value and the stored ids. The cell positions 0 to 4 set in
 * initSearch are shared by every handler that updates a cell.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.rallanix.bean.ConstructionUnitProjectBean;
import com.rallanix.bean.DictBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.Province;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 往来单位列表
 */
public class SelectProjectConstructionUnitFragment extends FormRecyclerFragment {
	@BindView(R.id.recycler_view_more)RecyclerView recyclerViewMore;
	@BindView(R.id.ll_filter)LinearLayout llFilter;
	private EditText et_all_search;
	/**
	 * Starts false, so the first tap on the more button makes the filter panel visible, and each
	 * later tap flips it.
	 */
	private boolean isLlFilterVisiblity;
	/**
	 * Rebuilt by initSearch with a fixed order that the handlers index directly: 0 contact text, 1
	 * company type, 2 company nature, 3 business category, 4 address.
	 */
	MultipleMoreAdapter adapterMore;
	/**
	 * Distinct request codes that let dataSuccess tell the four lookup responses apart.
	 */
	private final int loadCompanyType=19099;
	private final int loadAddress=19091;
	private final int loadCompanyNature=19092;
	private final int loadBusinessType=19093;
	/** 往来单位类型 */
	String company_type_id;
	/** 企业性质 */
	String company_nature_id;
	/** 营商类目*/
	String business_type_id;
	/** 地址*/
	String province;
	String city;
	String county;
	/**
	 * Each lookup list stays null until its request succeeds in dataSuccess.
	 */
	List<DictBean> companyTypes;
	List<DictBean> companyNature;
	List<DictBean> businessType;
	List<Province> provinces;
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_data_info_more;
	}
	@Override
	protected String getJsonParam() {
		// Needs init to have run, so that the search box is found and adapterMore exists; after
		// initSearch every id is an empty string rather than null.
		String keyword=et_all_search.getText().toString().trim();
		JsonObject object = new JsonObject();
		object.addProperty("company_name", keyword);
		// Position 0 is the EDIT cell, so its value is whatever the user typed as the contact
		// filter.
		object.addProperty("linkman", adapterMore.getData().get(0).value);
		object.addProperty("company_type_id", company_type_id);
		object.addProperty("company_nature_id", company_nature_id);
		object.addProperty("business_type_id", business_type_id);

		object.addProperty("province", province);
		object.addProperty("city", city);
		object.addProperty("county", county);
		return object.toString();
	}
	@Override
	protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.init(view, savedInstanceState);
		et_all_search=view.findViewById(R.id.et_all_search);
		et_all_search.setHint("搜索单位名称");
		TextView tv_filter=view.findViewById(R.id.tv_filter);
		tv_filter.setVisibility(View.VISIBLE);
		tv_filter.setText("搜索");
		tv_filter.setOnClickListener(v -> {
			autoRefresh();
		});
		view.findViewById(R.id.tv_add).setVisibility(View.GONE);
		initFilterLayout(view);
	}
	private void initFilterLayout(View view) {
		TextView tv_more=view.findViewById(R.id.tv_more);
		tv_more.setVisibility(View.VISIBLE);
		tv_more.setOnClickListener(v -> {
			filterSearch();
		});
		// The four requests only start here; their lists arrive later in dataSuccess, so a dialog
		// opened before then has no data.
		loadAddress();
		loadCompanyType();
		loadCompanyNature();
		loadBusinessType();
		// Called last so the filter cells and adapter exist; it also blanks all filter ids and the
		// search text, so calling it again clears every filter.
		initSearch();
	}
	@Override
	protected void initSearch() {
		super.initSearch();
		et_all_search.setText("");
		company_type_id = "";
		company_nature_id = "";
		business_type_id = "";
		province = "";
		city = "";
		county = "";
		List<MultipleMoreBean> data = new ArrayList<>();
		data.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT,"搜索业务联系人",null));
		data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT,"往来单位类型", v -> {
			showCompanyType();
		}));
		data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT,"企业性质", v -> {
			showCompanyNature();
		}));
		data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT,"经营类别", v -> {
			showBusinessType();
		}));
		data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT,"地址", v -> {
			initChooseCity();
		}));
		// Lays the five filter cells out two per row.
		recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
		adapterMore = new MultipleMoreAdapter(data);
		recyclerViewMore.setAdapter(adapterMore);
	}
	/**
	 * 经营类别对话框
	 */
	private void showBusinessType() {
		MapDialogFragment dialog=MapDialogFragment.newInstance(MapConstants.getDictMap(businessType));
		dialog.setOnMapClickListener((id, name) -> {
			business_type_id=id;
			// Index 3 is the business category cell, and its title is replaced by the chosen name
			// so that the filter shows the current choice.
			adapterMore.getData().get(3).title=name;
			adapterMore.notifyItemChanged(3);
			autoRefresh();
		});
		dialog.show(getFragmentManager());
	}
	/**
	 * 企业性质对话框
	 */
	private void showCompanyNature() {
		MapDialogFragment dialog=MapDialogFragment.newInstance(MapConstants.getDictMap(companyNature));
		dialog.setOnMapClickListener((id, name) -> {
			company_nature_id=id;
			// Index 2 is the company nature cell.
			adapterMore.getData().get(2).title=name;
			adapterMore.notifyItemChanged(2);
			autoRefresh();
		});
		dialog.show(getFragmentManager());
	}
	private void showCompanyType() {
		MapDialogFragment dialog=MapDialogFragment.newInstance(MapConstants.getDictMap(companyTypes));
		dialog.setOnMapClickListener((id, name) -> {
			company_type_id=id;
			// Index 1 is the company type cell.
			adapterMore.getData().get(1).title=name;
			adapterMore.notifyItemChanged(1);
			autoRefresh();
		});
		dialog.show(getFragmentManager());
	}
	/**
	 * 经营类别
	 */
	protected void loadBusinessType() {
		Map<String, Object> map = MapConstants.getEmptyMap();
		map.put("dict_type_id", "9933a9298af24ae6a0366ba1bf20bb32");
		presenter.fetchData(loadBusinessType, "dict/list.json", map,false,new TypeToken<List<DictBean>>(){}.getType());
	}
	/**
	 * 企业性质
	 */
	protected void loadCompanyNature() {
		Map<String, Object> map = MapConstants.getEmptyMap();
		map.put("dict_type_id", "b24660c6270a40e68394e29b4cc4374c");
		presenter.fetchData(loadCompanyNature, "dict/list.json", map,false,new TypeToken<List<DictBean>>(){}.getType());
	}
	/**
	 * 往来单位类型
	 */
	protected void loadCompanyType() {
		Map<String, Object> map = MapConstants.getEmptyMap();
		presenter.fetchData(loadCompanyType, "partnercompany/getCompanyTypeList.json", map, false,new TypeToken<List<DictBean>>(){}.getType());
	}
	protected void loadAddress() {
		Map<String, Object> map = MapConstants.getEmptyMap();
		presenter.fetchData(loadAddress, "area/listAllByParentId.json", map, false, new TypeToken<List<Province>>(){}.getType());
	}
	@Override
	public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
		// The base class handles the response first, and then each lookup code stores its own
		// list, cast to the type that its fetchData call requested.
		super.dataSuccess(requestCode, msg, response);
		if(requestCode==loadAddress){
			provinces=(List<Province>)response.getResult();
		}
		if(requestCode==loadCompanyType){
			companyTypes=(List<DictBean>)response.getResult();
		}
		if(requestCode==loadCompanyNature){
			companyNature=(List<DictBean>)response.getResult();
		}
		if(requestCode==loadBusinessType){
			businessType=(List<DictBean>)response.getResult();
		}
	}
	private void initChooseCity() {
		ChooseCityUtil chSoose = new ChooseCityUtil();
		// Until the area list has loaded, the address cell only shows a notice and no address
		// filter is set.
		if(provinces!=null){
			chSoose.createDialog(getActivity(), provinces, new ChooseCityInterface() {
				@Override
				public void sure(String[] name, String[] idarr) {
					LogUtil.f(idarr[0] + idarr[1] + idarr[2]);
					// Joins the three level names, e.g. {"A","B","C"} gives "ABC", and an empty
					// result puts back the prompt title.
					String address = name[0] + name[1] + name[2];
					LogUtil.f(address);
					if (TextUtil.isNullOrEmply(address)) {
						adapterMore.getData().get(4).title="请选择地区";
					} else {
						adapterMore.getData().get(4).title=address;
					}
					adapterMore.notifyItemChanged(4);
					// The ids are stored as province, city and county in array order and are read
					// by getJsonParam on the refresh that follows.
					province = idarr[0];
					city = idarr[1];
					county = idarr[2];
					autoRefresh();
				}
				@Override
				public void cancel() {
					// Cancelling the dialog clears the address filter entirely, relabels the cell
					// as all areas and reloads the list.
					province = "";
					city = "";
					county = "";
					adapterMore.getData().get(4).title="全部地区";
					adapterMore.notifyItemChanged(4);
					autoRefresh();
				}
			});
		}else{
			adapterMore.getData().get(4).title="暂无可选地址";
			adapterMore.notifyItemChanged(4);
		}
	}
	public void filterSearch(){
		llFilter.setVisibility(isLlFilterVisiblity? View.GONE : View.VISIBLE);
		isLlFilterVisiblity=!isLlFilterVisiblity;
	}
	@Override
	public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int pos) {
		super.onBindViewHolder(holder, object, pos);
		// Fills the type, decision state and name views for each row, with the state text coming
		// from the row's is_decision key.
		holder.set(R.id.company_type_name, "company_type_name", object)
				.set(R.id.state, MapConstants.matchDecisionFromKey(object, "is_decision"))
				.set(R.id.company_name, "company_name", object);
	}
	@Override
	public void onRecyclerItemClick(int pos, String type, Bundle data) {
		super.onRecyclerItemClick(pos, type, data);
		Intent intent=new Intent();
		JsonObject jsonObject = adapter.get(pos);
		// The row's JSON is turned into a ConstructionUnitProjectBean and returned under the
		// "data" extra with RESULT_OK, and the host activity then closes.
		ConstructionUnitProjectBean bean=new Gson().fromJson(jsonObject,ConstructionUnitProjectBean.class);
		intent.putExtra("data", (Parcelable) bean);
		activity.setResult(Activity.RESULT_OK,intent);
		activity.finish();
	}

	@Override
	protected String getListPath() {
		return "partnercompany/pageList.json";
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.item_select_construction_unit;
	}

	@Override
	protected String getOrderName() {
		// Together with getOrderType, this sorts the list newest first by create_time.
		return "create_time";
	}

	@Override
	protected String getOrderType() {
		return "desc";
	}
}
