/*
 * Shows the basic information of one construction company, loaded from targetcompany/getByID.json,
 * as a form in two sections: basic company data and company insight. The commit button is hidden
 * and the save button is relabelled as an edit button. The edit button opens
 * CreateBusinessManagementActivity with the extras that putEditExtras writes. The field list comes
 * from getBusinessComponentConfigs, which is public and can be used outside this fragment.
 */
package com.rallanix.ui.oa.resource.business;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

public class BusinessManagementDetailFragment extends FormFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The layout is shared with create screens. Hiding commit leaves one button, which is
        // turned into the edit entry point.
        view.findViewById(R.id.btn_commit).setVisibility(View.GONE);
        RoundButton btn_save = (RoundButton) view.findViewById(R.id.btn_save);
        btn_save.setText("编辑");
        btn_save.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            // putEditExtras fills the bundle that the edit screen receives.
            putEditExtras(bundle);
            readyGo(CreateBusinessManagementActivity.class, bundle);
        });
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

    @Override
    protected String getDetailUrl() {
        return "targetcompany/getByID.json";
    }

    @Override
    public String getPageTitle() {
        return "基本信息";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject info) {
        return getBusinessComponentConfigs(info);
    }

    /**
     * Builds the fields in list order. A TITLE entry opens each section. Select fields usually
     * show a *_name key from the record but store the matching code key. Example: qualifications
     * shows qualifications_name and holds qualifications. The list has one extra entry when
     * visit_status is "2".
     */
    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject info) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig()
                .setTitle("企业基本信息")
                .setType(ComponentType.TITLE)
                .setMust(false));
        //企业名称
        componentConfigs.add(new ComponentConfig()
                .setTitle("企业名称").setKey("company_name").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(info, "company_name"))
                .setValue(JsonUtil.get(info, "company_name")));
        // The shown text is qualifications_name and the stored value is the qualifications code,
        // so the two may differ.
        componentConfigs.add(new ComponentConfig()
                .setTitle("企业资质").setKey("qualifications").setType(ComponentType.SELECT)
                .setSelectType(SelectType.QUALIFICATIONS).setMust(false)
                .setShowInfo(JsonUtil.get(info, "qualifications_name"))
                .setValue(JsonUtil.get(info, "qualifications")));
        // Same split as above: nature_name is shown and nature is stored.
        componentConfigs.add(new ComponentConfig()
                .setTitle("企业性质").setKey("nature").setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setShowInfo(JsonUtil.get(info, "nature_name"))
                .setValue(JsonUtil.get(info, "nature")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("企业地址").setKey("company_address").setMust(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(info, "company_address"))
                .setValue(JsonUtil.get(info, "company_address")));
        // The correlation value is this company's own pid, passed to the legal person picker along
        // with the current selection.
        componentConfigs.add(new ComponentConfig()
                .setTitle("法人姓名").setMust(false)
                .setKey("legal_person").setType(ComponentType.SELECT)
                .setSelectType(SelectType.LEGAL_PERSON)
                .setCorrelationValue(JsonUtil.get(info, "pid"))
                .setShowInfo(JsonUtil.get(info, "legal_person_name"))
                .setValue(JsonUtil.get(info, "legal_person")));
        // Decimal input, since capital is entered in units of ten thousand yuan as the title
        // states.
        componentConfigs.add(new ComponentConfig()
                .setTitle("注册资本(万元)").setKey("capital").setMust(false)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(info, "capital"))
                .setValue(JsonUtil.get(info, "capital")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("股权关系").setKey("stock_right").setType(ComponentType.INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(info, "stock_right"))
                .setValue(JsonUtil.get(info, "stock_right")));
        // The follower and the department pickers below both show a stored name (user_name,
        // dept_name) and keep the id as the value.
        componentConfigs.add(new ComponentConfig()
                .setTitle("跟进人").setKey("user_id").setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL).setMust(false)
                .setShowInfo(JsonUtil.get(info, "user_name"))
                .setValue(JsonUtil.get(info, "user_id")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("商机所属部门").setKey("dept_id").setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_DARPMENT).setMust(false)
                .setShowInfo(JsonUtil.get(info, "dept_name"))
                .setValue(JsonUtil.get(info, "dept_id")));
        // With no matching label the text falls back to "未拜访", and with no stored value the value
        // falls back to "0". Example: visit_status absent shows "未拜访" and holds "0".
        componentConfigs.add(new ComponentConfig()
                .setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT).setMust(false)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getVisitStatus())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(info, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(info, "visit_status"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(info, "visit_status")) ? "0" : JsonUtil.get(info, "visit_status")));
        // The reason field is added only when visit_status is exactly the string "2". Any other
        // value, including a missing one, leaves it out, which shifts the fields after it by one
        // place.
        if ("2".equals(JsonUtil.get(info,"visit_status"))){
            componentConfigs.add(new ComponentConfig()
                    .setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT)
                    .setShowInfo(JsonUtil.get(info, "reason"))
                    .setValue(JsonUtil.get(info, "reason")));
        }
        // A date picker. The stored last_visit_time string is used for both the text and the
        // value.
        componentConfigs.add(new ComponentConfig()
                .setTitle("最后拜访日期").setKey("last_visit_time").setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(info, "last_visit_time"))
                .setValue(JsonUtil.get(info, "last_visit_time")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("企业概况").setKey("company_survey").setMust(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(info, "company_survey"))
                .setValue(JsonUtil.get(info, "company_survey")));
        // The second section heading; every field after it belongs to the company insight part.
        componentConfigs.add(new ComponentConfig()
                .setTitle("企业信息挖掘")
                .setType(ComponentType.TITLE)
                .setMust(false));
        // Same fallback rule as the visit status: "否" when no yes/no label matches, and "0" when
        // is_manage is empty.
        componentConfigs.add(new ComponentConfig()
                .setTitle("是否使用项目管理软件").setKey("is_manage").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false)
                .setMap(MapConstants.getYesOrNo())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNoFromKey(info, "is_manage")) ? "否" : MapConstants.matchYesOrNoFromKey(info, "is_manage"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(info, "is_manage")) ? "0" : JsonUtil.get(info, "is_manage")));
        // Whole-number input for the employee count.
        componentConfigs.add(new ComponentConfig()
                .setTitle("企业员工数").setKey("manage_number")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setMust(false)
                .setShowInfo(JsonUtil.get(info, "manage_number"))
                .setValue(JsonUtil.get(info, "manage_number")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目管理软件使用情况").setKey("usage_situation")
                .setType(ComponentType.MULTI_INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(info, "usage_situation"))
                .setValue(JsonUtil.get(info, "usage_situation")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("企业年产值(万元)").setKey("company_output")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setMust(false)
                .setShowInfo(JsonUtil.get(info, "company_output"))
                .setValue(JsonUtil.get(info, "company_output")));
        // Unlike the numeric fields around it, this one allows decimal input.
        componentConfigs.add(new ComponentConfig()
                .setTitle("企业年项目数").setMust(false).setKey("company_project_number")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(info, "company_project_number"))
                .setValue(JsonUtil.get(info, "company_project_number")));
        // The multi-line text fields from here to the end each use one key for both the text and
        // the value.
        componentConfigs.add(new ComponentConfig()
                .setTitle("对示例平台认知度").setKey("awareness")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(info, "awareness"))
                .setValue(JsonUtil.get(info, "awareness")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("合作需求点").setKey("demand_point").setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(info, "demand_point"))
                .setValue(JsonUtil.get(info, "demand_point")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("业务推进注意事项").setMust(false)
                .setKey("matters_needing_attention")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(info, "matters_needing_attention"))
                .setValue(JsonUtil.get(info, "matters_needing_attention")));
        return componentConfigs;
    }
}
