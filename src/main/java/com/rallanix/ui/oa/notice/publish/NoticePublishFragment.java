/*
 * Lists the notices the current user published, searched by title and sorted by create_time in
 * descending order. Each row shows title, creator, time and a coloured state label, with edit and
 * delete icons chosen by audit_state. Tapping a row opens CreateNoticePublishActivity and passes
 * audit_state along; that screen uses it to decide its menu. Every autoRefresh also requests the
 * review and read counts, which dataSuccess writes into two message views of the host, so the host
 * must be a NoticeActivity.
 */
package com.rallanix.ui.oa.notice.publish;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.util.Preconditions;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.NoticeCountBean;
import com.rallanix.bean.SafeDisclose;
import com.rallanix.ui.oa.notice.NoticeActivity;
import com.rallanix.utils.JsonUtil;

import java.util.Map;

public class NoticePublishFragment extends FormRecyclerFragment {
    private EditText et_all_search;
    /**
     * 视图初始化完成后置为 true
     */
    public boolean isReady;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Ignores the argument and always reports the fragment as visible to the base class.
        super.setUserVisibleHint(true);
    }

    @Override
    protected String getJsonParam() {
        // et_all_search is assigned in init, so this must not run before init; an empty box sends
        // an empty notice_title.
        String value = et_all_search.getText().toString().trim();
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("notice_title", value);
        return jsonParams.toString();
    }

    public void refreshList(){
        // Clears the recycler state before the list is requested again.
        resetRecycler();
        requestList();
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        et_all_search = rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索标题");
        TextView tv_filter = rootView.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The search button runs a full autoRefresh, so the counts are reloaded along with the
        // filtered list.
        tv_filter.setOnClickListener(view -> autoRefresh());
        rootView.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateNoticePublishActivity.class));
        // Set last, so isReady turns true only after every view above is wired.
        isReady = true;
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
        loadCount();
        // Only a visible fragment asks the host to reload its approval list and count; the cast
        // fails if the host is not NoticeActivity.
        if (isFragmentVisible()) {
            ((NoticeActivity) getActivity()).loadApprovalListAndCount();
        }
    }

    @Override
    public <D> void dataSuccess(int tag, String url, HttpResponse<D> response) {
        super.dataSuccess(tag, url, response);
        // 111 is the code loadCount uses; the result is already a NoticeCountBean because
        // loadCount passes that type. Slot 1 receives the count awaiting review and slot 2 the
        // count received.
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
        return R.layout.item_notice_list;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        TextView state = holder.getView(R.id.state);
        String audit_state = JsonUtil.get(item, "audit_state");
        stateColor(audit_state, state);
        holder.set(R.id.title, "notice_title", item)
                .set(R.id.name, "creator_name", item)
                .set(R.id.time, "create_time", item);

        // Drafts show only the delete icon and notices awaiting review show only the edit icon.
        // Any other state, including a missing one, shows neither icon.
        if("save".equals(audit_state)){
            holder.setVisibility(R.id.iv_edit, View.GONE);
            holder.setVisibility(R.id.iv_delete, View.VISIBLE);
        }else if("wait".equals(audit_state)){
            holder.setVisibility(R.id.iv_edit, View.VISIBLE);
            holder.setVisibility(R.id.iv_delete, View.GONE);
        }else{
            holder.setVisibility(R.id.iv_edit, View.GONE);
            holder.setVisibility(R.id.iv_delete, View.GONE);
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        JsonObject jsonElements = adapter.get(position);
        String audit_state = JsonUtil.get(jsonElements, "audit_state");
        // CreateNoticePublishActivity reads this extra in initParams; without it that screen's
        // audit_state would be "".
        bundle.putString("audit_state", audit_state);
        readyGo(CreateNoticePublishActivity.class, bundle);
    }

    @Override
    public void onItemEdit(int position, JsonObject item) {
        // The edit icon, shown only on "wait" rows, opens no editor: it sends the row's pid to the
        // cancel path under code 1008, with the reply typed as SafeDisclose.
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", JsonUtil.get(item, "pid"));
        // checkNotNull throws a NullPointerException with this message if a subclass returns null
        // from getCancelPath.
        presenter.fetchData(1008, Preconditions.checkNotNull(getCancelPath(), "'getCancelPath' method must be override."), params, true, new TypeToken<SafeDisclose>() {
        }.getType());
    }

    protected String getCancelPath(){
        return "notice/cancel.json";
    }

    @Override
    protected String getDeletePath() {
        return "notice/delete.json";
    }

    @Override
    protected String getListPath() {
        return "notice/pageList.json";
    }

    @Override
    public String getPageTitle() {
        return "我发布的";
    }

    @Override
    protected String getOrderName() {
        // With getOrderType this puts the newest notices first.
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }
}
