/*
 * Shows the material list of one enquiry and lets the user switch between an all-suppliers view
 * and one supplier's quoted rows. On init it requests the supplier list (request 1005) into
 * supplierMap. Picking key "1" reloads the paged list from the base fragment; any other key
 * fetches that supplier's rows (1006) and shows the bottom bar. The isAll flag decides how rows
 * bind and where a click leads. Checkbox and quantity edits are written straight into each row's
 * JsonObject, and save posts every row's pid and buy_num (1000), then returns to the all view.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.SupplierBean;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.ui.oa.purchase.demand.MaterialDemandItemDetailActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MaterialDemandTypeFragment extends FormRecyclerFragment implements CompoundButton.OnCheckedChangeListener {
	@BindView(R.id.select)
	TextView select;
	@BindView(R.id.checkbox)
	CheckBox checkbox;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	private String pid;
	private String type;
	/**
	 * Supplier id to display name in insertion order, with "1" for all first. Built by initMap and
	 * null until the supplier request succeeds or fails.
	 */
	Map<String, String> supplierMap;
	/**
	 * True in the all-suppliers view. Set by the supplier dialog, and reset to true after a
	 * successful save.
	 */
	boolean isAll = true;

	/**
	 * The argument is stored under "type" and read back into the type field in initParams; pid
	 * comes from the host intent instead.
	 */
	public static MaterialDemandTypeFragment newInstance(String pid) {
		MaterialDemandTypeFragment newFragment = new MaterialDemandTypeFragment();
		Bundle bundle = new Bundle();
		bundle.putString("type", pid);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	/**
	 * Body for the base paged list request, filtering rows by the enquiry id in pid.
	 */
	@Override protected String getJsonParam() {
		JsonObject json = new JsonObject();
		json.addProperty("enquiry_list_id", pid);
		return json.toString();
	}

	@Override protected void initParams(Intent it) {
		super.initParams(it);
		// loadSuppliers, search and getJsonParam all send this enquiry id.
		pid = it.getExtras().getString("pid");
		type = getArguments().getString("type");
	}

	@Override protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.init(view, savedInstanceState);
		// The fragment starts in the all view, where the bulk-edit bar is hidden.
		view.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
		// The header checkbox sets is_check on every row through onCheckedChanged.
		checkbox.setOnCheckedChangeListener(this);
		loadSuppliers();
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_material_demand_type;
	}

	@Override protected int getItemLayoutId() {
		return R.layout.item_material_demand_type;
	}

	@Override protected String getListPath() {
		return "enquirydetail/pageListOfBj.json";
	}

	@Override protected String getOrderName() {
		return "order_no";
	}

	@Override protected String getOrderType() {
		return "asc";
	}

	@Override public String getPageTitle() {
		return "物资清单";
	}

	@Override public void onRecyclerItemClick(int position, String action, Bundle bundle) {
		super.onRecyclerItemClick(position, action, bundle);
		JsonObject item = adapter.get(position);
		// In the all view, opens supplier selection with display strings. The quantity is also
		// passed as a double, for example "Bolt", "M8", 20.0 and "pcs" give "Bolt(M8)" and
		// "需求量:20.0pcs" plus num_double 20.0.
		if (isAll) {
			String product_name = JsonUtil.get(item, "product_name");
			String product_model = JsonUtil.get(item, "product_model");
			double product_num = JsonUtil.getDouble(item, "product_num");
			String unit_name = JsonUtil.get(item, "product_unit");

			String name = product_name + "(" + product_model + ")";
			String num = "需求量:" + product_num + unit_name;
			bundle.putString("name", name);
			bundle.putString("num", num);
			bundle.putDouble("num_double", product_num);
			readyGo(SelectQuotedSupplierActivity.class, bundle);
		} else {
			// In the supplier view, opens the item detail with the raw string fields of the row.
			bundle.putString("product_name", JsonUtil.get(item, "product_name"));
			bundle.putString("product_model", JsonUtil.get(item, "product_model"));
			bundle.putString("product_unit", JsonUtil.get(item, "product_unit"));
			bundle.putString("product_num", JsonUtil.get(item, "product_num"));
			bundle.putString("product_code", JsonUtil.get(item, "product_code"));
			bundle.putString("product_demand", JsonUtil.get(item, "product_demand"));
			bundle.putString("supplier_name", JsonUtil.get(item, "supplier_name"));
			readyGo(MaterialDemandItemDetailActivity.class, bundle);
		}
	}

	@Override public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject json, int position) {
		String product_name = JsonUtil.get(json, "product_name");
		String product_model = JsonUtil.get(json, "product_model");
		String product_num = JsonUtil.get(json, "product_num");
		String unit_name = JsonUtil.get(json, "product_unit");
		final double supply_num = JsonUtil.getDouble(json, "supply_num");
		final double buy_num = JsonUtil.getDouble(json, "buy_num");
		String unit_price = JsonUtil.get(json, "unit_price");

		String name = product_name + "(" + product_model + ")";
		String num = "需求量:" + product_num + unit_name;
		// Shown in supplier_num, but the all view overwrites that text with the quoting-supplier
		// count.
		String supplyNumText = "供应量:" + supply_num + unit_name;

		holder.set(R.id.name, name)
				.set(R.id.product_num, num)
				.set(R.id.supplier_num, supplyNumText)
				.set(R.id.is_buy, MapConstants.matchIsBuy(JsonUtil.get(json, "is_buy")))
				.set(R.id.unit_price, "供应商报价(元)：" + unit_price);
		if (isAll) {
			String supplier_num = JsonUtil.get(json, "supplier_num");
			// A missing or empty supplier_num reads as zero suppliers and is shown in red.
			if (TextUtil.isNullOrEmply(supplier_num)) {
				holder.setTextColor(R.id.supplier_num, getResources().getColor(R.color.red));
				holder.set(R.id.supplier_num, "报价供应商：0家");
			}
			else {
				holder.setTextColor(R.id.supplier_num, getResources().getColor(R.color.color666666));
				holder.set(R.id.supplier_num, "报价供应商：" + supplier_num + "家");
			}
			// The all view hides the per-row checkbox, price and quantity input; the supplier view
			// shows them.
			holder.setVisibility(R.id.checkbox, false);
			holder.setVisibility(R.id.unit_price, false);
			holder.setVisibility(R.id.ll_input, false);
		}
		else {
			holder.setVisibility(R.id.checkbox, true);
			holder.setVisibility(R.id.unit_price, true);
			holder.setVisibility(R.id.ll_input, true);

			final CheckBox checkbox = holder.getView(R.id.checkbox);
			// The listener is cleared before setChecked, so restoring state on a recycled view
			// does not fire the previous row's listener and write into another row's JSON.
			checkbox.setOnCheckedChangeListener(null);
			checkbox.setChecked(JsonUtil.getBoolean(json, "is_check"));
			checkbox.setOnCheckedChangeListener((compoundButton, b) -> json.addProperty("is_check", b));

			final EditText count = holder.getView(R.id.count);
			holder.set(R.id.count, "buy_num", json);

			TextWatcher t = new SimpleTextWatcher() {
				@Override public void afterTextChanged(Editable s) {
					// Starts at 0, so empty or unparsable text stores 0, which save then rejects.
					double number = 0;
					// 判断是否输入数量和是否输入的是否是数字
					if (!TextUtil.isNullOrEmply(s.toString())) {
						try {
							number = Double.parseDouble(s.toString());
							// Clamps to the supply amount. With supply 50, typing 80 stores 50.0,
							// resets the field to "50.0" and shows a toast; the setText re-enters
							// this method, and 50.0 then passes.
							if (number > supply_num) {
								number = supply_num;
								count.setText(String.valueOf(number));
								ToastUtil.show(activity, "购买数量不能大于供应量(" + supply_num + ")");
							}
						} catch (Exception e) {}
					}
					json.addProperty("buy_num", number);
				}
			};
			// only watch the text while this field has focus, so recycled views don't write into other rows
			count.setOnFocusChangeListener((view, b) -> {
				if (b) {
					count.addTextChangedListener(t);
				}
				else {
					count.removeTextChangedListener(t);
				}
			});
			// The "all" button fills the field with the full supply amount, for example "50.0".
			holder.setOnClickListener(R.id.all, v -> {
				count.setText("" + supply_num);
			});
		}
	}

	@OnClick({ R.id.select, R.id.check, R.id.ok })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.select:
			showTypePop();
			break;
		case R.id.check:
			// Copies supply_num into buy_num for each checked row only. The rebind then shows the
			// new values in the fields.
			for (int i = 0; i < adapter.getItemCount(); i++) {
				JsonObject json = adapter.get(i);
				boolean isCheck = JsonUtil.getBoolean(json, "is_check");
				String buy_num = JsonUtil.get(json, "supply_num");
				if (isCheck) {
					adapter.get(i).addProperty("buy_num", buy_num);
				}
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.ok:
			save();
			break;
		}
	}

	private void showTypePop() {
		MapDialogFragment d = MapDialogFragment.newInstance(supplierMap);
		d.setOnMapClickListener((key, value) -> {
			// Key "1" is the all entry added by initMap. Both branches clear the list before
			// loading, so rows from the two modes never mix.
			if (key.equals("1")) {
				llBottom.setVisibility(View.GONE);
				isAll = true;
				resetRecycler();
				requestList();
			}
			else {
				isAll = false;
				llBottom.setVisibility(View.VISIBLE);
				resetRecycler();
				search(key);
			}
			// The label shows the chosen supplier's name.
			select.setText("" + supplierMap.get(key));
		});
		d.show(activity.getSupportFragmentManager());
	}

	private void search(String supplier_id) {
				Map<String, Object> param = MapConstants.getEmptyMap();
				param.put("enquiry_list_id", pid);
				param.put("supplier_id", supplier_id);
		// Request code 1006 routes the reply to dataSuccess and showError. This query sends no
		// paging parameters.
		presenter.fetchData(1006, "offerdetail/listByEnquiryListIdAndSupplierId.json", param, new TypeToken<List<JsonObject>>() {}.getType());
	}

	private void loadSuppliers() {
		Map<String, Object> param = MapConstants.getEmptyMap();
		param.put("enquiry_list_id", pid);
		// Request code 1005 fills supplierMap in dataSuccess.
		presenter.fetchData(1005, "supplier/list.json", param, new TypeToken<List<SupplierBean>>() {}.getType());
	}

	/**
	 * Builds one {pid, buy_num} entry per row. The first row with buy_num at or below zero shows a
	 * toast and returns, so nothing is sent.
	 */
	private void save() {
		JsonArray arr = new JsonArray();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			JsonObject json = adapter.get(i);
			// Here pid is the row's own id and shadows the enquiry id field.
			String pid = JsonUtil.get(json, "pid");
			String product_name = JsonUtil.get(json, "product_name");
			double buy_num = JsonUtil.getDouble(json, "buy_num");
			if (buy_num <= 0) {
				ToastUtil.show(activity, "您没有输入" + product_name + "的数量");
				return;
			}
			JsonObject item = new JsonObject();
			item.addProperty("pid", pid);
			item.addProperty("buy_num", buy_num);
			arr.add(item);
		}

		Map<String, Object> param = MapConstants.getEmptyMap();
		param.put("offer_detail_json", arr);
		presenter.fetchData(1000, "offerdetail/batchUpdateForShopCart.json", param, new TypeToken<HttpResponse>() {}.getType());
	}

	/**
	 * Handles each request code, then passes the reply on to the base class.
	 */
	@Override public <D> void dataSuccess(int what, String json, HttpResponse<D> res) {
		if (what == 1005) {
			List<SupplierBean> list = (List<SupplierBean>)res.getResult();
			initMap();
			// A null result still leaves the map holding the all entry, so the selection dialog
			// can open.
			if (list == null) return;
			for (int i = 0; i < list.size(); i++) {
				SupplierBean s = list.get(i);
				supplierMap.put(s.company_id, s.company_name);
			}
		}
		if (what == 1006) {
			// Refresh and load-more are only allowed in the all view, because the supplier query
			// returns one unpaged list.
			if (isAll) {
				refreshLayout.setEnableRefresh(true);
				refreshLayout.setEnableLoadMore(true);
			}
			else {
				refreshLayout.setEnableRefresh(false);
				refreshLayout.setEnableLoadMore(false);
			}
		}
		if (what == 1000) {
			ToastUtil.show(activity, "操作成功");
			// After a successful save, returns to the all view and reloads the paged list.
			isAll = true;
			llBottom.setVisibility(View.GONE);
			select.setText("全部");
			refreshLayout.setEnableRefresh(true);
			refreshLayout.setEnableLoadMore(true);
			resetRecycler();
			requestList();
		}
		super.dataSuccess(what, json, res);
	}

	@Override public void showError(int what, String json, boolean isNet, String e) {
		super.showError(what, json, isNet, e);
		// If the supplier request fails, the map still gets its all entry, so the dialog still
		// works.
		if (what == 1005) {
			initMap();
		}
		if (what == 1006) {
			// If the supplier query fails, the list is emptied instead of keeping stale rows.
			adapter.clear();
			resetRecycler();
		}
	}

	private void initMap() {
		// Reuses one map, so a second load replaces the entries instead of adding to them.
		if (supplierMap == null) {
			supplierMap = new LinkedHashMap<>();
		}
		supplierMap.clear();
		// key "1" stands for all suppliers
		supplierMap.put("1", "全部");
	}

	@Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		// Applies the header state to every loaded row. notifyDataSetChanged then rebinds the
		// visible checkboxes from is_check.
		for (int i = 0; i < adapter.getItemCount(); i++) {
			JsonObject json = adapter.get(i);
			json.addProperty("is_check", b);
		}
		adapter.notifyDataSetChanged();
	}
}
