/*
 * Shows a searchable list of posts from group/pageList.json, sorted ascending by group_name. The
 * search button reloads the list, filtering on the search box text as group_name. Tapping a row
 * opens CreatePostActivity for that row's group_id, and the add button opens it empty. Delete asks
 * for confirmation, then sends the row's group_id to group/delete.json.
 */
package com.rallanix.ui.oa.post;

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
import com.rallanix.bean.SafeDisclose;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.Map;

public class PostListFragment extends FormRecyclerFragment {

    /**
     * Looked up in init and read by getJsonParam, so list parameters can only be built after init
     * has run.
     */
    private EditText et_all_search;

    @Override
    protected String getListPath() {
        return "group/pageList.json";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getOrderName() {
        return "group_name";
    }

    @Override
    protected String getJsonParam() {
        // Trimmed, so a search for "  abc " filters on "abc".
        String group_name = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("group_name", group_name);
        return jsonObject.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_role_list;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索岗位名称");

        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setText("搜索");
        tvFilter.setVisibility(View.VISIBLE);
        // autoRefresh re-runs the list request, which reads the current search text through
        // getJsonParam.
        tvFilter.setOnClickListener(v -> autoRefresh());

        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreatePostActivity.class));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject bean,
                                 int position) {
        super.onBindViewHolder(holder, bean, position);
        // Shows the row's group_name field in the title view of item_role_list.
        holder.set(R.id.title, "group_name", bean);
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle savedInstanceState) {
        super.onRecyclerItemClick(position, pid, savedInstanceState);
        // position is the adapter position. The row's group_id becomes pid, so
        // CreatePostActivity loads that post.
        savedInstanceState.putString("pid", JsonUtil.get(adapter.get(position), "group_id"));
        readyGo(CreatePostActivity.class, savedInstanceState);
    }

    @Override
    protected String getDeletePath() {
        return "group/delete.json";
    }

    @Override
    public void onItemDelete(final int position) {
        new CenterDialog()
                .setTitle("确认要删除这条数据？")
                .setOnAffirmListener(() -> {
                    Map<String, Object> param = MapConstants.getEmptyMap();
                    // The position is read when the user confirms, not when the dialog opens, so
                    // the row must still sit at that adapter position.
                    param.put("group_id", JsonUtil.get(adapter.get(position), "group_id"));
                    // Uses the fixed request tag 1007 and parses the reply as SafeDisclose.
                    // checkNotNull throws with the given message only if getDeletePath returns
                    // null.
                    presenter.fetchData
                            (1007, Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method" +
                                    " must be override."), param, true, true, new TypeToken<SafeDisclose>() {
                            }.getType(), null);
                }).show(activity.getSupportFragmentManager());
    }
}
