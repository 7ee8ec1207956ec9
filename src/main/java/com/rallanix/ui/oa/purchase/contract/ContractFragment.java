/*
 * Shows a list of purchase contracts that can be searched and filtered. On start it requests the
 * area tree under request code 1110, scoped by the company's saved province, city and county, and
 * keeps the result in provinces for the area picker. The payment-status pop-up and the area picker
 * write into pay_status, province, city and county. getJsonParam reads those fields, together with
 * the search keyword, each time the list loads. Area choices reload the list at once, while a
 * status pick only updates its label and field. Tapping a row opens CreateContractActivity with
 * the row's bundle.
 */
package com.rallanix.ui.oa.purchase.contract;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.dialog.DataInfoTypePop;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * @Description: 采购合同
 */
public class ContractFragment extends FormRecyclerFragment {

	/**
	 * Key picked in the payment-status pop-up; it stays null until a status is chosen.
	 */
	String pay_status;
	/**
	 * Area ids from the area picker. They are null before any pick and reset to empty strings when
	 * the picker is cancelled.
	 */
	String province;
	String city;
	String county;
	/**
	 * @Fields provinces : 省
	 */
	@Nullable
	List<Province> provinces;

	/**
	 * Keyword box. Its trimmed text feeds both contract_code and project_name in getJsonParam.
	 */
	private EditText et_all_search;

	@BindView(R.id.tv_one)
	TextView tvOne;
	@BindView(R.id.tv_two)
	TextView tvTwo;
	@BindView(R.id.ll_filter)
	LinearLayout llFilter;

	/**
	 * Tracks whether llFilter is showing. It starts false, so the first tap on tv_more reveals the
	 * filter row.
	 */
	private boolean isLlFilterVisiblity;

	/**
	 * super.init runs first so the base class has set up the view. The search button calls
	 * autoRefresh, which builds a new request body through getJsonParam, and the add button is
	 * hidden on this screen.
	 */
	@Override
	protected void init(@NonNull View view,  @Nullable Bundle savedInstanceState) {
		super.init(view,savedInstanceState);
		et_all_search = (EditText) view.findViewById(R.id.et_all_search);
		et_all_search.setHint("搜索合同编号/项目名称");
		TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
		tv_filter.setText("搜索");
		tv_filter.setVisibility(View.VISIBLE);
		tv_filter.setOnClickListener(v -> autoRefresh());
		view.findViewById(R.id.tv_add).setVisibility(View.GONE);
		initFilterLayout(view);
	}

	/**
	 * Makes tv_more the toggle for the filter row and labels both filter buttons. loadAddress is
	 * started here so the area tree can arrive before the area button is tapped.
	 */
	private void initFilterLayout(View view){
		TextView tvMore = (TextView) view.findViewById(R.id.tv_more);
		tvMore.setVisibility(View.VISIBLE);
		tvMore.setOnClickListener(v -> filterSearch());

		tvOne.setText("付款状态");

		tvTwo.setText("地区");
		tvTwo.setVisibility(View.VISIBLE);

		loadAddress();
	}

	/**
	 * 地址
	 */
	protected void loadAddress(){
		//		请求详细地址
		Map<String, Object> params = MapConstants.getEmptyMap();
		// Each of the three location values defaults to an empty string when nothing is saved.
		params.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
		params.put("city", SPUtil.get("KEY_COMPANY_CITY", ""));
		params.put("county", SPUtil.get("KEY_COMPANY_COUNTY", ""));
		// dataSuccess matches request code 1110, and the TypeToken tells the presenter to parse
		// the result as a List<Province>.
		presenter.fetchData(1110, "area/listAllByAreaId.json", params, false, new TypeToken<List<Province>>(){}.getType());
	}

	/**
	 * The base class handles the response first. For request 1110 the area tree is then kept; the
	 * unchecked cast relies on the type passed in loadAddress.
	 */
	@Override
	public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
		super.dataSuccess(requestCode, msg, response);
		if (requestCode == 1110) {
			this.provinces = (List<Province>) response.getResult();
		}
	}

	/**
	 * 选择地址
	 *
	 * @param textView tv
	 */
	private void initChooseCity(TextView textView) {
		ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
		// If provinces is still null because the fetch has not arrived or did not succeed, no
		// dialog opens and the button shows a placeholder message instead.
		if (provinces != null) {
			chooseCityUtil.createDialog(getActivity(), this.provinces, new ChooseCityInterface() {
				@Override
				public void cancel() {
					// Cancel clears all three area filters, resets the label to all areas and
					// reloads the list without an area filter.
					province = "";
					city = "";
					county = "";
					textView.setText("全部地区");
					autoRefresh();
				}

				@Override
				public void sure(String[] citys, String[] cityid) {
					// Index 0 is the province, 1 the city and 2 the county. Both arrays need at
					// least three entries, or this indexing throws.
					LogUtil.f(cityid[0] + cityid[1] + cityid[2]);
					// The label is the three names joined with no separator, so names A, B and C
					// give ABC. An empty join shows the prompt text instead.
					String area = citys[0] + citys[1] + citys[2];
					LogUtil.f(area);
					if (TextUtil.isNullOrEmply(area)) {
						textView.setText("请选择地区");
					} else {
						textView.setText(area);
					}
					// The ids, not the display names, go into the request filters.
					province = cityid[0];
					city = cityid[1];
					county = cityid[2];
					autoRefresh();
				}
			});
		} else {
			textView.setText("暂无可选地址");
		}
	}

	/**
	 * 弹出选择项
	 */
	private void showTypePop(int position, Map<String, String> mapDate) {
		// The pop-up reports the picked key and its display value. The key is stored for the next
		// request and the value labels tvOne; the list is not reloaded here.
		DataInfoTypePop typePop = new DataInfoTypePop(activity, mapDate);
		typePop.setOnMapClickListener((key, value) -> {
			pay_status = key;
			tvOne.setText(value);
		});
		// The pop-up is anchored under the search bar, not under the tapped button.
		typePop.showAsDropDown(rootView.findViewById(R.id.ll_search));
	}

	/**
	 * ContractFragment_ViewBinding wires this to debounced click listeners on tv_one and tv_two.
	 */
	@OnClick({R.id.tv_one, R.id.tv_two})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_one:
				// getPayStates(true) supplies the key-to-label map shown in the status pop-up.
				showTypePop(2, MapConstants.getPayStates(true));
				break;
			case R.id.tv_two:
				initChooseCity(tvTwo);
				break;
			default:
				break;
		}
	}

	/**
	 * The flag is read before it is flipped, so false shows the row and true hides it.
	 */
	public void filterSearch(){
		llFilter.setVisibility(isLlFilterVisiblity? View.GONE:View.VISIBLE);
		isLlFilterVisiblity = !isLlFilterVisiblity;
	}

	@Override
	protected String getJsonParam() {
		// Each list load sends the same trimmed keyword as both contract_code and project_name.
		// For example, typing " A1 " sends A1 in both fields, together with the company id, pay
		// status and area ids.
		String all_kword = et_all_search.getText().toString().trim();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("company_id", SPUtil.get("key_company_id", ""));
		jsonObject.addProperty("contract_code", all_kword);
		jsonObject.addProperty("project_name", all_kword);
		jsonObject.addProperty("pay_status", pay_status);

		jsonObject.addProperty("province", province);
		jsonObject.addProperty("city", city);
		jsonObject.addProperty("county", county);
		return jsonObject.toString();

	}

	@Override
	protected String getListPath() {
		// Server path for the paged list of purchase contracts.
		return "projectspendcontract/pageListOfBuyForPhone.json";
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.item_purchase_contract;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_data_info;
	}

	@Override
	public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonMember, int position) {
		super.onBindViewHolder(holder, jsonMember, position);
		holder.setVisibility(R.id.iv_delete, View.GONE);

		String pay_status = JsonUtil.get(jsonMember, "pay_status");
		if (pay_status.equals("0")) {
			holder.setTextColor(R.id.state, getResources().getColor(R.color.red));
		} else {
			holder.setTextColor(R.id.state, getResources().getColor(R.color.color666666));
		}
		// name is filled straight from the contract_name key. The other three fields are formatted
		// with the default locale, and the status code is turned into its label by matchPayStates.
		holder.set(R.id.name, "contract_name", jsonMember)
				.set(R.id.date, String.format(Locale.getDefault(), "签订日期：%s", JsonUtil.get(jsonMember, "contract_date")))
				.set(R.id.state, String.format(Locale.getDefault(), "付款状态：%s", MapConstants.matchPayStates(JsonUtil.get(jsonMember, "pay_status"))))
				.set(R.id.contract_money, String.format(Locale.getDefault(), "合同金额：%s(元)", JsonUtil.get(jsonMember, "contract_money")));
	}

	@Override
	public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
		super.onRecyclerItemClick(position, pid, bundle);
		// The bundle prepared by the base class is passed on to CreateContractActivity, which
		// loads the contract detail.
		readyGo(CreateContractActivity.class, bundle);
	}

	/**
	 * Together with getOrderType, this sorts the list by create_time.
	 */
	@Override
	protected String getOrderName() {
		return "create_time";
	}

	@Override
	protected String getOrderType() {
		// Descending order puts the most recently created contracts first.
		return "desc";
	}
}
