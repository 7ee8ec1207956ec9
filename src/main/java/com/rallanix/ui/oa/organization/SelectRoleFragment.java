/*
 * Lists the company's roles with a checkbox each, can preselect role ids passed in as a
 * comma-separated "data" extra, and returns the checked roles to the caller. The check state lives
 * in an "isCheck" property on each row's JsonObject. The checkbox listener writes it, the
 * flag-1006 response sets it from roleSplit, and checkRole reads it when the commit button is
 * pressed. The selection is returned as comma-joined ids and names in a RoleBean under "data" with
 * RESULT_OK.
 */
package com.rallanix.ui.oa.organization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.RoleBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;

/**
 * 选择角色
 *
 *
 */
public class SelectRoleFragment extends FormRecyclerFragment {

	private EditText et_all_search;
	/**
	 * 选择的数据
	 */
	String[] roleSplit = new String[]{};
	/**
	 * Roles are fetched from this path, filtered by busi_id and sorted by order_no ascending.
	 */
	@Override
	protected String getListPath() {
		return "role/pageList.json";
	}
	@Override
	protected int getItemLayoutId() {
		return R.layout.item_select_role;
	}

	/**
	 * A page length of 10000 requests the roles in one page, so checkRole and the preselect loop
	 * walk the rows the adapter holds.
	 */
	@Override
	protected int getLength() {
		return 10000;
	}

	@Override
	protected String getOrderName() {
		return "order_no";
	}

	@Override
	protected String getOrderType() {
		return "asc";
	}

	/**
	 * The checkbox shows the row's "isCheck" value and writes every toggle back to the same
	 * JsonObject, so the selection outlives view recycling.
	 */
	@Override
	public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int position) {
		super.onBindViewHolder(holder, object, position);
		holder.set(R.id.role, "role_name", object);

		CheckBox vCheckBox = (CheckBox) holder.getView(R.id.check);

		vCheckBox.setChecked(JsonUtil.getBoolean(object, "isCheck"));

		vCheckBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
			object.addProperty("isCheck", isChecked);
		});
	}

	/**
	 * The query is scoped to the company id stored under key_company_id, or an empty string if
	 * none is stored.
	 */
	@Override
	protected String getJsonParam() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("busi_id",  SPUtil.get("key_company_id", ""));
		return jsonObject.toString();
	}

	/**
	 * Splits the activity's "data" extra into preselected role ids, so "3,7" gives ["3", "7"]. A
	 * null or empty extra leaves roleSplit empty and nothing is preselected.
	 */
	@Override
	protected void initParams(Intent intent) {
		super.initParams(intent);
		String data = getActivity().getIntent().getStringExtra("data");
		if (!TextUtil.isNullOrEmply(data)) {
			roleSplit = data.split(",");
		}
	}

	@Override
	public <D> void dataSuccess(int flag, String url, HttpResponse<D> response) {
		super.dataSuccess(flag, url, response);
		// For flag 1006, every row whose role_id appears in roleSplit is marked checked. Adapter
		// position i+1 is notified with the row as payload.
		if (flag==1006) {
			for (int i = 0; i < adapter.getItemCount(); i++) {
				JsonObject jsonObject = adapter.get(i);
				String role_id = JsonUtil.get(jsonObject, "role_id");
				for (int j = 0; j < roleSplit.length; j++) {
					if (role_id.equals(roleSplit[j])) {
						jsonObject.addProperty("isCheck", true);
						adapter.notifyItemChanged(i+1, jsonObject);
					}
				}
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_data_info_commit;
	}

	@Override
	protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.init(view, savedInstanceState);
		view.findViewById(R.id.tv_add).setVisibility(View.GONE);
		et_all_search = view.findViewById(R.id.et_all_search);
		et_all_search.setHint("搜索角色名称");
		TextView tv_filter = view.findViewById(R.id.tv_filter);
		tv_filter.setText("搜索");
		tv_filter.setVisibility(View.VISIBLE);
		// The filter button reuses autoRefresh to run the list query again.
		tv_filter.setOnClickListener((View v) -> autoRefresh());
	}

	/**
	 * The only bound click is btn_commit; the binding class wires it to this method.
	 */
	@OnClick(R.id.btn_commit)
	public void onViewClicked(View view) {
		switch (view.getId()){
			case R.id.btn_commit:
				checkRole();
				break;
		}
	}

	/**
	 * 提交选择
	 */
	private void checkRole() {
		// Ids and names are built side by side. A comma precedes each entry except the first, so
		// roles 3 "A" and 7 "B" checked give "3,7" and "A,B".
		StringBuffer stringBuffer = new StringBuffer();
		StringBuffer stringBuffer1 = new StringBuffer();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			Gson gson = new Gson();
			RoleBean roleBean = gson.fromJson(adapter.get(i), RoleBean.class);
			// Each row JsonObject is converted to a RoleBean to read isCheck, role_id and
			// role_name.
			if (roleBean.isCheck){
				if (TextUtil.isNullOrEmply(stringBuffer.toString())){
					stringBuffer.append(roleBean.role_id);
					stringBuffer1.append(roleBean.role_name);
				}else {
					stringBuffer.append(",");
					stringBuffer.append(roleBean.role_id);
					stringBuffer1.append(",");
					stringBuffer1.append(roleBean.role_name);
				}
			}
		}
		// An empty selection still returns a RoleBean, with both strings empty.
		RoleBean roleBean = new RoleBean();
		roleBean.selectRoldID = stringBuffer.toString();
		roleBean.selectRoldName = stringBuffer1.toString();
		setData(roleBean);

	}

	/**
	 * 填充数据
	 * @param roleBean
	 */
	private void setData(RoleBean roleBean) {
		// The selection goes back to the calling activity under "data" with RESULT_OK, and the
		// activity closes.
		Intent data = new Intent();
		data.putExtra("data", roleBean);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}


}
