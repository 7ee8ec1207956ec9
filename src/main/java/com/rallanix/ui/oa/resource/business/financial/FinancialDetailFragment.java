/*
 * Displays a bank's basic information as a read-only form built from the detail record fetched
 * from getDetailUrl. getComponentConfig turns that record into an ordered list of field configs.
 * The commit button is hidden, and the save button becomes an edit button that hands the form's
 * extras to CreateFinancialActivity.
 */
package com.rallanix.ui.oa.resource.business.financial;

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

public class FinancialDetailFragment extends FormFragment {

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Only the relabelled save button stays visible, so nothing on this page submits the form.
        view.findViewById(R.id.btn_commit).setVisibility(View.GONE);
        RoundButton btn_save = (RoundButton) view.findViewById(R.id.btn_save);
        btn_save.setText("编辑");
        btn_save.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // putEditExtras fills the bundle that is passed to the edit screen.
            putEditExtras(bundle);
            readyGo(CreateFinancialActivity.class, bundle);
        });
    }


    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // No province list is supplied here, so the region row gets a null provinces list.
        return getBusinessFinancialComponentConfigs(jsonObject, null);
    }

    //银行详情配置
    public List<ComponentConfig> getBusinessFinancialComponentConfigs(JsonObject jsonObject, List<Province> provinces) {
        // Rows appear in the order they are added, and most rows keep a display text in ShowInfo
        // and a submitted value in Value.
        List<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig().setTitle("银行名称").setKey("finance_org_name").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "finance_org_name"))
                .setValue(JsonUtil.get(jsonObject, "finance_org_name")));
        // This row sets no component type, unlike the others.
        list.add(new ComponentConfig().setTitle("银行类型").setKey("finance_org_type")
                .setShowInfo(JsonUtil.get(jsonObject, "finance_org_type_name"))
                .setValue(JsonUtil.get(jsonObject, "finance_org_type")));
        // Display text and value are the same address name built by JsonUtil.getAddressName.
        list.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address").setType(ComponentType.SELECT)
                .setSelectType(SelectType.ADDRESS).setProvinces(provinces)
                .setShowInfo(JsonUtil.getAddressName(jsonObject)).setValue(JsonUtil.getAddressName(jsonObject)));
        list.add(new ComponentConfig().setTitle("办公地址").setKey("office_address").setType(ComponentType.INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "office_address"))
                .setValue(JsonUtil.get(jsonObject, "office_address")));
        list.add(new ComponentConfig().setTitle("注册资本(万元)").setKey("capital").setMust(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "capital"))
                .setValue(JsonUtil.get(jsonObject, "capital")));
        // Shows legal_person_name but keeps legal_person as the value.
        list.add(new ComponentConfig().setTitle("法人姓名").setKey("legal_person").setMust(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "legal_person_name"))
                .setValue(JsonUtil.get(jsonObject, "legal_person")));
        list.add(new ComponentConfig().setTitle("股权关系").setKey("stock_right").setType(ComponentType.INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "stock_right"))
                .setValue(JsonUtil.get(jsonObject, "stock_right")));
        // A missing status shows the label 未拜访 and stores the value "0". The status text is looked
        // up twice, once for the test and once for the display.
        list.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status"))
                        ? "未拜访" : MapConstants.matchVisitStatusFromKey(jsonObject, ("visit_status")))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "visit_status")) ? "0"
                        : JsonUtil.get(jsonObject, "visit_status")));
        list.add(new ComponentConfig().setTitle("最后拜访日期").setKey("last_visit_time").setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "last_visit_time"))
                .setValue(JsonUtil.get(jsonObject, "last_visit_time")));
        // The reason row is added only when visit_status is exactly "2", so the list has one more
        // row in that case.
        if ("2".equals(JsonUtil.get(jsonObject, "visit_status"))) {
            list.add(new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT)
                    .setShowInfo(JsonUtil.get(jsonObject, "reason"))
                    .setValue(JsonUtil.get(jsonObject, "reason")));
        }
        list.add(new ComponentConfig().setTitle("跟进人").setKey("user_id").setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "user_name"))
                .setValue(JsonUtil.get(jsonObject, "user_id")));
        list.add(new ComponentConfig().setTitle("商机所属部门").setKey("dept_id").setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_DARPMENT).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "dept_name")).setValue(JsonUtil.get(jsonObject,
                "dept_id")));
        // The attachments row uses the inherited attaches collection rather than a value from
        // jsonObject.
        list.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }

    @Override
    protected String getDetailUrl() {
        return "financeorg/get.json";
    }

    @Override
    protected String getFormName() {
        // The form name and the create and update paths are empty because this page only displays
        // data.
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
    public String getPageTitle() {
        return "基本信息";
    }
}
