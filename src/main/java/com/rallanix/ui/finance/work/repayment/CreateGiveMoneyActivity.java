/*
 * Builds and submits a new repayment record for the spend detail id passed in the intent.
 * initParams stores that id, and getComponentConfigs lays out four fields: date, decimal amount,
 * remark and voucher attachments. The save menu item is retitled 提交 (submit) and routes to
 * savePublic. savePublic gathers the field values, requires at least one voucher photo, asks for
 * confirmation, then calls the inherited save(), which uses the create path
 * projectrepayment/insert.json together with the extra fields from addOtherEditOrCreateParams.
 */
package com.rallanix.ui.finance.work.repayment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.model.http.ApiUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.componentimpl.AttachComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateGiveMoneyActivity extends FormActivity {

	/**
	 * Holds the list last built by getComponentConfigs; each call replaces it with a new list.
	 */
	ArrayList<ComponentConfig> componentConfigs;
	
	private String spend_detail_id;
	
	@Override
	protected void initParams(Intent intent) {
		super.initParams(intent);
		// Kept so addOtherEditOrCreateParams can send it with the create request; it is null if
		// the extra is absent.
		spend_detail_id = intent.getStringExtra("spend_detail_id");
	}
	
	@NonNull
	@Override
	protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
		// attaches is inherited from FormActivity and handed to the voucher field.
		return getComponentConfigs(jsonObject, attaches);
	}
	
	@Override
	protected String getCreatePath() {
		return "projectrepayment/insert.json";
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
		return "还款明细";
	}

	@Override
	protected String getModuleName() {
		return "create_give_money";
	}
	
	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_save, menu);
		menu.findItem(R.id.save).setTitle("提交");
		return true;
	}

	@Override
	protected void addOtherEditOrCreateParams(Map<String, Object> params) {
		super.addOtherEditOrCreateParams(params);
		// These are put after the inherited params, so these three keys overwrite any same-named
		// ones the superclass set. creator falls back to an empty string when no user id is
		// stored.
		params.put("spend_detail_id", spend_detail_id);
		params.put("creator", SPUtil.get("KEY_USER_ID", ""));
		params.put("status", 1);
	}

	@Override
	public void savePublic() {
		// Stores the collected values in the inherited params field; when toParams returns null,
		// nothing further happens and no dialog or toast appears.
		params = ApiUtil.toParams(componentItemViews);
		if(params!=null){
			// Index 3 is the voucher field, the fourth config added in getComponentConfigs;
			// reordering that list would make this cast pick a different view.
			AttachComponent attachComponent = (AttachComponent)componentItemViews.get(3);
			if(attachComponent.photoUtil.getphotoImageViewsSize() > 0){ //验证还款凭证
				// The dialog warns that a submitted record cannot be edited or deleted, so save()
				// runs only from the positive button, and cancel just closes the dialog.
				new AlertDialog.Builder(activity)
					.setTitle("提示")
					.setMessage("提交后不可修改或删除,确定提交吗?")
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.setPositiveButton(R.string.comfirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							save();
						}
					})
					.show();
			}else{
				// With no voucher photo, a toast asks for one and nothing is sent.
				ToastUtil.show(activity, "请上传还款凭证");
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.save) {
			savePublic();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void dataSuccess(int showView, String info, JsonElement data) {
		super.dataSuccess(showView, info, data);
	}

	/**
	 * 添加还款明细组件
	 */
	public List<ComponentConfig> getComponentConfigs(JsonObject item, List<Attach> attaches) {
		// The repayment fields take values read from item by key, so an existing record prefills
		// them. The voucher field uses custom_attach as its key and has an empty hint.
		componentConfigs = new ArrayList<>();
		//还款时间
		componentConfigs.add(new ComponentConfig()
				.setTitle("还款时间")
				.setKey("repayment_time")
				.setMust(true)
				.setType(ComponentType.SELECT)
				.setSelectType(SelectType.DATE)
				.setShowInfo(JsonUtil.get(item, "repayment_time"))
				.setValue(JsonUtil.get(item, "repayment_time"))
		);
		//还款金额
		componentConfigs.add(new ComponentConfig()
				.setTitle("还款金额(元)")
				.setKey("repayment_money")
				.setMust(true)
				.setType(ComponentType.INPUT)
				.setInputType(InputType.NUMBER_DECIMAL)
				.setShowInfo(JsonUtil.get(item, "repayment_money"))
				.setValue(JsonUtil.get(item, "repayment_money"))
		);
		//备注
		componentConfigs.add(new ComponentConfig()
				.setTitle("备注")
				.setKey("remark")
				.setMust(false)
				.setType(ComponentType.MULTI_INPUT)
				.setShowInfo(JsonUtil.get(item, "remark"))
				.setValue(JsonUtil.get(item, "remark"))
		);
		//上传还款凭证
		componentConfigs.add(new ComponentConfig()
				.setTitle("上传还款凭证(必填)")
				.setHint("")
				.setMust(true)
				.setKey("custom_attach")
				.setType(ComponentType.ATTACHMENTS)
				.setAttaches(attaches)
		);
		return componentConfigs;
	}
	
	
}
