/*
 * Shows one member's log-completion counts for a given year and month. initParams reads year and
 * month from the launching intent. getDetail sends them, with the inherited pid as user_id, to the
 * log-statistics endpoint under TAG_DETAIL. getComponentConfig turns the JSON object it receives
 * into six labelled rows: completed and uncompleted daily, weekly and monthly counts. getDetail
 * reads the year and month fields that initParams sets, so initParams has to run first for the
 * request to carry them.
 */
package com.rallanix.ui.oa.statistics;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
* 历史日志统计
* */
public class MemberStatisticsLogFragment extends FormFragment {


    /**
     * The four form hooks for module, form name, create path and update path all return empty
     * strings. The only request this class issues itself is the detail fetch in getDetail.
     */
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
     * Filled by initParams from the intent extras and read in this class only by getDetail. A
     * missing extra leaves the empty string, which is then sent as is.
     */
    String year;
    String month;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        year = intent.getExtras().getString("year", "");
        month = intent.getExtras().getString("month", "");
        LogUtil.f("===year===" + year);
    }

    @Override
    protected String getDetailUrl() {
        return "oalog/getLogStatisticsByUserId.json";
    }

    @Override
    public void getDetail() {
        // Clears the inherited attaches field, then builds a new map holding user_id from the
        // inherited pid plus the year and month read in initParams, and fetches it tagged
        // TAG_DETAIL.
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


        // Each row reads the same JSON field twice, once as shown text and once as value. Rows
        // appear in the order they are added: daily done and not done, then weekly, then monthly.
        List<ComponentConfig> components = new ArrayList<>();
        components.add(new ComponentConfig()
                .setTitle("日报完成数量")
                .setKey("finish_day_log_count")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("finish_day_log_count")))
                .setValue(JsonUtil.get(data, "finish_day_log_count")));
        components.add(new ComponentConfig()
                .setTitle("日报未完成数量")
                .setKey("un_finish_day_log_count")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("un_finish_day_log_count")))
                .setValue(JsonUtil.get(data, "un_finish_day_log_count")));
        components.add(new ComponentConfig()
                .setTitle("周报完成数量")
                .setKey("finish_week_log_count")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("finish_week_log_count")))
                .setValue(JsonUtil.get(data, "finish_week_log_count")));
        components.add(new ComponentConfig()
                .setTitle("周报未完成数量")
                .setKey("un_finish_week_log_count ")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("un_finish_week_log_count")))
                .setValue(JsonUtil.get(data, "un_finish_week_log_count")));
        components.add(new ComponentConfig()
                .setTitle("月报完成数量")
                .setKey("finish_month_log_count ")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("finish_month_log_count")))
                .setValue(JsonUtil.get(data, "finish_month_log_count")));
        components.add(new ComponentConfig()
                .setTitle("月报未完成数量")
                .setKey("un_finish_month_log_count ")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("un_finish_month_log_count")))
                .setValue(JsonUtil.get(data, "un_finish_month_log_count")));

        return components;
    }


    @Override
    public String getPageTitle() {
        return "日志";
    }
}
