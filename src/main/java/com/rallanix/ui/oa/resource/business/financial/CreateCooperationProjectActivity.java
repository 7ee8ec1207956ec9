/*
 * A form for the link between a financing institution and a project. It holds credit amounts,
 * three dictionary-backed stage selectors and a follow-up person. Outside detail mode, loadOther
 * chains three dictionary requests under tags 1, 2 and TAG_DICT. Each request is sent only after
 * the previous response has been parsed, and showView runs after the third. In detail mode, the
 * base loadOther runs instead. The project and financing ids and names come from the intent and
 * are sent with every save.
 */
package com.rallanix.ui.oa.resource.business.financial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateCooperationProjectActivity extends FormActivity {

	/**
	 * All four fields default to "" when their extra is missing. They are copied to edit extras
	 * and into each save request.
	 */
	String finance_name;
	String finance_id;
	String project_id;
	String project_name;

	@Override
	protected void initParams(Intent intent) {
		super.initParams(intent);
		finance_name=intent.getExtras().getString("finance_name", "");
		finance_id=intent.getExtras().getString("finance_id", "");
		project_name=intent.getExtras().getString("project_name", "");
		project_id=intent.getExtras().getString("project_id", "");
	}

	@Override
	protected void loadOther() {
		// In detail mode this class sends no dictionary requests, so dict1 to dict3 stay null
		// unless set elsewhere.
		if (tag==TAG_DETAIL) {
			super.loadOther();
		}else {
			loadType(1,"f5f21fe432744510a6feb1fe86024af4");
		}
	}

	/**
	 * Filled in order by the tag 1, tag 2 and TAG_DICT responses. They supply the option maps for
	 * the three stage selectors.
	 */
	private List<ProjectType> dict1,dict2,dict3;
	/**
	 * The parameter shadows the tag field. It is only the request tag that dataSuccess uses to
	 * tell the responses apart.
	 */
	private void loadType(int tag,String id) {
		Map<String, Object> params = MapConstants.getEmptyMap();
		params.put("dict_type_id", id);
		presenter.fetchData(tag, "dict/list.json", params);
	}

	@Override
	public void dataSuccess(int tag, String url, JsonElement msg) {
		super.dataSuccess(tag, url, msg);
		// Here tag is the response tag from the parameter, not the screen's tag field.
		if (tag==1) {
			Gson gson = new Gson();
			dict1= gson.fromJson(msg, new com.google.gson.reflect.TypeToken<List<ProjectType>>() {
			}.getType());
			// The second dictionary is requested only after the first has been parsed.
			loadType(2,"165b6ee151174882b5b5707ba499720d");
		}
		if (tag==2) {
			Gson gson = new Gson();
			dict2= gson.fromJson(msg, new com.google.gson.reflect.TypeToken<List<ProjectType>>() {
			}.getType());
			// The third request uses TAG_DICT, so its response is the one that triggers showView.
			loadType(TAG_DICT,"1cc4614e4e844fd68f0cab439efc41fd");
		}

		if (tag==TAG_DICT) {
			Gson gson = new Gson();
			dict3= gson.fromJson(msg, new com.google.gson.reflect.TypeToken<List<ProjectType>>() {
			}.getType());
			// By this point all three lists have been parsed.
			showView();
		}
	}

	@Override
	protected void putEditExtras(Bundle extras) {
		super.putEditExtras(extras);
		extras.putString("finance_name", finance_name);
		extras.putString("finance_id", finance_id);
		extras.putString("project_id", project_id);
		extras.putString("project_name", project_name);
	}

	@Override
	protected String getCreatePath() {
		// Create uses the same endpoint as getUpdatePath.
		return "targetfinancelinkproject/update.json";
	}

	@Override
	protected void addOtherEditOrCreateParams(Map<String, Object> map) {
		// pid is added only when non-empty.
		if(!TextUtils.isEmpty(pid))
			map.put("pid", pid);
		map.put("finance_name", finance_name);
		map.put("project_id", project_id);
		map.put("finance_id", finance_id);
		map.put("project_name", project_name);
	}

	@Override
	protected String getUpdatePath() {
		return "targetfinancelinkproject/update.json";
	}

	@Override
	protected String getModuleName() {
		return "create_business_visit";
	}

	@Override
	protected String getFormName() {
		return "合作项目";
	}

	@NonNull
	@Override
	protected List<ComponentConfig> getComponentConfig(JsonObject data) {
		return getBusinessComponentConfigs(data);
	}

	@Override
	protected String getDetailUrl() {
		return "targetfinancelinkproject/getByID.json";
	}

	public List<ComponentConfig> getBusinessComponentConfigs(JsonObject data) {
		List<ComponentConfig> configs = new ArrayList<>();
		// Project and bank names are read-only rows, shown from the loaded data rather than from
		// the intent fields.
		configs.add(new ComponentConfig().setTitle("项目名称").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "project_name")));
		configs.add(new ComponentConfig().setTitle("授信银行").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "finance_name")));
		// Both amount inputs are optional. Each uses the stored value as its initial text and as
		// its value.
		configs.add(new ComponentConfig().setTitle("提报授信金额(元)").setKey("apply_sx_money").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "apply_sx_money")).setValue(JsonUtil.get(data, "apply_sx_money")));
		configs.add(new ComponentConfig().setTitle("实际授信金额(元)").setKey("real_sx_money").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "real_sx_money")).setValue(JsonUtil.get(data, "real_sx_money")));
		// The options come from dict1 through MapConstants.getWeatherMap. The display text is the
		// *_name field and the submitted value is the stored code.
		configs.add(new ComponentConfig().setTitle("银行授信节点").setKey("credit_granting_state").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getWeatherMap(dict1)).setShowInfo(JsonUtil.get(data, "credit_granting_state_name")).setValue(JsonUtil.get(data, "credit_granting_state")));
		configs.add(new ComponentConfig().setTitle("担保审批节点").setKey("guarantee_state").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getWeatherMap(dict2)).setShowInfo(JsonUtil.get(data, "guarantee_state_name")).setValue(JsonUtil.get(data, "guarantee_state")));
		configs.add(new ComponentConfig().setTitle("企业服务节点").setKey("service_state").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getWeatherMap(dict3)).setMust(false).setShowInfo(JsonUtil.get(data, "service_state_name")).setValue(JsonUtil.get(data, "service_state")));
		// A single-person picker. It shows user_name and submits user_id.
		configs.add(new ComponentConfig().setTitle("跟进人").setKey("user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setMust(false).setShowInfo(JsonUtil.get(data,"user_name")) .setValue(JsonUtil.get(data,"user_id")));
		return configs;
	}
}
