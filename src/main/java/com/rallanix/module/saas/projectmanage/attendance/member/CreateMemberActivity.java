/*
 * Create or edit form for one member of a group, built on `FormActivity`.
 * `getMemberComponentConfigs` turns the member's JSON into form components. Each component carries
 * a title, the server key, an input or select type, the text to display and the value to submit.
 * The `group_id` from the launching intent is carried into the edit extras and into every create
 * or update request. The options menu offers save, relabels it for detail mode, and hides it for
 * read-only projects.
 */
package com.rallanix.module.saas.projectmanage.attendance.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateMemberActivity extends FormActivity {

    /**
     * Set in `initParams` from the launching intent's "group_id" extra. Passed on both in the edit
     * extras and in the request params.
     */
    String group_id;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // In detail mode the same save item is relabelled as the edit action ("编辑").
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setTitle("编辑");
        }
        // This check runs after the relabel, so a read-only project hides the item in every mode.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        group_id=intent.getExtras().getString("group_id");
    }

    @Override
    protected void putEditExtras(Bundle extras) {
        super.putEditExtras(extras);
        // Forwards `group_id` so the form opened with these extras can read it back under the same
        // key in its own `initParams`.
        extras.putString("group_id",group_id);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // Adds `group_id` to the request params, so every insert or update request names the
        // member's group.
        params.put("group_id",group_id);
    }

    @Override
    protected String getModuleName() {
        return "member";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject info) {
        return getMemberComponentConfigs(info);
    }

    /**
     * Builds the fields in display order. Free-text fields show and submit the same string. Map
     * selects submit the raw code but show the label that the matching `MapConstants` function
     * returns for it. Name, salary, valid date, sex and phone do not call `setMust(false)`, so
     * they keep `ComponentConfig`'s default; every later field is marked optional.
     */
    public List<ComponentConfig> getMemberComponentConfigs(JsonObject info) {
        ArrayList<ComponentConfig> configs = new ArrayList<ComponentConfig>();
        configs.add(new ComponentConfig().setTitle("姓名").setKey("user_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(info, "user_name")).setValue(JsonUtil.get(info, "user_name")));
        configs.add(new ComponentConfig().setTitle("单位工资(元)").setKey("salary").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(info, "salary")).setValue(JsonUtil.get(info, "salary")));
        configs.add(new ComponentConfig().setTitle("工资生效时间").setKey("valid_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(info, "valid_date")).setValue(JsonUtil.get(info, "valid_date")));
        // Sex is chosen from the gender map. For example, a stored code is submitted unchanged,
        // while the display text is `matchGender` of that code.
        configs.add(new ComponentConfig().setTitle("性别").setKey("user_sex").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getGender()).setShowInfo(MapConstants.matchGender(JsonUtil.get(info, "user_sex"))).setValue(JsonUtil.get(info, "user_sex")));
        configs.add(new ComponentConfig().setTitle("联系电话").setKey("phonenum").setInputType(InputType.PHONE).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(info, "phonenum")).setValue(JsonUtil.get(info, "phonenum")));
        // New members default to not being a manager and being on duty
        if (tag == TAG_CREATE) {
            // In create mode `info` may be null, so a fresh object is made to hold the defaults.
            // When it is not null, the caller's object gains these two properties too.
            if (info == null) info = new JsonObject();
            info.addProperty("is_manager", "0");
            info.addProperty("user_status", "1");
        }
        // Unlike the other map fields, the submitted value is passed through `setYesOrNo` rather
        // than used raw. In create mode the default "0" yields both the shown label and the value.
        configs.add(new ComponentConfig().setTitle("是否为班组负责人").setKey("is_manager").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getYesOrNo()).setShowInfo(MapConstants.matchYesOrNo(JsonUtil.get(info, "is_manager"))).setValue(MapConstants.setYesOrNo(JsonUtil.get(info, "is_manager"))));

        configs.add(new ComponentConfig().setTitle("工种").setKey("work_type").setType(ComponentType.SELECT).setMust(false).setMap(MapConstants.getWorkType(false)).setSelectType(SelectType.MAP).setShowInfo(MapConstants.matchWorkType(JsonUtil.get(info, "work_type"))).setValue(JsonUtil.get(info, "work_type")));
        configs.add(new ComponentConfig().setTitle("专业").setKey("user_major").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(info, "user_major")).setValue(JsonUtil.get(info, "user_major")));
        configs.add(new ComponentConfig().setTitle("工龄").setKey("work_years").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(info, "work_years")).setValue(JsonUtil.get(info, "work_years")));
        configs.add(new ComponentConfig().setTitle("证件号码").setKey("user_card").setType(ComponentType.INPUT).setMust(false).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(info, "user_card")).setValue(JsonUtil.get(info, "user_card")));
        configs.add(new ComponentConfig().setTitle("联系地址").setMust(false).setKey("address").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(info, "address")).setValue(JsonUtil.get(info, "address")));
        configs.add(new ComponentConfig().setTitle("年龄").setKey("age").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(info, "age")).setValue(JsonUtil.get(info, "age")));
        // In create mode `user_status` is "1" from the defaults above, so a new member starts with
        // whatever on-duty label `matchOnDuty` returns for "1".
        configs.add(new ComponentConfig().setTitle("人员状态").setKey("user_status").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getOnDuty(false)).setShowInfo(MapConstants.matchOnDuty(JsonUtil.get(info, "user_status"))).setValue(JsonUtil.get(info, "user_status")));
        return configs;
    }

    @Override
    protected String getDetailUrl() {
        // Detail, update and create endpoints are the same ones `MemberDetailFragment` uses.
        return "projectgroupuser/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "人员信息";
    }

    @Override
    protected String getUpdatePath() {
        return "projectgroupuser/update.json";
    }

    @Override
    protected String getCreatePath() {
        return "projectgroupuser/insert.json";
    }
}
