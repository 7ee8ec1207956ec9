/*
 * Shows one repayment record read-only from the JSON string in the intent extra json, rather than
 * fetching it. init parses that string into the inherited jsonElement, loads the attachments named
 * by its attach_id, then calls loadOther, which hides the toolbar's right-hand text. getDetail is
 * left empty, so no detail request is made. getComponentConfig turns the parsed object into five
 * optional fields, and the save menu item is inflated but hidden.
 */
package com.rallanix.ui.finance.work.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 还款明细信息详情
 */
public class GiveMoneyDetailActivity extends FormActivity {
	
	@NonNull
	@Override
	protected List<ComponentConfig> getComponentConfig(JsonObject item) {
		LogUtil.w("---执行getComponentConfig");
		// attaches is the inherited list filled by getAttaches in init.
		return getSubContractComponentConfigs(item, null,attaches);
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
	protected String getDetailUrl() {
		return "";
	}

	@Override
	protected String getFormName() {
		return "";
	}

	@Override
	protected String getModuleName() {
		return "";
	}

	@Override
	protected String getToolbarTitle() {
		return "还款明细详情";
	}
	
	@Override
	protected void loadOther() {
		super.loadOther();
		setToolbarRightTextVisible(false);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_save, menu);
		menu.findItem(R.id.save).setVisible(false);
		return true;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		Intent intent = getIntent();
		String json = intent.getStringExtra("json");
		// The parsed value must be a JSON object, since getAsJsonObject on the next line throws
		// otherwise.
		jsonElement = new Gson().fromJson(new StringReader(json), JsonElement.class);
		// Attachment ids come from the attach_id key, the same key the voucher field uses in
		// getSubContractComponentConfigs.
		getAttaches(JsonUtil.get(jsonElement.getAsJsonObject(), "attach_id"));
		loadOther();
	}

	/**
	 * Overridden as empty: the record already arrives in the intent, so no request goes to the
	 * blank detail URL.
	 */
	@Override
	public void getDetail() {

	}
	
	/**
	 * 添加还款明细详情组件
	 */
	public List<ComponentConfig> getSubContractComponentConfigs(JsonObject item, List<ProjectType> mateList, List<Attach> attaches) {
		// Every field is optional, and the time is a plain INPUT rather than a date picker. This
		// screen adds repayment_number, which the create form does not have.
		ArrayList<ComponentConfig> componentConfigs = new ArrayList<>();
		//还款流水号
		componentConfigs.add(new ComponentConfig()
				.setTitle("还款流水号")
				.setKey("repayment_number")
				.setType(ComponentType.INPUT)
				.setInputType(InputType.DEFAULT)
				.setMust(false)
				.setShowInfo(JsonUtil.get(item, "repayment_number"))
				.setValue(JsonUtil.get(item, "repayment_number"))
		);
		//还款时间
		componentConfigs.add(new ComponentConfig()
				.setTitle("还款时间")
				.setKey("repayment_time")
				.setType(ComponentType.INPUT)
				.setInputType(InputType.DEFAULT)
				.setMust(false)
				.setShowInfo(JsonUtil.get(item, "repayment_time"))
				.setValue(JsonUtil.get(item, "repayment_time"))
		);
		//还款金额
		componentConfigs.add(new ComponentConfig()
				.setTitle("还款金额(元)")
				.setKey("repayment_money")
				.setType(ComponentType.INPUT)
				.setInputType(InputType.DEFAULT)
				.setMust(false)
				.setShowInfo(JsonUtil.get(item, "repayment_money"))
				.setValue(JsonUtil.get(item, "repayment_money"))
		);
		//备注
		componentConfigs.add(new ComponentConfig()
				.setTitle("备注")
				.setKey("remark")
				.setType(ComponentType.MULTI_INPUT)
				.setMust(false)
				.setInputType(InputType.DEFAULT)
				.setShowInfo(JsonUtil.get(item, "remark"))
				.setValue(JsonUtil.get(item, "remark"))
		);
		//还款凭证
		componentConfigs.add(new ComponentConfig()
				.setTitle("还款凭证")
				.setMust(false)
				.setKey("attach_id")
				.setType(ComponentType.ATTACHMENTS)
				.setAttaches(attaches)
		);
		return componentConfigs;
	}
	
}
