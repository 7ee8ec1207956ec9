/*
 * Lists the current user's own seal applications, newest first, with the same seal-name search as
 * the seal list. Each row shows date, seal and user plus a status text coloured from audit_state,
 * and its swipe action depends on that state: a draft ("save") offers 删除, a pending one ("wait")
 * offers 撤回, and any other state cannot be swiped. onItemEdit carries out that action, deleting
 * drafts through the base class or sending a cancel request for pending ones. Tapping a row opens
 * CreateSealApplyActivity with the row's audit_state added to the bundle.
 */
package com.rallanix.ui.oa.resource.seal.apply;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.util.Preconditions;
import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

import java.util.Map;

/**
 * 我的印章申请列表
 */
public class SealApplyRecordFragment extends FormRecyclerFragment {


    /**
     * Search box read by getJsonParam on each refresh.
     */
    private EditText et_all_search;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "sealapply/pageListByCreatorForPhone.json";
    }

    @Override
    protected String getDeletePath() {
        return "sealapply/delete.json";
    }

    /**
     * Endpoint for withdrawing a pending application, used by onItemEdit.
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
    protected int getItemLayoutId() {
        return R.layout.item_seal_apply_record_list;
    }

    @Override
    public String getPageTitle() {
        return "我的申请";
    }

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
        // The trimmed search text is always sent, empty included.
        String filterName = et_all_search.getText().toString().trim();
        JsonObject q = new JsonObject();
        q.addProperty("seal_name", filterName);
        return q.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        // The base binding runs first; the fields below are set on top of it.
        super.onBindViewHolder(holder, data, position);
        holder.set(R.id.borrow_date, "用章日期：" + JsonUtil.get(data, "borrow_date"))
                .set(R.id.seal_name, "印章名称：" + JsonUtil.get(data, "seal_name"))
                .set(R.id.borrow_user_name, "用章人：" + JsonUtil.get(data, "borrow_user_name"));
        // audit_state drives both the status text and the swipe action below.
        String state = JsonUtil.get(data, "audit_state");
        if ("1".equals(JsonUtil.get(data, "is_borrow"))) {//是否需外借
            // stateColor, from the base class, writes the status text and colour for this state
            // into the is_borrow view.
            stateColor(state, (TextView) holder.getView(R.id.is_borrow));//状态和颜色
        } else {
            stateColor(state, (TextView) holder.getView(R.id.is_borrow));//状态和颜色
        }
        SwipeLayout swipeLayout = (SwipeLayout) holder.getView(R.id.swipe);
        // Example: "save" gives a red 删除 action, "wait" a yellow 撤回, and any other value, or none,
        // disables swiping.
        if ("save".equals(state)) {
            swipeLayout.setRightSwipeEnabled(true);
            holder.set(R.id.iv_edit, "删除");
            holder.setBackground(R.id.iv_edit, R.color.colorRed);
        } else if ("wait".equals(state)) {
            holder.set(R.id.iv_edit, "撤回");
            holder.setBackground(R.id.iv_edit, R.color.color_Yellow);
            swipeLayout.setRightSwipeEnabled(true);
        } else {
            swipeLayout.setRightSwipeEnabled(false);
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String clickAction, Bundle bundle) {
        super.onRecyclerItemClick(position, clickAction, bundle);
        // The row's audit_state is added to the bundle for CreateSealApplyActivity.
        bundle.putString("audit_state", JsonUtil.get(adapter.get(position), "audit_state"));
        readyGo(CreateSealApplyActivity.class, bundle);//印章申请
    }

    /**
     * Runs the swipe action offered in onBindViewHolder; the same audit_state test picks delete
     * for drafts or cancel for pending ones, and any other state does nothing.
     */
    @Override
    public void onItemEdit(int position, JsonObject data) {
        //我的申请是删除或者撤销
        String state = JsonUtil.get(data, "audit_state");
        // pid is used only by the cancel request; the delete branch works from the position
        // instead.
        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("pid", JsonUtil.get(data, "pid"));
        if ("save".equals(state)) {//草稿状态需要删除
            onItemDelete(position);
        } else if ("wait".equals(state)) {//待审核状态需要撤回
            // Preconditions.checkNotNull throws with the given message if getCancelPath returns
            // null; here it returns sealapply/cancel.json.
            presenter.fetchData(1008, Preconditions.checkNotNull(getCancelPath(), "'getCancelPath' method must be override."), param);
        }
    }

}
