package com.rallanix.ui.oa.notice.receive;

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

import java.util.Map;

/**
 * List of notices the user received. There is no add button. Read status decides each row's state
 * label.
 */
public class NoticeReceiveFragment extends FormRecyclerFragment {
    private EditText et_all_search;

    public boolean isReady;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes true whatever the argument is.
        super.setUserVisibleHint(true);
    }

    @Override
    protected String getJsonParam() {
        String value = et_all_search.getText().toString().trim();
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("notice_title", value);
        return jsonParams.toString();
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        et_all_search = rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索标题");
        TextView tv_filter = rootView.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(view -> autoRefresh());
        // Received notices cannot be created from here.
        rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        isReady = true;
    }

    @Override
    protected void autoRefresh() {
        // Unlike the publish list, this does not ask the host activity to reload its approval
        // list.
        super.autoRefresh();
        loadCount();
    }

    public void refreshList(){
        resetRecycler();
        requestList();
    }
    @Override
    public <D> void dataSuccess(int tag, String url, HttpResponse<D> response) {
        super.dataSuccess(tag, url, response);
        // Tag 111 is the count request. The host must be NoticeActivity.
        if (tag == 111) {
            NoticeCountBean noticeCountBean = (NoticeCountBean) response.getResult();
            NoticeActivity activity = (NoticeActivity) getActivity();
            activity.setMsgViewParams(1, "我审核的", noticeCountBean.check_count);
            activity.setMsgViewParams(2, "我接收的", noticeCountBean.read_count);
        }
    }

    protected void loadCount() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        presenter.fetchData(111, "checkuser/getUnCheckAndReadCountOfNotice.json",
                map, false, new TypeToken<NoticeCountBean>(){}.getType(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_notice_approval_list;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        TextView state = holder.getView(R.id.state);
        String isRead = JsonUtil.get(item, "read_status");
        readColor(isRead, state);
        holder.set(R.id.title, "notice_title", item)
                .set(R.id.name, "notice_info", item)
                .set(R.id.time, "create_time", item);
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        JsonObject jsonElements = adapter.get(position);
        String busi_id = JsonUtil.get(jsonElements, "busi_id");
        String isRead = JsonUtil.get(jsonElements, "read_status");
        bundle.putString("busi_id", pid);
        bundle.putString("pid", pid);
        // The status is copied into the bundle before the item is overwritten below, so the detail
        // screen still sees "0" and posts the read record.
        bundle.putString("read_status", isRead);
        //已阅
        jsonElements.addProperty("read_status", "1");
        // The list's refresh header is its row 0, so item i is row i + 1.
        adapter.notifyItemChanged(position + 1, jsonElements);
        readyGo(CreateNoticeReceiveActivity.class, bundle);
    }

    @Override
    protected String getDeletePath() {
        return "notice/delete.json";
    }

    @Override
    protected String getListPath() {
        return "notice/pageListOfPass.json";
    }

    @Override
    public String getPageTitle() {
        return "我接收的";
    }

    @Override
    protected String getOrderName() {
        // Empty name and type: no sort order is requested for this list.
        return "";
    }

    @Override
    protected String getOrderType() {
        return "";
    }
}
