/*
 * Shows one quality problem assigned to the user and lets them submit feedback on it. The problem
 * fields come from getComponentConfigs, and showadd appends a feedback section built by
 * getFeedBackConfigs. Before loadOther runs, onAttachSuccess chains two attachment fetches: first
 * the problem's attachments, then the feedback attachments stored under feedback_attach_id. On
 * submit, save narrows the form to the feedback views only, switches to create mode and points
 * attach_id at the feedback attachment group. uploadDeleteFileSuccess then adds that id to params
 * and calls commitForm.
 */
package com.rallanix.module.saas.projectmanage.quality.my;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 我的问题详情
 */
public class CreateMyProblemActivity extends FormActivity {

    /**
     * Request tag for the second attachment fetch, the one for feedback attachments, which lets
     * onAttachSuccess tell its reply apart from the problem-attachment reply.
     */
    public static final int TAG_GET_OTHER_ATTACH = 100888;
    /**
     * "0" means feedback is still pending. It decides whether the feedback fields are editable and
     * whether the submit item appears.
     */
    String feedback_state;
    /**
     * Attachment group for the feedback. It is read from the loaded detail in onAttachSuccess, or
     * set to a new random UUID in save when still empty, so feedback files never share the
     * problem's own group.
     */
    String feedback_attach_id;
    /**
     * Only the feedback views; save swaps them in for the whole form so that only feedback fields
     * are collected.
     */
    List<AbsComponentItemView> thisComponentItemViews;
    /**
     * Stays null until a non-empty feedback-attachment reply arrives, and showadd passes whatever
     * it holds at that moment.
     */
    List<Attach> feedback_attach;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getExtras() must not be null here. A missing key gives "", which later counts as "not
        // pending" and makes the feedback read-only.
        feedback_state = intent.getExtras().getString("feedback_state", "");
    }

    @Override
    protected String getCreatePath() {
        return "projectqualityproblem/addFeedback.json";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject element) {
        return getComponentConfigs(element, attaches, feedback_attach);
    }

    @Override
    protected void showadd() {
        super.showadd();

        // Only "0" gives editable feedback (TAG_CREATE); "1", "" or any other value gives
        // TAG_DETAIL, for example a row already fed back shows its feedback read-only.
        int tag1 = "0".equals(feedback_state) ? TAG_CREATE : TAG_DETAIL;
        // Before the detail has loaded, jsonElement may be null or JsonNull; calling
        // getAsJsonObject on a JsonNull would throw, so null is passed instead.
        JsonObject object = jsonElement == null || jsonElement.isJsonNull() ? null : jsonElement.getAsJsonObject();
        thisComponentItemViews = ComponentFactory.getItemViews(activity, getFeedBackConfigs(object, feedback_attach), tag1);
        // Appended to the inherited list, so until save narrows it the form holds both the problem
        // views and the feedback views.
        componentItemViews.addAll(thisComponentItemViews);
        for (AbsComponentItemView componentItemView : thisComponentItemViews) {
            linearLayout.addView(componentItemView.getRootView());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Submit shows only when the page is in detail mode and feedback is still pending. A
        // read-only project hides it in every case.
        if (tag == TAG_DETAIL && "0".equals(feedback_state)) {
            menu.findItem(R.id.save).setTitle("提交");
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        if (GlobalVariable.getInstance().isRead_only_project()) {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // save() runs only when ClickUtil.isNotFastClick() returns true. The menu item counts as
            // consumed either way.
            if (ClickUtil.isNotFastClick()) {
                save();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    public List<ComponentConfig> getComponentConfigs(JsonObject element, List<Attach> attaches, List<Attach> feedback_attach) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("质量问题").setType(ComponentType.TITLE));
        configs.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(element, "project_name")).setValue(JsonUtil.get(element, "project_name")));
        configs.add(new ComponentConfig().setTitle("问题类型").setKey("type_id").setType(ComponentType.SELECT).setSelectType(SelectType.PROBLEM_CLASSIFY).setShowInfo(JsonUtil.get(element, "type_name")).setValue(JsonUtil.get(element, "type_id")));
        configs.add(new ComponentConfig().setTitle("问题描述").setKey("content").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(element, "content")).setValue(JsonUtil.get(element, "content")));
        configs.add(new ComponentConfig().setTitle("关联计划节点").setKey("plan_id").setMust(false).setType(ComponentType.SELECT).setShowInfo(JsonUtil.get(element, "plan_name")).setValue(JsonUtil.get(element, "plan_id")));
        configs.add(new ComponentConfig().setTitle("责任人").setKey("duty_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL_PROJECT)
                .setShowInfo(JsonUtil.get(element, "duty_name")).setValue(JsonUtil.get(element, "duty_id")));
        configs.add(new ComponentConfig().setTitle("指派时间").setKey("operate_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(element, "operate_time")).setValue(JsonUtil.get(element, "operate_time")));
        configs.add(new ComponentConfig().setTitle("问题附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return configs;
    }

    @NonNull
    public List<ComponentConfig> getFeedBackConfigs(JsonObject element, List<Attach> feedback_attach) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("反馈信息").setMust(false).setType(ComponentType.TITLE));
        configs.add(new ComponentConfig().setTitle("反馈内容").setKey("feedback_content").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(element, "feedback_content")).setValue(JsonUtil.get(element, "feedback_content")));
        configs.add(new ComponentConfig().setTitle("反馈附件").setKey("custom_attach").setMust(false).setType(ComponentType.ATTACHMENTS).setAttaches(feedback_attach));
        return configs;
    }

    @Override
    protected String getDetailUrl() {
        return "projectqualityproblem/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "质量问题";
    }

    @Override
    protected String getModuleName() {
        return "CreateQualityProblemActivity";
    }

    @Override
    protected void save() {
        // Both steps must come before super.save: the base save then works on the feedback views
        // only and in create mode. Here the update path is empty and the create path is the
        // feedback endpoint.
        componentItemViews = thisComponentItemViews;
        tag = TAG_CREATE;
        // An existing feedback group id is reused; a fresh UUID is made only when none came from
        // the detail, so resubmitting adds to the same group.
        if (TextUtil.isNullOrEmply(feedback_attach_id)) {
            feedback_attach_id = UUID.randomUUID().toString();
        }
        attach_id = feedback_attach_id;
        super.save();
    }

    @Override
    public void uploadDeleteFileSuccess() {
        // Runs after the attachment upload or delete step. Without feedback_attach_id in params,
        // the submitted feedback would not carry the group its files were stored under.
        params.put("feedback_attach_id", feedback_attach_id);
        commitForm();
    }

    @Override
    public void onAttachSuccess(int tag, String attach_id, List<Attach> attaches) {
        // Re-read on every callback, so the detail's value replaces any UUID set earlier by save.
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            JsonObject object = jsonElement.getAsJsonObject();
            feedback_attach_id = JsonUtil.get(object, "feedback_attach_id");
        }
        // First reply: keep the problem attachments if any. Then either fetch feedback attachments
        // or, when there is no feedback group, go straight to loadOther. Empty replies leave the
        // earlier lists as they were. Other tags never reach loadOther.
        if (tag == TAG_GET_ATTACHS) {
            if (attaches != null && !attaches.isEmpty()) {
                this.attaches = new ArrayList<>(attaches);
            }
            if (TextUtil.isNullOrEmply(feedback_attach_id)) {
                loadOther();
            } else {
                getAttaches(TAG_GET_OTHER_ATTACH, feedback_attach_id);
            }
        } else if (tag == TAG_GET_OTHER_ATTACH) {
            if (attaches != null && !attaches.isEmpty()) {
                feedback_attach = new ArrayList<>(attaches);
            }
            loadOther();
        }
    }
}
