/*
 * Shows one delivery goods line as a form of plain text rows. Instead of requesting the detail,
 * getDetail parses the json intent extra put there by DeliveryDetailFragment. It stores the result
 * in jsonElement and calls showView, which builds the fields through getComponentConfig. No
 * options menu is shown.
 */
package com.rallanix.ui.oa.purchase.delivery;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description: 物资详情
 */
public class DeliveryDetailMaterialActivity extends FormActivity {

	@Override
	protected void initParams(Intent parms) {
		super.initParams(parms);
	}

	@Override
	public void getDetail() {
		// StringReader throws on a null string, so the json extra must be set when this screen is
		// opened.
		String json = getIntent().getStringExtra("json");
		jsonElement = new Gson().fromJson(new StringReader(json), JsonElement.class);
		showView();
	}

	@Override
	protected String getDetailUrl() {
		// Empty because the data comes from the intent, not from a detail request.
		return "";
	}


	@Override
	protected String getModuleName() {
		return "project_role";
	}


	@Override
	protected String getFormName() {
		return "发货物资";
	}

	/**
	 * Builds nine text rows in a fixed order, each showing one key of the goods line. Values come
	 * straight from JsonUtil.get without formatting, so a quantity is shown exactly as the server
	 * sent it.
	 */
	public List<ComponentConfig> getComponentConfigs(JsonObject data) {
		List<ComponentConfig> list = new ArrayList<>();
		list.add(new ComponentConfig().setTitle("物资编码").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "product_code")));
		list.add(new ComponentConfig().setTitle("需求/采购单编号").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "busi_code")));
		list.add(new ComponentConfig().setTitle("物资名称").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "product_name")));
		list.add(new ComponentConfig().setTitle("规格型号").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "product_model")));
		list.add(new ComponentConfig().setTitle("需求/采购数量").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "busi_num")));
		list.add(new ComponentConfig().setTitle("计量单位").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "product_unit")));
		list.add(new ComponentConfig().setTitle("产品要求").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "product_demand")));
		list.add(new ComponentConfig().setTitle("发货数量").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "deliver_num")));
		list.add(new ComponentConfig().setTitle("发货时间").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "plan_receive_date")));
		return list;
	}

	@NonNull
	@Override
	protected List<ComponentConfig> getComponentConfig(JsonObject data) {
    	// showView calls this after getDetail has set jsonElement.
    	return getComponentConfigs(data);
	}

	@Override
	protected String getCreatePath() {
		return "";
	}

	@Override
	protected String getUpdatePath() {
		return "";
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false shows no options menu, so there is no save action.
		return false;
	}
}
