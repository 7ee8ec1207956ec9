/*
 * Builds a read-only detail form for one project record on top of FormFragment. initParams
 * switches the inherited form into detail mode, getDetailUrl names the endpoint the base form
 * loads, and getComponentConfig hands the returned JsonObject to
 * getBusinessProjectComponentConfigs, which turns it into an ordered list of field descriptors.
 * The create path, update path and form name are all empty strings. init hides the commit button
 * and turns the save button into an Edit button. That button forwards edit extras, plus two flags
 * read from the hosting activity's intent, to UpdateProjectManagementActivity. The descriptor list
 * is split by TITLE rows into sections for the project, construction unit, owner unit, credit
 * bank, guarantee company and informatization.
 */
package com.rallanix.ui.oa.resource.business.project;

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
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

import static com.rallanix.widget.component.ComponentType.ATTACHMENTS;
import static com.rallanix.widget.component.ComponentType.INPUT;
import static com.rallanix.widget.component.ComponentType.MULTI_INPUT;
import static com.rallanix.widget.component.ComponentType.SELECT;
import static com.rallanix.widget.component.ComponentType.TITLE;

/**
 * Detail-only variant of the shared form fragment; editing happens in
 * UpdateProjectManagementActivity, which the relabelled save button opens.
 */
public class ProjectManagementDetailFragment extends FormFragment {
    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // The base setup runs first, so the changes below to btn_commit and btn_save are applied
        // after it within this method.
        super.init(rootView, savedInstanceState);
        // The commit button is removed from the layout with GONE rather than INVISIBLE, so it
        // takes no space; in this view the only action left is the edit button.
        rootView.findViewById(R.id.btn_commit).setVisibility(View.GONE);
        RoundButton save = (RoundButton) rootView.findViewById(R.id.btn_save);
        // The label becomes "编辑" (Edit), and the listener set below replaces the save action with
        // navigation to the update screen.
        save.setText("编辑");
        save.setOnClickListener( v-> {
            Bundle bundle = new Bundle();
            // putEditExtras fills the bundle first. The two flags added after it would overwrite
            // any entries under the same keys, because Bundle.put replaces an existing value for a
            // key.
            putEditExtras(bundle);
            // The flag is read from the activity's intent on every click, not cached, and defaults
            // to false when the extra is absent. For example, an intent without "fromMarket"
            // forwards false.
            boolean fromMarket = getActivity().getIntent().getExtras().getBoolean("fromMarket", false);
            bundle.putBoolean("fromMarket", fromMarket);
            // Unlike fromMarket, this flag defaults to true. A caller has to pass false explicitly
            // to forward canEditUser=false to the update screen.
            boolean canEditUser = getActivity().getIntent().getExtras().getBoolean("canEditUser", true);
            bundle.putBoolean("canEditUser", canEditUser);
            // The update activity receives the combined bundle: the edit extras plus both flags.
            readyGo(UpdateProjectManagementActivity.class, bundle);
        });


    }



    @Override
    protected void initParams(Intent intent) {
        // The base initialisation runs before the flag is set, so isDetailMode ends up true
        // whatever the base method assigned to it.
        super.initParams(intent);
        isDetailMode = true;
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        // Delegates to the public builder, so the same descriptor list can also be produced from a
        // JsonObject outside this fragment's own load cycle.
        return getBusinessProjectComponentConfigs(data);
    }

    @Override
    protected String getDetailUrl() {
        // Relative endpoint path that the base form uses as the source of the record shown here.
        return "targetproject/getByIDAll.json";
    }

    @Override
    protected String getCreatePath() {
        // Empty: this fragment supplies no create path.
        return "";
    }

    @Override
    protected String getUpdatePath() {
        // Empty: this fragment supplies no update path; updates go through the separate activity
        // opened by the edit button.
        return "";
    }

    @Override
    protected String getFormName() {
        // Empty: no form name is supplied.
        return "";
    }

    @Override
    protected int getLayoutId() {
        // Reuses the create/save layout, which is why btn_commit and btn_save exist for init to
        // hide and relabel.
        return R.layout.activity_base_create_save;
    }

    @Override
    public String getPageTitle() {
        // Page title "基本信息" (basic information).
        return "基本信息";
    }

    /**
     * Rows are added in display order, so list position decides on-screen position. setShowInfo
     * sets the text shown and setValue sets the value carried for the field. For coded fields such
     * as type, manager, follower and department, showInfo reads a *_name key while value reads the
     * id key. Most rows call setMust(false); rows without it keep whatever default ComponentConfig
     * has.
     */
    public List<ComponentConfig> getBusinessProjectComponentConfigs(JsonObject data){
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        // TITLE rows carry no key or data and only open a section, here the project basics.
        componentConfigs.add(new ComponentConfig().setTitle("项目基本信息").setType(TITLE).setMust(false));
        // Name row: show text and value both come from project_name.
        componentConfigs.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(INPUT)
                .setShowInfo(JsonUtil.get(data, "project_name")).setValue(JsonUtil.get(data, "project_name")));
        // Shows the readable project_nature_name but carries the project_nature code as the value,
        // so an edit keeps the code.
        componentConfigs.add(new ComponentConfig().setTitle("项目类型").setKey("project_nature").setMust(false)
                .setType(SELECT).setSelectType(SelectType.PRO_INFORMATION_TYPE).setShowInfo(JsonUtil.get(data, "project_nature_name"))
                .setValue(JsonUtil.get(data, "project_nature")));
        // Region display text and ids come from JsonUtil helpers that combine several keys of the
        // record, not from a single field.
        componentConfigs.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address").setType(SELECT).setSelectType(SelectType.ADDRESS)
                .setShowInfo(JsonUtil.getAddressName(data)).setValue(JsonUtil.getAddressIds(data)));
        componentConfigs.add(new ComponentConfig().setTitle("项目地址").setKey("project_address").setMust(false).setType(INPUT)
                .setShowInfo(JsonUtil.get(data, "project_address")).setValue(JsonUtil.get(data, "project_address")));
        // Coordinate text and value come from the same helper call, so the two are identical.
        componentConfigs.add(new ComponentConfig().setTitle("项目位置坐标").setKey("custom_poi").setType(SELECT).setSelectType(SelectType.COORD).setMust(false)
                .setShowInfo(JsonUtil.getCoord(data)).setValue(JsonUtil.getCoord(data)));
        // Amount in ten-thousand yuan, entered as a decimal. Day counts and percentages further
        // down use whole-number input.
        componentConfigs.add(new ComponentConfig().setTitle("中标金额(万元)").setMust(false)
                .setKey("winning_bid_money").setType(INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "winning_bid_money"))
                .setValue(JsonUtil.get(data, "winning_bid_money")));
        componentConfigs.add(new ComponentConfig().setTitle("中标时间").setKey("winning_bid_time").setMust(false)
                .setType(SELECT).setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data, "winning_bid_time")).setValue(JsonUtil.get(data, "winning_bid_time")));
        componentConfigs.add(new ComponentConfig().setTitle("中标工期(天)").setKey("winning_bid_days")
                .setType(INPUT).setInputType(InputType.NUMBER).setMust(false)
                .setShowInfo(JsonUtil.get(data, "winning_bid_days")).setValue(JsonUtil.get(data,"winning_bid_days")));
        componentConfigs.add(new ComponentConfig().setTitle("计划开工时间").setKey("project_start_date").setMust(false).setType(SELECT)
                .setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "project_start_date"))
                .setValue(JsonUtil.get(data, "project_start_date")));
        componentConfigs.add(new ComponentConfig().setTitle("计划竣工时间").setKey("project_end_date")
                .setType(SELECT).setMust(false).setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data,"project_end_date")).setValue(JsonUtil.get(data, "project_end_date")));
        componentConfigs.add(new ComponentConfig().setTitle("实际开工时间").setKey("project_start_time")
                .setType(SELECT).setSelectType(SelectType.DATE).setMust(false)
                .setShowInfo(JsonUtil.get(data,"project_start_time")).setValue(JsonUtil.get(data,"project_start_time")));
        componentConfigs.add(new ComponentConfig().setTitle("实际竣工时间").setKey("project_end_time")
                .setType(SELECT).setSelectType(SelectType.DATE).setMust(false)
                .setShowInfo(JsonUtil.get(data, "project_end_time")).setValue(JsonUtil.get(data, "project_end_time")));
        // An empty correlation value is passed for this person picker. The row shows
        // project_manager_name and carries project_manager.
        componentConfigs.add(new ComponentConfig().setTitle("项目经理").setKey("project_manager").setMust(false)
                .setType(SELECT).setSelectType(SelectType.LEGAL_PERSON).setCorrelationValue("")
                .setShowInfo(JsonUtil.get(data, "project_manager_name")).setValue(JsonUtil.get(data, "project_manager")));
        componentConfigs.add(new ComponentConfig().setTitle("预计项目当前进度(%)").setKey("project_progress")
                .setType(INPUT).setInputType(InputType.NUMBER).setMust(false)
                .setShowInfo(JsonUtil.get(data, "project_progress")).setValue(JsonUtil.get(data, "project_progress")));
        componentConfigs.add(new ComponentConfig().setTitle("应收账款金额(万元)").setMust(false)
                .setKey("accounts_receivable").setType(INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(data, "accounts_receivable"))
                .setValue(JsonUtil.get(data, "accounts_receivable")));
        componentConfigs.add(new ComponentConfig().setTitle("意向用信金额(万元)").setMust(false)
                .setKey("use_letter").setType(INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(data, "use_letter")).setValue(JsonUtil.get(data, "use_letter")));
        // Follower row shows user_name and carries user_id.
        componentConfigs.add(new ComponentConfig().setTitle("项目跟进人").setKey("user_id").setType(SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL).setMust(false)
                .setShowInfo(JsonUtil.get(data, "user_name")).setValue(JsonUtil.get(data, "user_id")));
        componentConfigs.add(new ComponentConfig().setTitle("商机所属部门").setKey("dept_id").setType(SELECT).setSelectType(SelectType.SINGLE_DARPMENT).setMust(false)
                .setShowInfo(JsonUtil.get(data, "dept_name")).setValue(JsonUtil.get(data, "dept_id")));
        // Visit status picks from a fixed map. If no label matches the stored key, it shows "未拜访"
        // (not visited), and a missing raw value becomes "0". For example, a record without
        // visit_status gets showInfo "未拜访" and value "0"; a record with "2" gets the mapped label
        // and its raw value.
        componentConfigs.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(SELECT).setSelectType(SelectType.MAP)
                .setMust(false).setMap(MapConstants.getVisitStatus())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(data, "visit_status")) ? "未拜访"
                        : MapConstants.matchVisitStatusFromKey(data, "visit_status"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(data, "visit_status")) ? "0" : JsonUtil.get(data, "visit_status")));
        componentConfigs.add(new ComponentConfig().setTitle("最后拜访日期").setKey("last_visit_time").setType(SELECT).setSelectType(SelectType.DATE).setMust(false)
                .setShowInfo(JsonUtil.get(data, "last_visit_time")).setValue(JsonUtil.get(data, "last_visit_time")));
        // The termination-reason row exists only when the raw visit_status is exactly "2". The
        // check uses the raw value, not the defaulted "0", so a missing status never adds the row.
        // When it is added, every later row shifts down one place.
        if ("2".equals(JsonUtil.get(data, "visit_status"))) {
            // This row has no setMust call, unlike its neighbours.
            componentConfigs.add(new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(MULTI_INPUT)
                    .setShowInfo(JsonUtil.get(data, "reason")).setValue(JsonUtil.get(data, "reason")));
        }
        componentConfigs.add(new ComponentConfig().setTitle("合作需求点").setKey("demand_situation").setMust(false).setType(MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "demand_situation")).setValue(JsonUtil.get(data, "demand_situation")));
        // Construction-unit section. Its rows keep ComponentConfig's default must setting because
        // none call setMust.
        componentConfigs.add(new ComponentConfig().setTitle("施工单位信息").setType(TITLE).setMust(false));
        componentConfigs.add(new ComponentConfig().setTitle("施工单位").setKey("construction_name").setType(SELECT)
                .setSelectType(SelectType.BUSINESS_COMPANY)
                .setShowInfo(JsonUtil.get(data, "construction_name")).setValue(JsonUtil.get(data, "construction_name")));
        componentConfigs.add(new ComponentConfig().setTitle("资质").setKey("construction_qualifications_name").setType(SELECT).setSelectType(SelectType.QUALIFICATIONS)
                .setShowInfo(JsonUtil.get(data, "construction_qualifications_name")).setValue(JsonUtil.get(data, "construction_qualifications_name")));
        // The shown text joins province, city and county names with no separator, for example
        // "A省"+"B市"+"C县" gives "A省B市C县". The carried value is only the county name.
        componentConfigs.add(new ComponentConfig().setTitle("所属地区").setKey("construction_province_name").setType(SELECT)
                .setSelectType(SelectType.ADDRESS).setShowInfo(JsonUtil.get(data, "construction_province_name") +
                        JsonUtil.get(data, "construction_city_name") + JsonUtil.get(data, "construction_county_name"))
                .setValue(JsonUtil.get(data, "construction_county_name")));
        // Office address is a free-text input here; the matching owner, bank and guarantee rows
        // are SELECT.
        componentConfigs.add(new ComponentConfig().setTitle("办公地址").setKey("construction_address").setType(INPUT)
                .setShowInfo(JsonUtil.get(data, "construction_address")).setValue(JsonUtil.get(data, "construction_address")));
        componentConfigs.add(new ComponentConfig().setTitle("法人").setKey("construction_legal_person_name").setType(SELECT).setSelectType(SelectType.LEGAL_PERSON)
                .setShowInfo(JsonUtil.get(data, "construction_legal_person_name")).setValue(JsonUtil.get(data, "construction_legal_person_name")));
        componentConfigs.add(new ComponentConfig().setTitle("法人电话").setKey("construction_legal_person_phone").setType(INPUT)
                .setShowInfo(JsonUtil.get(data, "construction_legal_person_phone")).setValue(JsonUtil.get(data, "construction_legal_person_phone")));
        componentConfigs.add(new ComponentConfig().setTitle("股权关系").setKey("construction_stock_right").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "construction_stock_right")).setValue(JsonUtil.get(data, "construction_stock_right")));
        // Owner-unit section; only the first two rows set must to false.
        componentConfigs.add(new ComponentConfig().setTitle("业主单位信息").setType(TITLE).setMust(false));
        componentConfigs.add(new ComponentConfig().setTitle("业主单位").setKey("owner_name").setMust(false)
                .setType(SELECT).setSelectType(SelectType.CONSTRUCTION_UNIT_BUSINESS)
                .setShowInfo(JsonUtil.get(data, "owner_name")).setValue(JsonUtil.get(data, "owner_name")));
        // Like the project manager row: empty correlation value, shows the *_name key and carries
        // the id key.
        componentConfigs.add(new ComponentConfig().setTitle("业主单位项目经理").setKey("unit_project_manager").setMust(false)
                .setType(SELECT).setSelectType(SelectType.LEGAL_PERSON).setCorrelationValue("")
                .setShowInfo(JsonUtil.get(data, "unit_project_manager_name")).setValue(JsonUtil.get(data, "unit_project_manager")));
        // The display joins province, city and county, as in the construction block, but the value
        // carries the province name rather than the county name.
        componentConfigs.add(new ComponentConfig().setTitle("所属地区").setKey("owner_province_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "owner_province_name") +
                        JsonUtil.get(data, "owner_city_name") + JsonUtil.get(data, "owner_county_name"))
                .setValue(JsonUtil.get(data, "owner_province_name")));
        // From here on, the owner rows are SELECT with no select type, and value mirrors the shown
        // text.
        componentConfigs.add(new ComponentConfig().setTitle("办公地址").setKey("owner_office_address").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "owner_office_address")).setValue(JsonUtil.get(data, "owner_office_address")));
        componentConfigs.add(new ComponentConfig().setTitle("法人").setKey("owner_legal_person_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "owner_legal_person_name")).setValue(JsonUtil.get(data, "owner_legal_person_name")));
        componentConfigs.add(new ComponentConfig().setTitle("法人电话").setKey("owner_legal_person_phonenumber").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "owner_legal_person_phonenumber")).setValue(JsonUtil.get(data, "owner_legal_person_phonenumber")));
        componentConfigs.add(new ComponentConfig().setTitle("股权关系").setKey("owner_stock_right").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "owner_stock_right")).setValue(JsonUtil.get(data, "owner_stock_right")));
        componentConfigs.add(new ComponentConfig().setTitle("主体评级").setKey("owner_qualifications").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "owner_qualifications")).setValue(JsonUtil.get(data,"owner_qualifications")));
        componentConfigs.add(new ComponentConfig().setTitle("拍板人").setKey("owner_clapper")
                .setType(SELECT).setShowInfo(JsonUtil.get(data, "owner_clapper")).setValue(JsonUtil.get(data,"owner_clapper")));
        // Credit-bank section. Every row below shows and carries the same data key, except region.
        componentConfigs.add(new ComponentConfig().setTitle("授信银行信息").setType(TITLE).setMust(false));
        componentConfigs.add(new ComponentConfig().setTitle("授信银行").setKey("bank_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "bank_name")).setValue(JsonUtil.get(data, "bank_name")));
        componentConfigs.add(new ComponentConfig().setTitle("银行类型").setKey("finance_org_type_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "finance_org_type_name")).setValue(JsonUtil.get(data, "finance_org_type_name")));
        // Region shows the joined province, city and county names and carries the county name,
        // like the construction block.
        componentConfigs.add(new ComponentConfig().setTitle("所属地区").setKey("bank_province_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "bank_province_name") + JsonUtil.get(data, "bank_city_name") + JsonUtil.get(data, "bank_county_name"))
                .setValue(JsonUtil.get(data, "bank_county_name")));
        componentConfigs.add(new ComponentConfig().setTitle("办公地址").setKey("bank_office_address").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "bank_office_address")).setValue(JsonUtil.get(data, "bank_office_address")));
        componentConfigs.add(new ComponentConfig().setTitle("法人").setKey("bank_legal_person_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "bank_legal_person_name")).setValue(JsonUtil.get(data, "bank_legal_person_name")));
        componentConfigs.add(new ComponentConfig().setTitle("法人电话").setKey("bank_legal_person_phonenumber").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "bank_legal_person_phonenumber")).setValue(JsonUtil.get(data, "bank_legal_person_phonenumber")));
        // These two amounts are in yuan, while the project amounts above are in ten-thousand yuan.
        // Both show the raw field unconverted.
        componentConfigs.add(new ComponentConfig().setTitle("提报授信金额(元)").setKey("apply_sx_money")
                .setType(SELECT).setShowInfo(JsonUtil.get(data, "apply_sx_money")).setValue(JsonUtil.get(data,"apply_sx_money")));
        componentConfigs.add(new ComponentConfig().setTitle("实际授信金额(元)").setKey("real_sx_money")
                .setType(SELECT).setShowInfo(JsonUtil.get(data, "real_sx_money")).setValue(JsonUtil.get(data,"real_sx_money")));
        // The three node rows carry *_name text as their value, not a code.
        componentConfigs.add(new ComponentConfig().setTitle("银行授信节点").setKey("credit_granting_state_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "credit_granting_state_name")).setValue(JsonUtil.get(data, "credit_granting_state_name")));
        componentConfigs.add(new ComponentConfig().setTitle("担保审批节点").setKey("guarantee_state_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "guarantee_state_name")).setValue(JsonUtil.get(data, "guarantee_state_name")));
        componentConfigs.add(new ComponentConfig().setTitle("企业服务节点").setKey("service_state_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "service_state_name")).setValue(JsonUtil.get(data, "service_state_name")));
        componentConfigs.add(new ComponentConfig().setTitle("授信跟进人").setKey("bank_user_name")
                .setType(SELECT).setShowInfo(JsonUtil.get(data, "bank_user_name")).setValue(JsonUtil.get(data,"bank_user_name")));
        // Guarantee-company section, built in the same pattern as the bank section.
        componentConfigs.add(new ComponentConfig().setTitle("担保公司信息").setType(TITLE).setMust(false));
        componentConfigs.add(new ComponentConfig().setTitle("担保公司").setKey("guarantee_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "guarantee_name")).setValue(JsonUtil.get(data, "guarantee_name")));
        componentConfigs.add(new ComponentConfig().setTitle("公司类型").setKey("guarantee_org_type_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "guarantee_org_type_name")).setValue(JsonUtil.get(data, "guarantee_org_type_name")));
        // The region value here is the province name, like the owner block, not the county name.
        componentConfigs.add(new ComponentConfig().setTitle("所属地区").setKey("guarantee_province_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "guarantee_province_name") + JsonUtil.get(data, "guarantee_city_name") + JsonUtil.get(data, "guarantee_county_name"))
                .setValue(JsonUtil.get(data, "guarantee_province_name")));
        componentConfigs.add(new ComponentConfig().setTitle("办公地址").setKey("guarantee_office_address").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "guarantee_office_address")).setValue(JsonUtil.get(data, "guarantee_office_address")));
        componentConfigs.add(new ComponentConfig().setTitle("法人").setKey("guarantee_legal_person_name").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "guarantee_legal_person_name")).setValue(JsonUtil.get(data, "guarantee_legal_person_name")));
        componentConfigs.add(new ComponentConfig().setTitle("法人电话").setKey("guarantee_legal_person_phonenumber").setType(SELECT)
                .setShowInfo(JsonUtil.get(data, "guarantee_legal_person_phonenumber")).setValue(JsonUtil.get(data, "guarantee_legal_person_phonenumber")));
        // Informatization section.
        componentConfigs.add(new ComponentConfig().setTitle("信息化情况").setType(TITLE).setMust(false));
        // Headcount uses whole-number input and has no default when the key is missing.
        componentConfigs.add(new ComponentConfig().setTitle("项目现场管理人数").setMust(false)
                .setKey("manage_number").setType(INPUT).setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(data, "manage_number")).setValue(JsonUtil.get(data,"manage_number")));
        // Yes/no map field. An unmatched label shows "否" (no), and a missing raw value becomes
        // "0". For example, is_manage "1" shows the map's label for "1" and carries "1".
        componentConfigs.add(new ComponentConfig().setTitle("是否已使用项目管理软件").setKey("is_manage").setType(SELECT).setSelectType(SelectType.MAP)
                .setMust(false).setMap(MapConstants.getYesOrNo())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNoFromKey(data,"is_manage")) ? "否"
                        : MapConstants.matchYesOrNoFromKey(data,"is_manage"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(data, "is_manage")) ? "0" : JsonUtil.get(data, "is_manage")));
        componentConfigs.add(new ComponentConfig().setTitle("项目管理软件使用情况").setKey("usage_situation").setType(MULTI_INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(data,"usage_situation")).setValue(JsonUtil.get(data,"usage_situation")));
        // Free-text remark, shown and carried unchanged.
        componentConfigs.add(new ComponentConfig().setTitle("备注").setKey("remark").setMust(false).setType(MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        // Attachments come from the inherited attaches field, not from data, and this row sets no
        // show text or value. The method returns the list with every row above in order.
        componentConfigs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ATTACHMENTS).setAttaches(attaches));
        return componentConfigs;
    }



}
