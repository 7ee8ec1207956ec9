/*
 * Turns record data from a JsonObject into ordered lists of ComponentConfig rows, one list per
 * form. Each row gives a field's title, the key it is stored under, its widget kind, whether it is
 * required, and the label shown and value held, both mostly read through JsonUtil. All methods are
 * static, keep no state and build a new list on every call, so they can be called in any order.
 * Select rows take option maps from MapConstants or from lists the caller passes. Some methods add
 * or skip rows according to a mode number, an audit state or a boolean flag.
 */
package com.rallanix.app;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.bean.Attach;
import com.rallanix.bean.BuySelectBean;
import com.rallanix.bean.DictBean;
import com.rallanix.bean.MultipleBean;
import com.rallanix.bean.MultipleCostBudgetBean;
import com.rallanix.bean.ProjectType;
import com.rallanix.bean.Province;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 后台面板数据工具类
 */

public final class FormUtil {

    /**
     * 加班申请
     */
    public static List<ComponentConfig> getOvertimeConfigs(JsonObject data, ArrayList<Attach> attaches, String audit_state) {

        // Builds the overtime request form. Rows are appended in a fixed order: start time, end
        // time, duration, reason, then the reviewer and copy-to rows when audit_state is empty,
        // and the attachment row last. Callers that look rows up by position depend on this order,
        // which shifts by two when the people rows are left out.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // Start and end share one pattern: a SELECT row of SelectType.TIME whose label and value
        // both come from the same key. The row starts with whatever is stored and holds it
        // unchanged until the component changes it.
        formInfo.add(new ComponentConfig()
                .setTitle("开始时间").setKey("start_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.TIME)
                .setShowInfo(JsonUtil.get(data, "start_time"))
                .setValue(JsonUtil.get(data, "start_time")));
        formInfo.add(new ComponentConfig()
                .setTitle("结束时间").setKey("end_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.TIME)
                .setShowInfo(JsonUtil.get(data, "end_time"))
                .setValue(JsonUtil.get(data, "end_time")));
        // The entered duration is stored under apply_days, whatever the title says. A server field
        // of that name must therefore receive the count of hours typed here. NUMBER_DECIMAL is the
        // input kind given to the component.
        formInfo.add(new ComponentConfig()
                .setTitle("加班时长(小时)").setKey("apply_days")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(data, "apply_days"))
                .setValue(JsonUtil.get(data, "apply_days")));
        // The reason row is a multi-line input read from and keyed by apply_reason. It does not
        // call setMust(false), so it keeps ComponentConfig's default required flag.
        formInfo.add(new ComponentConfig()
                .setTitle("加班事由").setKey("apply_reason")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "apply_reason"))
                .setValue(JsonUtil.get(data, "apply_reason")));

        // The reviewer and copy-to rows are added only when audit_state is empty.
        // TextUtils.isEmpty treats null and "" alike, so a caller passing null gets both rows. Any
        // non-empty state, for example "1", leaves the form with only the four fields and the
        // attachments.
        if (TextUtils.isEmpty(audit_state)) {
            // COPIER rows take a pair of keys instead of one, check_user_names for the names and
            // check_user_ids for the ids. The starting names and ids are read from the same two
            // fields, so the pair opens matched to the stored record.
            formInfo.add(new ComponentConfig()
                    .setTitle("审核人").setKey_user_name("check_user_names").setKey_user_id("check_user_ids")
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(data, "check_user_names"))
                    .setUser_id(JsonUtil.get(data, "check_user_ids")));
            // The copy-to row is optional and also receives the parsed sendUserList. The anonymous
            // TypeToken subclass keeps the generic type List<SendUserBean> at runtime, so
            // JsonUtil.getList is handed the element type that erasure would otherwise lose.
            formInfo.add(new ComponentConfig()
                    .setTitle("抄送人").setMust(false).setKey_user_name("send_user_names").setKey_user_id("send_user_ids")
                    .setSendUserBeans(JsonUtil.getList(data, "sendUserList", new TypeToken<List<SendUserBean>>() {
                    }.getType()))
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(data, "send_user_names"))
                    .setUser_id(JsonUtil.get(data, "send_user_ids")));
        }
        // The attachment row is never required and receives the caller's list under custom_attach.
        // It is added after the optional people rows, so it stays last whichever branch ran.
        formInfo.add(new ComponentConfig()
                .setTitle("附件").setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));

        return formInfo;
    }

    /**
     * 异常申诉
     */
    public static List<ComponentConfig> getAbnormalConfigs(JsonObject data, ArrayList<Attach> attaches) {
        // Builds the attendance appeal form from a fixed three rows with no branching: date,
        // reason, attachments. Unlike the other methods here, it takes no mode, state or option
        // list.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The date row is of type TEXT rather than a SELECT with a date picker type. It still
        // carries the key kaoqin_data and the stored value.
        formInfo.add(new ComponentConfig()
                .setTitle("申诉日期").setKey("kaoqin_data")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(data, "kaoqin_data"))
                .setValue(JsonUtil.get(data, "kaoqin_data")));
        // The appeal reason is a multi-line input under apply_reason, the same key the overtime
        // and purchase forms use for their reason field.
        formInfo.add(new ComponentConfig()
                .setTitle("申诉理由").setKey("apply_reason")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "apply_reason"))
                .setValue(JsonUtil.get(data, "apply_reason")));
        // Attachments are optional and always the third and last row of this form.
        formInfo.add(new ComponentConfig()
                .setTitle("附件").setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return formInfo;
    }

    /**
     * 采购申请
     */
    public static List<ComponentConfig> getBuyConfigs(JsonObject data, ArrayList<Attach> attaches, List<BuySelectBean> buyDetailJson, String audit_state) {

        // Builds the purchase request form. Its layout follows the overtime form: fixed rows
        // first, the reviewer and copy-to pair only when audit_state is empty, and attachments
        // last.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The purchase number is shown as a TEXT row read from buy_no, with the same string as its
        // value.
        formInfo.add(new ComponentConfig()
                .setTitle("采购编号").setKey("buy_no")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(data, "buy_no"))
                .setValue(JsonUtil.get(data, "buy_no")));
        // The detail list row has two sources. Its shown content is the buyDetailJson list already
        // parsed by the caller, and its value is the raw buyDetailJson field from data. The caller
        // must parse that list itself, and a list that disagrees with the JSON field leaves the
        // row showing one thing and holding another.
        formInfo.add(new ComponentConfig()
                .setTitle("申请清单").setKey("buyDetailJson")
                .setType(ComponentType.MULTIPLE_BUY_APPLY)
                .setShowInfo(buyDetailJson)
                .setValue(JsonUtil.get(data, "buyDetailJson")));
        // The purchase reason is stored under apply_reason as a multi-line input.
        formInfo.add(new ComponentConfig()
                .setTitle("采购事由").setKey("apply_reason")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "apply_reason"))
                .setValue(JsonUtil.get(data, "apply_reason")));

        // The same audit_state rule as the overtime form applies: null or "" adds the reviewer and
        // copy-to rows, and any other value skips them.
        if (TextUtils.isEmpty(audit_state)) {
            // The reviewer row reads its starting names and ids from check_user_names and
            // check_user_ids and writes back under the same two keys.
            formInfo.add(new ComponentConfig()
                    .setTitle("审核人").setKey_user_name("check_user_names").setKey_user_id("check_user_ids")
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(data, "check_user_names"))
                    .setUser_id(JsonUtil.get(data, "check_user_ids")));
            // The copy-to row is optional and again receives the sendUserList beans parsed through
            // a TypeToken, so the element type survives erasure.
            formInfo.add(new ComponentConfig()
                    .setTitle("抄送人").setMust(false).setKey_user_name("send_user_names").setKey_user_id("send_user_ids")
                    .setSendUserBeans(JsonUtil.getList(data, "sendUserList", new TypeToken<List<SendUserBean>>() {
                    }.getType()))
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(data, "send_user_names"))
                    .setUser_id(JsonUtil.get(data, "send_user_ids")));
        }
        // The attachment row is appended after the optional block, so it is last in both branches.
        formInfo.add(new ComponentConfig()
                .setTitle("附件").setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));

        return formInfo;
    }

    /**
     * 车辆档案联系人
     */
    public static List<ComponentConfig> getCarInfoContactConfigs(JsonObject object, ArrayList<Attach> attaches, List<DictBean> typeList, List<DictBean> fuelTypeList,
                                                                 List<DictBean> drivingTypeList) {

        // Builds the vehicle record form from object plus three dictionary lists, each turned into
        // an option map by MapConstants.getDictMap. Two unnumbered rows near the end fill
        // defaults. When vehicle_status is empty, the row shows 闲置 with value "2". When is_bus is
        // empty, it shows 公车 with value "1". Otherwise each label is looked up in its MapConstants
        // map by the raw value, and by the Map contract a value that is not a key yields a null
        // label.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // Brand, licence, responsible person, status and public/private never call setMust(false),
        // so they keep ComponentConfig's default required flag. The other rows are marked
        // optional.
        formInfo.add(new ComponentConfig()
                .setTitle("品牌型号").setKey("brand")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(object, "brand"))
                .setValue(JsonUtil.get(object, "brand")));
        // The licence plate is a free INPUT row read from and keyed by license.
        formInfo.add(new ComponentConfig()
                .setTitle("车辆牌照").setKey("license")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(object, "license"))
                .setValue(JsonUtil.get(object, "license")));
        // Colour is optional text under colour, with label and value both taken from the stored
        // field.
        formInfo.add(new ComponentConfig()
                .setTitle("车辆颜色").setKey("colour").setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(object, "colour"))
                .setValue(JsonUtil.get(object, "colour")));
        // Vehicle type takes its options from the typeList map, but the label shown is whatever
        // type_name holds and is not looked up in that map. The value held is the raw type field.
        formInfo.add(new ComponentConfig()
                .setTitle("车辆类型").setKey("type")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getDictMap(typeList))
                .setMust(false)
                .setShowInfo(JsonUtil.get(object, "type_name"))
                .setValue(JsonUtil.get(object, "type")));
        // Mileage is optional INPUT stored under mileage and starts from the stored value. No
        // input type is set on this row.
        formInfo.add(new ComponentConfig()
                .setTitle("当前里程(公里)").setKey("mileage")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(object, "mileage"))
                .setValue(JsonUtil.get(object, "mileage")));
        // The identification code is optional free text under identification_code.
        formInfo.add(new ComponentConfig()
                .setTitle("车辆识别码").setKey("identification_code")
                .setMust(false)
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(object, "identification_code"))
                .setValue(JsonUtil.get(object, "identification_code")));

        // Fuel type uses fuelTypeList and driving licence uses drivingTypeList. The three dictionary lists
        // must be passed in this order, because a swap would attach the wrong options to each row
        // with no error.
        formInfo.add(new ComponentConfig()
                .setTitle("燃油类型").setKey("fuel_type").setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
                .setMap(MapConstants.getDictMap(fuelTypeList))
                .setShowInfo(JsonUtil.get(object, "fuel_type_name")).setValue(JsonUtil.get(object, "fuel_type")));
        // The driving licence label comes from driving_license_name and its value from
        // driving_license. Its options are built from drivingTypeList, the third dictionary
        // argument.
        formInfo.add(new ComponentConfig()
                .setTitle("驾照要求").setKey("driving_license").setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
                .setMap(MapConstants.getDictMap(drivingTypeList))
                .setShowInfo(JsonUtil.get(object, "driving_license_name")).setValue(JsonUtil.get(object, "driving_license")));

        // The responsible person uses a single-person picker. user_name is shown, and user_id is
        // held and stored under key user_id.
        formInfo.add(new ComponentConfig()
                .setTitle("车辆责任人").setKey("user_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL)
                .setShowInfo(JsonUtil.get(object, "user_name"))
                .setValue(JsonUtil.get(object, "user_id")));
        // The owning department uses SINGLE_DARPMENT, showing dept_name and holding dept_id.
        // Unlike the responsible person, it is optional.
        formInfo.add(new ComponentConfig()
                .setTitle("车辆所属部门").setKey("dept_id")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_DARPMENT)
                .setShowInfo(JsonUtil.get(object, "dept_name"))
                .setValue(JsonUtil.get(object, "dept_id")));

        //            2含义是闲置
        formInfo.add(new ComponentConfig()
                .setTitle("车辆状态").setKey("vehicle_status")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getVehicleStatus())
                .setShowInfo(TextUtils.isEmpty(JsonUtil.get(object, "vehicle_status")) ? "闲置" : MapConstants.getVehicleStatus().get(JsonUtil.get(object, "vehicle_status")))
                .setValue(TextUtils.isEmpty(JsonUtil.get(object, "vehicle_status")) ? "2" : JsonUtil.get(object, "vehicle_status")));

//            1含义是公车
        formInfo.add(new ComponentConfig()
                .setTitle("公车/私车").setKey("is_bus")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getIsBus())
                .setShowInfo(TextUtils.isEmpty(JsonUtil.get(object, "is_bus")) ? "公车" : MapConstants.getIsBus().get(JsonUtil.get(object, "is_bus")))
                .setValue(TextUtils.isEmpty(JsonUtil.get(object, "is_bus")) ? "1" : JsonUtil.get(object, "is_bus")));

        // The remark is optional multi-line text under remark. It comes after the two defaulted
        // select rows.
        formInfo.add(new ComponentConfig()
                .setTitle("备注").setKey("remark")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(object, "remark"))
                .setValue(JsonUtil.get(object, "remark")));

        // The attachment row closes the vehicle form and is optional.
        formInfo.add(new ComponentConfig()
                .setTitle("附件").setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));

        return formInfo;
    }

    /*
     * 外出登记申请信息
     * */
    public static List<ComponentConfig> getVisitComponentConfigs(JsonObject data, List<Attach> attaches, int mode, List<ProjectType> weathers, String id, String county) {

        // Builds the visit record form. When mode equals 1000, the visit date label and value are
        // both set to DateUtil.getDate(), and any visit_time in data is ignored. Any other mode
        // reads visit_time for both. The id and county arguments reach only the
        // counterpart-contacts row.
        List<ComponentConfig> formInfo = new ArrayList<>();
        // DateUtil.getDate() is called twice when mode is 1000, once for the label and once for
        // the value. Each call gives a string for the same field.
        formInfo.add(new ComponentConfig()
                .setTitle("拜访日期").setKey("visit_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(mode == 1000 ? DateUtil.getDate() : JsonUtil.get(data, "visit_time"))
                .setValue(mode == 1000 ? DateUtil.getDate() : JsonUtil.get(data, "visit_time")));
        // The counterpart row uses the key pair other_ids and other_names and is tied to the
        // caller's id through setCorrelationValue and to county through setCounty.
        // setShowAdd(true) and setRegisterEventBus(true) are flags for the component to act on;
        // nothing here reads them.
        formInfo.add(new ComponentConfig()
                .setTitle("对方人员").setKey_user_id("other_ids").setKey_user_name("other_names")
                .setType(ComponentType.MULTIPLE_BUSINESS_PROJECT_CONTACTS)
                .setCorrelationValue(id)
                .setCounty(county)
                .setShowAdd(true)
                .setRegisterEventBus(true)
                .setUser_name(JsonUtil.get(data, "other_names"))
                .setUser_id(JsonUtil.get(data, "other_ids")));
        // Our-side visitors reuse the COPIER row type with their own key pair, visit_people_ids
        // and visit_people_names, read from the matching fields.
        formInfo.add(new ComponentConfig()
                .setTitle("我方拜访人员").setKey_user_id("visit_people_ids").setKey_user_name("visit_people_names")
                .setType(ComponentType.COPIER)
                .setUser_name(JsonUtil.get(data, "visit_people_names"))
                .setUser_id(JsonUtil.get(data, "visit_people_ids")));
        // The visit method options come from MapConstants.getWeatherMap over the weathers list,
        // the same helper the project log, subcontract and purchase contract forms use for their
        // lists. The label is tracking_type_name from data, not a lookup in that map.
        formInfo.add(new ComponentConfig()
                .setTitle("拜访方式").setKey("tracking_type")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getWeatherMap(weathers))
                .setShowInfo(JsonUtil.get(data, "tracking_type_name"))
                .setValue(JsonUtil.get(data, "tracking_type")));
        // The visit purpose and the conversation keep the default required flag. Result, problem
        // analysis and follow-up plan are marked optional.
        formInfo.add(new ComponentConfig()
                .setTitle("拜访目的").setKey("visit_objective")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "visit_objective"))
                .setValue(JsonUtil.get(data, "visit_objective")));
        // The result reached is optional multi-line text under reach_result.
        formInfo.add(new ComponentConfig()
                .setTitle("达成结果").setKey("reach_result")
                .setType(ComponentType.MULTI_INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(data, "reach_result"))
                .setValue(JsonUtil.get(data, "reach_result")));
        // The conversation row is a multi-line input under conversation with no setMust call.
        formInfo.add(new ComponentConfig()
                .setTitle("交谈内容").setKey("conversation")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "conversation"))
                .setValue(JsonUtil.get(data, "conversation")));
        // Problem analysis is optional and stored under problem.
        formInfo.add(new ComponentConfig()
                .setTitle("问题分析").setKey("problem")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "problem"))
                .setValue(JsonUtil.get(data, "problem")));
        // The follow-up plan is optional and stored under follow_plan.
        formInfo.add(new ComponentConfig()
                .setTitle("后续跟进计划").setKey("follow_plan")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "follow_plan"))
                .setValue(JsonUtil.get(data, "follow_plan")));
        // The sync-to-log row checks label and value separately. The label falls back to 是
        // whenever the getYesOrNo2 lookup of is_log gives nothing, and the value falls back to "1"
        // only when the raw is_log is empty. With no is_log the row starts as 是 and "1". With an
        // is_log that is a key of the map, it shows that key's label and holds that value.
        formInfo.add(new ComponentConfig()
                .setTitle("是否同步到日报").setKey("is_log")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getYesOrNo2())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.getYesOrNo2().get(JsonUtil.get(data, "is_log"))) ? "是" : MapConstants.getYesOrNo2().get(JsonUtil.get(data, "is_log")))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(data, "is_log")) ? "1" : JsonUtil.get(data, "is_log")));
        // The remark is optional multi-line text under remark.
        formInfo.add(new ComponentConfig()
                .setTitle("备注").setKey("remark")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "remark"))
                .setValue(JsonUtil.get(data, "remark")));
        // The attachment list here is typed List rather than ArrayList, but the row is built the
        // same way as in the other forms.
        formInfo.add(new ComponentConfig()
                .setTitle("附件").setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return formInfo;
    }

    /**
     * 商机跟进记录
     */
    public static List<ComponentConfig> getBusinessDateConfigs(JsonObject data, List<Attach> attachList) {
        // Builds the opportunity follow-up form. It opens with a TITLE row that has a title, no
        // key and no value, followed by four optional rows.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The header row is created with setMust(false) and no key, so it holds no value of its
        // own.
        formInfo.add(new ComponentConfig()
                .setTitle("信息化情况")
                .setType(ComponentType.TITLE).setMust(false));
        // The on-site management headcount is optional and uses the NUMBER input kind under
        // manage_number.
        formInfo.add(new ComponentConfig()
                .setTitle("项目现场管理人数").setMust(false).setKey("manage_number")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(data, "manage_number"))
                .setValue(JsonUtil.get(data, "manage_number")));
        // The yes/no label comes from MapConstants.matchYesOrNoFromKey over the whole data object.
        // When that gives null or empty, the row shows 否. Separately, an empty raw is_manage
        // stores "0", so a record without is_manage starts as 否 with value "0".
        formInfo.add(new ComponentConfig()
                .setTitle("是否已使用项目管理软件").setKey("is_manage")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP).setMust(false)
                .setMap(MapConstants.getYesOrNo())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNoFromKey(data, "is_manage")) ? "否" : MapConstants.matchYesOrNoFromKey(data, "is_manage"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(data, "is_manage")) ? "0" : JsonUtil.get(data, "is_manage")));
        // The software usage notes are optional multi-line text under usage_situation.
        formInfo.add(new ComponentConfig()
                .setTitle("项目管理软件使用情况").setKey("usage_situation")
                .setType(ComponentType.MULTI_INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(data, "usage_situation"))
                .setValue(JsonUtil.get(data, "usage_situation")));
        // The remark is optional and read from remark.
        formInfo.add(new ComponentConfig()
                .setTitle("备注").setMust(false)
                .setKey("remark")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "remark"))
                .setValue(JsonUtil.get(data, "remark")));
        // The attachment row takes attachList and ends this form.
        formInfo.add(new ComponentConfig()
                .setTitle("附件").setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attachList));
        return formInfo;
    }

    /**
     * 商机项目详情(面板2)
     */
    public static List<ComponentConfig> getBusinessProject2Configs(JsonObject data, boolean isOwner) {
        // Builds the second panel of the opportunity project detail, and every row is optional.
        // isOwner reaches only the follow-up person row, through setCanChange, so the same data
        // gives that row a different changeable flag depending on the caller.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // Expected progress is a percent typed with the NUMBER input kind under project_progress.
        formInfo.add(new ComponentConfig()
                .setTitle("预计项目当前进度(%)").setKey("project_progress")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setMust(false)
                .setShowInfo(JsonUtil.get(data, "project_progress"))
                .setValue(JsonUtil.get(data, "project_progress")));

        // Receivables are an amount in 万元 with the NUMBER_DECIMAL input kind, read from and stored
        // under accounts_receivable.
        formInfo.add(new ComponentConfig()
                .setTitle("应收账款金额(万元)").setMust(false).setKey("accounts_receivable")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(data, "accounts_receivable"))
                .setValue(JsonUtil.get(data, "accounts_receivable")));

        // The intended credit amount is also in 万元 under use_letter.
        formInfo.add(new ComponentConfig()
                .setTitle("意向用信金额(万元)").setMust(false).setKey("use_letter")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(data, "use_letter"))
                .setValue(JsonUtil.get(data, "use_letter")));

        // The follow-up person shows user_name and holds user_id. setCanChange(isOwner) makes it
        // changeable only when the caller passes true.
        formInfo.add(new ComponentConfig()
                .setTitle("项目跟进人").setKey("user_id").setMust(false)
                .setCanChange(isOwner)
                .setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL)
                .setShowInfo(JsonUtil.get(data, "user_name")).setValue(JsonUtil.get(data, "user_id")));

        // The department shows dept_name and holds dept_id through the SINGLE_DARPMENT picker.
        formInfo.add(new ComponentConfig()
                .setTitle("商机所属部门").setKey("dept_id")
                .setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_DARPMENT)
                .setShowInfo(JsonUtil.get(data, "dept_name")).setValue(JsonUtil.get(data, "dept_id"))
                .setMust(false));

        return formInfo;
    }

    /**
     * 商机项目详情(面板1)
     */
    public static List<ComponentConfig> getBusinessProject1Configs(JsonObject data, List<Province> provinces, boolean isOwner) {

        // Builds the first panel of the opportunity project detail, starting with a TITLE header.
        // provinces goes only to the region row.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The header row has a title and no key, and it is marked optional.
        formInfo.add(new ComponentConfig().setTitle("项目基本信息").setType(ComponentType.TITLE).setMust(false));
        // The project name row shows project_name but holds pid and is stored under key
        // project_id, so the label, value and key come from three different names.
        formInfo.add(new ComponentConfig()
                .setTitle("项目名称").setKey("project_id")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "project_name"))
                .setValue(JsonUtil.get(data, "pid")));
        // The project type uses the PRO_INFORMATION_TYPE picker. It shows project_nature_name and
        // holds project_nature.
        formInfo.add(new ComponentConfig()
                .setTitle("项目类型").setKey("project_nature").setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.PRO_INFORMATION_TYPE)
                .setShowInfo(JsonUtil.get(data, "project_nature_name")).setValue(JsonUtil.get(data, "project_nature")));
        // The region row gets its label from JsonUtil.getAddressName(data) and its value from
        // JsonUtil.getAddressIds(data), so both are derived from several address fields rather
        // than one key. It is stored under custom_address, with provinces as its options.
        formInfo.add(new ComponentConfig()
                .setTitle("所属地区").setKey("custom_address")
                .setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS).setProvinces(provinces)
                .setShowInfo(JsonUtil.getAddressName(data)).setValue(JsonUtil.getAddressIds(data)));
        // The street address is optional free text under project_address.
        formInfo.add(new ComponentConfig()
                .setTitle("项目地址").setKey("project_address").setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "project_address"))
                .setValue(JsonUtil.get(data, "project_address")));
        // The coordinate row uses JsonUtil.getCoord(data) for both label and value and is stored
        // under custom_poi.
        formInfo.add(new ComponentConfig()
                .setTitle("项目位置坐标").setKey("custom_poi").setType(ComponentType.SELECT)
                .setSelectType(SelectType.COORD).setMust(false)
                .setShowInfo(JsonUtil.getCoord(data))
                .setValue(JsonUtil.getCoord(data)));
        // The winning bid amount is in 万元 with the NUMBER_DECIMAL input kind.
        formInfo.add(new ComponentConfig()
                .setTitle("中标金额(万元)").setMust(false)
                .setKey("winning_bid_money")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(data, "winning_bid_money"))
                .setValue(JsonUtil.get(data, "winning_bid_money")));
        // The winning bid date is an optional DATE select under winning_bid_time.
        formInfo.add(new ComponentConfig()
                .setTitle("中标时间").setKey("winning_bid_time").setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data, "winning_bid_time"))
                .setValue(JsonUtil.get(data, "winning_bid_time")));
        // The bid duration in days uses the NUMBER input kind and is optional.
        formInfo.add(new ComponentConfig()
                .setTitle("中标工期(天)").setKey("winning_bid_days")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER).setMust(false)
                .setShowInfo(JsonUtil.get(data, "winning_bid_days"))
                .setValue(JsonUtil.get(data, "winning_bid_days")));
        // The planned start date is stored under project_start_date. The actual start below uses
        // project_start_time, a different key.
        formInfo.add(new ComponentConfig()
                .setTitle("计划开工时间").setKey("project_start_date")
                .setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data, "project_start_date"))
                .setValue(JsonUtil.get(data, "project_start_date")));
        // The planned completion date is stored under project_end_date.
        formInfo.add(new ComponentConfig()
                .setTitle("计划竣工时间").setKey("project_end_date")
                .setType(ComponentType.SELECT).setMust(false)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data, "project_end_date"))
                .setValue(JsonUtil.get(data, "project_end_date")));
        // The actual start date is an optional DATE select under project_start_time.
        formInfo.add(new ComponentConfig()
                .setTitle("实际开工时间").setKey("project_start_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(data, "project_start_time"))
                .setValue(JsonUtil.get(data, "project_start_time")));
        // The actual completion date is stored under project_end_time, and with it the panel ends
        // without an attachment row.
        formInfo.add(new ComponentConfig()
                .setTitle("实际竣工时间").setKey("project_end_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(data, "project_end_time"))
                .setValue(JsonUtil.get(data, "project_end_time")));
        return formInfo;
    }

    /**
     * 业务联系人详情
     */
    public static List<ComponentConfig> getContactConfigs(JsonObject data, ArrayList<Attach> attaches) {
        // Builds the business contact detail form. Only the contact name keeps the default
        // required flag; every later row calls setMust(false).
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The contact name is stored under contacts_name and is the first row.
        formInfo.add(new ComponentConfig()
                .setTitle("联系人姓名").setKey("contacts_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "contacts_name"))
                .setValue(JsonUtil.get(data, "contacts_name")));
        // The phone number is optional free text, with no phone input kind set.
        formInfo.add(new ComponentConfig()
                .setTitle("联系人电话").setKey("contacts_phone")
                .setType(ComponentType.INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(data, "contacts_phone"))
                .setValue(JsonUtil.get(data, "contacts_phone")));
        // The job title is optional under contacts_post.
        formInfo.add(new ComponentConfig()
                .setTitle("联系人职务").setKey("contacts_post").setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "contacts_post"))
                .setValue(JsonUtil.get(data, "contacts_post")));
        // The responsibilities row is optional text under matter.
        formInfo.add(new ComponentConfig()
                .setTitle("负责事项").setKey("matter")
                .setType(ComponentType.INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(data, "matter"))
                .setValue(JsonUtil.get(data, "matter")));
        // The responsible-person flag uses the same fallback as is_manage. The label is 否 when
        // matchYesOrNoFromKey gives nothing, and the value is "0" when the raw is_responsibility
        // is empty.
        formInfo.add(new ComponentConfig()
                .setTitle("是否是负责人").setKey("is_responsibility")
                .setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
                .setMust(false).setMap(MapConstants.getYesOrNo())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNoFromKey(data, "is_responsibility")) ? "否" : MapConstants.matchYesOrNoFromKey(data, "is_responsibility"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(data, "is_responsibility")) ? "0" : JsonUtil.get(data, "is_responsibility")));
        // The e-mail address is optional free text under mail_box.
        formInfo.add(new ComponentConfig()
                .setTitle("电子邮箱").setKey("mail_box")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "mail_box"))
                .setValue(JsonUtil.get(data, "mail_box")));
        // The WeChat id is optional text under wechat.
        formInfo.add(new ComponentConfig()
                .setTitle("微信号").setKey("wechat").setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "wechat"))
                .setValue(JsonUtil.get(data, "wechat")));
        // The place of birth is optional under place_birth.
        formInfo.add(new ComponentConfig()
                .setTitle("出生地点").setKey("place_birth")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(data, "place_birth"))
                .setValue(JsonUtil.get(data, "place_birth")));
        // The birth date is an optional DATE select under date_birth.
        formInfo.add(new ComponentConfig()
                .setTitle("出生日期").setKey("date_birth").setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data, "date_birth"))
                .setValue(JsonUtil.get(data, "date_birth")));
        // The ancestral home is optional under ancestral_home.
        formInfo.add(new ComponentConfig()
                .setTitle("祖籍").setKey("ancestral_home")
                .setType(ComponentType.INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(data, "ancestral_home"))
                .setValue(JsonUtil.get(data, "ancestral_home")));
        // Hobbies are optional free text under hobby.
        formInfo.add(new ComponentConfig()
                .setTitle("个人喜好").setKey("hobby")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(data, "hobby"))
                .setValue(JsonUtil.get(data, "hobby")));
        // Key concerns are optional under focus.
        formInfo.add(new ComponentConfig()
                .setTitle("关注重点").setKey("focus")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "focus"))
                .setValue(JsonUtil.get(data, "focus")));
        // Interests are optional under interest_explain.
        formInfo.add(new ComponentConfig()
                .setTitle("利益诉求").setKey("interest_explain")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "interest_explain"))
                .setValue(JsonUtil.get(data, "interest_explain")));
        // The partnership row is optional under partnership.
        formInfo.add(new ComponentConfig()
                .setTitle("合作关系").setKey("partnership")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(data, "partnership"))
                .setValue(JsonUtil.get(data, "partnership")));
        // Family details are optional multi-line text read from and stored under family.
        formInfo.add(new ComponentConfig().setTitle("家庭信息").setKey("family").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "family")).setValue(JsonUtil.get(data, "family")));
        // The docking person is a single-person picker that shows docking_name and holds the id
        // from docking.
        formInfo.add(new ComponentConfig().setTitle("对接人").setKey("docking").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setShowInfo(JsonUtil.get(data, "docking_name")).setValue(JsonUtil.get(data, "docking")));
        // The remark is optional multi-line text.
        formInfo.add(new ComponentConfig().setTitle("备注").setKey("remark").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        // The attachment row ends the contact form.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 合同详情面板
     */
    public static List<ComponentConfig> getComponentConfigs(JsonObject data, List<Attach> attaches) {
        // Builds the contract detail form. The project and department select rows use the name
        // field as both label and value, project_name and depart_name, where other forms hold an
        // id.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The project is a SELECT of type PROJECT keyed by project_name.
        formInfo.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(ComponentType.SELECT).setSelectType(SelectType.PROJECT).setShowInfo(JsonUtil.get(data, "project_name")).setValue(JsonUtil.get(data, "project_name")));
        // The contract name is a required-by-default INPUT under contract_name.
        formInfo.add(new ComponentConfig().setTitle("合同名称").setKey("contract_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "contract_name")).setValue(JsonUtil.get(data, "contract_name")));
        // The contract code is read from and stored under contract_code.
        formInfo.add(new ComponentConfig().setTitle("合同编号").setKey("contract_code").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "contract_code")).setValue(JsonUtil.get(data, "contract_code")));
        // The department picker holds depart_name, the same string it shows.
        formInfo.add(new ComponentConfig().setTitle("所属部门").setKey("depart_name").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_DARPMENT).setShowInfo(JsonUtil.get(data, "depart_name")).setValue(JsonUtil.get(data, "depart_name")));
        // The signing date is stored under check_time.
        formInfo.add(new ComponentConfig().setTitle("签订时间").setKey("check_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "check_time")).setValue(JsonUtil.get(data, "check_time")));
        // The contract amount is in yuan with the NUMBER_DECIMAL input kind.
        formInfo.add(new ComponentConfig().setTitle("合同金额(元)").setKey("contract_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "contract_money")).setValue(JsonUtil.get(data, "contract_money")));
        // The supplier is free text under receive_org.
        formInfo.add(new ComponentConfig().setTitle("供应商").setKey("receive_org").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "receive_org")).setValue(JsonUtil.get(data, "receive_org")));
        // The payment method is an INPUT holding pay_type_name, the display name.
        formInfo.add(new ComponentConfig().setTitle("付款方式").setKey("pay_type_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "pay_type_name")).setValue(JsonUtil.get(data, "pay_type_name")));
        // The other party's signer is optional under sale_man.
        formInfo.add(new ComponentConfig().setTitle("对方签约人").setKey("sale_man").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "sale_man")).setValue(JsonUtil.get(data, "sale_man")));
        // The contact phone is optional under notice_info.
        formInfo.add(new ComponentConfig().setTitle("联系电话").setKey("notice_info").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "notice_info")).setValue(JsonUtil.get(data, "notice_info")));
        // Our signer is optional under buy_man.
        formInfo.add(new ComponentConfig().setTitle("我方签约人").setKey("buy_man").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "buy_man")).setValue(JsonUtil.get(data, "buy_man")));
        // The payment status label is MapConstants.getPayStates(false) looked up by the raw
        // pay_status. A value that is not a key gives a null label, while the raw value is still
        // held.
        formInfo.add(new ComponentConfig().setTitle("付款状态").setKey("pay_status").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setShowInfo(MapConstants.getPayStates(false).get(JsonUtil.get(data, "pay_status"))).setValue(JsonUtil.get(data, "pay_status")));
        // The remark is optional multi-line text.
        formInfo.add(new ComponentConfig().setTitle("备注").setKey("remark").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        // The attachment row ends the contract form.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 分包扣款
     */
    public static List<ComponentConfig> getSubDeductionComponentConfigs(JsonObject data, List<ProjectType> projectTypes, List<Attach> attaches) {
        // Builds the subcontract deduction form. The category options are built once from
        // projectTypes by getWeatherMap into map before the row that uses them.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The contract row uses the SUB_DEDUCTION picker, showing contract_name and holding
        // contract_id.
        formInfo.add(new ComponentConfig().setTitle("执行合同").setKey("contract_id").setType(ComponentType.SELECT).setSelectType(SelectType.SUB_DEDUCTION).setShowInfo(JsonUtil.get(data, "contract_name")).setValue(JsonUtil.get(data, "contract_id")));
        Map<String, String> map = MapConstants.getWeatherMap(projectTypes);
        // The category label comes from cut_type_name in data, not from map, and the value is
        // cut_type.
        formInfo.add(new ComponentConfig().setTitle("扣款分类").setKey("cut_type").setType(ComponentType.SELECT).setMap(map).setSelectType(SelectType.MAP).setShowInfo(JsonUtil.get(data, "cut_type_name")).setValue(JsonUtil.get(data, "cut_type")));
        // The deduction amount uses the NUMBER input kind and keeps the default required flag.
        formInfo.add(new ComponentConfig().setTitle("扣款付款(元)").setKey("cut_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data, "cut_money")).setValue(JsonUtil.get(data, "cut_money")));
        // The write-off amount is marked optional on this form.
        formInfo.add(new ComponentConfig().setTitle("冲销付款(元)").setKey("deduction_money").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data, "deduction_money")).setValue(JsonUtil.get(data, "deduction_money")));
        // The deduction date is stored under deduction_date.
        formInfo.add(new ComponentConfig().setTitle("扣款日期").setKey("deduction_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "deduction_date")).setValue(JsonUtil.get(data, "deduction_date")));
        // The reason is multi-line text under deduction_reason.
        formInfo.add(new ComponentConfig().setTitle("扣款原因").setKey("deduction_reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "deduction_reason")).setValue(JsonUtil.get(data, "deduction_reason")));
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 分包罚款编辑
     */
    public static List<ComponentConfig> getSubFineComponentConfigs(JsonObject data, List<ProjectType> projectTypes, List<Attach> attaches) {
        // Builds the subcontract fine form, laid out like the deduction form but with penalty_*
        // keys. The category map is again built once from projectTypes.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The contract row is the same SUB_DEDUCTION picker as in the deduction form, showing
        // contract_name and holding contract_id.
        formInfo.add(new ComponentConfig().setTitle("执行合同").setKey("contract_id").setType(ComponentType.SELECT).setSelectType(SelectType.SUB_DEDUCTION).setShowInfo(JsonUtil.get(data, "contract_name")).setValue(JsonUtil.get(data, "contract_id")));
        Map<String, String> map = MapConstants.getWeatherMap(projectTypes);
        // The fine category label is penalty_type_name and the value is penalty_type.
        formInfo.add(new ComponentConfig().setTitle("罚款分类").setKey("penalty_type").setType(ComponentType.SELECT).setMap(map).setSelectType(SelectType.MAP).setShowInfo(JsonUtil.get(data, "penalty_type_name")).setValue(JsonUtil.get(data, "penalty_type")));
        // The fine amount uses the NUMBER input kind under penalty_money.
        formInfo.add(new ComponentConfig().setTitle("罚款金额(元)").setKey("penalty_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data, "penalty_money")).setValue(JsonUtil.get(data, "penalty_money")));
        // Here the write-off amount keeps the default required flag, whereas the deduction form
        // marks the same key optional.
        formInfo.add(new ComponentConfig().setTitle("冲销付款(元)").setKey("deduction_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data, "deduction_money")).setValue(JsonUtil.get(data, "deduction_money")));
        // The fine date is stored under penalty_date.
        formInfo.add(new ComponentConfig().setTitle("罚款日期").setKey("penalty_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "penalty_date")).setValue(JsonUtil.get(data, "penalty_date")));
        // The reason is multi-line text under penalty_reason.
        formInfo.add(new ComponentConfig().setTitle("罚款原因").setKey("penalty_reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "penalty_reason")).setValue(JsonUtil.get(data, "penalty_reason")));
        // Attachments are optional and last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 分包 -> 合同
     */
    public static List<ComponentConfig> getSubContractComponentConfigs(JsonObject data, Map jsTypeMap, Map payTypeMap, List<Attach> attachList, boolean showJs) {
        // Builds the subcontract contract form. jsTypeMap and payTypeMap are raw Map types used as
        // options for the settlement and payment rows, but those rows take their labels from
        // js_type_name and pay_type_name in data. When showJs is true, seven TEXT rows are
        // inserted before the payment terms.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The project is a TEXT row that shows project_name and holds project_id.
        formInfo.add(new ComponentConfig().setTitle("项目名称").setKey("project_id").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "project_name")).setValue(JsonUtil.get(data, "project_id")));
        // The department picker shows depart_name and holds depart_id.
        formInfo.add(new ComponentConfig().setTitle("所属部门").setKey("depart_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_DARPMENT).setShowInfo(JsonUtil.get(data, "depart_name")).setValue(JsonUtil.get(data, "depart_id")));
        // The contract name explicitly uses InputType.DEFAULT.
        formInfo.add(new ComponentConfig().setTitle("合同名称").setKey("contract_name").setType(ComponentType.INPUT).setInputType(InputType.DEFAULT).setShowInfo(JsonUtil.get(data, "contract_name")).setValue(JsonUtil.get(data, "contract_name")));
        // The contract code is stored under contract_code.
        formInfo.add(new ComponentConfig().setTitle("合同编号").setKey("contract_code").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "contract_code")).setValue(JsonUtil.get(data, "contract_code")));
        // The signing date is stored under contract_date.
        formInfo.add(new ComponentConfig().setTitle("签约时间").setKey("contract_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "contract_date")).setValue(JsonUtil.get(data, "contract_date")));
        // The contract amount is in yuan with the NUMBER_DECIMAL input kind.
        formInfo.add(new ComponentConfig().setTitle("合同金额(元)").setKey("contract_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "contract_money")).setValue(JsonUtil.get(data, "contract_money")));
        // The contract start and end dates use begin_time and end_time.
        formInfo.add(new ComponentConfig().setTitle("合同开始时间").setKey("begin_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "begin_time")).setValue(JsonUtil.get(data, "begin_time")));
        formInfo.add(new ComponentConfig().setTitle("合同结束时间").setKey("end_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "end_time")).setValue(JsonUtil.get(data, "end_time")));
        // Party A is a TEXT row that shows part_a_name and holds part_a_id.
        formInfo.add(new ComponentConfig().setTitle("甲方单位").setKey("part_a_id").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "part_a_name")).setValue(JsonUtil.get(data, "part_a_id")));
        // Party A's signer is optional under buy_man.
        formInfo.add(new ComponentConfig().setTitle("甲方签约人").setKey("buy_man").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "buy_man")).setValue(JsonUtil.get(data, "buy_man")));
        // Party A's phone is optional under linkman_phonenum, with no phone input kind set.
        formInfo.add(new ComponentConfig().setTitle("甲方联系方式").setKey("linkman_phonenum").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "linkman_phonenum")).setValue(JsonUtil.get(data, "linkman_phonenum")));
        // Party B uses the PROJECT_UNIT picker. It shows receive_org and holds duty_group, so the
        // label and value come from different fields.
        formInfo.add(new ComponentConfig().setTitle("乙方单位").setKey("duty_group").setType(ComponentType.SELECT).setMust(false).setSelectType(SelectType.PROJECT_UNIT).setShowInfo(JsonUtil.get(data, "receive_org")).setValue(JsonUtil.get(data, "duty_group")));
        // Party B's signer is optional under sale_man.
        formInfo.add(new ComponentConfig().setTitle("乙方签约人").setKey("sale_man").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "sale_man")).setValue(JsonUtil.get(data, "sale_man")));
        // Party B's phone uses the PHONE input kind.
        formInfo.add(new ComponentConfig().setTitle("乙方联系方式").setKey("part_b_linkman_phonenum").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.PHONE).setShowInfo(JsonUtil.get(data, "part_b_linkman_phonenum")).setValue(JsonUtil.get(data, "part_b_linkman_phonenum")));
        // The retention percentage is capped by setMaxValue(100), the largest value the component
        // is given for this field.
        formInfo.add(new ComponentConfig().setTitle("质保金比例(%)").setKey("zbj_percent").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setMaxValue(100).setShowInfo(JsonUtil.get(data, "zbj_percent")).setValue(JsonUtil.get(data, "zbj_percent")));
        // The retention amount is set with setCanChange(false), so the component receives it as
        // not changeable. It still holds the stored security_money.
        formInfo.add(new ComponentConfig().setTitle("质保金额(元)").setKey("security_money").setMust(false).setType(ComponentType.INPUT).setCanChange(false).setShowInfo(JsonUtil.get(data, "security_money")).setValue(JsonUtil.get(data, "security_money")));
        // The settlement method takes its options from jsTypeMap, and its label is js_type_name.
        formInfo.add(new ComponentConfig().setTitle("结算方式").setKey("js_type").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(jsTypeMap).setShowInfo(JsonUtil.get(data, "js_type_name")).setValue(JsonUtil.get(data, "js_type")));
        // The payment method takes its options from payTypeMap, and its label is pay_type_name.
        formInfo.add(new ComponentConfig().setTitle("付款方式").setKey("pay_type").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(payTypeMap).setShowInfo(JsonUtil.get(data, "pay_type_name")).setValue(JsonUtil.get(data, "pay_type")));
        // The seven settlement rows have no key. They show add_money, invoice_money, out_money,
        // un_out_money, real_money, js_date and js_remark in that order. With showJs false, the
        // form goes straight from the payment method to the payment terms.
        if (showJs) {
            formInfo.add(new ComponentConfig().setTitle("补充金额(元)").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "add_money")));
            formInfo.add(new ComponentConfig().setTitle("收票金额(元)").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "invoice_money")));
            formInfo.add(new ComponentConfig().setTitle("已付金额(元)").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "out_money")));
            formInfo.add(new ComponentConfig().setTitle("未付金额(元)").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "un_out_money")));
            formInfo.add(new ComponentConfig().setTitle("结算金额(元)").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "real_money")));
            formInfo.add(new ComponentConfig().setTitle("结算时间").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "js_date")));
            formInfo.add(new ComponentConfig().setTitle("结算说明").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "js_remark")));
        }
        // The payment terms are optional multi-line text under collection_terms.
        formInfo.add(new ComponentConfig().setTitle("付款条件").setMust(false).setKey("collection_terms").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "collection_terms")).setValue(JsonUtil.get(data, "collection_terms")));
        // The main contract clauses are optional under contract_info.
        formInfo.add(new ComponentConfig().setTitle("合同主要条款").setMust(false).setKey("contract_info").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "contract_info")).setValue(JsonUtil.get(data, "contract_info")));
        // The remark is optional.
        formInfo.add(new ComponentConfig().setTitle("备注").setMust(false).setKey("remark").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        // The attachment row takes attachList and ends the form.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attachList));
        return formInfo;
    }

    /**
     * 物资清单中的申请信息
     */
    public static List<ComponentConfig> getMaterialComponentConfigs(JsonObject data, List<Attach> attaches) {
        // Builds the application info shown in a material list. Every row calls setMust(false), so
        // none keeps the default required flag.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The project name is free text with InputType.DEFAULT.
        formInfo.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(ComponentType.INPUT).setInputType(InputType.DEFAULT).setMust(false).setShowInfo(JsonUtil.get(data, "project_name")).setValue(JsonUtil.get(data, "project_name")));
        // The expected arrival date is a plain INPUT, not a DATE select, so it holds the stored
        // text as is.
        formInfo.add(new ComponentConfig().setTitle("期望到货日期").setKey("plan_receive_date").setType(ComponentType.INPUT).setInputType(InputType.DEFAULT).setMust(false).setShowInfo(JsonUtil.get(data, "plan_receive_date")).setValue(JsonUtil.get(data, "plan_receive_date")));
        // The delivery address is multi-line text under receive_address.
        formInfo.add(new ComponentConfig().setTitle("到货地址").setKey("receive_address").setType(ComponentType.MULTI_INPUT).setMust(false).setInputType(InputType.DEFAULT).setShowInfo(JsonUtil.get(data, "receive_address")).setValue(JsonUtil.get(data, "receive_address")));
        // setMust(false) is called twice on the contact row. The second call sets the same value,
        // so the row stays optional.
        formInfo.add(new ComponentConfig().setTitle("联系人").setMust(false).setKey("receive_user").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "receive_user")).setValue(JsonUtil.get(data, "receive_user")));
        // The phone and applicant rows are SELECT rows of type SUB_PACKAGE_UNIT with an empty
        // hint, each showing and holding its own stored field.
        formInfo.add(new ComponentConfig().setTitle("联系电话").setHint("").setKey("receive_user_phonenum").setType(ComponentType.SELECT).setMust(false).setSelectType(SelectType.SUB_PACKAGE_UNIT).setShowInfo(JsonUtil.get(data, "receive_user_phonenum")).setValue(JsonUtil.get(data, "receive_user_phonenum")));
        // The applicant shows and holds apply_user.
        formInfo.add(new ComponentConfig().setTitle("申请人").setHint("").setKey("apply_user").setType(ComponentType.SELECT).setMust(false).setSelectType(SelectType.SUB_PACKAGE_UNIT).setShowInfo(JsonUtil.get(data, "apply_user")).setValue(JsonUtil.get(data, "apply_user")));
        // The remark has an empty hint and is optional.
        formInfo.add(new ComponentConfig().setTitle("备注").setHint("").setMust(false).setKey("remark").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        // The attachment row ends this form.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 安全事故数据面板
     */
    @NonNull
    public static List<ComponentConfig> getAccidentComponentConfigs(JsonObject data, List<Attach> attaches) {
        // Builds the safety accident form. The result is annotated @NonNull and is always the list
        // built here.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The accident name is stored under accident_name.
        formInfo.add(new ComponentConfig().setTitle("事故名称").setKey("accident_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "accident_name")).setValue(JsonUtil.get(data, "accident_name")));
        // The team row uses the GROUP picker, showing accident_group_name and holding
        // accident_group.
        formInfo.add(new ComponentConfig().setTitle("事故班组").setKey("accident_group").setType(ComponentType.SELECT).setSelectType(SelectType.GROUP).setShowInfo(JsonUtil.get(data, "accident_group_name")).setValue(JsonUtil.get(data, "accident_group")));
        // The accident date is a DATE select.
        formInfo.add(new ComponentConfig().setTitle("事故日期").setKey("accident_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "accident_date")).setValue(JsonUtil.get(data, "accident_date")));
        // The responsible person is optional free text, not a person picker.
        formInfo.add(new ComponentConfig().setTitle("责任人").setKey("duty_user").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "duty_user")).setValue(JsonUtil.get(data, "duty_user")));
        // The estimated amount is optional, in yuan, with the NUMBER_DECIMAL input kind.
        formInfo.add(new ComponentConfig().setTitle("预估金额(元)").setKey("accident_money").setType(ComponentType.INPUT).setMust(false).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "accident_money")).setValue(JsonUtil.get(data, "accident_money")));
        // The injured person's name is optional text under wounded_man.
        formInfo.add(new ComponentConfig().setTitle("伤员名称").setKey("wounded_man").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "wounded_man")).setValue(JsonUtil.get(data, "wounded_man")));
        // The attachment row ends this form.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 安全检查数据面板
     */
    @NonNull
    public static List<ComponentConfig> getInspectComponentConfigs(JsonObject data, List<Attach> attaches) {
        // Builds the safety inspection form, following the accident form's pattern of a GROUP
        // picker, a date, and an optional person typed as text.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The inspection item is stored under inspect_info.
        formInfo.add(new ComponentConfig().setTitle("检查项目").setKey("inspect_info").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "inspect_info")).setValue(JsonUtil.get(data, "inspect_info")));
        // The responsible team shows inspect_group_name and holds inspect_group.
        formInfo.add(new ComponentConfig().setTitle("责任班组").setKey("inspect_group").setType(ComponentType.SELECT).setSelectType(SelectType.GROUP).setShowInfo(JsonUtil.get(data, "inspect_group_name")).setValue(JsonUtil.get(data, "inspect_group")));
        // The inspection date is stored under inspect_date.
        formInfo.add(new ComponentConfig().setTitle("检查日期").setKey("inspect_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "inspect_date")).setValue(JsonUtil.get(data, "inspect_date")));
        // The inspector is optional free text.
        formInfo.add(new ComponentConfig().setTitle("检查人").setKey("inspect_user").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "inspect_user")).setValue(JsonUtil.get(data, "inspect_user")));
        // The result is optional multi-line text.
        formInfo.add(new ComponentConfig().setTitle("检查结果").setKey("inspect_result").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "inspect_result")).setValue(JsonUtil.get(data, "inspect_result")));
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 安全整改数据面板
     */
    @NonNull
    public static List<ComponentConfig> getReformComponentConfigs(JsonObject data, List<Attach> attaches) {
        // Builds the safety rectification form. It adds an optional review date after the team,
        // date and person rows.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The rectification item is stored under reform_info.
        formInfo.add(new ComponentConfig().setTitle("整改事项").setKey("reform_info").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "reform_info")).setValue(JsonUtil.get(data, "reform_info")));
        // The team shows reform_group_name and holds reform_group.
        formInfo.add(new ComponentConfig().setTitle("整改班组").setKey("reform_group").setType(ComponentType.SELECT).setSelectType(SelectType.GROUP).setShowInfo(JsonUtil.get(data, "reform_group_name")).setValue(JsonUtil.get(data, "reform_group")));
        // The rectification date is stored under reform_date.
        formInfo.add(new ComponentConfig().setTitle("整改日期").setKey("reform_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "reform_date")).setValue(JsonUtil.get(data, "reform_date")));
        // The people responsible are optional free text under reform_users.
        formInfo.add(new ComponentConfig().setTitle("整改人").setKey("reform_users").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "reform_users")).setValue(JsonUtil.get(data, "reform_users")));
        // The review date is an optional DATE select.
        formInfo.add(new ComponentConfig().setTitle("复查日期").setKey("review_date").setType(ComponentType.SELECT).setMust(false).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "review_date")).setValue(JsonUtil.get(data, "review_date")));
        // The result is optional multi-line text.
        formInfo.add(new ComponentConfig().setTitle("整改结果").setKey("reform_result").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "reform_result")).setValue(JsonUtil.get(data, "reform_result")));
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 安全交底数据面板
     */
    @NonNull
    public static List<ComponentConfig> getDiscloseComponentConfigs(JsonObject data, List<Attach> attaches) {
        // Builds the safety briefing form, again with a GROUP picker, a date and an optional
        // person typed as text.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The briefing name is stored under disclosure_name.
        formInfo.add(new ComponentConfig().setTitle("交底名称").setKey("disclosure_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "disclosure_name")).setValue(JsonUtil.get(data, "disclosure_name")));
        // The team shows disclosure_group_name and holds disclosure_group.
        formInfo.add(new ComponentConfig().setTitle("交底班组").setKey("disclosure_group").setType(ComponentType.SELECT).setSelectType(SelectType.GROUP).setShowInfo(JsonUtil.get(data, "disclosure_group_name")).setValue(JsonUtil.get(data, "disclosure_group")));
        // The briefing date is stored under disclosure_date.
        formInfo.add(new ComponentConfig().setTitle("交底日期").setKey("disclosure_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "disclosure_date")).setValue(JsonUtil.get(data, "disclosure_date")));
        // The presenter is optional free text.
        formInfo.add(new ComponentConfig().setTitle("交底人").setKey("disclosure_user").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "disclosure_user")).setValue(JsonUtil.get(data, "disclosure_user")));
        // The content is optional multi-line text.
        formInfo.add(new ComponentConfig().setTitle("交底内容").setKey("disclosure_info").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "disclosure_info")).setValue(JsonUtil.get(data, "disclosure_info")));
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }


    /**
     * 多物资多方量申请数据面板(物资申请)
     */
    @NonNull
    public static List<ComponentConfig> getMaterialApplyConfigs(int mode, JsonObject data, List<Attach> attaches, String depart_id, List<MultipleCostBudgetBean> projectFormDetailJson) {
        // Builds the material request form. When mode is anything but 1000, a TEXT row with
        // apply_list_code comes first. With mode 1000 the list starts at the material list row, so
        // the remaining rows sit one position earlier.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        if (mode != 1000) {
            formInfo.add(new ComponentConfig().setTitle("物资申请编号").setKey("apply_list_code").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "apply_list_code")).setValue(JsonUtil.get(data, "apply_list_code")));
        }
        // The material list row receives depart_id through setCorrelationValue. Its shown content
        // is the caller's parsed projectFormDetailJson list, and its value is the raw
        // projectFormDetailJson field from data.
        formInfo.add(new ComponentConfig().setTitle("物资清单").setKey("projectFormDetailJson").setType(ComponentType.MULTIPLE_COST_BUDGET).setCorrelationValue(depart_id).setShowInfo(projectFormDetailJson).setValue(JsonUtil.get(data, "projectFormDetailJson")));
        // The remark is optional.
        formInfo.add(new ComponentConfig().setTitle("备注").setKey("remark").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 项目日志
     */
    public static List<ComponentConfig> getProjectLogComponentConfig(JsonObject data, List<ProjectType> projectTypes, List<Attach> attaches) {
        // Builds the project log form. Every row but the construction date is marked optional.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The construction date is a DATE select under do_date.
        formInfo.add(new ComponentConfig().setTitle("施工日期").setKey("do_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "do_date")).setValue(JsonUtil.get(data, "do_date")));
        // The weekday row is set with setCanChange(false) and hint 自动获取, so the component receives
        // it as not changeable. It holds the stored what_day.
        formInfo.add(new ComponentConfig().setTitle("星期").setKey("what_day").setHint("自动获取").setMust(false).setCanChange(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "what_day")).setValue(JsonUtil.get(data, "what_day")));
        // The construction location is optional text.
        formInfo.add(new ComponentConfig().setTitle("施工部位").setKey("do_where").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "do_where")).setValue(JsonUtil.get(data, "do_where")));
        // The morning and afternoon weather rows each call getWeatherMap(projectTypes), so each
        // gets a map built by its own call. Their labels come from am_weather_name and
        // pm_weather_name.
        formInfo.add(new ComponentConfig().setTitle("上午天气").setKey("am_weather").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getWeatherMap(projectTypes)).setShowInfo(JsonUtil.get(data, "am_weather_name")).setValue(JsonUtil.get(data, "am_weather")));
        // The afternoon row is keyed pm_weather and holds the raw pm_weather value.
        formInfo.add(new ComponentConfig().setTitle("下午天气").setKey("pm_weather").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getWeatherMap(projectTypes)).setShowInfo(JsonUtil.get(data, "pm_weather_name")).setValue(JsonUtil.get(data, "pm_weather")));
        // The attendance count uses the NUMBER input kind.
        formInfo.add(new ComponentConfig().setTitle("出勤人数").setKey("do_users").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data, "do_users")).setValue(JsonUtil.get(data, "do_users")));
        // The temperature uses NUMBER_DECIMAL.
        formInfo.add(new ComponentConfig().setTitle("温度(℃)").setKey("temperature").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "temperature")).setValue(JsonUtil.get(data, "temperature")));
        // Today's work is optional multi-line text under do_info.
        formInfo.add(new ComponentConfig().setTitle("当日施工内容").setKey("do_info").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "do_info")).setValue(JsonUtil.get(data, "do_info")));
        // The operator in charge is optional text under do_manager.
        formInfo.add(new ComponentConfig().setTitle("操作负责人").setKey("do_manager").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "do_manager")).setValue(JsonUtil.get(data, "do_manager")));
        // The workers are optional text under do_workers.
        formInfo.add(new ComponentConfig().setTitle("施工员").setKey("do_workers").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "do_workers")).setValue(JsonUtil.get(data, "do_workers")));
        // The design change row is optional multi-line text under sjbg.
        formInfo.add(new ComponentConfig().setTitle("设计变更或技术核定").setKey("sjbg").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "sjbg")).setValue(JsonUtil.get(data, "sjbg")));
        // The technical briefing is stored under jsjd.
        formInfo.add(new ComponentConfig().setTitle("技术交底").setKey("jsjd").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "jsjd")).setValue(JsonUtil.get(data, "jsjd")));
        // The concealed works acceptance is stored under ybgcys.
        formInfo.add(new ComponentConfig().setTitle("隐蔽工程验收").setKey("ybgcys").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "ybgcys")).setValue(JsonUtil.get(data, "ybgcys")));
        // Material arrival and inspection are stored under sjqk.
        formInfo.add(new ComponentConfig().setTitle("材料进场、送检情况").setKey("sjqk").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "sjqk")).setValue(JsonUtil.get(data, "sjqk")));
        // Quality is stored under zlqk.
        formInfo.add(new ComponentConfig().setTitle("质量情况").setKey("zlqk").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "zlqk")).setValue(JsonUtil.get(data, "zlqk")));
        // Safety is stored under aqqk.
        formInfo.add(new ComponentConfig().setTitle("安全情况").setKey("aqqk").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "aqqk")).setValue(JsonUtil.get(data, "aqqk")));
        // The other-notes row is the only one here with setMaxLength(500).
        formInfo.add(new ComponentConfig().setTitle("其他").setKey("else_info").setMust(false).setMaxLength(500).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "else_info")).setValue(JsonUtil.get(data, "else_info")));
        // The attachment row ends the log form.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 项目信息
     */
    public static List<ComponentConfig> getProjectComponentConfig(JsonObject data, Object provinces) {
        // Delegates with a null auditList, so forms built this way reach the audit check at the
        // end with null.
        return getProjectComponentConfig(data, provinces, null);
    }

    /**
     * 项目信息
     */
    public static List<ComponentConfig> getProjectComponentConfig(JsonObject data, Object provinces, List<MultipleBean> auditList) {
        // Builds the project form as a new list. provinces supplies the address picker options.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The project name is limited to length 1 through 30 by setMinLength(1) and
        // setMaxLength(30).
        formInfo.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(ComponentType.INPUT).setMinLength(1).setMaxLength(30).setShowInfo(JsonUtil.get(data, "project_name")).setValue(JsonUtil.get(data, "project_name")));
        // The project type uses the PRO_INFORMATION_TYPE picker, showing project_type_name and
        // holding project_type_id.
        formInfo.add(new ComponentConfig().setTitle("项目类型").setKey("project_type_id").setType(ComponentType.SELECT).setSelectType(SelectType.PRO_INFORMATION_TYPE).setShowInfo(JsonUtil.get(data, "project_type_name")).setValue(JsonUtil.get(data, "project_type_id")));
        // provinces is cast to List<Province> without a check. Any object that is not a List throws
        // ClassCastException on this line, and null passes through. The element type is erased, so
        // the cast does not check that the elements are really Province objects.
        formInfo.add(new ComponentConfig().setTitle("项目地址").setKey("custom_address").setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS).setProvinces((List<Province>) provinces).setShowInfo(JsonUtil.get(data, "project_area")).setValue(JsonUtil.getAddressIds(data)));
        // The coordinate is optional and uses JsonUtil.getCoord(data) for both label and value.
        formInfo.add(new ComponentConfig().setTitle("项目坐标").setKey("custom_poi").setType(ComponentType.SELECT).setMust(false).setSelectType(SelectType.COORD).setShowInfo(JsonUtil.getCoord(data)).setValue(JsonUtil.getCoord(data)));
        // The detailed address has setRegisterEventBus(true), a flag handed to the component.
        formInfo.add(new ComponentConfig().setTitle("详细地址").setKey("project_address").setType(ComponentType.INPUT).setRegisterEventBus(true).setShowInfo(JsonUtil.get(data, "project_address")).setValue(JsonUtil.get(data, "project_address")));
        // The planned start date is stored under project_start_date.
        formInfo.add(new ComponentConfig().setTitle("计划开工日期").setKey("project_start_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "project_start_date")).setValue(JsonUtil.get(data, "project_start_date")));
        // The planned completion date is stored under project_end_date.
        formInfo.add(new ComponentConfig().setTitle("计划竣工日期").setKey("project_end_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "project_end_date")).setValue(JsonUtil.get(data, "project_end_date")));
        // The status options come from MapConstants.getProjectStatus(false), while the label is
        // project_status_name from data.
        formInfo.add(new ComponentConfig().setTitle("项目状态").setKey("project_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getProjectStatus(false)).setShowInfo(JsonUtil.get(data, "project_status_name")).setValue(JsonUtil.get(data, "project_status")));
        // The winning bid amount is in yuan with the NUMBER_DECIMAL input kind.
        formInfo.add(new ComponentConfig().setTitle("中标金额(元)").setKey("project_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "project_money")).setValue(JsonUtil.get(data, "project_money")));
        // The owner unit uses the PROJECT_UNIT picker, showing build_org_name and holding
        // build_org.
        formInfo.add(new ComponentConfig().setTitle("业主单位").setKey("build_org").setType(ComponentType.SELECT).setSelectType(SelectType.PROJECT_UNIT).setShowInfo(JsonUtil.get(data, "build_org_name")).setValue(JsonUtil.get(data, "build_org")));
        // The department is optional and holds depart_id.
        formInfo.add(new ComponentConfig().setTitle("项目所属部门").setKey("depart_id").setType(ComponentType.SELECT).setMust(false).setSelectType(SelectType.SINGLE_DARPMENT).setShowInfo(JsonUtil.get(data, "depart_name")).setValue(JsonUtil.get(data, "depart_id")));
        // The project manager is an optional single-person picker.
        formInfo.add(new ComponentConfig().setTitle("项目经理").setKey("project_manager_id").setType(ComponentType.SELECT).setMust(false).setSelectType(SelectType.SINGLE_PERSONAL).setShowInfo(JsonUtil.get(data, "project_manager_name")).setValue(JsonUtil.get(data, "project_manager_id")));
        // The survey unit is optional text under kt_org.
        formInfo.add(new ComponentConfig().setTitle("勘测单位").setKey("kt_org").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "kt_org")).setValue(JsonUtil.get(data, "kt_org")));
        // The supervision unit is optional text under jl_org.
        formInfo.add(new ComponentConfig().setTitle("监理单位").setKey("jl_org").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "jl_org")).setValue(JsonUtil.get(data, "jl_org")));
        // The design unit is optional text under sj_org.
        formInfo.add(new ComponentConfig().setTitle("设计单位").setKey("sj_org").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "sj_org")).setValue(JsonUtil.get(data, "sj_org")));
        // The client contact is optional text.
        formInfo.add(new ComponentConfig().setTitle("客户联系人").setKey("build_org_linkman").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "build_org_linkman")).setValue(JsonUtil.get(data, "build_org_linkman")));
        // The client phone uses the PHONE input kind.
        formInfo.add(new ComponentConfig().setTitle("客户联系电话").setKey("build_org_linkman_phonenum").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.PHONE).setShowInfo(JsonUtil.get(data, "build_org_linkman_phonenum")).setValue(JsonUtil.get(data, "build_org_linkman_phonenum")));
        // The follow-up person shows user_name and holds user_id.
        formInfo.add(new ComponentConfig().setTitle("跟进人").setKey("user_id").setType(ComponentType.SELECT).setMust(false).setSelectType(SelectType.SINGLE_PERSONAL).setShowInfo(JsonUtil.get(data, "user_name")).setValue(JsonUtil.get(data, "user_id")));
        // The keyless AUDITOR_MULTI row is appended only when TextUtil.isNullOrEmply(auditList) is
        // false. It is then always the last row.
        if (!TextUtil.isNullOrEmply(auditList)) formInfo.add(new ComponentConfig().setTitle("审核流程").setType(ComponentType.AUDITOR_MULTI).setAuditorMulti(auditList));
        return formInfo;
    }

    /**
     * 竣工登记数据面板
     */
    @NonNull
    public static List<ComponentConfig> getCompleteComponentConfigs(JsonObject data, ArrayList<Attach> attaches, int mode) {
        // Builds the completion registration form. The generic remark1 to remark7 fields carry
        // owner unit, design unit, builder, start date, owner opinion, note and confirmation,
        // while the completion date uses data_time. When mode is 1002, two keyless TEXT rows for
        // creator and creation time go before the attachments.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The owner unit is stored in remark1.
        formInfo.add(new ComponentConfig().setTitle("业主单位").setKey("remark1").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "remark1")).setValue(JsonUtil.get(data, "remark1")));
        // The design unit is stored in remark2.
        formInfo.add(new ComponentConfig().setTitle("设计单位").setKey("remark2").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "remark2")).setValue(JsonUtil.get(data, "remark2")));
        // The construction unit is stored in remark3.
        formInfo.add(new ComponentConfig().setTitle("施工单位").setKey("remark3").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "remark3")).setValue(JsonUtil.get(data, "remark3")));
        // The start date is a DATE select stored in remark4.
        formInfo.add(new ComponentConfig().setTitle("开工日期").setKey("remark4").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "remark4")).setValue(JsonUtil.get(data, "remark4")));
        // The completion date is stored in data_time.
        formInfo.add(new ComponentConfig().setTitle("竣工日期").setKey("data_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "data_time")).setValue(JsonUtil.get(data, "data_time")));
        // The confirmation row takes its options from getYesOrNo, and its label is
        // MapConstants.matchYesOrNo of the raw remark7. Unlike the is_manage rows, it has no
        // fallback to 否 or "0".
        formInfo.add(new ComponentConfig().setTitle("各方是否确认").setMust(false).setKey("remark7").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getYesOrNo()).setShowInfo(MapConstants.matchYesOrNo(JsonUtil.get(data, "remark7"))).setValue(JsonUtil.get(data, "remark7")));
        // The main work content is optional multi-line text under data_info.
        formInfo.add(new ComponentConfig().setTitle("主要工作内容").setMust(false).setKey("data_info").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "data_info")).setValue(JsonUtil.get(data, "data_info")));
        // The owner's opinion is stored in remark5.
        formInfo.add(new ComponentConfig().setTitle("业主单位意见").setMust(false).setKey("remark5").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "remark5")).setValue(JsonUtil.get(data, "remark5")));
        // The note is stored in remark6.
        formInfo.add(new ComponentConfig().setTitle("备注").setMust(false).setKey("remark6").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "remark6")).setValue(JsonUtil.get(data, "remark6")));
        // With mode 1002 the creator_name and create_time rows are added. Any other mode, for
        // example 1000, leaves them out.
        if (mode == 1002) {
            formInfo.add(new ComponentConfig().setTitle("登记人").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "creator_name")));
            formInfo.add(new ComponentConfig().setTitle("登记时间").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "create_time")));
        }
        // Attachments are always last, after the optional registration rows.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 开工报告数据面板
     */
    public static List<ComponentConfig> getStartComponentConfigs(JsonObject data, ArrayList<Attach> attaches, int mode) {
        // Builds the start report form, with the same mode 1002 registration rows as the
        // completion form.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The report name is stored under data_name.
        formInfo.add(new ComponentConfig().setTitle("报告名称").setKey("data_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "data_name")).setValue(JsonUtil.get(data, "data_name")));
        // The generation date is stored under data_time.
        formInfo.add(new ComponentConfig().setTitle("资料生成时间").setKey("data_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "data_time")).setValue(JsonUtil.get(data, "data_time")));
        // The content is optional multi-line text under data_info.
        formInfo.add(new ComponentConfig().setTitle("资料内容").setKey("data_info").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "data_info")).setValue(JsonUtil.get(data, "data_info")));
        // Mode 1002 adds creator and creation time as keyless TEXT rows.
        if (mode == 1002) {
            formInfo.add(new ComponentConfig().setTitle("登记人").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "creator_name")));
            formInfo.add(new ComponentConfig().setTitle("登记时间").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "create_time")));
        }
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 材料接收数据面板
     */
    public static List<ComponentConfig> getNewMaterilalComponentConfigs(JsonObject data, ArrayList<Attach> attaches) {
        // Builds the material receipt form: receiver, receipt date and attachments.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The receiver is free text under sign_in_user.
        formInfo.add(new ComponentConfig().setTitle("接收人").setKey("sign_in_user").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "sign_in_user")).setValue(JsonUtil.get(data, "sign_in_user")));
        // The receipt date is a DATE select under sign_in_date.
        formInfo.add(new ComponentConfig().setTitle("接收时间").setKey("sign_in_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "sign_in_date")).setValue(JsonUtil.get(data, "sign_in_date")));
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 待办详情
     */
    public static List<ComponentConfig> getAwaitComponentConfigs(JsonObject data, ArrayList<Attach> attaches) {
        // Builds the pending-item detail form, which has the same three keys as the receipt form.
        // The two data rows call setMust(true) explicitly.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The receiver is explicitly required.
        formInfo.add(new ComponentConfig().setTitle("接收人").setKey("sign_in_user").setMust(true).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "sign_in_user")).setValue(JsonUtil.get(data, "sign_in_user")));
        // The receipt date is explicitly required.
        formInfo.add(new ComponentConfig().setTitle("接收时间").setKey("sign_in_date").setMust(true).setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "sign_in_date")).setValue(JsonUtil.get(data, "sign_in_date")));
        // The attachment row is optional and last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 签证数据面板
     */
    @NonNull
    public static List<ComponentConfig> getVisaComponentConfigs(JsonObject data, ArrayList<Attach> attaches, int mode) {
        // Builds the visa form, where remark1 holds the visa amount.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The visa name is stored under data_name.
        formInfo.add(new ComponentConfig().setTitle("签证名称").setKey("data_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "data_name")).setValue(JsonUtil.get(data, "data_name")));
        // The visa date is stored under data_time.
        formInfo.add(new ComponentConfig().setTitle("签证日期").setKey("data_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "data_time")).setValue(JsonUtil.get(data, "data_time")));
        // The amount in yuan uses NUMBER_DECIMAL under key remark1.
        formInfo.add(new ComponentConfig().setTitle("签证金额(元)").setKey("remark1").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "remark1")).setValue(JsonUtil.get(data, "remark1")));
        // The content is optional.
        formInfo.add(new ComponentConfig().setTitle("签证内容").setKey("data_info").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "data_info")).setValue(JsonUtil.get(data, "data_info")));
        // Mode 1002 adds the creator and creation time rows.
        if (mode == 1002) {
            formInfo.add(new ComponentConfig().setTitle("登记人").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "creator_name")));
            formInfo.add(new ComponentConfig().setTitle("登记时间").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "create_time")));
        }
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 变更登记数据面板
     */
    @NonNull
    public static List<ComponentConfig> getChangeComponentConfigs(JsonObject data, ArrayList<Attach> attaches, int mode) {
        // Builds the change registration form: name, date, reason, the mode 1002 rows, then
        // attachments.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The change name is stored under data_name.
        formInfo.add(new ComponentConfig().setTitle("变更名称").setKey("data_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "data_name")).setValue(JsonUtil.get(data, "data_name")));
        // The change date is stored under data_time.
        formInfo.add(new ComponentConfig().setTitle("变更日期").setKey("data_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "data_time")).setValue(JsonUtil.get(data, "data_time")));
        // The reason is optional multi-line text under data_info.
        formInfo.add(new ComponentConfig().setTitle("变更原因").setKey("data_info").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "data_info")).setValue(JsonUtil.get(data, "data_info")));
        // Mode 1002 adds the creator and creation time rows.
        if (mode == 1002) {
            formInfo.add(new ComponentConfig().setTitle("登记人").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "creator_name")));
            formInfo.add(new ComponentConfig().setTitle("登记时间").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "create_time")));
        }
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 联系单数据面板
     */
    @NonNull
    public static List<ComponentConfig> getContactComponentConfigs(JsonObject data, ArrayList<Attach> attaches, int mode) {
        // Builds the contact sheet form, where remark1 holds the reply date.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The sheet name is stored under data_name.
        formInfo.add(new ComponentConfig().setTitle("联系单名称").setKey("data_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "data_name")).setValue(JsonUtil.get(data, "data_name")));
        // The received date is stored under data_time.
        formInfo.add(new ComponentConfig().setTitle("收到日期").setKey("data_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "data_time")).setValue(JsonUtil.get(data, "data_time")));
        // The reply date is a DATE select stored under remark1.
        formInfo.add(new ComponentConfig().setTitle("回复日期").setKey("remark1").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "remark1")).setValue(JsonUtil.get(data, "remark1")));
        // The content is optional.
        formInfo.add(new ComponentConfig().setTitle("联系单内容").setKey("data_info").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "data_info")).setValue(JsonUtil.get(data, "data_info")));
        // Mode 1002 adds the creator and creation time rows.
        if (mode == 1002) {
            formInfo.add(new ComponentConfig().setTitle("登记人").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "creator_name")));
            formInfo.add(new ComponentConfig().setTitle("登记时间").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "create_time")));
        }
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 复工数据面板
     */
    @NonNull
    public static List<ComponentConfig> getReStartComponentConfigs(JsonObject data, ArrayList<Attach> attaches, int mode) {
        // Builds the resumption form: remark1 holds the days stopped and remark2 the actual start
        // date.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The report name is stored under data_name.
        formInfo.add(new ComponentConfig().setTitle("报告名称").setKey("data_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "data_name")).setValue(JsonUtil.get(data, "data_name")));
        // The resumption date is stored under data_time.
        formInfo.add(new ComponentConfig().setTitle("复工日期").setKey("data_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "data_time")).setValue(JsonUtil.get(data, "data_time")));
        // The days stopped use the NUMBER input kind under remark1.
        formInfo.add(new ComponentConfig().setTitle("已停工天数").setKey("remark1").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data, "remark1")).setValue(JsonUtil.get(data, "remark1")));
        // The actual start date is a DATE select under remark2.
        formInfo.add(new ComponentConfig().setTitle("实际开工日期").setKey("remark2").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "remark2")).setValue(JsonUtil.get(data, "remark2")));
        // The content is optional.
        formInfo.add(new ComponentConfig().setTitle("报告内容").setKey("data_info").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "data_info")).setValue(JsonUtil.get(data, "data_info")));
        // Mode 1002 adds the creator and creation time rows.
        if (mode == 1002) {
            formInfo.add(new ComponentConfig().setTitle("登记人").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "creator_name")));
            formInfo.add(new ComponentConfig().setTitle("登记时间").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "create_time")));
        }
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 停工数据面板
     */
    @NonNull
    public static List<ComponentConfig> getEndComponentConfigs(JsonObject data, ArrayList<Attach> attaches, int mode) {
        // Builds the stoppage form, where remark1 holds the stoppage days.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The report name is stored under data_name.
        formInfo.add(new ComponentConfig().setTitle("报告名称").setKey("data_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "data_name")).setValue(JsonUtil.get(data, "data_name")));
        // The stoppage date is stored under data_time.
        formInfo.add(new ComponentConfig().setTitle("停工日期").setKey("data_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "data_time")).setValue(JsonUtil.get(data, "data_time")));
        // The stoppage days use the NUMBER input kind under remark1.
        formInfo.add(new ComponentConfig().setTitle("停工天数").setKey("remark1").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data, "remark1")).setValue(JsonUtil.get(data, "remark1")));
        // The content is optional.
        formInfo.add(new ComponentConfig().setTitle("报告内容").setKey("data_info").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "data_info")).setValue(JsonUtil.get(data, "data_info")));
        // Mode 1002 adds the creator and creation time rows.
        if (mode == 1002) {
            formInfo.add(new ComponentConfig().setTitle("登记人").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "creator_name")));
            formInfo.add(new ComponentConfig().setTitle("登记时间").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(data, "create_time")));
        }
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 采购合同
     */
    public static List<ComponentConfig> getPurchaseContractComponentConfigs(JsonObject data, List<ProjectType> projectTypes, List<Attach> attachList) {
        // Builds the purchase contract form. Two maps are built once and each serves both as the
        // options of its row and as the source of that row's label.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The contract code uses the NO_CHINESE input kind.
        formInfo.add(new ComponentConfig().setTitle("合同编号").setKey("contract_code").setType(ComponentType.INPUT).setInputType(InputType.NO_CHINESE).setShowInfo(JsonUtil.get(data, "contract_code")).setValue(JsonUtil.get(data, "contract_code")));
        // The contract name is stored under contract_name.
        formInfo.add(new ComponentConfig().setTitle("合同名称").setKey("contract_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "contract_name")).setValue(JsonUtil.get(data, "contract_name")));
        // The amount in yuan uses NUMBER_DECIMAL.
        formInfo.add(new ComponentConfig().setTitle("合同金额(元)").setKey("contract_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "contract_money")).setValue(JsonUtil.get(data, "contract_money")));
        // The project uses the PROJECT picker, showing project_name and holding project_id.
        formInfo.add(new ComponentConfig().setTitle("所属项目").setKey("project_id").setType(ComponentType.SELECT).setSelectType(SelectType.PROJECT).setShowInfo(JsonUtil.get(data, "project_name")).setValue(JsonUtil.get(data, "project_id")));
        // The supplier is free text under receive_org.
        formInfo.add(new ComponentConfig().setTitle("供应商").setKey("receive_org").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "receive_org")).setValue(JsonUtil.get(data, "receive_org")));
        // The material name is stored under product_name.
        formInfo.add(new ComponentConfig().setTitle("物资名称").setKey("product_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "product_name")).setValue(JsonUtil.get(data, "product_name")));
        // Our signer keeps the default required flag on this form.
        formInfo.add(new ComponentConfig().setTitle("我方签约人").setKey("buy_man").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "buy_man")).setValue(JsonUtil.get(data, "buy_man")));
        // The other party's signer is stored under sale_man.
        formInfo.add(new ComponentConfig().setTitle("对方签约人").setKey("sale_man").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "sale_man")).setValue(JsonUtil.get(data, "sale_man")));
        // The signing date is stored under contract_date.
        formInfo.add(new ComponentConfig().setTitle("合同签订日期").setKey("contract_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "contract_date")).setValue(JsonUtil.get(data, "contract_date")));
        // typeMap turns projectTypes into the payment-method options.
        Map<String, String> typeMap = MapConstants.getWeatherMap(projectTypes);
        // The label is typeMap looked up by the raw pay_type. A value not in the map gives a null
        // label while the value is still held.
        formInfo.add(new ComponentConfig().setTitle("付款方式").setKey("pay_type").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(typeMap).setShowInfo(typeMap.get(JsonUtil.get(data, "pay_type"))).setValue(JsonUtil.get(data, "pay_type")));
        // payMap is the payment status map from getPayStates(false).
        Map<String, String> payMap = MapConstants.getPayStates(false);
        // The status label comes from payMap by the raw pay_status, with the same null result for
        // an unknown value.
        formInfo.add(new ComponentConfig().setTitle("付款状态").setKey("pay_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(payMap).setShowInfo(payMap.get(JsonUtil.get(data, "pay_status"))).setValue(JsonUtil.get(data, "pay_status")));
        // The phone uses the PHONE input kind.
        formInfo.add(new ComponentConfig().setTitle("联系电话").setKey("linkman_phonenum").setType(ComponentType.INPUT).setInputType(InputType.PHONE).setShowInfo(JsonUtil.get(data, "linkman_phonenum")).setValue(JsonUtil.get(data, "linkman_phonenum")));
        // The remark here does not call setMust(false), so it keeps the default required flag.
        formInfo.add(new ComponentConfig().setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attachList));
        return formInfo;
    }

    /**
     * 项目商务 - 收款信息
     */
    public static List<ComponentConfig> getIncomeComponentConfigs(JsonObject data, List<Attach> attachList) {
        // Builds the project income form. Most rows are plain INPUTs, including payment method and
        // status, and it ends with a reviewer picker and attachments.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The project name is free text under project_name.
        formInfo.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "project_name")).setValue(JsonUtil.get(data, "project_name")));
        // The department shows depart_name and holds depart_id.
        formInfo.add(new ComponentConfig().setTitle("所属部门").setKey("depart_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_DARPMENT).setShowInfo(JsonUtil.get(data, "depart_name")).setValue(JsonUtil.get(data, "depart_id")));
        // The contract name is stored under contract_name.
        formInfo.add(new ComponentConfig().setTitle("合同名称").setKey("contract_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "contract_name")).setValue(JsonUtil.get(data, "contract_name")));
        // The contract code is stored under contract_code.
        formInfo.add(new ComponentConfig().setTitle("合同编号").setKey("contract_code").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "contract_code")).setValue(JsonUtil.get(data, "contract_code")));
        // The signing date is stored under contract_date.
        formInfo.add(new ComponentConfig().setTitle("合同签约时间").setKey("contract_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "contract_date")).setValue(JsonUtil.get(data, "contract_date")));
        // The owner unit is free text under build_org.
        formInfo.add(new ComponentConfig().setTitle("业主单位").setKey("build_org").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "build_org")).setValue(JsonUtil.get(data, "build_org")));
        // The contract amount uses NUMBER_DECIMAL.
        formInfo.add(new ComponentConfig().setTitle("合同金额(元)").setKey("contract_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "contract_money")).setValue(JsonUtil.get(data, "contract_money")));
        // The settlement amount is stored under real_money.
        formInfo.add(new ComponentConfig().setTitle("结算金额(元)").setKey("real_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "real_money")).setValue(JsonUtil.get(data, "real_money")));
        // The supplementary amount is stored under add_money.
        formInfo.add(new ComponentConfig().setTitle("补充金额(元)").setKey("add_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "add_money")).setValue(JsonUtil.get(data, "add_money")));
        // The retention amount is stored under security_money.
        formInfo.add(new ComponentConfig().setTitle("质保金额(元)").setKey("security_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "security_money")).setValue(JsonUtil.get(data, "security_money")));
        // The payment method shows pay_type_name and holds pay_type as an INPUT row.
        formInfo.add(new ComponentConfig().setTitle("付款方式").setKey("pay_type").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "pay_type_name")).setValue(JsonUtil.get(data, "pay_type")));
        // The status label is MapConstants.matchPayStates of the raw pay_status, and the value is
        // the raw status.
        formInfo.add(new ComponentConfig().setTitle("付款状态").setKey("pay_status").setType(ComponentType.INPUT).setShowInfo(MapConstants.matchPayStates(JsonUtil.get(data, "pay_status"))).setValue(JsonUtil.get(data, "pay_status")));
        // The contact is free text under linkman.
        formInfo.add(new ComponentConfig().setTitle("联系人").setKey("linkman").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "linkman")).setValue(JsonUtil.get(data, "linkman")));
        // The contact phone uses the NUMBER input kind.
        formInfo.add(new ComponentConfig().setTitle("联系电话").setKey("linkman_phonenum").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data, "linkman_phonenum")).setValue(JsonUtil.get(data, "linkman_phonenum")));
        // The remark is multi-line text.
        formInfo.add(new ComponentConfig().setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        // The reviewer is a single-person picker, showing check_user_name and holding check_user.
        formInfo.add(new ComponentConfig().setTitle("审核人").setKey("check_user").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setShowInfo(JsonUtil.get(data, "check_user_name")).setValue(JsonUtil.get(data, "check_user")));
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attachList));
        return formInfo;
    }

    /**
     * 租赁合同
     */
    public static List<ComponentConfig> getLeaseComponentConfigs(JsonObject data, List<Attach> attaches) {
        // Builds the lease contract form. It follows the income form's rows without the owner unit
        // and adds fine and deduction amounts before settlement.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // The project name is free text under project_name.
        formInfo.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "project_name")).setValue(JsonUtil.get(data, "project_name")));
        // The department shows depart_name and holds depart_id.
        formInfo.add(new ComponentConfig().setTitle("所属部门").setKey("depart_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_DARPMENT).setShowInfo(JsonUtil.get(data, "depart_name")).setValue(JsonUtil.get(data, "depart_id")));
        // The contract name is stored under contract_name.
        formInfo.add(new ComponentConfig().setTitle("合同名称").setKey("contract_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "contract_name")).setValue(JsonUtil.get(data, "contract_name")));
        // The contract code is stored under contract_code.
        formInfo.add(new ComponentConfig().setTitle("合同编号").setKey("contract_code").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "contract_code")).setValue(JsonUtil.get(data, "contract_code")));
        // The signing date is stored under contract_date.
        formInfo.add(new ComponentConfig().setTitle("合同签约时间").setKey("contract_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "contract_date")).setValue(JsonUtil.get(data, "contract_date")));
        // The contract amount uses NUMBER_DECIMAL.
        formInfo.add(new ComponentConfig().setTitle("合同金额(元)").setKey("contract_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "contract_money")).setValue(JsonUtil.get(data, "contract_money")));
        // The retention amount is stored under security_money.
        formInfo.add(new ComponentConfig().setTitle("质保金额(元)").setKey("security_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "security_money")).setValue(JsonUtil.get(data, "security_money")));
        // The supplementary amount is stored under add_money.
        formInfo.add(new ComponentConfig().setTitle("补充金额(元)").setKey("add_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "add_money")).setValue(JsonUtil.get(data, "add_money")));
        // The fine amount is stored under penalty.
        formInfo.add(new ComponentConfig().setTitle("罚款金额(元)").setKey("penalty").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "penalty")).setValue(JsonUtil.get(data, "penalty")));
        // The deduction amount is stored under cut_payment.
        formInfo.add(new ComponentConfig().setTitle("扣款金额(元)").setKey("cut_payment").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "cut_payment")).setValue(JsonUtil.get(data, "cut_payment")));
        // The settlement amount is stored under real_money.
        formInfo.add(new ComponentConfig().setTitle("结算金额(元)").setKey("real_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "real_money")).setValue(JsonUtil.get(data, "real_money")));
        // The payment method shows pay_type_name and holds pay_type.
        formInfo.add(new ComponentConfig().setTitle("付款方式").setKey("pay_type").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "pay_type_name")).setValue(JsonUtil.get(data, "pay_type")));
        // The status label comes from MapConstants.matchPayStates.
        formInfo.add(new ComponentConfig().setTitle("付款状态").setKey("pay_status").setType(ComponentType.INPUT).setShowInfo(MapConstants.matchPayStates(JsonUtil.get(data, "pay_status"))).setValue(JsonUtil.get(data, "pay_status")));
        // The contact is free text under linkman.
        formInfo.add(new ComponentConfig().setTitle("联系人").setKey("linkman").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "linkman")).setValue(JsonUtil.get(data, "linkman")));
        // The contact phone uses the NUMBER input kind.
        formInfo.add(new ComponentConfig().setTitle("联系电话").setKey("linkman_phonenum").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data, "linkman_phonenum")).setValue(JsonUtil.get(data, "linkman_phonenum")));
        // The remark is multi-line text.
        formInfo.add(new ComponentConfig().setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        // The reviewer shows check_user_name and holds check_user.
        formInfo.add(new ComponentConfig().setTitle("审核人").setKey("check_user").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setShowInfo(JsonUtil.get(data, "check_user_name")).setValue(JsonUtil.get(data, "check_user")));
        // The attachment row is last.
        formInfo.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return formInfo;
    }

    /**
     * 支出数据
     */
    public static List<ComponentConfig> getOutlayComponentConfigs(JsonObject data, int mode) {
        // Builds an expense form whose rows depend wholly on mode, with no attachment row in any
        // case. A mode other than 1, 2 or 3 matches no case and returns the empty list.
        ArrayList<ComponentConfig> formInfo = new ArrayList<>();
        // Each case fills the list and breaks, so exactly one case's rows are added for a given
        // mode.
        switch (mode) {
            // Mode 1 adds 11 rows: name, code, supplier, material, amount, both signers, payment
            // method, phone, date and remark.
            case 1:
                //采购付款
                formInfo.add(new ComponentConfig().setTitle("合同名称").setKey("contract_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "contract_name")).setValue(JsonUtil.get(data, "contract_name")));
                // The contract code uses the ID_CARD input kind in all three cases.
                formInfo.add(new ComponentConfig().setTitle("合同编号").setKey("contract_code").setType(ComponentType.INPUT).setInputType(InputType.ID_CARD).setShowInfo(JsonUtil.get(data, "contract_code")).setValue(JsonUtil.get(data, "contract_code")));
                // The supplier is free text under receive_org.
                formInfo.add(new ComponentConfig().setTitle("供应商").setKey("receive_org").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "receive_org")).setValue(JsonUtil.get(data, "receive_org")));
                // The purchased material is stored under product_name.
                formInfo.add(new ComponentConfig().setTitle("采购物资名称").setKey("product_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "product_name")).setValue(JsonUtil.get(data, "product_name")));
                // The amount uses NUMBER_DECIMAL.
                formInfo.add(new ComponentConfig().setTitle("合同金额（元）").setKey("contract_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "contract_money")).setValue(JsonUtil.get(data, "contract_money")));
                // Our signer is stored under buy_man.
                formInfo.add(new ComponentConfig().setTitle("我方签约人").setKey("buy_man").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "buy_man")).setValue(JsonUtil.get(data, "buy_man")));
                // The other signer is stored under sale_man.
                formInfo.add(new ComponentConfig().setTitle("对方签约人").setKey("sale_man").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "sale_man")).setValue(JsonUtil.get(data, "sale_man")));
                // The payment method shows and holds the raw pay_type, with no name lookup.
                formInfo.add(new ComponentConfig().setTitle("付款方式").setKey("pay_type").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "pay_type")).setValue(JsonUtil.get(data, "pay_type")));
                // The phone uses the NUMBER input kind.
                formInfo.add(new ComponentConfig().setTitle("联系电话").setKey("linkman_phonenum").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data, "linkman_phonenum")).setValue(JsonUtil.get(data, "linkman_phonenum")));
                // The signing date is a DATE select.
                formInfo.add(new ComponentConfig().setTitle("合同签订日期").setKey("contract_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "contract_date")).setValue(JsonUtil.get(data, "contract_date")));
                // The remark is multi-line text.
                formInfo.add(new ComponentConfig().setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
                break;
            // Mode 2 adds 8 rows and puts the subcontract manager where mode 1 has the supplier
            // and signers.
            case 2:
                //分包商付款
                formInfo.add(new ComponentConfig().setTitle("合同名称").setKey("contract_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "contract_name")).setValue(JsonUtil.get(data, "contract_name")));
                // The contract code again uses ID_CARD.
                formInfo.add(new ComponentConfig().setTitle("合同编号").setKey("contract_code").setType(ComponentType.INPUT).setInputType(InputType.ID_CARD).setShowInfo(JsonUtil.get(data, "contract_code")).setValue(JsonUtil.get(data, "contract_code")));
                // The subcontract manager is free text under duty_group_manager.
                formInfo.add(new ComponentConfig().setTitle("分包负责人").setKey("duty_group_manager").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "duty_group_manager")).setValue(JsonUtil.get(data, "duty_group_manager")));
                // The amount uses NUMBER_DECIMAL.
                formInfo.add(new ComponentConfig().setTitle("合同金额（元）").setKey("contract_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "contract_money")).setValue(JsonUtil.get(data, "contract_money")));
                // The payment method holds the raw pay_type.
                formInfo.add(new ComponentConfig().setTitle("付款方式").setKey("pay_type").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "pay_type")).setValue(JsonUtil.get(data, "pay_type")));
                // The phone uses the NUMBER input kind.
                formInfo.add(new ComponentConfig().setTitle("联系电话").setKey("linkman_phonenum").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data, "linkman_phonenum")).setValue(JsonUtil.get(data, "linkman_phonenum")));
                // The signing date is a DATE select.
                formInfo.add(new ComponentConfig().setTitle("合同签订日期").setKey("contract_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "contract_date")).setValue(JsonUtil.get(data, "contract_date")));
                // The remark is multi-line text.
                formInfo.add(new ComponentConfig().setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
                break;

            // Mode 3 adds 13 rows covering the contract, supplementary, retention, settlement,
            // fine and deduction amounts, then the receiving unit and contacts.
            case 3:
                // The contract name is stored under contract_name.
                formInfo.add(new ComponentConfig().setTitle("合同名称").setKey("contract_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "contract_name")).setValue(JsonUtil.get(data, "contract_name")));
                // The contract code uses ID_CARD.
                formInfo.add(new ComponentConfig().setTitle("合同编号").setKey("contract_code").setType(ComponentType.INPUT).setInputType(InputType.ID_CARD).setShowInfo(JsonUtil.get(data, "contract_code")).setValue(JsonUtil.get(data, "contract_code")));
                // The contract amount uses NUMBER_DECIMAL.
                formInfo.add(new ComponentConfig().setTitle("合同金额（元）").setKey("contract_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "contract_money")).setValue(JsonUtil.get(data, "contract_money")));
                // The supplementary amount is stored under add_money.
                formInfo.add(new ComponentConfig().setTitle("补充金额（元）").setKey("add_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "add_money")).setValue(JsonUtil.get(data, "add_money")));
                // The retention amount is stored under security_money.
                formInfo.add(new ComponentConfig().setTitle("质保金额（元）").setKey("security_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "security_money")).setValue(JsonUtil.get(data, "security_money")));
                // The settlement amount is stored under real_money.
                formInfo.add(new ComponentConfig().setTitle("结算金额（元）").setKey("real_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "real_money")).setValue(JsonUtil.get(data, "real_money")));
                // The fine amount is stored under penalty.
                formInfo.add(new ComponentConfig().setTitle("罚款金额（元）").setKey("penalty").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "penalty")).setValue(JsonUtil.get(data, "penalty")));
                // The deduction amount is stored under cut_payment.
                formInfo.add(new ComponentConfig().setTitle("扣款金额（元）").setKey("cut_payment").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "cut_payment")).setValue(JsonUtil.get(data, "cut_payment")));
                // The receiving unit is stored under receive_org.
                formInfo.add(new ComponentConfig().setTitle("收款单位").setKey("receive_org").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "receive_org")).setValue(JsonUtil.get(data, "receive_org")));
                // The payment method holds the raw pay_type.
                formInfo.add(new ComponentConfig().setTitle("付款方式").setKey("pay_type").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "pay_type")).setValue(JsonUtil.get(data, "pay_type")));
                // The contact is stored under linkman.
                formInfo.add(new ComponentConfig().setTitle("联系人").setKey("linkman").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "linkman")).setValue(JsonUtil.get(data, "linkman")));
                // The phone uses the NUMBER input kind.
                formInfo.add(new ComponentConfig().setTitle("联系电话").setKey("linkman_phonenum").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data, "linkman_phonenum")).setValue(JsonUtil.get(data, "linkman_phonenum")));
                // The remark is multi-line text.
                formInfo.add(new ComponentConfig().setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
                break;

        }
        // For any unmatched mode this returns the empty list built at the start, never null.
        return formInfo;
    }
}
