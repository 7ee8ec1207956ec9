/*
 * Leave-request form built on FormActivity: it declares its fields as ComponentConfig entries and
 * supplies the insert, update and detail paths. In create or edit mode, loadOther first fetches a
 * dictionary list, and dataSuccess stores it in payWays and then calls showView; the leave-type
 * options are built from payWays. In detail mode it instead marks the record read when read_status
 * is "0". The save and commit buttons both set audit_state and then call savePublic.
 * addOtherEditOrCreateParams adds that state and apply_type "leave" to the request parameters.
 */
package com.rallanix.ui.oa.approval.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProjectType;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//请假申请
public class CreateLeaveRequestActivity extends FormActivity {
	/**
	 * Holds the dictionary entries parsed from the TAG_DICT response; it stays null until that
	 * response arrives.
	 */
	private List<ProjectType> payWays;
	String flow_id;
	String mKey;
	/**
	 * Assigned by the button listeners just before savePublic, so it always reflects the last
	 * button pressed.
	 */
	String audit_state; //save:保存草稿   wait:提交
	
	@Override
	protected void initParams(Intent intent) {
		super.initParams(intent);
		mKey = intent.getStringExtra("key");
		flow_id = intent.getStringExtra("flow_id");
	}
	
	@NonNull
	@Override
	protected List<ComponentConfig> getComponentConfig(JsonObject object) {
		return getComponentConfigs(object);
	}
	
	@Override
	protected void addOtherEditOrCreateParams(Map<String, Object> map) {
		super.addOtherEditOrCreateParams(map);
		// These two keys go in after the base class adds its own parameters.
		map.put("apply_type", "leave");
		map.put("audit_state", audit_state);
	}
	
	@Override
	protected void loadOther() {
		if (tag == TAG_DETAIL) {
			// Only an unread record ("0") gets an update request, which sends the CSID extra as
			// pid and read_status "1". Request code 1004 gets no handling in this class's
			// dataSuccess.
			if ("0".equals(getIntent().getExtras().getString("read_status"))) {
				Map<String, Object> map = MapConstants.getEmptyMap();
				map.put("pid", getIntent().getExtras().get("CSID"));
				map.put("read_status", "1");
				presenter.fetchData(1004, "oalogsenduser/update.json", map, false);
			}
		} else {
			Map<String, Object> params = MapConstants.getEmptyMap();
			// This fixed dict_type_id picks the dictionary whose entries end up in payWays and
			// become the leave-type choices.
			params.put("dict_type_id", "c9b5f5c47b554480b06955a30f46b8b7");
			presenter.fetchData(TAG_DICT, "dict/list.json", params);
		}
	}
	
	@Override
	public void dataSuccess(int tag, String message, JsonElement data) {
		super.dataSuccess(tag, message, data);
		// Responses for any other tag are handled only by the base class.
		if (tag == TAG_DICT) {
			payWays = new Gson().fromJson(data, new TypeToken<List<ProjectType>>() {
			}.getType());
			// showView runs only once the dictionary has been parsed, so the form is not shown
			// before the leave types exist.
			showView();
		}
	}
	
	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		findView(R.id.btn_save).setOnClickListener(v -> {
			// Both buttons take the same save path and differ only in audit_state, so it must be
			// assigned before savePublic reads the parameters.
			audit_state = "save";
			savePublic();
		});
		findView(R.id.btn_commit).setOnClickListener(v -> {
			audit_state = "wait";
			savePublic();
		});
	}
	
	@Override
	protected String getCreatePath() {
		return "applyapproval/insert.json";
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_base_create_save;
	}
	
	@Override
	protected String getDetailUrl() {
		return "applyapproval/getByID.json";
	}
	
	@Override
	protected String getFormName() {
		return "请假申请";
	}
	
	@Override
	protected String getModuleName() {
		return "";
	}
	
	@Override
	protected String getUpdatePath() {
		return "applyapproval/update.json";
	}
	
	
	public List<ComponentConfig> getComponentConfigs(JsonObject json) {
		List<ComponentConfig> configs = new ArrayList<>();

		// leaveMap maps a stored leave_type value to its label. The label is shown, e.g. a detail
		// record's stored value is looked up to get its display text, while the raw value is kept
		// as the submitted value.
		Map<String, String> leaveMap = MapConstants.getLeaveTypeMap(payWays);
		configs.add(new ComponentConfig()
				.setTitle("请假类型")
				.setKey("leave_type")
				.setType(ComponentType.SELECT)
				.setMap(leaveMap)
				.setSelectType(SelectType.MAP)
				.setShowInfo(leaveMap.get(JsonUtil.get(json, "leave_type")))
				.setValue(JsonUtil.get(json, "leave_type"))
		);
		
		configs.add(new ComponentConfig()
				.setTitle("开始时间")
				.setKey("start_time")
				.setType(ComponentType.SELECT)
				.setSelectType(SelectType.TIME)
				.setShowInfo(JsonUtil.get(json, "start_time"))
				.setValue(JsonUtil.get(json, "start_time"))
		);
		
		
		configs.add(new ComponentConfig()
				.setTitle("结束时间")
				.setKey("end_time")
				.setType(ComponentType.SELECT)
				.setSelectType(SelectType.TIME)
				.setShowInfo(JsonUtil.get(json, "end_time"))
				.setValue(JsonUtil.get(json, "end_time"))
		);
		
		
		// apply_days accepts a number with a decimal part, so a value such as 1.5 days can be
		// entered.
		configs.add(new ComponentConfig()
				.setTitle("请假时长(天)")
				.setKey("apply_days")
				.setType(ComponentType.INPUT)
				.setInputType(InputType.NUMBER_DECIMAL)
				.setShowInfo(JsonUtil.get(json, "apply_days"))
				.setValue(JsonUtil.get(json, "apply_days"))
		);
		
		
		
		// The leave reason is multi-line input capped at 300 characters.
		configs.add(new ComponentConfig()
				.setTitle("请假事由")
				.setKey("apply_reason")
				.setType(ComponentType.MULTI_INPUT)
				.setMaxLength(300)
				.setShowInfo(JsonUtil.get(json, "apply_reason"))
				.setValue(JsonUtil.get(json, "apply_reason"))
		);
		// Checkers use separate keys for names and ids, so both check_user_names and
		// check_user_ids are prefilled from the record and sent back.
		configs.add(new ComponentConfig()
				.setTitle("审核人")
				.setKey_user_name("check_user_names")
				.setKey_user_id("check_user_ids")
				.setType(ComponentType.COPIER)
				.setUser_name(JsonUtil.get(json, "check_user_names"))
				.setUser_id(JsonUtil.get(json, "check_user_ids"))
				
		);
		
		// Copy recipients are optional, and the pickers are prefilled from the record's
		// sendUserList array along with its name and id strings.
		configs.add(new ComponentConfig()
				.setTitle("抄送人")
				.setMust(false)
				.setKey_user_name("send_user_names")
				.setKey_user_id("send_user_ids")
				.setSendUserBeans(JsonUtil.getList(json, "sendUserList", new TypeToken<List<SendUserBean>>() {
				}.getType()))
				.setType(ComponentType.COPIER)
				.setUser_name(JsonUtil.get(json, "send_user_names"))
				.setUser_id(JsonUtil.get(json, "send_user_ids"))
		);
		
		//初始化附件
		ComponentConfig attachConfig = new ComponentConfig()
				.setTitle("附件")
				.setHint("")
				.setMust(false)
				.setKey("custom_attach")
				.setType(ComponentType.ATTACHMENTS)
				.setAttaches(attaches);
		// The attachment field comes last and is backed by the inherited attaches list.
		configs.add(attachConfig);
		return configs;
	}
}
