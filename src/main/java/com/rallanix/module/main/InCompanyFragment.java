/*
 * Lists, page by page, companies from org/pageListOfCompanyNotWithUser.json, filtered by the name
 * typed into the search box. When isPeopleRegister is true the row button is hidden, and tapping a
 * row returns org_id and org_name to the caller and finishes. Otherwise each row shows its
 * apply_flag status, only status "3" makes the button send a join request, and a successful
 * request shows a toast and reloads the list.
 */
package com.rallanix.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.InCompanyBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.ToastUtil;

import java.util.Map;

public class InCompanyFragment extends FormRecyclerFragment
{
	private EditText et_all_search;
	private TextView tv_filter;
	/**
	 * Stores the flag in the arguments under "isPeopleRegister".
	 */
	public static InCompanyFragment newInstance(boolean i)
	{
		InCompanyFragment inCompanyFragment=new InCompanyFragment();
		Bundle b = new Bundle();
		b.putBoolean("isPeopleRegister",i);
		inCompanyFragment.setArguments(b);
		return inCompanyFragment;
	}
	/**
	 * Reads the flag from the intent extra, defaulting to false.
	 */
	@Override
	protected void initParams(Intent intent)
	{
		super.initParams(intent);
		isPeopleRegister = intent.getBooleanExtra("isPeopleRegister",false);
	}
	@Override
	protected int getItemLayoutId()
	{
		return R.layout.item_in_company;
	}
	
	@Override
	protected String getListPath()
	{
		return "org/pageListOfCompanyNotWithUser.json";
	}
	
	/**
	 * Hides the add action; the search label triggers autoRefresh, which rebuilds the request
	 * through getJsonParam.
	 */
	private void initSearch(@NonNull View root)
	{
		root.findViewById(R.id.tv_add).setVisibility(View.GONE);
		et_all_search = (EditText)root.findViewById(R.id.et_all_search);
		et_all_search.setHint("搜索公司名称");
		tv_filter = (TextView) root.findViewById(R.id.tv_filter);
		tv_filter.setVisibility(View.VISIBLE);
		tv_filter.setText("搜索");
		tv_filter.setOnClickListener(view -> autoRefresh());
	}
	
	@Override
	protected void init(@NonNull View root, @Nullable Bundle savedInstanceState)
	{
		super.init(root, savedInstanceState);
		initSearch(root);
	}
	
	@Override
	protected String getOrderName()
	{
		return "";
	}
	
	@Override
	protected String getOrderType()
	{
		return "";
	}
	
	/**
	 * Builds the list filter from the trimmed search text, adding user_id only outside register
	 * mode. For example, typing "  abc " gives {"user_id":"<stored id>","org_name":"abc"}, while
	 * register mode sends only org_name.
	 */
	@Override
	protected String getJsonParam()
	{
		String org_name = et_all_search.getText().toString().trim();
		JsonObject jsonObject = new JsonObject();
		if(!isPeopleRegister)
		jsonObject.addProperty("user_id", SPUtil.get("KEY_USER_ID", ""));
		jsonObject.addProperty("org_name", org_name);
		
		return jsonObject.toString();
	}
	private boolean isPeopleRegister;
	/**
	 * Holders are reused, so rows whose status is not "3" have their listener set to null; a
	 * recycled row could otherwise keep an earlier row's join action.
	 */
	@Override
	public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position)
	{
		if(isPeopleRegister)
		{
			holder.getView(R.id.tv_btn).setVisibility(View.GONE);
			holder.set(R.id.tv_title, "org_name", item);
		}else {
			String org_id = JsonUtil.get(item, "org_id");
			String status = JsonUtil.get(item, "apply_flag");
			holder.set(R.id.tv_title, "org_name", item)
					.set(R.id.tv_btn, parseToStatus((TextView) holder.getView(R.id.tv_btn), status));
			if ("3".equals(status)) {
				holder.getView(R.id.tv_btn).setOnClickListener(view -> goInCompany(org_id));
			} else {
				holder.getView(R.id.tv_btn).setOnClickListener(null);
			}
		}
	}
	
	/**
	 * Posts a join request for org_id under tag 111; dataSuccess confirms it and reloads the list.
	 */
	private void goInCompany(String org_id)
	{
		Map<String, Object> params = MapConstants.getEmptyMap();
		params.put("user_id", SPUtil.get("KEY_USER_ID", ""));
		params.put("org_id", org_id);
		presenter.fetchData(111, "userjoinorg/insert.json", params, true, new TypeToken<InCompanyBean>(){}.getType());
	}
	
	/**
	 * Colors the button and returns its label: "0" is red and rejected, "1" is yellow and
	 * approved, "2" is gray and applied. "3" and any other value, null included, are blue with the
	 * apply label.
	 */
	private String parseToStatus(TextView textView, String status)
	{
		String stateView;
		if("0".equals(status))
		{
			textView.setTextColor(getResources().getColor(R.color.white));
			textView.setBackgroundColor(getResources().getColor(R.color.red));
			stateView="已拒绝";
			
		}
		else if("1".equals(status))
		{
			textView.setTextColor(getResources().getColor(R.color.white));
			textView.setBackgroundColor(getResources().getColor(R.color.color_Yellow));
			stateView="已通过";
		}
		else if("2".equals(status))
		{
			textView.setTextColor(getResources().getColor(R.color.white));
			textView.setBackgroundColor(getResources().getColor(R.color.colorGray));
			stateView="已申请";
		}
		else if("3".equals(status))
		{
			textView.setTextColor(getResources().getColor(R.color.white));
			textView.setBackgroundColor(getResources().getColor(R.color.colorblue));
			stateView="申请";
		}
		else
		{
			textView.setTextColor(getResources().getColor(R.color.white));
			textView.setBackgroundColor(getResources().getColor(R.color.colorblue));
			stateView="申请";
		}
		return stateView;
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_data_info;
	}
	/**
	 * The base class handles the reply first; tag 111 then confirms the join and reloads so the
	 * row shows its new status.
	 */
	@Override
	public <D> void dataSuccess(int tag, String message, HttpResponse<D> response)
	{
		super.dataSuccess(tag, message, response);
		if(111==tag)
		{
			ToastUtil.show(activity, "申请成功");
			autoRefresh();
		}
	}
	
	/**
	 * In register mode a row tap is a selection, returning org_id under "data" and org_name as the
	 * activity result and closing the screen.
	 */
	@Override
	public void onRecyclerItemClick(int position, String pid, Bundle bundle)
	{
		super.onRecyclerItemClick(position, pid, bundle);
		if(isPeopleRegister)
		{
			JsonObject item = adapter.get(position);
			String org_id = JsonUtil.get(item, "org_id");
			String org_name = JsonUtil.get(item, "org_name");
			Intent intent = new Intent();
			intent.putExtra("data", org_id);
			intent.putExtra("org_name", org_name);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
