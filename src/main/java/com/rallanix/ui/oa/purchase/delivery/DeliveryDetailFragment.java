/*
 * Shows one delivery order: a header with its code, fill time, remark and any attachments, above a
 * list of its goods lines. The delivery id arrives as the pid intent extra and scopes both
 * requests. loadData sends the goods-list request (code 1006) and the header request (TAG_DICT)
 * together. When the header returns, a new header view replaces whatever headerLinear holds, and
 * an attach id on the record starts an attachment fetch whose result is appended to that same
 * header. Tapping a goods line opens DeliveryDetailMaterialActivity with that row serialized as
 * JSON.
 */
package com.rallanix.ui.oa.purchase.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Attach;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 *
 * @Description: 发货清单
 */
public class DeliveryDetailFragment extends FormRecyclerFragment {

	@BindView(value = R.id.header_linear)
	LinearLayout headerLinear;

	/**
	 * Created in addHeader. onAttachSuccess appends to it, which works because the attachment
	 * fetch is started only after it is assigned.
	 */
	LinearLayout linearLayout;
	/**
	 * The delivery id from the intent, sent as deliver_id for the list and as pid for the header.
	 */
	String pid;
	@BindView(R.id.release)
	RoundButton release;
	@BindView(R.id.tv1)
	TextView tv1;
	@BindView(R.id.tv2)
	TextView tv2;

	/**
	 * Request code for the header fetch. It differs from 1006 so dataSuccess can tell the two
	 * responses apart.
	 */
	private static final int TAG_DICT = 1001023;

	@Override
	protected void initParams(Intent parms) {
		super.initParams(parms);
		pid = parms.getStringExtra("pid");
	}

	@Override
	protected void addOtherParams(Map<String, Object> getParams) {
		super.addOtherParams(getParams);
		// Whatever the base class added is cleared, so the list request carries only deliver_id.
		getParams.clear();
		getParams.put("deliver_id", pid);
	}

	@Override
	protected Type getType() {
		return getListType();
	}

	@Override
	protected void loadData(Map<String, Object> getParams) {
		// Request code 1006 marks the goods list, and the header is fetched again on each load.
		presenter.fetchData(1006, getListPath(), getParams, true, getListType());
		loadHead();
	}

	/**
	 * 请求发货单基础信息
	 */
	private void loadHead() {
		Map<String, Object> emptyMap = MapConstants.getEmptyMap();
		emptyMap.put("pid",pid);
		presenter.fetchData(TAG_DICT, "projectdelivergoods/getByID.json", emptyMap,false,new TypeToken<JsonObject>(){}.getType());
	}

	@Override
	public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> data) {
		super.dataSuccess(requestCode, msg, data);
		if (requestCode == TAG_DICT) {
			JsonObject object = (JsonObject) data.getResult();
			addHeader(object);
		}
		if (requestCode == 1006) {
			// Once the list arrives, both pull-to-refresh and load-more are turned off, so the
			// list stays as one fixed page.
			refreshLayout.setEnableLoadMore(false);
			refreshLayout.setEnableRefresh(false);
		}
	}

	/**
	 * 头
	 *
	 * @param jsonObject 后台请求回来的详情
	 */
	private void addHeader(JsonObject jsonObject) {
		// Inflated against recyclerView without being attached to it; it is added to headerLinear
		// at the end of this method.
		View view = getLayoutInflater().inflate(R.layout.item_linear_layout, recyclerView, false);
		linearLayout = (LinearLayout) view.findViewById(R.id.linear_layout);

		CommonUtils.addItem(activity,"发货单编号",JsonUtil.get(jsonObject,"deliver_goods_code"),linearLayout);
		CommonUtils.addItem(activity,"填单时间",JsonUtil.get(jsonObject,"create_time"),linearLayout);
		CommonUtils.addItem(activity,"备注",JsonUtil.get(jsonObject,"remark"),linearLayout);
		String attachId = JsonUtil.get(jsonObject, "attach_id");
		if (!TextUtils.isEmpty(attachId)) {
			// The result arrives in onAttachSuccess, which adds to the linearLayout assigned
			// above.
			presenter.getAttaches(0, attachId);
		}

		tv1.setText("发货信息");
		tv2.setText("发货清单");
		// Clearing first stops a repeated header response from stacking a second header.
		headerLinear.removeAllViews();
		headerLinear.addView(view);
	}

	@Override
	public void onAttachSuccess(int requestCode, String msg, List<Attach> attachData) {
		// With no attachments, no attachment row is added.
		if (attachData == null || attachData.isEmpty()) {
			return;
		}
		ComponentConfig config = new ComponentConfig()
				.setTitle("附件")
				.setMust(false)
				.setKey("custom_attach")
				.setType(ComponentType.ATTACHMENTS)
				.setAttaches(attachData);
		AbsComponentItemView itemView = ComponentFactory.getItemView(activity, config, 1002);
		linearLayout.addView(itemView.getRootView());
	}

	@Override
	public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
		super.onRecyclerItemClick(position, pid, bundle);
		// The row's JSON travels in the bundle, so the material screen can show it without a
		// request.
		bundle.putString("json",new Gson().toJson(adapter.get(position)));
		readyGo(DeliveryDetailMaterialActivity.class,bundle);
	}

	@Override
	protected String getListPath() {
		return "projectdelivergoodsdetail/list.json";
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.item_material_demand_detail_item;
	}

	@Override
	public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonMember, int position) {
		String product_name = JsonUtil.get(jsonMember, "product_name");
		String product_model = JsonUtil.get(jsonMember, "product_model");
		// The model is appended in parentheses unless it is empty or the literal text "null". For
		// example, name Pipe and model DN50 give Pipe(DN50).
		if (!TextUtils.isEmpty(product_model) && !"null".equals(product_model)) {
			product_name = product_name + "("+product_model+")";
		}
		// The two quantities are shown with their labels and no formatting.
		holder.set(R.id.num, String.format(Locale.getDefault(), "%s",product_name))
				.set(R.id.name, "需求/采购数量:"+JsonUtil.get(jsonMember,"busi_num"))
				.set(R.id.time,"发货数量:"+JsonUtil.get(jsonMember,"deliver_num"));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_common_recycler_header_linear;
	}

}
