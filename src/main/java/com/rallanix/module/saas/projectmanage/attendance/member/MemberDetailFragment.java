/*
 * Detail form page (tab "基础信息") for one member. It uses the same endpoints and mostly the same
 * fields as `CreateMemberActivity`. It adds a group select, sets no create-mode defaults, and
 * marks the phone field optional and numeric. A stored company type of "3" hides both salary and
 * phone. Each component pairs a display text with a submitted value, and map selects show a
 * matched label for the raw code.
 */
package com.rallanix.module.saas.projectmanage.attendance.member;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

public class MemberDetailFragment extends FormFragment {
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
     * Name, group, salary, valid date and sex do not call `setMust(false)`, so they keep
     * `ComponentConfig`'s default; the other fields are optional. Phone comes after address here,
     * not after sex.
     */
    public List<ComponentConfig> getMemberComponentConfigs(JsonObject info) {
        ArrayList<ComponentConfig> configs = new ArrayList<>();
        // The group select displays "group_name" but submits "group_id", so both keys must be
        // present in `info` for the field to show and save correctly.
        configs.add(new ComponentConfig().setTitle("班组").setKey("group_id").setType(ComponentType.SELECT).setSelectType(SelectType.GROUP).setShowInfo(JsonUtil.get(info, "group_name")).setValue(JsonUtil.get(info, "group_id")));
        configs.add(new ComponentConfig().setTitle("姓名").setKey("user_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(info, "user_name")).setValue(JsonUtil.get(info, "user_name")));
        // Company type "3" hides salary and phone
        if (!"3".equals(SPUtil.get("key_company_type", ""))) {
            // The preference defaults to "", so salary is shown whenever no company type is
            // stored. Example: stored "3" leaves out salary and phone; "1" or nothing keeps both.
            configs.add(new ComponentConfig().setTitle("单位工资").setKey("salary").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(info, "salary")).setValue(JsonUtil.get(info, "salary")));
        }
        configs.add(new ComponentConfig().setTitle("工资生效时间").setKey("valid_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(info, "valid_date")).setValue(JsonUtil.get(info, "valid_date")));
        configs.add(new ComponentConfig().setTitle("性别").setKey("user_sex").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getGender()).setShowInfo(MapConstants.matchGender(JsonUtil.get(info, "user_sex"))).setValue(JsonUtil.get(info, "user_sex")));
        // No default is injected here, so a record without "is_manager" shows whatever
        // `matchYesOrNo` and `setYesOrNo` return for the missing value.
        configs.add(new ComponentConfig().setTitle("是否为班组负责人").setKey("is_manager").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getYesOrNo()).setShowInfo(MapConstants.matchYesOrNo(JsonUtil.get(info, "is_manager"))).setValue(MapConstants.setYesOrNo(JsonUtil.get(info, "is_manager"))));

        configs.add(new ComponentConfig().setTitle("工种").setKey("work_type").setType(ComponentType.SELECT).setMust(false).setMap(MapConstants.getWorkType(false)).setSelectType(SelectType.MAP).setShowInfo(MapConstants.matchWorkType(JsonUtil.get(info, "work_type"))).setValue(JsonUtil.get(info, "work_type")));
        configs.add(new ComponentConfig().setTitle("专业").setKey("user_major").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(info, "user_major")).setValue(JsonUtil.get(info, "user_major")));
        configs.add(new ComponentConfig().setTitle("工龄").setKey("work_years").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(info, "work_years")).setValue(JsonUtil.get(info, "work_years")));
        configs.add(new ComponentConfig().setTitle("证件号码").setKey("user_card").setType(ComponentType.INPUT).setMust(false).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(info, "user_card")).setValue(JsonUtil.get(info, "user_card")));
        configs.add(new ComponentConfig().setTitle("联系地址").setMust(false).setKey("address").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(info, "address")).setValue(JsonUtil.get(info, "address")));
        // This re-reads the same preference, so salary and phone appear or disappear together
        // unless the setting changes while the list is built.
        if (!"3".equals(SPUtil.get("key_company_type", ""))) {
            // Here the phone uses `NUMBER` input and is optional. The create form uses `PHONE`
            // input and leaves it at the default requirement.
            configs.add(new ComponentConfig().setTitle("联系电话").setMust(false).setKey("phonenum").setInputType(InputType.NUMBER).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(info, "phonenum")).setValue(JsonUtil.get(info, "phonenum")));
        }
        configs.add(new ComponentConfig().setTitle("年龄").setKey("age").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(info, "age")).setValue(JsonUtil.get(info, "age")));
        // User status is chosen from the on-duty map without the extra option that
        // `getOnDuty(false)` leaves out. The label comes from `matchOnDuty` of the raw code.
        configs.add(new ComponentConfig().setTitle("人员状态").setKey("user_status").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getOnDuty(false)).setShowInfo(MapConstants.matchOnDuty(JsonUtil.get(info, "user_status"))).setValue(JsonUtil.get(info, "user_status")));
        return configs;
    }

    @Override
    protected String getDetailUrl() {
        // Same detail, update and create endpoints as `CreateMemberActivity`.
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

    @Override
    public String getPageTitle() {
        // Title of this page's tab in `MemberDetailActivity`.
        return "基础信息";
    }
}
