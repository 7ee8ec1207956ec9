package com.rallanix.ui.oa.task.approval;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.SendUserBean;
import com.rallanix.bean.TaskPublishBean;
import com.rallanix.model.http.ApiUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 任务审批详情
 */

public class CreateTaskApprovalActivity extends FormActivity {
    @BindView(R.id.ll_finish_date)
    LinearLayout llFinishDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_task_approval;
    }

    @Override
    protected String getCreatePath() {
        return null;
    }

    @Override
    protected String getModuleName() {
        return "create_task_approval";
    }

    @Override
    protected String getDetailUrl() {
        return "task/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return null;
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getComponentConfigs(data, attaches);
    }

    @Override
    protected String getFormName() {
        return "任务";
    }

    protected List<AbsComponentItemView> componentItemView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.save);
        item.setVisible(false);
        return true;
    }

    @Override
    public void savePublic() {
        params = ApiUtil.toParams(componentItemView);
        if (params == null)
            return;
        addOtherEditOrCreateParams(params);
        presenter.fetchData(TAG_UPDATE, "task/update.json", params);
    }

    int updateListDetailEvent;
    int task_statu;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        updateListDetailEvent = getIntent().getIntExtra("UPDATE_LIST_DETAIL_EVENT", -1);
        task_statu = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("pid", pid);
        params.put("task_status", 1);
    }


    @Override
    public void dataSuccess(int requestCode, String message, JsonElement jsonElement) {
        super.dataSuccess(requestCode, message, jsonElement);
        if (requestCode == TAG_DETAIL) {
            TaskPublishBean bean2 = new Gson().fromJson(jsonElement, new TypeToken<TaskPublishBean>() {
            }.getType());
            if ("0".equals(bean2.task_status) || "2".equals(bean2.task_status)) {
                linearLayout.removeAllViews();
                componentItemView = ComponentFactory.getItemViews(activity, getComponentConfigsFinish(null, bean2.task_status), TAG_UPDATE);
                for (AbsComponentItemView v : componentItemView) {
                    llFinishDate.addView(v.getRootView());
                }
                findView(R.id.btn_commit).setVisibility(View.VISIBLE);
                findView(R.id.btn_commit).setOnClickListener(o -> savePublic());
            }
            showView();
        }
    }


    public List<ComponentConfig> getComponentConfigsFinish(JsonObject data, String task_status) {
        List<ComponentConfig> components = new ArrayList<>();
        components.add((new ComponentConfig())
                .setTitle("完成时间")
                .setKey("finish_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data, "finish_time"))
                .setValue(JsonUtil.get(data, "finish_time")));
        if ("2".equals(task_status)) {
            components.add((new ComponentConfig())
                    .setTitle("延期原因")
                    .setKey("delay_reason")
                    .setType(ComponentType.MULTI_INPUT)
                    .setShowInfo(JsonUtil.get(data, "delay_reason"))
                    .setValue(JsonUtil.get(data, "delay_reason")));
        }
        return components;
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject data, List<Attach> attaches) {
        List<ComponentConfig> components = new ArrayList<>();
        components.add((new ComponentConfig())
                .setTitle("任务标题")
                .setKey("task_title")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "task_title"))
                .setValue(JsonUtil.get(data, "task_title")));
        components.add((new ComponentConfig())
                .setTitle("开始时间")
                .setKey("task_start_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data, "task_start_time"))
                .setValue(JsonUtil.get(data, "task_start_time")));
        components.add((new ComponentConfig())
                .setTitle("到期时间")
                .setKey("task_end_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data, "task_end_time"))
                .setValue(JsonUtil.get(data, "task_end_time")));
        components.add((new ComponentConfig())
                .setTitle("任务负责人")
                .setKey("manager_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL)
                .setShowInfo(JsonUtil.get(data, "manager_name"))
                .setValue(JsonUtil.get(data, "manager_id")));
        components.add((new ComponentConfig())
                .setTitle("任务内容")
                .setKey("task_remark")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "task_remark"))
                .setValue(JsonUtil.get(data, "task_remark")));
        if (task_statu == 1) {
            components.add((new ComponentConfig())
                    .setTitle("完成时间")
                    .setKey("finish_time")
                    .setType(ComponentType.SELECT)
                    .setSelectType(SelectType.DATE)
                    .setShowInfo(JsonUtil.get(data, "finish_time"))
                    .setValue(JsonUtil.get(data, "finish_time")));
            components.add((new ComponentConfig())
                    .setTitle("延期原因")
                    .setKey("delay_reason")
                    .setType(ComponentType.MULTI_INPUT)
                    .setShowInfo(JsonUtil.get(data, "delay_reason"))
                    .setValue(JsonUtil.get(data, "delay_reason")));
        }
        components.add((new ComponentConfig())
                .setTitle("任务参与人")
                .setMust(false)
                .setKey_user_name("user_names")
                .setKey_user_id("user_ids")
                .setType(ComponentType.COPIER)
                .setSendUserBeans(JsonUtil.getList(data, "sendUserList", new TypeToken<List<SendUserBean>>() {
                }.getType()))
                .setUser_name(JsonUtil.get(data, "user_names"))
                .setUser_id(JsonUtil.get(data, "user_ids")));
        components.add((new ComponentConfig())
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return components;
    }
}
