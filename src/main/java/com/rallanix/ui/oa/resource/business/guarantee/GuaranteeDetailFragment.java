/*
 * The basic information tab of a guarantee company's detail screen. The company is loaded from
 * guaranteecompany/getByID.json and displayed with the fields from
 * getBusinessGuaranteeComponentConfigs. init hides the commit button and turns the save button
 * into an edit button that opens CreateGuaranteeActivity with the extras from putEditExtras. The
 * public config builder takes a province list, but this fragment passes null. It adds the
 * termination reason row only when visit_status is "2". The form name and the create and update
 * paths are empty strings.
 */
package com.rallanix.ui.oa.resource.business.guarantee;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeDetailFragment extends FormFragment {

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        View v = view.findViewById(R.id.btn_commit);
        v.setVisibility(View.GONE);
        RoundButton btn = view.findViewById(R.id.btn_save);
        btn.setText("编辑");
        // Instead of saving, this button passes the current record's extras on to the edit screen.
        btn.setOnClickListener(v1 -> {
            Bundle bundle = new Bundle();
            putEditExtras(bundle);
            readyGo(CreateGuaranteeActivity.class, bundle);
        });
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {

        // The province list is null here; the address row still gets its text and value from
        // getAddressName.
        return getBusinessGuaranteeComponentConfigs(object, null);
    }

    public List<ComponentConfig> getBusinessGuaranteeComponentConfigs(JsonObject object, List<Province> list) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("担保公司名称").setKey("guarantee_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(object, "guarantee_name")).setValue(JsonUtil.get(object, "guarantee_name")));
        // This is the only row that has no setType, so it keeps whatever type ComponentConfig
        // starts with.
        configs.add(new ComponentConfig().setTitle("担保公司类型").setKey("finance_org_type").setShowInfo(JsonUtil.get(object, "finance_org_type_name")).setValue(JsonUtil.get(object, "finance_org_type")));
        configs.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address").setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS).setProvinces(list).setShowInfo(JsonUtil.getAddressName(object)).setValue(JsonUtil.getAddressName(object)));
        configs.add(new ComponentConfig().setTitle("办公地址").setKey("office_address").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(object, "office_address")).setValue(JsonUtil.get(object, "office_address")));
        configs.add(new ComponentConfig().setTitle("注册资本(万元)").setKey("capital").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(object, "capital")).setValue(JsonUtil.get(object, "capital")));
        // The row displays legal_person_name but keeps legal_person as its value.
        configs.add(new ComponentConfig().setTitle("法人姓名").setKey("legal_person").setMust(false).setType(ComponentType.INPUT).setShowInfo((JsonUtil.get(object, "legal_person_name"))).setValue(JsonUtil.get(object, "legal_person")));
        configs.add(new ComponentConfig().setTitle("股权关系").setKey("stock_right").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(object, "stock_right")).setValue(JsonUtil.get(object, "stock_right")));
        configs.add(new ComponentConfig().setTitle("跟进人").setKey("user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setMust(false).setShowInfo(JsonUtil.get(object, "user_name")).setValue(JsonUtil.get(object, "user_id")));
        // A missing visit status falls back to the label "未拜访" and the value "0"; otherwise the
        // label comes from matchVisitStatusFromKey and the value is the raw field.
        configs.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus()).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(object, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(object, "visit_status")).setValue(TextUtil.isNullOrEmply(JsonUtil.get(object, "visit_status")) ? "0" : JsonUtil.get(object, "visit_status")));
        configs.add(new ComponentConfig().setTitle("最后拜访日期").setKey("last_visit_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false).setShowInfo(JsonUtil.get(object, "last_visit_time")).setValue(JsonUtil.get(object, "last_visit_time")));
        // This tests the raw JSON field, not the "0" fallback, so a record with no status never
        // gets the reason row.
        if ("2".equals(JsonUtil.get(object, "visit_status"))) {
            configs.add(new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(object, "reason")).setValue(JsonUtil.get(object, "reason")));
        }
        return configs;
    }

    @Override
    protected String getFormName() {
        return "";
    }


    @Override
    public String getPageTitle() {
        return "基本信息";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }


    @Override
    protected String getCreatePath() {
        return "";
    }


    @Override
    protected int getLayoutId() {
        // This layout provides btn_commit and btn_save, which init looks up.
        return R.layout.activity_base_create_save;
    }

    @Override
    protected String getDetailUrl() {
        return "guaranteecompany/getByID.json";
    }

}
