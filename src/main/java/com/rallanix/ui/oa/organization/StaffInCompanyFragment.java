/*
 * Lists requests to join the current company, using the org id stored in SPUtil, with the
 * applicant's name, gender, phone and request time. Rows that are still undecided show approve and
 * reject buttons. A tap records the row position in posi and sends a check request under tag -1.
 * dataSuccess then reads the returned verify status: it toasts the server message for a rejection,
 * or opens CreateJoinDetailActivity with that row's JSON for an approval, and reloads the list in
 * both cases.
 */
package com.rallanix.ui.oa.organization;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.StaffInCompanyBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.ToastUtil;

import java.util.Locale;
import java.util.Map;

/**
 * 申请者界面
 */
public class StaffInCompanyFragment extends FormRecyclerFragment {

	/**
	 * Row position of the last tapped approve or reject button, written by commit and read by
	 * dataSuccess to choose the row passed to the detail screen; a second tap before the first
	 * response arrives replaces it.
	 */
	private int posi;

	@Override
	protected void initParams(Intent intent) {
		super.initParams(intent);
	}

	@Override
	protected void init(@NonNull View rootView,
			@Nullable Bundle savedInstanceState) {
		super.init(rootView, savedInstanceState);
		// The query sends only the company id, so the search bar is hidden.
		rootView.findViewById(R.id.ll_search).setVisibility(View.GONE);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <D> void dataSuccess(int tag, String json, HttpResponse<D> data) {
		super.dataSuccess(tag, json, data);
		switch (tag) {
		// Tag -1 is the tag commit uses for the check request, so only its response reaches this
		// branch.
		case -1:
			StaffInCompanyBean result = (StaffInCompanyBean) data.getResult();
			// "0" is a rejection: only the server's message is shown; "1" is an approval and opens
			// the detail screen for assigning permissions.
			if ("0".equals(result.verify_statue)) {
				ToastUtil.show(activity, data.getCode().getMsg());
			} else if ("1".equals(result.verify_statue)) {
				Bundle bundle = new Bundle();
				// The adapter row at posi is serialized with Gson under the "json" key so the
				// detail activity receives the applicant's fields.
				bundle.putString("json", new Gson().toJson(adapter.get(posi)));
				create(CreateJoinDetailActivity.class, bundle);
				ToastUtil.show(activity, "通过成功,请为员工分配权限");
			}
			// Reloads after either outcome so the decided row switches from buttons to a status
			// label.
			autoRefresh();
			break;

		default:
			break;
		}
	}

	@Override
	protected String getJsonParam() {
		// The only filter is org_id; if no company id is stored, SPUtil's default of an empty
		// string is sent.
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("org_id",
				SPUtil.get("key_company_id", ""));
		return jsonObject.toString();
	}

	@Override
	public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jobj, final int position) {
		final String pid = JsonUtil.get(jobj, "pid");
		holder.set(R.id.tv_name, String.format(Locale.getDefault(), "姓名：%s", JsonUtil.get(jobj, "real_name")))
				.set(R.id.tv_sex, String.format(Locale.getDefault(), "性别：%s", MapConstants.matchGender(JsonUtil.get(jobj, "sex"))))
				.set(R.id.tv_phone, String.format(Locale.getDefault(), "电话：%s", JsonUtil.get(jobj, "cellphone")))
				.set(R.id.tv_time, String.format(Locale.getDefault(), "申请时间：%s", JsonUtil.get(jobj, "create_time")));
		// pid and position are captured at bind time; approve sends 1 and reject sends 0, matching
		// the values checked in dataSuccess.
		holder.getView(R.id.tv_agree).setOnClickListener(view -> commit(1, pid, position));
		holder.getView(R.id.tv_reject).setOnClickListener(view -> commit(0, pid, position));

		String verifyStatue = JsonUtil.get(jobj, "verify_statue");

		// "0" shows "rejected" and "1" shows "approved", both hiding the button row rl.
		if ("0".equals(verifyStatue)) {
			holder.setVisibility(R.id.rl, View.GONE);
			holder.setVisibility(R.id.state, View.VISIBLE);
			holder.set(R.id.state, "已拒绝");
		} else if ("1".equals(verifyStatue)) {
			holder.setVisibility(R.id.rl, View.GONE);
			holder.setVisibility(R.id.state, View.VISIBLE);
			holder.set(R.id.state, "已通过");
		} else {
			// Any other status, including a missing one, counts as pending, so the buttons show
			// and the label is hidden.
			holder.setVisibility(R.id.rl, View.VISIBLE);
			holder.setVisibility(R.id.state, View.GONE);
		}

	}

	/**
	 * 提交验证状态
	 * 
	 * @param verify_statue
	 *            1 通过, 0 拒绝
	 * @param pid
	 * @param posi
	 *            列表中的位置
	 */
	private void commit(int verify_statue, String pid,int posi) {
		// Must be stored before the request so that dataSuccess can find the row once the response
		// comes back.
		this.posi = posi;
		Map<String, Object> map = MapConstants.getEmptyMap();
		map.put("pid", pid);
		map.put("verify_statue", verify_statue);
		// Tag -1 routes the reply to dataSuccess case -1, and the TypeToken parses the result as
		// the StaffInCompanyBean that branch casts to.
		presenter.fetchData(-1, "userjoinorg/check.json", map, true,
				new TypeToken<StaffInCompanyBean>() {
				}.getType());
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.item_staff_in_company;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_data_info;
	}

	@Override
	protected String getListPath() {
		return "userjoinorg/pageListOfCheck.json";
	}

	@Override
	protected String getOrderName() {

		// The list is sorted by create_name in ascending order, as set by getOrderType.
		return "create_name";
	}

	@Override
	protected String getOrderType() {
		return "asc";
	}

}
