/*
 * Builds the attendance submission form: a read-only date row, a single-person reviewer picker and
 * an attachments row. initParams fills the date, record id, attachment id and reviewer from Intent
 * extras. getDetail then either loads attachments by id or goes straight to loadOther. Submitting
 * posts to the create path with the record pid and a fixed data_status, after dropping user_name
 * from the params.
 */
package com.rallanix.module.saas.projectmanage.attendance.member;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @function 考勤提交
 */
public class CreateAttendanceCommitActivity extends FormActivity {
    String check_in_date; // 考勤日期
    String checkPid; // 考勤Id
    String check_user_name; // 审核人姓名
    String check_user; // 审核人Id

    @Override
    protected String getCreatePath() {
        return "projectgroupkaoqin/update.json";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // pid comes from the Intent extra read in initParams, and data_status is "1" on every
        // submit.
        params.put("pid", checkPid);
        params.put("data_status", "1");
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Each missing extra falls back to an empty string, so the form rows show blank text
        // rather than null.
        check_in_date = intent.getExtras().getString("check_in_date", "");
        checkPid = intent.getExtras().getString("pid", "");
        // attach_id is an inherited field, set here so that getDetail can choose its path.
        attach_id = intent.getExtras().getString("attach_id", "");
        check_user_name = intent.getExtras().getString("check_user_name", "");
        check_user = intent.getExtras().getString("check_user", "");
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getComponentConfigs(jsonObject, this.attaches);
    }

    @Override
    protected String getModuleName() {
        return "attendance_commit";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "考勤表";
    }

    @Override
    public void getDetail() {
        // A missing attach_id extra leaves this empty, so the attachment fetch is skipped.
        if (TextUtils.isEmpty(attach_id))
            loadOther();
        else
            getAttaches(attach_id);
    }

    @Override
    protected void commitForm() {
        // user_name is removed from the collected params before the inherited submit sends them.
        params.remove("user_name");
        super.commitForm();
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject, List<Attach> attaches) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        // This row is display-only, and check_in_date serves as both its shown text and its value.
        componentConfigs.add(new ComponentConfig().setTitle("考勤日期").setMust(false).setCanChange(false).setShowInfo(check_in_date).setValue(check_in_date));
        // The reviewer's name is shown while their id is the value under key check_user.
        componentConfigs.add(new ComponentConfig().setTitle("审核人").setKey("check_user").setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL_PROJECT).setShowInfo(check_user_name).setValue(check_user));
        // getComponentConfig passes this.attaches here, so whatever getAttaches filled is shown.
        componentConfigs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));

        return componentConfigs;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.save);
        // The save item stays visible only when tag equals TAG_CREATE and is hidden in any other
        // mode.
        if (tag != TAG_CREATE) item.setVisible(false);
        return true;
    }

}
