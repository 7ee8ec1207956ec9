/*
 * Shows the detail of one purchase contract. It loads the record from the getByID endpoint, builds
 * the form fields with FormUtil including attachments, and draws them once the detail response
 * arrives. The save menu item is hidden.
 */
package com.rallanix.ui.oa.purchase.contract;

import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.FormUtil;
import com.rallanix.base.FormActivity;
import com.rallanix.widget.component.ComponentConfig;

import java.util.List;

/**
 *  采购合同
 */
public class CreateContractActivity extends FormActivity {
	@NonNull
	@Override
	protected List<ComponentConfig> getComponentConfig(JsonObject data) {
		// attaches comes from FormActivity and is passed along so attachment fields can be built.
		return FormUtil.getComponentConfigs(data, attaches);
	}

	@Override
	protected String getDetailUrl() {
		return "projectspendcontract/getByID.json";
	}

	@Override
	protected String getModuleName() {
		return "create_contract_activity";
	}

	@Override
	protected String getFormName() {
		return "采购合同";
	}

	@Override
	protected String getCreatePath() {
		// No create or update path is given for this form.
		return null;
	}

	@Override
	protected String getUpdatePath() {
		return null;
	}

	@Override
	public void dataSuccess(int requestCode, String message, JsonElement jsonElement) {
		super.dataSuccess(requestCode, message, jsonElement);
		// Only the detail response leads to showView. Other request codes are left to the base
		// class.
		if (requestCode==TAG_DETAIL){
			showView();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_save, menu);
		// The save menu is inflated, but its save item is hidden, so no save action is offered.
		menu.findItem(R.id.save).setVisible(false);
		return true;
	}
}
