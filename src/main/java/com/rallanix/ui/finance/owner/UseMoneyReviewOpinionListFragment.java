/*
 * Lists the review opinions for one spend record as a tab. initParams reads the ids from the
 * fragment arguments, and getJsonParam sends spend_detail_id as the filter to
 * projectidea/pageList.json, sorted ascending by spend_detail_id. Each row shows the mapped task
 * name, the opinion text and the last-modified time. A click opens CreditReviewDetailActivity with
 * the whole row serialized as JSON.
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

public class UseMoneyReviewOpinionListFragment extends FormRecyclerFragment {

    private String credit_id;
    private String project_id;
    private String spend_detail_id;
    int type;

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("spend_detail_id", spend_detail_id);
        return jsonObject.toString();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The ids are read from getArguments, so the fragment must be created through newInstance
        // with a bundle attached.
        Bundle bundle = getArguments();
        credit_id = bundle.getString("credit_id");
        project_id = bundle.getString("project_id");
        spend_detail_id = bundle.getString("spend_detail_id");
        // Defaults to 0 when the host did not put a type.
        type = bundle.getInt("type", 0);
    }

    @Override
    protected String getListPath() {
        return "projectidea/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_credit_review;
    }

    @Override
    protected String getOrderName() {
        return "spend_detail_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        // The left column maps task_id through MapConstants.parseTaskId. The right column passes
        // the idea text together with its own TextView to parseIdea.
        holder
                .set(R.id.tv_left, MapConstants.parseTaskId(JsonUtil.get(jsonObject, "task_id")))
                .set(R.id.tv_right, parseIdea(JsonUtil.get(jsonObject, "idea"), (TextView) holder.getView(R.id.tv_right)))
                .set(R.id.tv_time, JsonUtil.get(jsonObject, "last_modify_time"))
        ;
    }

    @Override
    public void onRecyclerItemClick(int position, String model, Bundle bundle) {
        super.onRecyclerItemClick(position, model, bundle);
        JsonObject jsonObject = adapter.get(position);
        // The row is handed over whole as a Gson string under "json" rather than as separate ids.
        bundle.putString("json", new Gson().toJson(jsonObject));
        Intent intent = new Intent(activity, CreditReviewDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Attaches the given bundle as arguments, which initParams reads later.
     */
    public static UseMoneyReviewOpinionListFragment newInstance(Bundle bundle) {
        UseMoneyReviewOpinionListFragment fragment = new UseMoneyReviewOpinionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        return "审核意见";
    }
}
