/*
 * Shows one member's task counts for a given year and month as four rows. initParams copies year
 * and month from the intent extras. getDetail sends them, with the inherited pid as user_id, to
 * the task-statistics endpoint under TAG_DETAIL. getComponentConfig maps the JSON object it
 * receives onto rows for total, finished, unfinished and overdue tasks. initParams has to run
 * before getDetail, since the request reads the two fields it sets.
 */
package com.rallanix.ui.oa.statistics;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
* 任务统计
* */
public class MemberStatisticsTaskFragment extends FormFragment {


    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    /**
     * Both default to the empty string when the extra is absent. Unlike the log screen, nothing is
     * logged here.
     */
    String year;
    String month;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        year = intent.getExtras().getString("year", "");
        month = intent.getExtras().getString("month", "");
    }

    @Override
    protected String getDetailUrl() {
        return "task/getTaskStatisticsByUserId.json";
    }

    @Override
    public void getDetail() {
        // Same request shape as the log statistics screen: attaches is cleared, then user_id, year
        // and month go into a new map. Only the endpoint differs.
        attaches = null;
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("user_id", pid);
        params.put("year", year);
        params.put("month", month);
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getSubContractComponentConfigs(data);
    }

    public List<ComponentConfig> getSubContractComponentConfigs(JsonObject data) {


        // Each row takes both its shown text and its value from the one JSON field its key names.
        // A renamed server field therefore has to be changed in all three places of its row.
        List<ComponentConfig> components = new ArrayList<>();
        components.add(new ComponentConfig()
                .setTitle("任务总数")
                .setKey("total_tasks")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("total_tasks")))
                .setValue(JsonUtil.get(data, "total_tasks")));
        components.add(new ComponentConfig()
                .setTitle("已完成任务数")
                .setKey("finish_tasks")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("finish_tasks")))
                .setValue(JsonUtil.get(data, "finish_tasks")));
        components.add(new ComponentConfig()
                .setTitle("未完成任务数")
                .setKey("unFinish_tasks")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("unFinish_tasks")))
                .setValue(JsonUtil.get(data, "unFinish_tasks")));
        components.add(new ComponentConfig()
                .setTitle("超期任务数")
                .setKey("overtime_tasks")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("overtime_tasks")))
                .setValue(JsonUtil.get(data, "overtime_tasks")));
        return components;
    }

    @Override
    public String getPageTitle() {
        return "任务";
    }
}
