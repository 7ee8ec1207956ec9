package com.rallanix.ui.oa.notice.approval;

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
import com.rallanix.bean.NoticeCountBean;
import com.rallanix.ui.oa.notice.NoticeActivity;
import com.rallanix.utils.JsonUtil;

/**
 * 我审核的
 */
public class NoticeApprovalFragment extends FormRecyclerFragment {

    /**
     * NoticeActivity checks this before refreshing the tab. It is set true only at the end of
     * init.
     */
    public boolean isReady;
    private EditText et_all_search;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }


    @Override
    protected String getListPath() {
        return "checkuser/pageListOfNotice.json";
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
    protected String getJsonParam() {
        // The search text is sent as check_title. An empty box sends an empty string.
        String text = et_all_search.getText().toString().trim();
        JsonObject obj = new JsonObject();
        obj.addProperty("check_title", text);
        return obj.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索标题");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);

        // This is set last, after et_all_search is bound, because getJsonParam reads that view on
        // every list request.
        isReady = true;
    }

    public void refreshList() {
        resetRecycler();
        requestList();
    }


    @Override
    public String getPageTitle() {
        return "我审核的";
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
        loadCount();
        // Only the visible tab pushes refreshes to the other two. Those tabs run refreshList, not
        // autoRefresh, so the refresh does not come back here.
        if (isFragmentVisible()){
            NoticeActivity activity= (NoticeActivity) getActivity();
            activity.loadReceiveListAndCount();
            activity.loadPublishListAndCount();
        }
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> result) {
        super.dataSuccess(requestCode, msg, result);
        // Request 111 is the count from loadCount. One response updates tabs 1 and 2. Their
        // four-character titles must match what NoticeActivity colours from index 4.
        if (requestCode == 111){
            NoticeCountBean countBean= (NoticeCountBean) result.getResult();
            NoticeActivity activity= (NoticeActivity) getActivity();
            activity.setMsgViewParams(1,"我审核的",countBean.check_count);
            activity.setMsgViewParams(2,"我接收的",countBean.read_count);
        }
    }

    protected void loadCount() {
        // Request code 111 must match the check in dataSuccess. The response is parsed into
        // NoticeCountBean.
        presenter.fetchData(111, "checkuser/getUnCheckAndReadCountOfNotice.json", MapConstants.getEmptyMap(),false,new TypeToken<NoticeCountBean>() {
        }.getType(),null);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_notice_approval_list;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        TextView tvState = (TextView) holder.getView(R.id.state);
        stateColor(JsonUtil.get(jsonObject, "audit_state"), tvState);

        holder.set(R.id.title, "check_title", jsonObject)
                .set(R.id.name, "creator", jsonObject)
                .set(R.id.time, "create_time", jsonObject);

    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // CreateNoticeApprovalActivity.initParams reads both ids back: busi_id loads the notice,
        // and pid identifies the audit sent on submit.
        bundle.putString("busi_id", JsonUtil.get(adapter.get(position), "busi_id"));
        bundle.putString("pid", JsonUtil.get(adapter.get(position), "pid"));
        readyGo(CreateNoticeApprovalActivity.class, bundle);
    }
}
