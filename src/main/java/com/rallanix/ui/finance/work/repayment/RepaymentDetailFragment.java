/*
 * Shows the project, loan and service-fee summary for one spend number as read-only text rows.
 * newInstance stores the number in the fragment arguments, initParams reads it back, and
 * setDetailParams sends it as the only parameter to projectinfo/getProjectRepayInfo.json. When the
 * result is shown, showView inflates fragment_repayment_detail and fills its three sections
 * through addItem, building the views directly rather than from component configs.
 */
package com.rallanix.ui.finance.work.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.util.List;
import java.util.Map;

public class RepaymentDetailFragment extends FormFragment {

	String spend_number;//传递的



	public static RepaymentDetailFragment newInstance(String spend_number) {
		RepaymentDetailFragment fragment = new RepaymentDetailFragment();
		Bundle args = new Bundle();
		args.putString("spend_number", spend_number);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void setDetailParams(Map<String, Object> params) {
		super.setDetailParams(params);
		// Clearing after super discards whatever the base class added, so the request carries
		// spend_number alone.
		params.clear();
		params.put("spend_number", spend_number);
	}

	@Override
	protected void showView() {
		JsonObject item = null;
		if (jsonElement != null) {
			item = jsonElement.getAsJsonObject();
		}
		// Removes old rows first, so a repeated showView does not append a second copy of the
		// layout.
		linearLayout.removeAllViews();

		View view = getLayoutInflater().inflate(R.layout.fragment_repayment_detail, linearLayout, false);
		linearLayout.addView(view);
		showBaseInfo(item, view.findViewById(R.id.ll_baseinfo));
		showProjectMoneyInfo(item, view.findViewById(R.id.ll_project_money)); //借款信息
		showJFInfo(item, view.findViewById(R.id.ll_jf));
	}

	@NonNull
	@Override
	protected List<ComponentConfig> getComponentConfig(JsonObject item) {
		// showView here builds its rows without configs.
		return null;
	}

	private void showBaseInfo(JsonObject item, ViewGroup llBaseinfo) {
		addItem("项目名称", JsonUtil.get(item, "project_name"), llBaseinfo);
		// Province, city and county are joined with no separator into one line.
		addItem("项目所属地区", JsonUtil.get(item, "province_name") + JsonUtil.get(item, "city_name") + JsonUtil.get(item, "county_name"), llBaseinfo);
		addItem("项目地址", JsonUtil.get(item, "project_address"), llBaseinfo);
		addItem("借款编号", JsonUtil.get(item, "spend_number"), llBaseinfo);
		addItem("施工单位", JsonUtil.get(item, "construction_org_name"), llBaseinfo);
		addItem("业主单位", JsonUtil.get(item, "bulid_org_name"), llBaseinfo);
		addItem("计划开工时间", JsonUtil.get(item, "project_start_date"), llBaseinfo);
		addItem("计划竣工时间", JsonUtil.get(item, "project_end_date"), llBaseinfo);
		addItem("项目合同金额(元)", JsonUtil.get(item, "project_money"), llBaseinfo);
	}
	/**
	 * 借款、还款、服务费、 还款情况
	 */
	private void showProjectMoneyInfo(JsonObject item, ViewGroup llProjectMoney) {
		addItem("借款金额(元)", JsonUtil.get(item, "loan_money"), llProjectMoney);
		addItem("借款保证金(元)", JsonUtil.get(item, "cash_deposit"), llProjectMoney);
		addItem("已还款金额(元)", JsonUtil.get(item, "repay_money"), llProjectMoney);
		addItem("剩余未还本金(元)", JsonUtil.get(item, "un_repay_money"), llProjectMoney);
		addItem("融资服务费(元)", JsonUtil.get(item, "service_money"), llProjectMoney);
		addItem("滞纳金(元)", JsonUtil.get(item, "late_fee"), llProjectMoney);
		// The raw over_days value goes through parseOverDays, so zero, negative or missing values
		// show as not overdue.
		addItem("还款超期天数", parseOverDays(JsonUtil.get(item, "over_days")), llProjectMoney);
		addItem("还款状态", JsonUtil.get(item, "repay_status"), llProjectMoney);
	}

	/**
	 * 融资服务费及滞纳金相关信息
	 */
	private void showJFInfo(JsonObject item, ViewGroup llJF) {
		addItem("融资服务费率", JsonUtil.get(item, "service_charge_percent"), llJF);
		addItem("融资服务费计算公式", JsonUtil.get(item, "service_charge_formula"), llJF);
		// This is fixed text, not read from item: last month's service fee is paid on the 1st of
		// each month.
		addItem("融资服务费支付时间", "每月1号支付上月服务费", llJF);
		addItem("滞纳金计算公式", JsonUtil.get(item, "overdue_fine_formula"), llJF);
		addItem("融资服务费收款账户开户行", JsonUtil.get(item, "service_charge_bankname"), llJF);
		addItem("融资服务费收款账户名", JsonUtil.get(item, "service_charge_bankaccount"), llJF);
		addItem("融资服务费收款账号", JsonUtil.get(item, "service_charge_bankcard"), llJF);
	}

	private String parseOverDays(String over_days) {
		if (over_days == null) {
			return "未超期";
		}
		// The value is parsed as a double, so a positive value prints in double form: "3" becomes
		// 3.0 and shows as "3.0". A value of 0 or less gives 未超期 (not overdue).
		double days = Double.parseDouble(over_days);
		if (days > 0) {
			return days + "";
		} else {
			return "未超期";
		}
	}

	private void addItem(String title, String parentName, ViewGroup viewGroup) {
		TextView cityTextView = (TextView) getLayoutInflater().inflate(R.layout.saas_baseinfo_item_layout, viewGroup, false);
		// The separator is a full-width colon, giving for example 项目名称：value.
		String item = String.format("%s：%s", title, parentName);
		SpannableStringBuilder builder = new SpannableStringBuilder(item);
		//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.color999999));
		// The span covers the title plus the colon. For 项目名称 (4 characters) it runs from 0 to 5,
		// graying only the label and leaving the value in the layout's color.
		builder.setSpan(foregroundColorSpan, 0, title.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		cityTextView.setText(builder);
		viewGroup.addView(cityTextView);
	}

	@Override
	protected void initParams(Intent intent) {
		super.initParams(intent);
		// Reads back the value stored by newInstance.
		spend_number = getArguments().getString("spend_number");
	}

	@Override
	protected String getCreatePath() {
		return null;
	}

	@Override
	protected String getUpdatePath() {
		return null;
	}

	@Override
	protected String getDetailUrl() {
		// This detail endpoint is queried with the single parameter set in setDetailParams.
		return "projectinfo/getProjectRepayInfo.json";
	}

	@Override
	protected String getFormName() {
		return null;
	}

	@Override
	public String getPageTitle() {
		return "基本信息";
	}
}
