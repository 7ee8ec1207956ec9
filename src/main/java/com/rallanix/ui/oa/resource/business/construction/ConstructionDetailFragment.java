/*
 * Shows one company's basic information as a form loaded from investmentcompany/get.json. The
 * commit button is hidden, and the save button is relabelled as edit; it opens
 * CreateConstructionActivity with the inherited edit extras.
 * getBusinessConstructionComponentConfigs builds the field list. It is public and takes a province
 * list, so other screens can reuse the same fields. The create and update paths and the form name
 * are empty because this tab only displays data.
 */
package com.rallanix.ui.oa.resource.business.construction;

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

public class ConstructionDetailFragment extends FormFragment {

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        // Hiding commit and turning save into an edit button turns the form into a viewer whose
        // changes are made on CreateConstructionActivity.
        view.findViewById(R.id.btn_commit).setVisibility(View.GONE);
        RoundButton btnSave = view.findViewById(R.id.btn_save);
        btnSave.setText("编辑");
        btnSave.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The bundle is filled by the inherited putEditExtras before the edit screen opens.
            putEditExtras(bundle);
            readyGo(CreateConstructionActivity.class, bundle);
        });
    }

    @Override
    protected String getCreatePath() {
        // Empty, as is getUpdatePath: this tab submits nothing itself.
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }

    @Override
    protected String getFormName() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "investmentcompany/get.json";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // No province list is passed here, so the address field gets null provinces; this screen
        // only shows the address name.
        return getBusinessConstructionComponentConfigs(jsonObject, null);
    }

    /**
     * Fields appear in the order they are added. Each field pairs a displayed showInfo with a
     * stored value. For select fields the two differ: legal_person, for example, shows
     * legal_person_name but keeps the legal_person id, and the address shows names while keeping
     * ids.
     */
    public List<ComponentConfig> getBusinessConstructionComponentConfigs(JsonObject jsonObject, List<Province> provinces) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();

        componentConfigs.add(new ComponentConfig().setTitle("公司名称").setKey("invest_company_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "invest_company_name")).setValue(JsonUtil.get(jsonObject, "invest_company_name")));
        componentConfigs.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address").setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS).setProvinces(provinces).setShowInfo(JsonUtil.getAddressName(jsonObject)).setValue(JsonUtil.getAddressIds(jsonObject)));
        componentConfigs.add(new ComponentConfig().setTitle("统一社会信用代码").setKey("code").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "code")).setValue(JsonUtil.get(jsonObject, "code")));
        componentConfigs.add(new ComponentConfig().setTitle("法人姓名").setMust(false).setKey("legal_person").setType(ComponentType.SELECT).setSelectType(SelectType.LEGAL_PERSON).setShowInfo(JsonUtil.get(jsonObject, "legal_person_name")).setValue(JsonUtil.get(jsonObject, "legal_person")));
        // The legal person phone field appears only when tag equals TAG_CREATE, so other modes,
        // such as this detail view, leave it out.
        if (tag == TAG_CREATE) {
            componentConfigs.add(new ComponentConfig().setTitle("法人电话").setKey("legal_person_phonenumber").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "legal_person_phonenumber")).setValue(JsonUtil.get(jsonObject, "legal_person_phonenumber")));
        }
        componentConfigs.add(new ComponentConfig().setTitle("办公地址").setKey("office_address").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "office_address")).setValue(JsonUtil.get(jsonObject, "office_address")));
        componentConfigs.add(new ComponentConfig().setTitle("股权关系").setKey("stock_right").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "stock_right")).setValue(JsonUtil.get(jsonObject, "stock_right")));
        componentConfigs.add(new ComponentConfig().setTitle("主体评级").setMust(false).setKey("qualifications").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "qualifications")).setValue(JsonUtil.get(jsonObject, "qualifications")));
        componentConfigs.add(new ComponentConfig().setTitle("拍板人").setKey("clapper").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "clapper")).setValue(JsonUtil.get(jsonObject, "clapper")));

        componentConfigs.add(new ComponentConfig().setTitle("跟进人").setKey("user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "user_name")).setValue(JsonUtil.get(jsonObject, "user_id")));
        componentConfigs.add(new ComponentConfig().setTitle("商机所属部门").setKey("dept_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_DARPMENT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "dept_name")).setValue(JsonUtil.get(jsonObject, "dept_id")));
        // A missing visit_status is treated as status "0". The label shows the not-visited text
        // and the value becomes "0", so the select always starts with a value.
        componentConfigs.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "visit_status")) ? "0" : JsonUtil.get(jsonObject, "visit_status")));
        componentConfigs.add(new ComponentConfig().setTitle("最后拜访日期").setKey("last_visit_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "last_visit_time")).setValue(JsonUtil.get(jsonObject, "last_visit_time")));
        // The termination reason is added only when visit_status is exactly "2"; with status "0"
        // or "1" the form has no reason field.
        if ("2".equals(JsonUtil.get(jsonObject, "visit_status"))) {
            componentConfigs.add(new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(jsonObject, "reason")).setValue(JsonUtil.get(jsonObject, "reason")));
        }
        // Remarks stay last, after any conditional reason field.
        componentConfigs.add(new ComponentConfig().setTitle("备注").setKey("remark").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(jsonObject, "remark")).setValue(JsonUtil.get(jsonObject, "remark")));

        return componentConfigs;
    }

    @Override
    public String getPageTitle() {
        return "基本信息";
    }
}
