/*
 * Builds the task create, edit and detail form on top of FormActivity: it supplies the server
 * paths, layout and module name, and describes each form field as a ComponentConfig filled from
 * the loaded detail JSON. The "type" extra set by the list fragment is stored in initParams and
 * decides whether the completion time and delay reason fields appear. The save and commit buttons
 * set data_status to "0" or "1" before the inherited savePublic runs, and
 * addOtherEditOrCreateParams sends that value along with task_status "0". In detail mode the
 * buttons are hidden and the menu item becomes an edit action for records whose data_status is
 * "0".
 */
package com.rallanix.ui.oa.task.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;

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
import java.util.Map;

public class CreateTaskPublishActivity extends FormActivity {

    @Override
    protected String getCreatePath() {
        return "task/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "task/update.json";
    }

    @Override
    protected String getDetailUrl() {
        return "task/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "任务";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_task_publish;
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject dataInfo) {

        // Delegates to the public builder and passes the inherited attaches list to the attachment
        // field.
        return getComponentConfigs(dataInfo, attaches);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // data_status is assigned before savePublic so that the value addOtherEditOrCreateParams
        // later puts into the request matches the button pressed: save sends "0" and commit sends
        // "1".
        findView(R.id.btn_save).setOnClickListener(v -> {
            data_status = "0";
            savePublic();
        });
        findView(R.id.btn_commit).setOnClickListener(v -> {
            data_status = "1";
            savePublic();
        });
        // In detail mode both action buttons are set to GONE, which also removes the space they
        // take in the layout.
        if (tag == TAG_DETAIL) {
            findView(R.id.btn_save).setVisibility(View.GONE);
            findView(R.id.btn_commit).setVisibility(View.GONE);
        } else {
            findView(R.id.btn_save).setVisibility(View.VISIBLE);
            findView(R.id.btn_commit).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // In detail mode the single menu item serves as an edit entry.
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setTitle("编辑");
        }
        // The item shows only in detail mode when the data_status extra is "0". It stays hidden in
        // create and edit modes. Because the tag is checked first, the intent extras are read only
        // in detail mode.
        if (tag == TAG_DETAIL && "0".equals(getIntent().getExtras().get("data_status"))) {
            menu.findItem(R.id.save).setVisible(true);
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    protected String getModuleName() {
        return "create_task_publish";
    }


    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> data) {
        super.addOtherEditOrCreateParams(data);
        // Every create or update sends task_status "0" together with the flag set by the most
        // recent button press.
        data.put("task_status", "0");
        data.put("data_status", data_status);
    }

    /**
     * Assigned only by the two button listeners, so it stays null until one of them is pressed.
     */
    String data_status;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The list fragment passes its page status as "type" (0 unfinished, 1 completed, 2
        // overdue). The value is -1 when the extra is absent, and then only the base fields are
        // built.
        task_statu = getIntent().getIntExtra("type", -1);
    }

    int task_statu;

    /**
     * Fields are added in display order. Each one shows and submits the same stored value, except
     * the manager field, which shows manager_name and submits manager_id. Only the participants
     * and attachment fields call setMust(false).
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject dataInfo, List<Attach> attaches) {
        List<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig().setTitle("任务标题")
                .setKey("task_title")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(dataInfo, "task_title"))
                .setValue(JsonUtil.get(dataInfo, "task_title")));
        list.add(new ComponentConfig().setTitle("开始时间")
                .setKey("task_start_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(dataInfo, "task_start_time"))
                .setValue(JsonUtil.get(dataInfo, "task_start_time")));
        list.add(new ComponentConfig().setTitle("到期时间")
                .setKey("task_end_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(dataInfo, "task_end_time"))
                .setValue(JsonUtil.get(dataInfo, "task_end_time")));
        list.add(new ComponentConfig().setTitle("任务负责人")
                .setKey("manager_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL)
                .setShowInfo(JsonUtil.get(dataInfo, "manager_name"))
                .setValue(JsonUtil.get(dataInfo, "manager_id")));
        list.add(new ComponentConfig().setTitle("任务内容")
                .setKey("task_remark")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(dataInfo, "task_remark"))
                .setValue(JsonUtil.get(dataInfo, "task_remark")));
        // Status 1 (completed) adds a finish time and a delay reason, so the list has nine entries
        // instead of seven.
        if (task_statu == 1) {
            list.add(new ComponentConfig().setTitle("完成时间")
                    .setKey("finish_time")
                    .setType(ComponentType.SELECT)
                    .setSelectType(SelectType.DATE)
                    .setShowInfo(JsonUtil.get(dataInfo, "finish_time"))
                    .setValue(JsonUtil.get(dataInfo, "finish_time")));
            list.add(new ComponentConfig().setTitle("延期原因")
                    .setKey("delay_reason")
                    .setType(ComponentType.MULTI_INPUT)
                    .setShowInfo(JsonUtil.get(dataInfo, "delay_reason"))
                    .setValue(JsonUtil.get(dataInfo, "delay_reason")));
        }
        // Participant names and ids go under separate keys. The field is prefilled from the
        // sendUserList array, parsed into SendUserBean objects.
        list.add(new ComponentConfig().setTitle("任务参与人")
                .setMust(false)
                .setKey_user_name("user_names")
                .setKey_user_id("user_ids")
                .setType(ComponentType.COPIER)
                .setSendUserBeans(JsonUtil.getList(dataInfo, "sendUserList", new TypeToken<List<SendUserBean>>() {
                }.getType()))
                .setUser_name(JsonUtil.get(dataInfo, "user_names"))
                .setUser_id(JsonUtil.get(dataInfo, "user_ids")));
        list.add(new ComponentConfig().setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return list;
    }
}
