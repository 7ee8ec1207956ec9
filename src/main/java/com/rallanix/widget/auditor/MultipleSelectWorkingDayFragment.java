/*
 * Shows the seven weekdays as a local checklist, with no server request, and returns the ticked
 * ones. initParams splits the comma-separated ids passed in "data". autoRefresh then builds rows
 * with pid "1" to "7", takes their names from MapConstants.getWorkingDay(), and ticks the ids
 * found in the split. onBindViewHolder only mirrors each checkbox into its row's "check" property.
 * ok() walks the adapter rather than a map and returns a WorkingDayBean under RESULT_OK.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.WorkingDayBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MultipleSelectWorkingDayFragment extends FormRecyclerFragment {
    /**
     * Ids from the caller. Example: "1,3,5" gives ["1","3","5"]. An empty string gives [""], which
     * matches no day.
     */
    String[] split;

    public void ok() {
        StringBuffer pid = new StringBuffer();
        StringBuffer name = new StringBuffer();
        // Rows are visited in adapter order, so the result follows weekday order, not tick order.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JsonObject key = adapter.get(i);
            String id = JsonUtil.get(key, "pid");
            String workingDay = JsonUtil.get(key, "name");
            if (JsonUtil.getBoolean(key, "check")) {
                // An empty buffer marks the first ticked day, which is appended without a
                // separator. Example: ticking days 2 and 5 gives pid "2,5" and the two names
                // joined by "、".
                if (TextUtil.isNullOrEmply(pid.toString())) {
                    pid.append(id);
                    name.append(workingDay);
                } else {
                    pid.append(",");
                    pid.append(id);
                    name.append("、");
                    name.append(workingDay);
                }
            }

        }
        // With nothing ticked, both pid and name are empty strings.
        WorkingDayBean bean = new WorkingDayBean();
        bean.pid = pid.toString();
        bean.name = name.toString();
        Intent intent = new Intent();
        // This putExtra overload needs WorkingDayBean to be Serializable or Parcelable.
        intent.putExtra("data", bean);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The intent and its extras must be non-null here.
        split = intent.getExtras().getString("data", "").split(",");
    }

    @Override
    protected void autoRefresh() {
        List<JsonObject> workingDayList = new ArrayList<>();
        // Each day's pid is its number as a string. The same string looks up its name, e.g. i = 3
        // gives pid "3".
        for (int i = 1; i <= 7; i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("pid", (i) + "");
            jsonObject.addProperty("name", MapConstants.getWorkingDay().get(i + ""));
            // split is always set once initParams has run; this check only guards an earlier call.
            if (split != null) {
                for (int j = 0; j < split.length; j++) {
                    String s = split[j];
                    if (s.equals(i + "")) {
                        jsonObject.addProperty("check", true);
                    }
                }
            }
            workingDayList.add(jsonObject);
        }
        // All seven rows are added in one batch, and both refresh and load-more are turned off.
        adapter.add(workingDayList);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(JsonUtil.get(item, "name"));
        // Only the row's JsonObject is updated by the listener; ok() later reads "check" from it.
        checkBox.setChecked(JsonUtil.getBoolean(item, "check"));
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            item.addProperty("check", b);
        });
    }

    /**
     * Empty on purpose: no network load is made, and rows come only from autoRefresh.
     */
    @Override
    protected void loadData(Map<String, Object> param) {

    }

    @Override
    protected String getListPath() {
        return "";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_working_day;
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }
}
