/*
 * Lists the seals available for application, newest first, filtered by the seal name typed in the
 * search box when 搜索 is tapped. Each row shows code, name, keeper, location and borrow status,
 * with the status in red when it is "1". The row's apply button starts CreateSealApplyActivity
 * with the seal's pid and name, while tapping the row opens CreateSealActivity for viewing only.
 */
package com.rallanix.ui.oa.resource.seal.apply;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.ui.oa.resource.seal.manager.CreateSealActivity;
import com.rallanix.utils.JsonUtil;

/**
 * 印章列表
 */
public class SealApplyFragment extends FormRecyclerFragment {

    /**
     * Search box read by getJsonParam on each refresh.
     */
    private EditText et_all_search;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_seal_apply_list;
    }

    @Override
    protected String getListPath() {
        return "seal/pageListOfValid.json";
    }

    @Override
    protected String getDeletePath() {
        return "seal/delete.json";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public String getPageTitle() {
        return "印章列表";
    }

    /**
     * The shared layout's filter text becomes a search button that refreshes the list, and the add
     * button is hidden.
     */
    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索印章名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    protected String getJsonParam() {
        // The trimmed text is always sent, so an empty box sends seal_name "".
        String filterName = et_all_search.getText().toString().trim();
        JsonObject q = new JsonObject();
        q.addProperty("seal_name", filterName);
        return q.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        holder.set(R.id.seal_code, "印章编号：" + JsonUtil.get(data, "seal_code"))
                .set(R.id.seal_name, "印章名称：" + JsonUtil.get(data, "seal_name"))
                .set(R.id.manager_name, "保管人：" + JsonUtil.get(data, "manager_name"))
                .set(R.id.certification_location, "存放位置：" + JsonUtil.get(data, "certification_location"))
                .set(R.id.borrow_status, "印章状态：" + MapConstants.matchBorrowStatusFromKey(data, "borrow_status"));
        // The apply button passes seal_id (the seal's pid) and seal_name so the new application is
        // tied to this seal.
        holder.setOnClickListener(R.id.apply, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("seal_id", JsonUtil.get(data, "pid"));
            bundle.putString("seal_name", JsonUtil.get(data, "seal_name"));
            create(CreateSealApplyActivity.class, bundle);//申请
        });
        ((SwipeLayout) holder.getView(R.id.swipe)).setRightSwipeEnabled(false);
        // Rows cannot be swiped; borrow_status "1" is shown in red, any other value, including a
        // missing one, in gray.
        if ("1".equals(JsonUtil.get(data, "borrow_status"))) {
            holder.setTextColor(R.id.borrow_status, activity.getResources().getColor(R.color.colorRed));
        } else {
            holder.setTextColor(R.id.borrow_status, activity.getResources().getColor(R.color.color666666));
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String clickAction, Bundle bundle) {
        // The base click handling runs first on the bundle; canEdit false is then added before
        // CreateSealActivity opens.
        super.onRecyclerItemClick(position, clickAction, bundle);
        bundle.putBoolean("canEdit", false);//只查看，不可编辑
        readyGo(CreateSealActivity.class, bundle);
    }


}
