/*
 * Builds a read-only detail screen for one project record on top of FormFragment. initParams
 * switches the inherited form into detail mode. getComponentConfig hands the JSON record to
 * getBusinessProjectComponentConfigs, which turns it into an ordered list of ComponentConfig rows,
 * each pairing a title and key with a display text and a stored value read from that JSON. The
 * rows are grouped under six TITLE entries: project, construction unit, owner unit, credit bank,
 * guarantee company and informatization. Two map-backed selects fall back to a default label and
 * "0" when their data is empty, and the termination-reason row is added only when the visit status
 * is "2".
 */
package com.rallanix.ui.oa.resource.market;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; everything it reads, such as isDetailMode and attaches, is inherited,
 * and every override only answers questions the base form asks.
 */
public class ProjectManagementDetailFragment extends FormFragment {

    /**
     * Runs the base parameter handling first and then forces detail mode.
     */
    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Assigned after the super call, so whatever the base class derived from the intent, this
        // screen always ends up with isDetailMode true.
        isDetailMode = true;
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject json) {
        return getBusinessProjectComponentConfigs(json);
    }

    /**
     * Reads every field straight from the given JsonObject through JsonUtil, MapConstants and
     * TextUtil and adds one config per field in a fixed order. A config has no state beyond what
     * the builder calls set. Lookup fields keep two keys apart: the display text comes from a
     * *_name key and the value from the id key, for example project_nature_name versus
     * project_nature. Plain fields use the same key for both. The method is public, so code
     * outside this fragment can reuse the same row list.
     */
    public List<ComponentConfig> getBusinessProjectComponentConfigs(JsonObject json) {
        // A new list is built on every call, so no rows carry over between calls and each call
        // reflects only the JSON it is given.
        List<ComponentConfig> componentConfigs = new ArrayList<>();

        // TITLE rows carry only a title and a type, with no key, display text or value. This one
        // opens the project basic-information group that runs through the demand_situation row.
        componentConfigs.add(new ComponentConfig().setTitle("项目基本信息").setType(ComponentType.TITLE).setMust(false));
        // The project name is both shown and stored as the raw project_name string, so the display
        // and the value always match.
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目名称")
                .setKey("project_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(json, "project_name"))
                .setValue(JsonUtil.get(json, "project_name")));
        // Select row for project type: the text shown comes from project_nature_name, while the
        // value kept is the project_nature code. The two can differ, so editing one key without
        // the other desynchronises label and value.
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目类型")
                .setKey("project_nature")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.PRO_INFORMATION_TYPE)
                .setShowInfo(JsonUtil.get(json, "project_nature_name"))
                .setValue(JsonUtil.get(json, "project_nature")));
        // Region is the only row here whose label and value come from helper methods.
        // getAddressName builds the text and getAddressIds builds the id value, both from the same
        // json object, so they describe the same record.
        componentConfigs.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address").setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS)
                .setShowInfo(JsonUtil.getAddressName(json))
                .setValue(JsonUtil.getAddressIds(json)));
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目地址")
                .setKey("project_address")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(json, "project_address"))
                .setValue(JsonUtil.get(json, "project_address")));
        // The coordinate row calls getCoord twice on the same json, so its display text and stored
        // value are always the same string.
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目位置坐标")
                .setKey("custom_poi")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.COORD)
                .setMust(false)
                .setShowInfo(JsonUtil.getCoord(json))
                .setValue(JsonUtil.getCoord(json)));
        // Decimal input in units of ten thousand yuan, as the title states; the stored value is
        // the raw winning_bid_money string and is not converted.
        componentConfigs.add(new ComponentConfig()
                .setTitle("中标金额(万元)")
                .setMust(false)
                .setKey("winning_bid_money")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(json, "winning_bid_money"))
                .setValue(JsonUtil.get(json, "winning_bid_money")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("中标时间")
                .setKey("winning_bid_time")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(json, "winning_bid_time"))
                .setValue(JsonUtil.get(json, "winning_bid_time")));
        // Whole-number input for the contract duration in days; only the input type differs from
        // the money rows, and the value is copied unchanged from the JSON.
        componentConfigs.add(new ComponentConfig()
                .setTitle("中标工期(天)")
                .setKey("winning_bid_days")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setMust(false)
                .setShowInfo(JsonUtil.get(json, "winning_bid_days"))
                .setValue(JsonUtil.get(json, "winning_bid_days")));
        // Planned start and end dates (project_*_date) and actual start and end dates
        // (project_*_time) are four separate keys. Each is a DATE select filled with its own raw
        // string.
        componentConfigs.add(new ComponentConfig()
                .setTitle("计划开工时间")
                .setKey("project_start_date")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(json, "project_start_date"))
                .setValue(JsonUtil.get(json, "project_start_date")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("计划竣工时间")
                .setKey("project_end_date")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(json, "project_end_date"))
                .setValue(JsonUtil.get(json, "project_end_date")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("实际开工时间")
                .setKey("project_start_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(json, "project_start_time"))
                .setValue(JsonUtil.get(json, "project_start_time")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("实际竣工时间")
                .setKey("project_end_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(json, "project_end_time"))
                .setValue(JsonUtil.get(json, "project_end_time")));
        // Project manager picker: it shows project_manager_name and keeps project_manager as the
        // value. A correlation value is set explicitly here and on the owner project-manager row,
        // but on no other LEGAL_PERSON row.
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目经理")
                .setKey("project_manager")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.LEGAL_PERSON)
                .setCorrelationValue("")
                .setShowInfo(JsonUtil.get(json, "project_manager_name"))
                .setValue(JsonUtil.get(json, "project_manager")));
        // Progress is a plain NUMBER input. The percent sign lives only in the title, and the
        // value is the raw project_progress string.
        componentConfigs.add(new ComponentConfig()
                .setTitle("预计项目当前进度(%)")
                .setKey("project_progress")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setMust(false)
                .setShowInfo(JsonUtil.get(json, "project_progress"))
                .setValue(JsonUtil.get(json, "project_progress")));
        // Receivables and intended credit use both follow the same decimal, ten-thousand-yuan
        // pattern as the winning bid amount.
        componentConfigs.add(new ComponentConfig()
                .setTitle("应收账款金额(万元)")
                .setMust(false)
                .setKey("accounts_receivable")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(json, "accounts_receivable"))
                .setValue(JsonUtil.get(json, "accounts_receivable")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("意向用信金额(万元)")
                .setMust(false)
                .setKey("use_letter")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(json, "use_letter"))
                .setValue(JsonUtil.get(json, "use_letter")));
        // Follow-up person and owning department each pair a name key for display with an id key
        // for the value (user_name/user_id, dept_name/dept_id).
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目跟进人")
                .setKey("user_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL)
                .setMust(false)
                .setShowInfo(JsonUtil.get(json, "user_name"))
                .setValue(JsonUtil.get(json, "user_id")));

        componentConfigs.add(new ComponentConfig()
                .setTitle("商机所属部门")
                .setKey("dept_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_DARPMENT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(json, "dept_name"))
                .setValue(JsonUtil.get(json, "dept_id")));
        // Map-backed select with two independent fallbacks. The label falls back to 未拜访 when
        // matchVisitStatusFromKey returns null or empty, and the value falls back to "0" when the
        // raw visit_status is null or empty. With no visit_status at all, both fall back and the
        // row shows 未拜访 with value "0". If the label lookup comes back empty while the raw value
        // is "7", the row shows 未拜访 but keeps "7".
        componentConfigs.add(new ComponentConfig()
                .setTitle("拜访状态")
                .setKey("visit_status")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMust(false)
                .setMap(MapConstants.getVisitStatus())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(json, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(json, "visit_status"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(json, "visit_status")) ? "0" : JsonUtil.get(json, "visit_status")));
        // Last visit date is a plain DATE select copied from last_visit_time, with no fallback.
        componentConfigs.add(new ComponentConfig()
                .setTitle("最后拜访日期")
                .setKey("last_visit_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(json, "last_visit_time"))
                .setValue(JsonUtil.get(json, "last_visit_time")));
        // The termination reason is only shown for visit status "2"
        if ("2".equals(JsonUtil.get(json, "visit_status"))) {
            // The check uses "2".equals(...), so a missing or null visit_status simply skips this
            // row and cannot throw. When the row is added, it sits between last_visit_time and
            // demand_situation, so the rows after it shift by one.
            componentConfigs.add(new ComponentConfig()
                    .setTitle("拜访终止原因")
                    .setKey("reason")
                    .setType(ComponentType.MULTI_INPUT)
                    .setShowInfo(JsonUtil.get(json, "reason"))
                    .setValue(JsonUtil.get(json, "reason")));
        }

        // Free-text multi-line field; it closes the project basic-information group.
        componentConfigs.add(new ComponentConfig()
                .setTitle("合作需求点")
                .setKey("demand_situation")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(json, "demand_situation"))
                .setValue(JsonUtil.get(json, "demand_situation")));

        // Opens the construction-unit group. Its rows mostly store the same string they display,
        // such as names, qualifications, address and phone, rather than separate ids.
        componentConfigs.add(new ComponentConfig().setTitle("施工单位信息").setType(ComponentType.TITLE).setMust(false));
        componentConfigs.add(new ComponentConfig()
                .setTitle("施工单位")
                .setKey("construction_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "construction_name"))
                .setValue(JsonUtil.get(json, "construction_name")));
        // The qualifications row uses the QUALIFICATIONS select type, and its value is the
        // qualification name string read from construction_qualifications_name.
        componentConfigs.add(new ComponentConfig()
                .setTitle("资质")
                .setKey("construction_qualifications_name")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.QUALIFICATIONS)
                .setShowInfo(JsonUtil.get(json, "construction_qualifications_name"))
                .setValue(JsonUtil.get(json, "construction_qualifications_name")));
        // The display concatenates three JSON strings with no separator. Province A, city B and
        // county C give the text ABC, while the value holds only the county name C.
        componentConfigs.add(new ComponentConfig()
                .setTitle("所属地区")
                .setKey("construction_province_name")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.ADDRESS)
                .setShowInfo(JsonUtil.get(json, "construction_province_name") + JsonUtil.get(json, "construction_city_name") + JsonUtil.get(json, "construction_county_name"))
                .setValue(JsonUtil.get(json, "construction_county_name")));
        // Office address is a plain INPUT row copied from construction_address.
        componentConfigs.add(new ComponentConfig()
                .setTitle("办公地址")
                .setKey("construction_address")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(json, "construction_address"))
                .setValue(JsonUtil.get(json, "construction_address")));

        // Legal person and phone are stored by name and number; the name row uses the LEGAL_PERSON
        // select type but keeps the name string, not an id, as its value.
        componentConfigs.add(new ComponentConfig()
                .setTitle("法人")
                .setKey("construction_legal_person_name")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.LEGAL_PERSON)
                .setShowInfo(JsonUtil.get(json, "construction_legal_person_name"))
                .setValue(JsonUtil.get(json, "construction_legal_person_name")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("法人电话")
                .setKey("construction_legal_person_phone")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(json, "construction_legal_person_phone"))
                .setValue(JsonUtil.get(json, "construction_legal_person_phone")));
        // Equity relationship is copied as a raw string for both display and value.
        componentConfigs.add(new ComponentConfig()
                .setTitle("股权关系")
                .setKey("construction_stock_right")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "construction_stock_right"))
                .setValue(JsonUtil.get(json, "construction_stock_right")));

        // Opens the owner-unit group; its rows follow the same copy-the-string pattern, apart from
        // the two rows that follow.
        componentConfigs.add(new ComponentConfig().setTitle("业主单位信息").setType(ComponentType.TITLE).setMust(false));
        // Owner unit uses the CONSTRUCTION_UNIT_BUSINESS select type and stores the owner_name
        // string as its value.
        componentConfigs.add(new ComponentConfig()
                .setTitle("业主单位")
                .setKey("owner_name")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.CONSTRUCTION_UNIT_BUSINESS)
                .setShowInfo(JsonUtil.get(json, "owner_name"))
                .setValue(JsonUtil.get(json, "owner_name")));
        // The owner project manager pairs unit_project_manager_name for display with
        // unit_project_manager for the value, the same layout as the project manager row above.
        componentConfigs.add(new ComponentConfig()
                .setTitle("业主单位项目经理")
                .setKey("unit_project_manager")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.LEGAL_PERSON)
                .setCorrelationValue("")
                .setShowInfo(JsonUtil.get(json, "unit_project_manager_name"))
                .setValue(JsonUtil.get(json, "unit_project_manager")));
        // Region text concatenates province, city and county names without separators. The value
        // stored is owner_province_name, unlike the construction and bank region rows, which store
        // the county name.
        componentConfigs.add(new ComponentConfig()
                .setTitle("所属地区")
                .setKey("owner_province_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "owner_province_name") + JsonUtil.get(json, "owner_city_name") + JsonUtil.get(json, "owner_county_name"))
                .setValue(JsonUtil.get(json, "owner_province_name")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("办公地址")
                .setKey("owner_office_address")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "owner_office_address"))
                .setValue(JsonUtil.get(json, "owner_office_address")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("法人")
                .setKey("owner_legal_person_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "owner_legal_person_name"))
                .setValue(JsonUtil.get(json, "owner_legal_person_name")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("法人电话")
                .setKey("owner_legal_person_phonenumber")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "owner_legal_person_phonenumber"))
                .setValue(JsonUtil.get(json, "owner_legal_person_phonenumber")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("股权关系")
                .setKey("owner_stock_right")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "owner_stock_right"))
                .setValue(JsonUtil.get(json, "owner_stock_right")));
        // Rating and decision-maker rows are copied from owner_qualifications and owner_clapper
        // unchanged.
        componentConfigs.add(new ComponentConfig()
                .setTitle("主体评级")
                .setKey("owner_qualifications")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "owner_qualifications"))
                .setValue(JsonUtil.get(json, "owner_qualifications")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("拍板人")
                .setKey("owner_clapper")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "owner_clapper"))
                .setValue(JsonUtil.get(json, "owner_clapper")));

        // Opens the credit-bank group. Its rows take the bank_*, finance_org_type_name, *_sx_money
        // and *_state_name keys, and each stores the same string it shows.
        componentConfigs.add(new ComponentConfig().setTitle("授信银行信息").setType(ComponentType.TITLE).setMust(false));
        componentConfigs.add(new ComponentConfig()
                .setTitle("授信银行")
                .setKey("bank_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "bank_name"))
                .setValue(JsonUtil.get(json, "bank_name")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("银行类型")
                .setKey("finance_org_type_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "finance_org_type_name"))
                .setValue(JsonUtil.get(json, "finance_org_type_name")));
        // The bank region shows province, city and county joined together, for example A + B + C
        // giving ABC, and keeps only bank_county_name as the value.
        componentConfigs.add(new ComponentConfig()
                .setTitle("所属地区")
                .setKey("bank_province_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "bank_province_name") + JsonUtil.get(json, "bank_city_name") + JsonUtil.get(json, "bank_county_name"))
                .setValue(JsonUtil.get(json, "bank_county_name")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("办公地址")
                .setKey("bank_office_address")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "bank_office_address"))
                .setValue(JsonUtil.get(json, "bank_office_address")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("法人")
                .setKey("bank_legal_person_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "bank_legal_person_name"))
                .setValue(JsonUtil.get(json, "bank_legal_person_name")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("法人电话")
                .setKey("bank_legal_person_phonenumber")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "bank_legal_person_phonenumber"))
                .setValue(JsonUtil.get(json, "bank_legal_person_phonenumber")));
        // Submitted and actual credit amounts are in yuan according to their titles, not ten
        // thousand yuan like the project money rows. Both are copied as raw strings.
        componentConfigs.add(new ComponentConfig()
                .setTitle("提报授信金额(元)")
                .setKey("apply_sx_money")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "apply_sx_money"))
                .setValue(JsonUtil.get(json, "apply_sx_money")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("实际授信金额(元)")
                .setKey("real_sx_money")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "real_sx_money"))
                .setValue(JsonUtil.get(json, "real_sx_money")));
        // Three stage rows (credit granting, guarantee approval, enterprise service) each show the
        // *_state_name text and store that same text, not a state code.
        componentConfigs.add(new ComponentConfig()
                .setTitle("银行授信节点")
                .setKey("credit_granting_state_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "credit_granting_state_name"))
                .setValue(JsonUtil.get(json, "credit_granting_state_name")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("担保审批节点")
                .setKey("guarantee_state_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "guarantee_state_name"))
                .setValue(JsonUtil.get(json, "guarantee_state_name")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("企业服务节点")
                .setKey("service_state_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "service_state_name"))
                .setValue(JsonUtil.get(json, "service_state_name")));

        // The credit follow-up person is held only by name (bank_user_name); no id key is read for
        // it.
        componentConfigs.add(new ComponentConfig()
                .setTitle("授信跟进人")
                .setKey("bank_user_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "bank_user_name"))
                .setValue(JsonUtil.get(json, "bank_user_name")));

        // Opens the guarantee-company group, built the same way as the bank group.
        componentConfigs.add(new ComponentConfig().setTitle("担保公司信息").setType(ComponentType.TITLE).setMust(false));
        componentConfigs.add(new ComponentConfig()
                .setTitle("担保公司")
                .setKey("guarantee_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "guarantee_name"))
                .setValue(JsonUtil.get(json, "guarantee_name")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("公司类型")
                .setKey("guarantee_org_type_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "guarantee_org_type_name"))
                .setValue(JsonUtil.get(json, "guarantee_org_type_name")));
        // The guarantee region joins three names for display but stores guarantee_province_name as
        // the value, matching the owner region row rather than the bank row.
        componentConfigs.add(new ComponentConfig()
                .setTitle("所属地区")
                .setKey("guarantee_province_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "guarantee_province_name") + JsonUtil.get(json, "guarantee_city_name") + JsonUtil.get(json, "guarantee_county_name"))
                .setValue(JsonUtil.get(json, "guarantee_province_name")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("办公地址")
                .setKey("guarantee_office_address")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "guarantee_office_address"))
                .setValue(JsonUtil.get(json, "guarantee_office_address")));

        // Legal person and phone for the guarantee company are copied as raw strings, with no id
        // lookup.
        componentConfigs.add(new ComponentConfig()
                .setTitle("法人")
                .setKey("guarantee_legal_person_name")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "guarantee_legal_person_name"))
                .setValue(JsonUtil.get(json, "guarantee_legal_person_name")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("法人电话")
                .setKey("guarantee_legal_person_phonenumber")
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(json, "guarantee_legal_person_phonenumber"))
                .setValue(JsonUtil.get(json, "guarantee_legal_person_phonenumber")));
        // Opens the informatization group, the last TITLE before the remark and attachment rows.
        componentConfigs.add(new ComponentConfig().setTitle("信息化情况").setType(ComponentType.TITLE).setMust(false));
        // On-site management headcount is a whole-number input copied from manage_number.
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目现场管理人数")
                .setMust(false)
                .setKey("manage_number")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(json, "manage_number"))
                .setValue(JsonUtil.get(json, "manage_number")));
        // Same double fallback as the visit-status row, using the yes/no map. If
        // matchYesOrNoFromKey returns null or empty, the label becomes 否. If the raw is_manage is
        // null or empty, the value becomes "0". An absent is_manage therefore shows 否 with value
        // "0".
        componentConfigs.add(new ComponentConfig()
                .setTitle("是否已使用项目管理软件")
                .setKey("is_manage")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMust(false)
                .setMap(MapConstants.getYesOrNo())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNoFromKey(json, "is_manage")) ? "否" : MapConstants.matchYesOrNoFromKey(json, "is_manage"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(json, "is_manage")) ? "0" : JsonUtil.get(json, "is_manage")));
        // Usage notes are multi-line text copied from usage_situation, with no dependency on the
        // is_manage answer.
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目管理软件使用情况")
                .setKey("usage_situation")
                .setType(ComponentType.MULTI_INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(json, "usage_situation"))
                .setValue(JsonUtil.get(json, "usage_situation")));

        // The remark is free multi-line text and is added for every record.
        componentConfigs.add(new ComponentConfig()
                .setTitle("备注")
                .setKey("remark")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(json, "remark"))
                .setValue(JsonUtil.get(json, "remark")));

        // The attachment row reads nothing from json; it takes the inherited attaches list as it
        // stands at the moment this method runs.
        componentConfigs.add(new ComponentConfig()
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        // The list always holds the fixed rows plus the reason row when visit_status is "2".
        return componentConfigs;
    }


    /**
     * Fixed page title, the same for every record.
     */
    @Override
    public String getPageTitle() {
        return "基本信息";
    }

    /**
     * The form name and the create and update paths all return empty strings; getDetailUrl is the
     * only override here that returns a path.
     */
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

    /**
     * Relative path returned as a constant; no record id or parameter is appended here.
     */
    @Override
    protected String getDetailUrl() {
        return "targetproject/getByIDAll.json";
    }
}
