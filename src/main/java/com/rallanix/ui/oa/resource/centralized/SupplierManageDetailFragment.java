/*
 * Shows one supplier's details as a form and offers an edit button that opens
 * CreateSupplierActivity. getDetailUrl names the endpoint for the record, and getComponentConfig
 * turns a record's JSON into one ComponentConfig per field. Each config pairs display text
 * (showInfo) with a value, and select fields usually pair a name with an id. Which fields are
 * built depends on the inherited tag and on the record's visit_status. The commit button is hidden
 * and the save button becomes the edit entry point.
 */
package com.rallanix.ui.oa.resource.centralized;

import android.content.Intent;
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

public class SupplierManageDetailFragment extends FormFragment {
    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState)  {
        super.init(view, savedInstanceState);
        // Only one action button is left: commit is hidden, and the save button below is reused
        // for editing.
        view.findViewById(R.id.btn_commit).setVisibility(View.GONE);

        //编辑
        RoundButton btnSave = view.findViewById(R.id.btn_save);
        btnSave.setText("编辑");
        btnSave.setOnClickListener(v -> {
            Bundle b = new Bundle();
            // putEditExtras from the base form fills the bundle before CreateSupplierActivity is
            // started.
            putEditExtras(b);
            readyGo(CreateSupplierActivity.class, b);
        });
    }


    @Override
    protected int getLayoutId() {
        // This shared create/save layout provides the btn_commit and btn_save views that init
        // looks up.
        return R.layout.activity_base_create_save;
    }

    @Override
    public String getPageTitle() {
        return "基本信息";
    }

    @Override
    protected void initParams(Intent data) {
        super.initParams(data);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject item) {
        // Hands the work to the public getBusinessSupplierComponentConfigs, whose output depends
        // only on item, the inherited tag and the inherited attaches.
        return getBusinessSupplierComponentConfigs(item);
    }

    public List<ComponentConfig> getBusinessSupplierComponentConfigs(JsonObject item) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig()
                .setTitle("企业名称")
                .setKey("company_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(item, "company_name"))
                .setValue(JsonUtil.get(item, "company_name"))
        );
        configs.add(new ComponentConfig()
                .setTitle("企业电话")
                .setKey("telephone")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(item, "telephone"))
                .setValue(JsonUtil.get(item, "telephone"))
        );
        // Business categories are shown as type_names and held as type_ids, and are chosen with
        // the multi-select category component.
        configs.add(new ComponentConfig()
                .setTitle("经营类别")
                .setKey("type_ids")
                .setMust(false)
                .setType(ComponentType.MULTIPLE_BUSINESS_CATEGORY)
                .setShowInfo(JsonUtil.get(item, "type_names"))
                .setValue(JsonUtil.get(item, "type_ids"))
        );
        // The region's display text comes from JsonUtil.getAddressName and its value from
        // getAddressIds, both read from the same item.
        configs.add(new ComponentConfig()
                .setTitle("所属地区")
                .setKey("custom_address")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.ADDRESS)
                .setShowInfo(JsonUtil.getAddressName(item))
                .setValue(JsonUtil.getAddressIds(item))
        );
        configs.add(new ComponentConfig()
                .setTitle("企业地址")
                .setKey("company_address")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(item, "company_address"))
                .setValue(JsonUtil.get(item, "company_address"))
        );
        // The legal person field depends on tag. In create mode it is free text keyed
        // legal_person_name. Otherwise it is a LEGAL_PERSON select keyed legal_person, with this
        // supplier's pid as its correlation value. In both cases the display text is
        // legal_person_name.
        configs.add(new ComponentConfig()
                .setTitle("法人姓名")
                .setMust(false)
                .setKey(tag == TAG_CREATE ? "legal_person_name" : "legal_person")
                .setType(tag == TAG_CREATE ? ComponentType.INPUT : ComponentType.SELECT)
                .setSelectType(SelectType.LEGAL_PERSON)
                .setCorrelationValue(JsonUtil.get(item, "pid"))
                .setShowInfo(JsonUtil.get(item, "legal_person_name"))
                .setValue(JsonUtil.get(item, tag == TAG_CREATE ? "legal_person_name" : "legal_person"))
        );
        // The legal person's phone is a separate input only in create mode; in other modes the
        // legal person comes from the select above.
        if (tag == TAG_CREATE) {
            configs.add(new ComponentConfig()
                    .setTitle("法人电话")
                    .setKey("legal_person_phone")
                    .setMust(false)
                    .setType(ComponentType.INPUT)
                    .setShowInfo(JsonUtil.get(item, "legal_person_phone"))
                    .setValue(JsonUtil.get(item, "legal_person_phone"))
            );
        }
        configs.add(new ComponentConfig()
                .setTitle("信用代码")
                .setKey("credit_code")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(item, "credit_code"))
                .setValue(JsonUtil.get(item, "credit_code"))
        );
        configs.add(new ComponentConfig()
                .setTitle("股权关系")
                .setKey("stock_right")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(item, "stock_right"))
                .setValue(JsonUtil.get(item, "stock_right"))
        );
        configs.add(new ComponentConfig()
                .setTitle("注册时间")
                .setKey("capital_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(item, "capital_time"))
                .setValue(JsonUtil.get(item, "capital_time"))
        );
        // Registered capital is plain text input, in units of ten thousand yuan as the title
        // states.
        configs.add(new ComponentConfig()
                .setTitle("注册资本(万元)")
                .setKey("capital")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(item, "capital"))
                .setValue(JsonUtil.get(item, "capital"))
        );
        // The follower select shows user_name and holds user_id.
        configs.add(new ComponentConfig()
                .setTitle("跟进人")
                .setKey("user_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL)
                .setMust(false)
                .setShowInfo(JsonUtil.get(item, "user_name"))
                .setValue(JsonUtil.get(item, "user_id"))
        );
        // The department select shows dept_name and holds dept_id.
        configs.add(new ComponentConfig()
                .setTitle("商机所属部门")
                .setKey("dept_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_DARPMENT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(item, "dept_name"))
                .setValue(JsonUtil.get(item, "dept_id"))
        );
        // Visit status choices come from MapConstants.getVisitStatus. A record with no
        // visit_status gets the value "0", and when no label matches, the text falls back to the
        // not-visited label.
        configs.add(new ComponentConfig()
                .setTitle("拜访状态")
                .setKey("visit_status")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMust(false)
                .setMap(MapConstants.getVisitStatus())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(item, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(item, "visit_status"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(item, "visit_status")) ? "0" : JsonUtil.get(item, "visit_status"))
        );
        configs.add(new ComponentConfig()
                .setTitle("最后拜访日期")
                .setKey("last_visit_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(item, "last_visit_time"))
                .setValue(JsonUtil.get(item, "last_visit_time"))
        );
        // The termination-reason field is added only when visit_status is exactly "2". For any
        // other status, including a missing one, it is left out.
        if ("2".equals(JsonUtil.get(item, "visit_status"))) {
            configs.add(new ComponentConfig()
                    .setTitle("拜访终止原因")
                    .setKey("reason")
                    .setType(ComponentType.MULTI_INPUT)
                    .setShowInfo(JsonUtil.get(item, "reason"))
                    .setValue(JsonUtil.get(item, "reason"))
            );
        }
        configs.add(new ComponentConfig()
                .setTitle("企业概况")
                .setKey("company_survey")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(item, "company_survey"))
                .setValue(JsonUtil.get(item, "company_survey"))
        );
        configs.add(new ComponentConfig()
                .setTitle("对筑库认知度")
                .setKey("awareness")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(item, "awareness"))
                .setValue(JsonUtil.get(item, "awareness"))
        );
        configs.add(new ComponentConfig()
                .setTitle("合作需求点")
                .setKey("demand_point")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(item, "demand_point"))
                .setValue(JsonUtil.get(item, "demand_point"))
        );
        configs.add(new ComponentConfig()
                .setTitle("业务推进注意事项")
                .setKey("matters_needing_attention")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(item, "matters_needing_attention"))
                .setValue(JsonUtil.get(item, "matters_needing_attention"))
        );
        configs.add(new ComponentConfig()
                .setTitle("备注")
                .setKey("remark")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(item, "remark"))
                .setValue(JsonUtil.get(item, "remark"))
        );
        // Attachments come from the inherited attaches field rather than from item, so this field
        // shows whatever that field currently holds.
        configs.add(new ComponentConfig()
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches)

        );
        return configs;
    }

    @Override
    protected String getFormName() {
        // The form name, create path and update path are all empty because changes are made in
        // CreateSupplierActivity, which the edit button opens.
        return "";
    }

    @Override
    protected String getDetailUrl() {
        // Endpoint for the supplier record shown in this form.
        return "targetsupplier/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }
}
