/*
 * A form screen for a visit record on a company. initParams reads the edit flag and the company
 * context. loadOther then requests a dictionary list under TAG_DICT. dataSuccess parses that list
 * into weathers and only then calls showView, so the form is built after the dictionary arrives.
 * getComponentConfig fills the company id and name from the loaded data when the intent lacked
 * them. In read-only detail mode, showadd turns the first row into a link to the company's detail
 * tabs.
 */
package com.rallanix.ui.oa.resource.business.construction;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateConstructionVisitActivity extends FormActivity {
	String company_pid;
	String company_name;
	String busi_id;
	/**
	 * Defaults to true when the extra is absent. It controls the toolbar's right text and whether
	 * the company row becomes a link.
	 */
	boolean canEdit;
	/**
	 * Dictionary entries parsed from the TAG_DICT response. The field is null until that response
	 * arrives, and it is handed to FormUtil's visit fields.
	 */
	private List<ProjectType> weathers;

	@Override
	protected void initParams(Intent intent) {
		super.initParams(intent);
		// With no extras, all four fields keep their Java defaults: canEdit is false and the
		// strings are null.
		if (getIntent().getExtras() == null)
			return;
		canEdit = getIntent().getExtras().getBoolean("canEdit", true);
		company_pid=intent.getExtras().getString("company_pid", "");
		company_name=intent.getExtras().getString("company_name", "");
		busi_id=intent.getExtras().getString("busi_id", "");
	}

	@Override
	protected void loadOther() {
		// Hides the toolbar's right-hand text when the record is read-only.
		setToolbarRightTextVisible(canEdit);
		Map<String, Object> params = MapConstants.getEmptyMap();
		params.put("dict_type_id", "09ad5b67f2ad4c0face5e014b215db65");
		// The reply comes back through dataSuccess with TAG_DICT.
		presenter.fetchData(TAG_DICT, "dict/list.json", params);
	}

	@Override
	public void dataSuccess(int tag, String url, JsonElement msg) {
		// The base class handles the response first; this override only adds the dictionary case.
		super.dataSuccess(tag, url, msg);
		if (tag == TAG_DICT) {// 字典
			Gson gson = new Gson();
			// An anonymous TypeToken subclass is needed so Gson knows the generic element type of
			// the list.
			weathers = gson.fromJson(msg, new com.google.gson.reflect.TypeToken<List<ProjectType>>() {
			}.getType());
			// Building the view only after parsing means weathers is set when
			// getBusinessComponentConfigs runs.
			showView();
		}
	}

	@Override
	protected void showadd() {
		super.showadd();
		// This applies only to a detail view opened without edit rights. Child 0 is the company
		// row, because getBusinessComponentConfigs adds it first. Tapping its input opens the
		// company detail tabs with company_pid as the pid.
		if (tag == TAG_DETAIL && !canEdit){
			View v = linearLayout.getChildAt(0).findViewById(R.id.input);
			v.requestFocus();
			v.setOnClickListener(v1 -> {
				Bundle extras = new Bundle();
				extras.putString("pid", company_pid);
				extras.putInt("tag", TAG_DETAIL);
				extras.putString("company_name", company_name);
				readyGo(ConstructionManagementDetailTabActivity.class, extras);
			});
		}
	}

	@Override
	protected void putEditExtras(Bundle extras) {
		super.putEditExtras(extras);
		extras.putString("company_name", company_name);
		extras.putString("busi_id", busi_id);
	}

	@Override
	protected String getCreatePath() {
		return "targetvisitrecord/insert.json";
	}

	@Override
	protected void addOtherEditOrCreateParams(Map<String, Object> map) {
		if(!TextUtils.isEmpty(pid))
			map.put("pid", pid);
		map.put("busi_id", busi_id);
		map.put("company_name", company_name);
		map.put("busi_table", "t_f_invest_company");
	}

	@Override
	protected String getUpdatePath() {
		return "targetvisitrecord/update.json";
	}

	@Override
	protected String getModuleName() {
		return "create_business_visit";
	}

	@Override
	protected String getFormName() {
		return "拜访记录";
	}

	@Override
	@NonNull
	protected List<ComponentConfig> getComponentConfig(JsonObject data) {
		// These fallbacks fill the values that the showadd click listener puts into the company
		// detail extras.
		company_pid=TextUtil.isNullOrEmply(company_pid)?JsonUtil.get(data, "busi_id"):company_pid;
		company_name=TextUtil.isNullOrEmply(company_name)?JsonUtil.get(data, "company_name"):company_name;
		return getBusinessComponentConfigs(data);
	}

	@Override
	protected String getDetailUrl() {
		return "targetvisitrecord/getByID.json";
	}

	public List<ComponentConfig> getBusinessComponentConfigs(JsonObject data) {
		List<ComponentConfig> configs = new ArrayList<>();
		configs.add(new ComponentConfig().setTitle("所属企业").setType(ComponentType.TEXT).setShowInfo(TextUtil.isNullOrEmply(company_name)?JsonUtil.get(data, "company_name"):company_name));
		// Joins the business id and company name with three commas, e.g. "b1" and "Name" give
		// "b1,,,Name".
		String source_id=busi_id+",,,"+company_name;
		// The current tag is passed so FormUtil can build the visit fields for the screen's mode.
		configs.addAll(FormUtil.getVisitComponentConfigs(data,attaches,tag,weathers,source_id,"2"));
		return configs;
	}
}
