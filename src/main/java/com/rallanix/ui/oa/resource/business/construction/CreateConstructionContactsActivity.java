/*
 * A form screen for creating or editing a contact that belongs to a company record. The company
 * name and business id arrive as intent extras and are sent with every create or update request,
 * together with a fixed busi_table value. They are also copied into the bundle built for editing.
 * The form shows a read-only company row, then the shared contact fields from FormUtil, built from
 * the loaded data and the attachments.
 */
package com.rallanix.ui.oa.resource.business.construction;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.app.FormUtil;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateConstructionContactsActivity extends FormActivity {

	/**
	 * Company name from the launching intent; it is shown in the first form row and sent with each
	 * save.
	 */
	String company_name;
	String busi_id;

	@Override
	protected void initParams(Intent intent) {
		super.initParams(intent);
		// The empty-string default means a missing extra gives "" rather than null.
		company_name=intent.getExtras().getString("company_name", "");
		busi_id=intent.getExtras().getString("busi_id", "");
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu appears only when canEdit is true or absent; returning false keeps the options
		// menu from being shown.
		if (getIntent().getExtras().getBoolean("canEdit", true)) {
			return super.onCreateOptionsMenu(menu);
		}
		return false;
	}

	@Override
	protected void putEditExtras(Bundle extras) {
		// Adds the company context to the bundle prepared by the base class, so a screen started
		// with it can read the same extras in initParams.
		super.putEditExtras(extras);
		extras.putString("company_name", company_name);
		extras.putString("busi_id", busi_id);
	}

	@Override
	protected String getCreatePath() {
		return "targetcontacts/insert.json";
	}

	@Override
	protected void addOtherEditOrCreateParams(Map<String, Object> map) {
		// pid is sent only when non-empty, so a request without a record id carries no pid key at
		// all.
		if(!TextUtils.isEmpty(pid))
			map.put("pid", pid);
		map.put("busi_id", busi_id);
		map.put("company_name", company_name);
		map.put("busi_table", "t_f_invest_company");
	}

	@Override
	protected String getUpdatePath() {
		return "targetcontacts/update.json";
	}

	@Override
	protected String getModuleName() {
		return "create_business_contacts";
	}

	@Override
	public void savePublic() {
		// Saving is routed through saveNotAttach.
		saveNotAttach();
	}

	@Override
	protected String getFormName() {
		return "联系人";
	}

	@NonNull
	@Override
	protected List<ComponentConfig> getComponentConfig(JsonObject data) {
		return getBusinessComponentConfigs(data);
	}

	@Override
	protected String getDetailUrl() {
		return "targetcontacts/getByID.json";
	}

	public List<ComponentConfig> getBusinessComponentConfigs(JsonObject data) {
		List<ComponentConfig> configs = new ArrayList<>();

		// The intent value wins. When it is null or empty, the row falls back to company_name from
		// the loaded data, for example when the screen was opened without that extra.
		configs.add(new ComponentConfig().setTitle("所属企业").setType(ComponentType.TEXT).setShowInfo(TextUtil.isNullOrEmply(company_name)?JsonUtil.get(data, "company_name"):company_name));
		configs.addAll(FormUtil.getContactConfigs(data,attaches));
		return configs;
	}
}
