/*
 * Lists the review opinions recorded for one credit, loading pages from projectidea/pageList.json
 * filtered by project_credit_id and sorted ascending on it. Each row shows the parsed task name,
 * the idea text from parseIdea, which also receives the right-hand TextView, and the last
 * modification time. Tapping a row opens CreditReviewDetailActivity with that row serialized as
 * JSON.
 */
package com.rallanix.ui.finance.owner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

public class ReviewOpinionListFragment extends FormRecyclerFragment {
    private String project_id;
    private String credit_id;
    int type;
    @Override
    protected String getListPath() {
        return "projectidea/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "project_credit_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    /**
     * The filter is sent as a JSON string holding only project_credit_id, taken from the
     * arguments.
     */
    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_credit_id",credit_id);
        return jsonObject.toString();
    }

    /**
     * Like the detail fragment, this reads getArguments() directly, so the fragment must be
     * created through newInstance.
     */
    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = getArguments();
        credit_id = bundle.getString("credit_id");
        project_id = bundle.getString("project_id");
        type = bundle.getInt("type",0);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        holder.set(R.id.tv_left, MapConstants.parseTaskId(JsonUtil.get(data,"task_id")))
                .set(R.id.tv_right,parseIdea(JsonUtil.get(data,"idea"),(TextView)holder.getView(R.id.tv_right)))
                .set(R.id.tv_time,JsonUtil.get(data,"last_modify_time"));

    }

    @Override
    public void onRecyclerItemClick(int position, String tag, Bundle bundle) {
        super.onRecyclerItemClick(position, tag, bundle);
        // The tapped row is converted to JSON with Gson under the key "json" and added to the
        // incoming bundle, which becomes the intent extras.
        JsonObject jsonObject = adapter.get(position);
        bundle.putString("json",new Gson().toJson(jsonObject));
        Intent intent  = new Intent(activity,CreditReviewDetailActivity.class);
        if(bundle!=null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public static ReviewOpinionListFragment newInstance(Bundle bundle){
        ReviewOpinionListFragment fragment = new ReviewOpinionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_credit_review;
    }

    @Override
    public String getPageTitle() {
        return "审核意见";
    }


}
