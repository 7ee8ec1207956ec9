/*
 * Shows a company's certification details as read-only fields and, when opened with type 1, lets
 * the reviewer pass or reject it. init shows the bottom buttons and sets tag to TAG_CREATE for
 * type 1, and hides them and sets TAG_DETAIL otherwise. showView always loads details under
 * TAG_DETAIL; dataSuccess then reads the license attachment id and either fetches the attachments
 * or calls loadOther. A button tap sets audit_state, which getCreatePath turns into the pass or
 * reject endpoint, and commitForm submits it. A successful submit posts a list-update event and
 * closes the screen.
 */
package com.rallanix.ui.oa.organization.enterprise;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业认证审批页面
 */
public class CreateCertificationApprovalActivity extends FormActivity {

	/**
	 * Both buttons share one handler; audit_state must be set before commitForm because
	 * getCreatePath reads it to pick the endpoint.
	 */
	@OnClick({ R.id.btn_pass, R.id.btn_reject })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		// 提交
		case R.id.btn_pass:
			audit_state = "pass";
			break;
		case R.id.btn_reject:
			audit_state = "reject";
			break;
		}
		// Starts from an empty parameter map, to which addOtherEditOrCreateParams adds its
		// entries.
		params = MapConstants.getEmptyMap();
		addOtherEditOrCreateParams(params);
		// Set to TAG_CREATE so that the submit uses getCreatePath and its reply reaches the
		// TAG_CREATE branch of dataSuccess.
		tag = TAG_CREATE;
		commitForm();
	}

	/**
	 * Holds "pass" or "reject" after a button tap; before any tap it is null and getCreatePath
	 * returns "".
	 */
	String audit_state;

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// The type extra comes from EnterpriseCertificationFragment's tab; only 1, the pending
		// tab, allows a decision.
		mType = getIntent().getIntExtra("type", 0);
		if (mType == 1) {
			findView(R.id.ll_bottom).setVisibility(View.VISIBLE);
			tag = TAG_CREATE;
		} else {
			findView(R.id.ll_bottom).setVisibility(View.GONE);
			tag = TAG_DETAIL;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

	int mType;
	@Override
	protected void showView() {
		// Details are always loaded under TAG_DETAIL, whatever the mode chosen in init.
		showView(TAG_DETAIL);
	}

	@Override
	public void dataSuccess(int tag, String json, JsonElement data) {
		if (tag == TAG_DETAIL) {
			// The detail JSON is kept in jsonElement for building the form later.
			this.jsonElement = data;
			// 营业执照
			if (data != null && !data.isJsonNull()) {
				JsonObject object = jsonElement.getAsJsonObject();
				// company_license holds the attachment id of the business license.
				attach_id = JsonUtil.get(object, "company_license");
			}
			// If there is no license id, the attachment fetch is skipped and loadOther runs
			// directly; otherwise getAttaches loads the license files first.
			if (TextUtils.isEmpty(attach_id)) {
				loadOther();
			}else{
				getAttaches(attach_id);
			}
		} else if (tag == TAG_UPDATE) {
			ToastUtil.show(activity, "操作成功");
			EventBusUtil.post(updateDetailEvent, null);
			EventBusUtil.post(updateListEvent, null);
			finish();
		} else if (tag == TAG_CREATE) {
			ToastUtil.show(activity, "操作成功");
			EventBusUtil.post(updateListEvent, null);
			finish();
		}
	}

	@NonNull
	@Override
	protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
		return getComponentConfigs(jsonObject);
	}

	/**
	 * 获取组件集合
	 */
	public List<ComponentConfig> getComponentConfigs(JsonObject object) {
		List<ComponentConfig> configs = new ArrayList<>();
		configs.add(new ComponentConfig().setTitle("公司名称").setShowInfo(JsonUtil.get(object, "company_name")));
		configs.add(new ComponentConfig().setTitle("法人姓名").setShowInfo(JsonUtil.get(object, "legal_person")));
		// The region is shown as province-city-county, for example "A-B-C"; the dashes are always
		// added, so empty parts leave a bare "-".
		String province_name = JsonUtil.get(object, "province_name") + "-";
		String city_name = JsonUtil.get(object, "city_name") + "-";
		String county_name = JsonUtil.get(object, "county_name");
		configs.add(new ComponentConfig().setTitle("公司所属地区").setShowInfo(province_name + city_name + county_name));
		configs.add(new ComponentConfig().setTitle("公司地址").setShowInfo(JsonUtil.get(object, "company_address")));
		configs.add(new ComponentConfig().setTitle("成立年份").setShowInfo(JsonUtil.get(object, "build_year")));
		configs.add(new ComponentConfig().setTitle("信用代码").setShowInfo(JsonUtil.get(object, "code")));
		configs.add(new ComponentConfig().setTitle("注册资本").setShowInfo(JsonUtil.get(object, "registered_capital")));
		configs.add(new ComponentConfig().setTitle("服务范围").setShowInfo(JsonUtil.get(object, "scope_of_services")));
		configs.add(new ComponentConfig().setTitle("注册手机号").setShowInfo(JsonUtil.get(object, "registered_phonenum")));
		configs.add(new ComponentConfig().setTitle("企业电话").setShowInfo(JsonUtil.get(object, "company_phonenum")));
		configs.add(new ComponentConfig().setTitle("企业类型")
				.setShowInfo(MapConstants.matchCompanyTypeFromKey(object, "company_type")));
		configs.add(new ComponentConfig().setTitle("个人姓名").setShowInfo(JsonUtil.get(object, "person_name")));
		configs.add(new ComponentConfig().setTitle("个人职务").setShowInfo(JsonUtil.get(object, "person_post")));
		configs.add(new ComponentConfig().setTitle("个人邮箱").setShowInfo(JsonUtil.get(object, "person_email")));
		configs.add(new ComponentConfig().setTitle("审核状态")
				.setShowInfo(MapConstants.matchAuditStatusFromKey(object, "audit_status")));
		// The license field shows the attaches list, which getAttaches fills when the detail reply
		// carries a license id.
		configs.add(new ComponentConfig().setTitle("营业执照").setMust(true).setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
		return configs;
	}

	@Override
	protected String getFormName() {
		return "企业申请";
	}

	@Override
	protected String getDetailUrl() {
		return "ecompany/get.json";
	}

	@Override
	protected String getUpdatePath() {
		return "";
	}

	@Override
	protected String getCreatePath() {
		// Maps audit_state to its endpoint; any other value gives "".
		if ("reject".equals(audit_state))
			return "ecompany/reject.json";
		if ("pass".equals(audit_state))
			return "ecompany/pass.json";
		return "";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_create_project_approval;
	}

}
