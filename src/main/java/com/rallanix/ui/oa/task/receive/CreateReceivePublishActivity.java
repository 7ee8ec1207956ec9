/*
 * Builds the form for opening a task the user takes part in, on top of FormActivity. It supplies
 * the field list, the layout, the module and form names and the create, detail and update paths.
 * initParams stores the "type" extra in task_statu. getComponentConfigs then reads that status to
 * decide whether the completion-time and delay-reason fields are added. getComponentConfig passes
 * the inherited attaches list through so the attachment field shows it.
 */
package com.rallanix.ui.oa.task.receive;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

public class CreateReceivePublishActivity extends FormActivity {
    /**
     * Task status taken from the "type" extra, or -1 when the extra is absent. TaskReceiveFragment
     * sends its tab status here (0, 1 or 2), and only 1 changes the field list.
     */
    int task_statu;

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject item) {
        // attaches is not declared in this class, so it comes from FormActivity.
        return getComponentConfigs(item, attaches);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.save);
        // The save item is inflated but hidden, so the toolbar offers no save action on this form.
        item.setVisible(false);
        return true;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        task_statu = getIntent().getIntExtra("type", -1);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject item, List<Attach> attaches) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        // Each field's key names the JSON property it is read from and saved under. Display text
        // and value both come from that same property.
        componentConfigs.add(new ComponentConfig().setTitle("任务标题").setKey("task_title").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(item, "task_title")).setValue(JsonUtil.get(item, "task_title")));
        componentConfigs.add(new ComponentConfig().setTitle("开始时间").setKey("task_start_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(item, "task_start_time")).setValue(JsonUtil.get(item, "task_start_time")));
        componentConfigs.add(new ComponentConfig().setTitle("到期时间").setKey("task_end_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(item, "task_end_time")).setValue(JsonUtil.get(item, "task_end_time")));
        // The person field shows manager_name but holds manager_id as its value, so the two
        // properties must match for the prefill to be consistent.
        componentConfigs.add(new ComponentConfig().setTitle("任务负责人").setKey("manager_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setShowInfo(JsonUtil.get(item, "manager_name")).setValue(JsonUtil.get(item, "manager_id")));
        componentConfigs.add(new ComponentConfig().setTitle("任务内容").setKey("task_remark").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(item, "task_remark")).setValue(JsonUtil.get(item, "task_remark")));
        // Only status 1 (completed) adds these two fields. Statuses 0 and 2, and -1 from a missing
        // extra, skip them.
        if (task_statu == 1) {
            componentConfigs.add(new ComponentConfig().setTitle("完成时间").setKey("finish_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(item, "finish_time")).setValue(JsonUtil.get(item, "finish_time")));
            componentConfigs.add(new ComponentConfig().setTitle("延期原因").setKey("delay_reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(item, "delay_reason")).setValue(JsonUtil.get(item, "delay_reason")));
        }
        // The participant field is optional and uses separate keys for names and ids. It is
        // prefilled from user_names, user_ids and the sendUserList array parsed as SendUserBean
        // objects.
        componentConfigs.add(new ComponentConfig().setTitle("任务参与人").setMust(false).setKey_user_name("user_names").setKey_user_id("user_ids").
                setSendUserBeans(JsonUtil.getList(item, "sendUserList", new TypeToken<List<SendUserBean>>() {
                }.getType())).setType(ComponentType.COPIER).setUser_name(JsonUtil.get(item, "user_names")).setUser_id(JsonUtil.get(item, "user_ids")));
        // The optional attachment field is backed by the list passed in.
        componentConfigs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return componentConfigs;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_task_approval;
    }

    @Override
    protected String getModuleName() {
        return "create_task_receive";
    }

    @Override
    protected String getFormName() {
        return "任务";
    }

    /**
     * This path and the detail and update paths below are relative endpoint names handed to
     * FormActivity.
     */
    @Override
    protected String getCreatePath() {
        return "task/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "task/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "task/update.json";
    }
}
