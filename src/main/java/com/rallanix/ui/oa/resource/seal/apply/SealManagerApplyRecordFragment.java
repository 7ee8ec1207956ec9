/*
 * A searchable list of seal-use applications for the seal manager, filtered by seal name and
 * newest first. The search button calls autoRefresh, and the list body comes from getJsonParam, so
 * it holds whatever is in the search box at that moment. Each row shows the application number,
 * seal name, user and a coloured status. Tapping a row opens CreateSealApplyRecordActivity with
 * the row's borrow_status added. The edit action either deletes a saved draft or sends a cancel
 * request for a waiting one.
 */
package com.rallanix.ui.oa.resource.seal.apply;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.util.Preconditions;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.util.Map;

public class SealManagerApplyRecordFragment extends FormRecyclerFragment {

    private EditText et_all_search;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索印章名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());
        // This screen has no create action, so the add button in the shared layout is hidden.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    protected String getJsonParam() {
        // Surrounding spaces are trimmed, so a box holding only spaces sends the same value as an
        // empty box.
        String seal_name = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("seal_name", seal_name);
        return object.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public String getPageTitle() {
        return "我的管理";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_seal_apply_record_list;
    }

    @Override
    protected String getListPath() {
        return "sealapply/pageListByManagerForPhone.json";
    }

    @Override
    protected String getDeletePath() {
        return "sealapply/delete.json";
    }

    /**
     * This is not an override. Only onItemEdit uses it, to cancel a pending application.
     */
    protected String getCancelPath() {
        return "sealapply/cancel.json";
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject myData, int position) {
        super.onBindViewHolder(holder, myData, position);
        holder.set(R.id.borrow_date, "用章单号：" + JsonUtil.get(myData, "borrow_code"))
                .set(R.id.seal_name, "印章名称：" + JsonUtil.get(myData, "seal_name"))
                .set(R.id.borrow_user_name, "用章人：" + JsonUtil.get(myData, "borrow_user_name"))
                .set(R.id.is_borrow, MapConstants.matchBorrowStateFromKey(myData, "borrow_status"));


        // A borrow_status of "0", or one that is missing or empty, is shown in yellow. Any other
        // value, such as "1", is shown in grey.
        if ("0".equals(JsonUtil.get(myData, "borrow_status")) || TextUtil.isNullOrEmply(JsonUtil.get(myData, "borrow_status"))) {
            holder.setTextColor(R.id.is_borrow, activity.getResources().getColor(R.color.color_Yellow));

        } else {
            holder.setTextColor(R.id.is_borrow, activity.getResources().getColor(R.color.color666666));

        }
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // The row is read from the adapter again so that its borrow_status can be passed on with
        // the bundle the base class filled.
        JsonObject object = adapter.get(position);
        String borrowStatus = JsonUtil.get(object, "borrow_status");
        bundle.putString("borrow_status", borrowStatus);
        readyGo(CreateSealApplyRecordActivity.class, bundle);
    }

    @Override
    public void onItemEdit(int position, JsonObject item) {
        // The action depends on audit_state. For "save" the row is deleted through the base delete
        // flow. For "wait" a cancel request is posted. Any other state does nothing.
        String audit_state = JsonUtil.get(item, "audit_state");
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("pid", JsonUtil.get(item, "pid"));
        if ("save".equals(audit_state)) {
            onItemDelete(position);
            return;
        } else if ("wait".equals(audit_state)) {
            // The cancel request carries only the row's pid and uses request code 1008, the same
            // code SealManagerFragment uses for its return request.
            presenter.fetchData(1008, Preconditions.checkNotNull(getCancelPath(), "'getCancelPath' method must be override."), map);
        }
    }


}
