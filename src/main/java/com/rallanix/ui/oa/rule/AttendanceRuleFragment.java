/*
 * Lists attendance rules sorted by rule name in ascending order, with a search box, a filter
 * button that reloads the list, and an add button. Each row shows the rule name, a type label, an
 * enabled-state label and the participant count, and the state text is colored by its code. The
 * add button opens CreateAttendanceRuleActivity, and tapping a row opens the same activity with
 * the row's data_status added to the bundle.
 */
package com.rallanix.ui.oa.rule;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

public class AttendanceRuleFragment extends FormRecyclerFragment {

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;

    private EditText et_all_search;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The add button launches CreateAttendanceRuleActivity through create().
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            create(CreateAttendanceRuleActivity.class);
        });
        initFilterLayout(view);
    }


    private void initFilterLayout(View view) {
        // et_all_search is assigned here, before initSearch runs below, because initSearch writes
        // to it.
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索规则名称");

        TextView tvSearch = (TextView) view.findViewById(R.id.tv_filter);
        tvSearch.setVisibility(View.VISIBLE);
        // The filter button only reloads the list.
        tvSearch.setOnClickListener(v -> autoRefresh());

        TextView tvMore = (TextView) view.findViewById(R.id.tv_more);
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Resetting the filter empties the search box.
        et_all_search.setText("");
    }

    @Override
    protected String getJsonParam() {
        // The query filter is always an empty JSON object.
        JsonObject jsonObject = new JsonObject();

        return jsonObject.toString();
    }

    @Override
    protected String getListPath() {
        return "kaoqinrule/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "rule_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_rule;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        String data_status = JsonUtil.get(jsonObject, "data_status");

        TextView tvStatus = (TextView) holder.itemView.findViewById(R.id.data_status);
        // The layout's original text colors are cached in a view tag on the first bind. A recycled
        // row that was painted blue can then be restored for any status other than "1".
        if (tvStatus.getTag(R.id.data_status) == null) {
            tvStatus.setTag(R.id.data_status, tvStatus.getTextColors());
        }
        // Only status "1" gets the blue color. Other statuses get the layout's original color.
        if (data_status.equals("1")) {
            holder.setTextColor(R.id.data_status, getResources().getColor(R.color.colorblue));
        } else {
            tvStatus.setTextColor((ColorStateList) tvStatus.getTag(R.id.data_status));
        }
        // Type and status codes are turned into labels through MapConstants maps, and the count
        // gets a fixed label in front.
        holder.set(R.id.rule_name, "rule_name", jsonObject)
                .set(R.id.rule_type, MapConstants.getRuleType().get(JsonUtil.get(jsonObject, "rule_type")))
                .set(R.id.data_status, MapConstants.getEnable().get(data_status))
                .set(R.id.user_count, "参与考勤人数：" + JsonUtil.get(jsonObject, "user_count"));
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        // The tapped row's data_status is added to the bundle passed in from the base class before
        // the rule screen opens.
        bundle.putString("data_status", JsonUtil.get(adapter.get(position), "data_status"));
        readyGo(CreateAttendanceRuleActivity.class, bundle);
    }
}
