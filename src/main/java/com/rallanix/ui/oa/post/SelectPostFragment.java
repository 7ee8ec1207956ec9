/*
 * Lists posts so the user can pick one. It uses the same name search and ascending group_name
 * order as the post list, but is limited to the company id stored in SPUtil under key_company_id.
 * Picking a row turns its JSON into a PostBean and returns it as "data", along with the click
 * bundle, in a RESULT_OK Intent. It then finishes the host activity, so the caller receives the
 * choice in its activity result.
 */
package com.rallanix.ui.oa.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.PostBean;
import com.rallanix.utils.SPUtil;

/**
 * 选择岗位
 */
public class SelectPostFragment extends FormRecyclerFragment {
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
        String group_name = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        // busi_id limits the list to the stored company. When no id is saved, the default given
        // here is sent.
        jsonObject.addProperty("busi_id", SPUtil.get("key_company_id",""));
        jsonObject.addProperty("group_name", group_name);
        return jsonObject.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_department;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索岗位名称");

        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setText("搜索");
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setOnClickListener(v -> autoRefresh());

        // The picker can also open the post form to create a new post.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreatePostActivity.class));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject
            bean,
                                 int position) {
        super.onBindViewHolder(holder, bean, position);
        holder.set(R.id.title, "group_name", bean);
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle savedInstanceState) {
        super.onRecyclerItemClick(position, pid, savedInstanceState);
        Intent intent = new Intent();
        // The Parcelable cast selects that putExtra overload. PostBean must implement Parcelable
        // or this throws ClassCastException.
        intent.putExtra("data", (Parcelable) new Gson().fromJson(adapter.get(position), PostBean.class));
        // Merges the click bundle's extras into the result next to "data".
        intent.putExtras(savedInstanceState);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
