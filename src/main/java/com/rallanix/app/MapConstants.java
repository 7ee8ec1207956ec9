/*
 * Central table of fixed code-to-label lookups for the app's forms, filters and list screens, plus
 * a few helpers that build such tables from bean lists. Most get methods return a new map from a
 * code string to a Chinese display label, and the match methods turn one code into its label. Each
 * FromKey variant, and the JsonObject overloads of matchWeekDay, matchDayType, matchKaoqinResult
 * and matchKaoqinType, first reads the code from a Gson JsonObject with JsonUtil.get and then
 * calls the String matcher. getMenuModule maps a menu name to a drawable resource id. Nothing is
 * stored between calls: every method builds its map on the spot, so calls can come in any order
 * and callers may change a returned map freely.
 */
package com.rallanix.app;

import android.support.v4.util.ArrayMap;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.bean.DictBean;
import com.rallanix.bean.OrgListBean;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Most maps here are android.support ArrayMap, which keeps entries sorted by key hash code rather
 * than insertion order. For one-character keys the hash is the character code, so "0" to "9"
 * iterate in numeric order and an empty key, with hash 0, comes first, whatever order the put
 * calls are written in.
 */
public class MapConstants {
    //处理状态
    public static Map<String, String> getHandleStatus() {
        // Codes 1 and 2 only; this table has no 0 code.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "已处理");
        map.put("2", "未处理");
        return map;
    }

    //车辆费用-发生类型
    public static Map<String, String> getHappenType() {
        // A fee record's happen type: code 1 is the road-toll receipt label and code 2 the
        // refuelling label.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "路费票据");
        map.put("2", "燃油加注");
        return map;
    }

    //车辆保管使用状态
    public static Map<String, String> getUseStatus() {
        // The same "使用中" label appears under code 2 in fixedAssetsState and under code 1 in
        // getVehicleStatus, so a code only has meaning together with the table it came from.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "使用中");
        map.put("2", "已归还");
        return map;
    }

    //车辆使用-是否公车与私车
    public static Map<String, String> getIsBus() {
        // Public-car versus private-car choice, coded 1 and 2.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "公车");
        map.put("2", "私车");
        return map;
    }

    //车辆使用-车辆状态
    public static Map<String, String> getVehicleStatus() {
        // Three vehicle states coded 1 to 3.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "使用中");
        map.put("2", "闲置");
        map.put("3", "停用");
        return map;
    }

    //提交建议-建议表发布状态
    public static Map<String, String> getIsRelease() {
        // Starts at code 0, unlike most tables in this class, which start at 1.
        Map<String, String> map = new ArrayMap<>();
        map.put("0", "未发布");
        map.put("1", "已发布");
        map.put("2", "已生成采购单");
        return map;
    }

    //采购合同-节点
    public static Map<String, String> getNode() {
        // Workflow node states for purchase contracts, codes 0 to 4.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "进行中");
        map.put("2", "完成");
        map.put("3", "受阻");
        map.put("4", "未通过");
        // Although "0" is put last, ArrayMap sorts by hash: "0" has hash 48 and "1" has 49, so the
        // not-started entry iterates first, ahead of the other four.
        map.put("0", "未开始");

        return map;
    }

    //采购合同-拆分合同/是否是主合同/物资/更改完成时间/上传完工证明
    public static Map<String, String> getYesOrNo2() {
        // The negative answer here is code "2", while getYesOrNo uses "0". matchYesOrNo only
        // recognises "1" and "0", so a "2" taken from this table converts to an empty string
        // there.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "是");
        map.put("2", "否");
        return map;
    }

    //考勤规则-规则类型
    public static Map<String, String> getRuleType() {
        // Attendance rule type, coded 1 and 2.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "固定制");
        map.put("2", "弹性制");
        return map;
    }

    //考勤规则-上下班次数
    public static Map<String, String> getRuleCount() {
        // How many clock-in/clock-out pairs a rule has per day, coded 1 and 2.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "一次上下班");
        map.put("2", "两次上下班");
        return map;
    }

    //规则维护-启用，作废
    public static Map<String, String> getEnable() {
        // Code 0 is the voided state and 1 the enabled one, the reverse of the usual 1/2 pairing
        // used elsewhere in this class.
        Map<String, String> map = new ArrayMap<>();
        map.put("0", "作废");
        map.put("1", "启用");
        return map;
    }

    //通知中心，是否开启
    public static Map<String, String> getSwitch() {
        // On/off switch where 1 is on and 0 is off; iteration still lists "0" first because of
        // hash order.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "开启");
        map.put("0", "关闭");
        return map;
    }

    //提供建议-采购状态
    public static Map<String, String> getPurchaseState() {
        // Purchase progress codes 1 to 3: none, partial, all.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "未采购");
        map.put("2", "部分采购");
        map.put("3", "全部采购");
        return map;
    }

    //提供建议-文件属性 状态
    public static Map<String, String> getFileState() {
        // Codes shared with matchFileState, which converts the same two values one at a time.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "公开");
        map.put("2", "私有");
        return map;
    }

    //文件属性转换
    public static String matchFileState(String val) {
        // Comparing with the literal on the left ("1".equals(val)) keeps this null-safe: a null or
        // unknown value falls through to the empty string instead of throwing.
        if ("1".equals(val)) {
            return "公开";
        } else if ("2".equals(val)) {
            return "私有";
        } else
            return "";
    }

    //文件属性转换
    public static String matchFileStateFromKey(JsonObject jsonObject, String key) {
        // Whatever JsonUtil.get returns for the key is handed straight to matchFileState, so any
        // value other than "1" or "2" yields "".
        String val = JsonUtil.get(jsonObject, key);
        return matchFileState(val);
    }

    //工程量审核-反馈状态转换
    public static String matchFeedBackStateFromKey(JsonObject jsonObject, String key) {
        // Same pattern as the other FromKey helpers: read the raw code from the JSON object, then
        // convert it with the String overload below.
        String val = JsonUtil.get(jsonObject, key);
        return matchFeedBackState(val);
    }

    //工程量审核-反馈状态转换
    public static String matchFeedBackState(String val) {
        // Only "0" and "1" are recognised; for example "2" or null returns "".
        if ("0".equals(val)) {
            return "未反馈";
        } else if ("1".equals(val)) {
            return "已反馈";
        } else
            return "";
    }

    //工程量审核-反馈状态
    public static Map<String, String> getFeedBackState() {
        // Table form of the two feedback codes handled by matchFeedBackState.
        Map<String, String> map = new ArrayMap<>();
        map.put("0", "未反馈");
        map.put("1", "已反馈");
        return map;
    }

    //中标企业类型-本地或外地
    public static Map<String, String> getIsLocal() {
        Map<String, String> map = new ArrayMap<>();
        // The empty-string key carries a prompt label rather than a real value; with hash 0 it
        // iterates ahead of "1" and "2", so it shows first in a list built from this map.
        map.put("", "中标企业类型");
        map.put("1", "本地企业");
        map.put("2", "外地企业");
        return map;
    }

    //施工单位性质
    public static Map<String, String> getCompanyNature() {
        Map<String, String> map = new ArrayMap<>();
        // Same empty-key prompt pattern as getIsLocal, followed by two real codes.
        map.put("", "施工单位性质");
        map.put("1", "国企");
        map.put("2", "民企");
        return map;
    }

    //工程量审核-实体对象类型转换
    public static String matchMechanismTypeBusiTableFromKey(JsonObject jsonObject, String key) {
        // Converts a table-name code read from JSON into its entity-type label.
        String val = JsonUtil.get(jsonObject, key);
        return matchMechanismTypeBusiTable(val);
    }

    //工程量审核-实体对象类型转换
    public static String matchMechanismTypeBusiTable(String val) {
        // Starts from an empty result and replaces it only when the input exactly equals one of
        // the table names, so case or spacing differences leave it empty.
        String ret = "";
        if ("t_s_target_company".equals(val)) {
            ret = "施工单位";
        } else if ("t_s_target_project".equals(val)) {
            ret = "项目";
        } else if ("t_f_invest_company".equals(val)) {
            ret = "业主单位";
        } else if ("t_f_guarantee_company".equals(val)) {
            ret = "担保公司";
        } else if ("t_f_finance_org".equals(val)) {
            ret = "银行";
        }
        return ret;
    }

    //工程量审核-实体对象类型
    public static Map<String, String> getMechanismTypeBusiTable() {
        // Keys are table names rather than numeric codes, so their iteration order follows String
        // hash codes and is not alphabetical.
        Map<String, String> map = new ArrayMap<>();
        map.put("t_s_target_company", "施工单位");
        map.put("t_s_target_project", "项目");
        map.put("t_f_invest_company", "业主单位");
        map.put("t_f_guarantee_company", "担保公司");
        map.put("t_f_finance_org", "银行");
        //ERP供应商
        map.put("t_s_target_supplier", "供应商");
        return map;
    }

    //工作流状态-配置管理流程
    public static String matchDecisionFromKey(JsonObject jsonObject, String key) {
        // Reads the decision code from JSON and delegates to matchDecision.
        String val = JsonUtil.get(jsonObject, key);
        return matchDecision(val);
    }

    /**
     * Four workflow decision codes 0 to 3; any other input, including null, returns "". Example:
     * "1" gives the awaiting-meeting label.
     */
    public static String matchDecision(String val) {
        if ("0".equals(val)) {
            return "未提交";
        } else if ("1".equals(val)) {
            return "待过会";
        } else if ("2".equals(val)) {
            return "已通过";
        } else if ("3".equals(val)) {
            return "未通过";
        }
        return "";
    }

    //工作流状态-配置管理流程
    public static Map<String, String> getDecision() {
        // Table form of the same four codes as matchDecision.
        Map<String, String> map = new ArrayMap<>();
        map.put("0", "未提交");
        map.put("1", "待过会");
        map.put("2", "已通过");
        map.put("3", "未通过");
        return map;
    }

    //工作流审核-审核状态
    public static String matchAuditStateFromKey(JsonObject jsonObject, String key) {
        // Reads the audit result word from JSON and delegates to matchAuditState.
        String val = JsonUtil.get(jsonObject, key);
        return matchAuditState(val);
    }

    //工作流审核-审核状态
    public static String matchAuditState(String val) {
        // The matching is case-sensitive: only the exact lowercase words "reject" and "pass" are
        // recognised, so "PASS" returns "".
        if ("reject".equals(val)) {
            return "驳回";
        } else if ("pass".equals(val)) {
            return "通过";
        } else
            return "";
    }

    //工作流审核-审核状态
    public static Map<String, String> getAuditState() {
        // Keys are the words "pass" and "reject", not numeric codes.
        Map<String, String> map = new ArrayMap<>();
        map.put("pass", "通过");
        map.put("reject", "拒绝");
        return map;
    }

    //审批状态转换
    public static String matchApprovalStatus(String val) {
        // Unlike most matchers, this returns an identifier string rather than a display label.
        // Example: "3" becomes "saas_oa_applyApproval_goOut_sp"; anything outside "1" to "8"
        // leaves the initial "".
        String ret = "";
        if ("1".equals(val)) {
            ret = "saas_oa_applyApproval_leave_sp";
        } else if ("2".equals(val)) {
            ret = "saas_oa_applyApproval_business_sp";
        } else if ("3".equals(val)) {
            ret = "saas_oa_applyApproval_goOut_sp";
        } else if ("4".equals(val)) {
            ret = "saas_oa_applyApproval_borrowMoney_sp";
        } else if ("5".equals(val)) {
            ret = "saas_oa_applyApproval_expenseAccount_sp";
        } else if ("6".equals(val)) {
            ret = "saas_oa_applyapprovalinfo_buy_sp";
        } else if ("7".equals(val)) {
            ret = "saas_oa_applyApproval_common_sp";
        } else if ("8".equals(val)) {
            ret = "saas_oa_applyapprovalinfo_overtime_sp";
        }
        return ret;
    }

    //审批状态转换
    public static Map<String, String> getApprovalType() {
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "saas_oa_applyApproval_leave_sp");
        map.put("2", "saas_oa_applyApproval_business_sp");
        map.put("3", "saas_oa_applyApproval_goOut_sp");
        map.put("4", "saas_oa_applyApproval_borrowMoney_sp");
        map.put("5", "saas_oa_applyApproval_expenseAccount_sp");
        map.put("6", "");
        map.put("7", "saas_oa_applyApproval_common_sp");
        return map;
    }

    //拜访状态
    public static String matchVisitStatusFromKey(JsonObject jsonObject, String key) {
        String val = JsonUtil.get(jsonObject, key);
        return matchVisitStatus(val);
    }

    //拜访状态
    public static Map<String, String> getVisitStatus() {
        Map<String, String> map = new ArrayMap<>();
        map.put("0", "未拜访");
        map.put("1", "跟进中");
        map.put("2", "终止");
        return map;
    }

    /**
     * Never returns an empty string: "0", null and every unrecognised value all fall back to the
     * not-visited label.
     */
    public static String matchVisitStatus(String val) {
        if ("2".equals(val)) {
            return "终止";
        } else if ("1".equals(val)) {
            return "跟进中";
        } else if ("0".equals(val)) {
            return "未拜访";
        } else {
            return "未拜访";
        }
    }

    //字典值  创建任务-工作日设置
    public static Map<String, String> getWorkingDay() {
        // Codes 1 to 7 run Monday to Sunday in the short "周" form. getWorkDay uses this map to
        // expand a comma-separated list of day codes.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "周一");
        map.put("2", "周二");
        map.put("3", "周三");
        map.put("4", "周四");
        map.put("5", "周五");
        map.put("6", "周六");
        map.put("7", "周日");
        return map;
    }

    //星期几 转换
    public static String matchWeekDay(JsonObject jsonObject, String key) {
        // Overload taking the JSON object: it extracts the code first and then calls the String
        // version of the same name.
        String val = JsonUtil.get(jsonObject, key);
        return matchWeekDay(val);
    }

    //星期几 key值
    public static Map<String, String> getWeekDay() {
        // Same codes as getWorkingDay, but with the long "星期" labels; the two tables give
        // different text for the same day.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "星期一");
        map.put("2", "星期二");
        map.put("3", "星期三");
        map.put("4", "星期四");
        map.put("5", "星期五");
        map.put("6", "星期六");
        map.put("7", "星期日");
        return map;
    }

    //星期几 转换
    public static String matchWeekDay(String val) {
        // Seven explicit cases matching getWeekDay; "0", "8", null or any other value returns "".
        if ("1".equals(val)) {
            return "星期一";
        } else if ("2".equals(val)) {
            return "星期二";
        } else if ("3".equals(val)) {
            return "星期三";
        } else if ("4".equals(val)) {
            return "星期四";
        } else if ("5".equals(val)) {
            return "星期五";
        } else if ("6".equals(val)) {
            return "星期六";
        } else if ("7".equals(val)) {
            return "星期日";
        } else
            return "";
    }

    //转换 工作日类型
    public static String matchDayType(JsonObject jsonObject, String key) {
        // Extracts the day-type code from JSON, then converts it with the String overload.
        String val = JsonUtil.get(jsonObject, key);
        return matchDayType(val);
    }

    //key值  工作日类型
    public static Map<String, String> getDayType() {
        // Here "1" is a working day and "0" a rest day.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "工作日");
        map.put("0", "休息日");
        return map;
    }

    //工作日类型
    public static String matchDayType(String val) {
        // Same two codes as getDayType; anything else returns "".
        if ("1".equals(val)) {
            return "工作日";
        } else if ("0".equals(val)) {
            return "休息日";
        } else
            return "";
    }

    //考勤结果 转换
    public static String matchKaoqinResult(JsonObject jsonObject, String key) {
        // Extracts the attendance result code from JSON and converts it.
        String val = JsonUtil.get(jsonObject, key);
        return matchKaoqinResult(val);
    }


    //考勤结果 KEY
    public static Map<String, String> getKaoqinResult() {
        // Nine result codes 0 to 8. "0" is put last but iterates first, because ArrayMap orders
        // "0" (hash 48) ahead of "1" (hash 49).
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "正常");
        map.put("2", "迟到");
        map.put("3", "早退");
        map.put("4", "缺勤半天");
        map.put("5", "缺勤一天");
        map.put("6", "请假");
        map.put("7", "调休");
        map.put("8", "加班");
        map.put("0", "休息");
        return map;
    }

    //考勤结果
    public static String matchKaoqinResult(String val) {
        // One case per code in getKaoqinResult. Example: "4" gives the half-day-absence label, and
        // "9" gives "".
        if ("0".equals(val)) {
            return "休息";
        } else if ("1".equals(val)) {
            return "正常";
        } else if ("2".equals(val)) {
            return "迟到";
        } else if ("3".equals(val)) {
            return "早退";
        } else if ("4".equals(val)) {
            return "缺勤半天";
        } else if ("5".equals(val)) {
            return "缺勤一天";
        } else if ("6".equals(val)) {
            return "请假";
        } else if ("7".equals(val)) {
            return "调休";
        } else if ("8".equals(val)) {
            return "加班";
        } else
            return "";
    }

    //考勤类型-转换
    public static String matchKaoqinType(JsonObject jsonObject, String key) {
        // Extracts the attendance type code from JSON and converts it.
        String val = JsonUtil.get(jsonObject, key);
        return matchKaoqinType(val);
    }

    //考勤类型-key
    public static Map<String, String> getKaoqinType() {
        // Attendance type: code 1 is in-office and code 2 field work.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "内勤");
        map.put("2", "外勤");
        return map;
    }

    //考勤类型
    public static String matchKaoqinType(String val) {
        // Only "1" and "2" are recognised; other input returns "".
        if ("1".equals(val)) {
            return "内勤";
        } else if ("2".equals(val)) {
            return "外勤";
        } else
            return "";
    }

    //审核状态 -key
    public static Map<String, String> getAuditStatus() {
        // Registration and review states, codes 0 to 3.
        Map<String, String> map = new ArrayMap<>();
        map.put("0", "注册");
        map.put("1", "待审核");
        map.put("2", "已通过");
        map.put("3", "不通过");
        return map;
    }

    //审核状态
    public static String matchAuditStatus(String val) {
        // Converts the four review codes one at a time; unknown input returns "".
        if ("0".equals(val)) {
            return "注册";
        } else if ("1".equals(val)) {
            return "待审核";
        } else if ("2".equals(val)) {
            return "已通过";
        } else if ("3".equals(val)) {
            return "不通过";
        } else
            return "";
    }

    //审核状态
    public static String matchAuditStatusFromKey(JsonObject jsonObject, String key) {
        // JSON variant of matchAuditStatus.
        String val = JsonUtil.get(jsonObject, key);
        return matchAuditStatus(val);
    }

    //newWorkCircle 添加企业-企业类型
    public static Map<String, String> getCompanyType() {
        // Enterprise type when adding a company, coded 1 and 2.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "供应商");
        map.put("2", "施工方");
        return map;
    }

    //newWorkCircle 企业类型
    public static String matchCompanyType(String val) {
        // Converts the two company-type codes; any other value returns "".
        if ("1".equals(val)) {
            return "供应商";
        } else if ("2".equals(val)) {
            return "施工方";
        } else
            return "";
    }

    //newWorkCircle 企业类型
    public static String matchCompanyTypeFromKey(JsonObject jsonObject, String key) {
        // Reads the company-type code from JSON and converts it.
        String val = JsonUtil.get(jsonObject, key);
        return matchCompanyType(val);
    }

    //借档转换
    public static Map<String, String> getBorrowState() {
        // Three borrowing states for archived records, codes 0 to 2.
        Map<String, String> map = new ArrayMap<>();
        map.put("0", "未借出");
        map.put("1", "已借出");
        map.put("2", "已归还");
        return map;
    }

    //借档状态
    public static String matchBorrowState(String val) {
        // Unlike most matchers, unknown input, including null, falls back to the not-lent label
        // rather than "", so the result is never empty.
        if ("0".equals(val)) {
            return "未借出";
        } else if ("1".equals(val)) {
            return "已借出";
        } else if ("2".equals(val)) {
            return "已归还";
        } else
            return "未借出";
    }

    //借档转换
    public static String matchBorrowStateFromKey(JsonObject jsonObject, String key) {
        // JSON variant; a missing field therefore also shows as not lent.
        String val = JsonUtil.get(jsonObject, key);
        return matchBorrowState(val);
    }

    //借档 key
    public static Map<String, String> getBorrowStatus() {
        // A separate two-state table (0 archived, 1 lent) whose labels differ from getBorrowState,
        // even though both use codes 0 and 1.
        Map<String, String> map = new ArrayMap<>();
        map.put("0", "归档");
        map.put("1", "借出");
        return map;
    }

    //借档状态 转换
    public static String matchBorrowStatus(String val) {
        // Converts the codes of getBorrowStatus; anything else returns "".
        if ("0".equals(val)) {
            return "归档";
        } else if ("1".equals(val)) {
            return "借出";
        } else
            return "";
    }

    //借档状态 转换
    public static String matchBorrowStatusFromKey(JsonObject jsonObject, String key) {
        // JSON variant of matchBorrowStatus.
        String val = JsonUtil.get(jsonObject, key);
        return matchBorrowStatus(val);
    }

    //有效状态 key
    public static Map<String, String> getValidStatus() {
        // Enabled/disabled with 1 for enabled and 0 for disabled.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "启用");
        map.put("0", "停用");
        return map;
    }

    //有效状态转换
    public static String matchValidStatus(String val) {
        // Same codes as getValidStatus; other values give "".
        if ("1".equals(val)) {
            return "启用";
        } else if ("0".equals(val)) {
            return "停用";
        } else
            return "";
    }

    //有效状态转换
    public static String matchValidStatusFromKey(JsonObject jsonObject, String key) {
        // Reads the valid-status code from JSON and converts it.
        String val = JsonUtil.get(jsonObject, key);
        return matchValidStatus(val);
    }

    //字典值 获取
    public static String getTaskId(String val) {
        // Remaps one code set onto another rather than to a label: "4"→"1", "1"→"2", "3"→"3",
        // "2"→"4". For example, getTaskId("2") returns "4".
        Map<String, String> map = new ArrayMap<>();
        map.put("4", "1");
        map.put("1", "2");
        map.put("3", "3");
        map.put("2", "4");
        String val2 = map.get(val);
        // A key not in the map gives null from get; the result goes through
        // TextUtil.isNullOrEmply, and "" is returned in its place.
        if (TextUtil.isNullOrEmply(val2)) {
            return "";
        } else
            return val2;
    }

    //字典值 获取
    public static String matchZmAndZb(String val) {
        // Two-entry lookup where "1" and "2" select the recruitment and tendering labels.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "招募");
        map.put("2", "招标");
        String val2 = map.get(val);
        if (TextUtil.isNullOrEmply(val2)) {
            return "";
        } else
            return val2;
    }

    //字典值 获取
    public static String parseTaskId(String val) {
        // Maps stage codes 0 to 7 to the label of each approval stage. For example "4" gives the
        // bank-approval label and "7" the guarantee-company review label.
        Map<String, String> map = new ArrayMap<>();
        map.put("0", "草稿");
        map.put("1", "提交申请");
        map.put("2", "示例平台审核");
        map.put("3", "业主单位审核");
        map.put("4", "银行审批");
        map.put("5", "已通过");
        map.put("6", "已放款");
        map.put("7", "担保公司审核");
        String val2 = map.get(val);
        // Unknown codes end up as "" by the same TextUtil check used in getTaskId.
        if (TextUtil.isNullOrEmply(val2)) {
            return "";
        } else
            return val2;
    }

    //菜单图标,根据 name
    public static int getMenuModule(String name) {
        // Builds a name-to-resource-id table on every call and looks up one name. Several names
        // share an icon; for example saas_bs_user_apply and saas_project_role both use
        // ic_framework_apply.
        Map<String, Integer> map = new ArrayMap<>();
        //OA 导航
        map.put("saas_oa_sp", R.mipmap.ic_saas_oa_approval);
        // Keys are menu names, matched exactly and case-sensitively.
        map.put("saas_oa_log", R.mipmap.ic_saas_oa_log);
        map.put("saas_oa_kaoqin", R.mipmap.ic_saas_project_kaoqin);
        map.put("saas_oa_task", R.mipmap.icon_oa_renwu);
        map.put("saas_oa_notice", R.mipmap.ic_saas_oa_announce);
        //行政人事管理
        map.put("oa_oagl_kcgzpz", R.mipmap.ic_saas_rule);
        map.put("oa_oagl_wdxn", R.mipmap.oa_oagl_wdxn);
        //项目物资
        map.put("saas_project_wz_xq", R.mipmap.ic_saas_oa_demand);
        // Two neighbouring entries use different icons: the order entry uses ic_saas_oa_purchase1
        // and the contract entry ic_saas_oa_purchase.
        map.put("saas_project_wz_order", R.mipmap.ic_saas_oa_purchase1);
        map.put("saas_project_wz_gys", R.mipmap.ic_saas_oa_supplier);
        map.put("saas_project_wz_contract", R.mipmap.ic_saas_oa_purchase);
        //物资管理
        map.put("oa_wzgl_wzcgjh", R.mipmap.oa_wzgl_wzcgjh);
        map.put("oa_wzgl_fhgl", R.mipmap.oa_wzgl_fhgl);
        //风险审查
        map.put("finance_manage_sx", R.mipmap.ic_finance_credit_examine);
        map.put("finance_manage_yk", R.mipmap.ic_finance_use_money_examine);
        //经营统计
        map.put("saas_statistics_manage", R.mipmap.ic_oa_manager_statistics);
        map.put("saas_statistics_project", R.mipmap.ic_oa_project_statistics);
        map.put("saas_statistics_attend", R.mipmap.ic_oa_attendance_statistics);
        //员工信息维护
        map.put("saas_bs_user_apply", R.mipmap.ic_framework_apply);
        map.put("saas_bs_org", R.mipmap.ic_framework_department);
        map.put("saas_bs_group", R.mipmap.ic_framework_group);
        //组织机构管理
        map.put("oa_zzjggl_qyrz", R.mipmap.ic_oa_zzjggl_qyrz);
        //项目版块 标记添加
        map.put("saas_project_info", R.mipmap.ic_saas_project_baseinfo);
        map.put("saas_project_user", R.mipmap.ic_saas_project_contacts);
        map.put("saas_project_data", R.mipmap.ic_saas_project_datainfo);
        map.put("saas_project_wz", R.mipmap.ic_saas_project_wuzi);
        map.put("saas_project_log", R.mipmap.ic_saas_project_shigong);
        map.put("saas_project_safety", R.mipmap.ic_saas_project_safeinfo);
        map.put("saas_project_fenbao", R.mipmap.ic_saas_project_fenbao);
        map.put("saas_project_kaoqin", R.mipmap.ic_saas_project_kaoqin);
        map.put("saas_project_sp", R.mipmap.ic_project_approval);
        // The project role, org and author entries reuse the framework icons also used by the
        // saas_bs entries above.
        map.put("saas_project_role", R.mipmap.ic_framework_apply);
        map.put("saas_project_org", R.mipmap.ic_framework_department);
        map.put("saas_project_author", R.mipmap.ic_framework_department);
        //品质管理
        map.put("saas_project_quality", R.mipmap.ic_saas_project_quality);

        //金融贷款申请
        map.put("finance_apply_sx", R.mipmap.ic_finance_credit);
        // Finance application entries; the later check and approval entries reuse the examine
        // icons from the risk-review group.
        map.put("finance_apply_yk", R.mipmap.ic_finance_use_money);
        map.put("finance_query_repay", R.mipmap.ic_finance_repayment);
        map.put("finance_query_contract", R.mipmap.ic_finance_loan_contract);

        //风险审查 审查
        map.put("finance_check_sx", R.mipmap.ic_finance_credit_examine);
        map.put("finance_check_yk", R.mipmap.ic_finance_use_money_examine);
        //风险审查前
        map.put("finance_check_before", R.mipmap.ic_saas_project_safeinfo);

        //还款管理
        map.put("finance_manage_repay", R.mipmap.ic_finance_repayment_manager);

        //贷后管理
        map.put("finance_after_manage_project", R.mipmap.ic_finance_project_search);
        //审批
        map.put("finance_sp_check_sx", R.mipmap.ic_finance_credit_examine);
        map.put("finance_sp_check_yk", R.mipmap.ic_finance_use_money_examine);

        //工程信息
        map.put("project_jd_info", R.mipmap.ic_saas_project_baseinfo);
        //客户信息
        map.put("project_jd_user", R.mipmap.ic_saas_project_contacts);
        //项目信息
        map.put("project_jd_data", R.mipmap.ic_saas_project_datainfo);
        //项目施工
        map.put("project_jd_wz", R.mipmap.ic_saas_project_wuzi);
        //项目收入
        map.put("project_jd_log", R.mipmap.ic_saas_project_shigong);
        //项目支出
        map.put("project_jd_safety", R.mipmap.ic_saas_project_safeinfo);
        //项目维护
        map.put("project_jd_fenbao", R.mipmap.ic_saas_project_fenbao);
        //项目利润
        map.put("project_jd_kaoqin", R.mipmap.ic_saas_project_kaoqin);

        //项目合同
        map.put("project_jd_ys", R.mipmap.ic_finance_budget);
        //授信资料
        map.put("project_dk_data_sx", R.mipmap.ic_finance_credit_info);
        //用款资料
        map.put("project_dk_data_yk", R.mipmap.ic_finance_use_money_info);

        //首页 bg
        map.put("saas_bg", R.drawable.saas_home_tab_oa_selector);
        //首页 saas_project
        map.put("saas_project", R.drawable.saas_home_tab_project_selector);
        //首页 finance
        map.put("finance", R.drawable.saas_home_tab_finance_selector);
        //首页 finance_sp
        map.put("finance_sp", R.drawable.saas_home_tab_oa_selector);
        //首页 project
        map.put("project", R.drawable.saas_home_tab_project_selector);

        // The bank-account management and query entries share one icon, and so do the two
        // invoice-title entries below.
        map.put("oa_zygl_yhzhgl", R.mipmap.icon_oa_yinhang);
        map.put("oa_zygl_yhzhcx", R.mipmap.icon_oa_yinhang);
        map.put("oa_zygl_fpttgl", R.mipmap.ic_finance_credit);
        map.put("oa_zygl_fptt", R.mipmap.ic_finance_credit);
        map.put("oa_zygl_yzgl", R.mipmap.icon_oa_yinzhang);
        map.put("oa_zygl_yzsq", R.mipmap.icon_oa_yinzhang_guanli);
        map.put("oa_zygl_zsjy", R.mipmap.icon_oa_zhengshu);
        map.put("oa_zygl_sjgl", R.mipmap.icon_oa_zygl_sjgl);
        map.put("oa_sjgl_yxsjgl", R.mipmap.icon_oa_zygl_yxsjgl);
        map.put("oa_zygl_rzsjgl", R.mipmap.icon_oa_zygl_rzsjgl);
        map.put("oa_sjgl_zlsjgl", R.mipmap.icon_oa_zygl_zlsjgl);
        map.put("oa_sjgl_jcsjgl", R.mipmap.ic_saas_jcsjgl);//基础数据管理
        map.put("oa_sjgl_sjhz", R.mipmap.icon_oa_zygl_sjhz);
        map.put("oa_zygl_sjgl_dxgl", R.mipmap.icon_oa_zygl_sjgl_dxgl);
        map.put("oa_zygl_zlgl", R.mipmap.icon_oa_zygl_zlgl);
        map.put("oa_zygl_zcgl", R.mipmap.icon_oa_zygl_zcgl);
        map.put("oa_zygl_clgl", R.mipmap.icon_oa_zygl_clgl);
        // The map holds boxed Integer values, so a missing name yields null here rather than a
        // number.
        Integer module = map.get(name);
        // The null check comes before unboxing; without it an unknown name would throw. Returning
        // 0 gives callers a value that Android never uses as a resource id, so they can test for
        // it.
        return module != null ? module : 0;
    }

    //审核状态转换
    public static String getAuditStateValue(String key) {
        // Unknown or blank keys map to "其他" (other) rather than "". The reject label here matches
        // getAuditState, not matchAuditState.
        Map<String, String> map = new ArrayMap<>();
        map.put("pass", "通过");
        map.put("reject", "拒绝");
        String auditState = map.get(key);
        return TextUtil.isNullOrEmply(auditState) ? "其他" : auditState;
    }

    //实体类型
    public static String getBusiTableValue(String busiTable) {

        // Keys are table names, some with a "-" suffix; callers must build the full key exactly as
        // written here.
        Map<String, String> typeMap = new ArrayMap<>();
        typeMap.put("t_s_project_info", "新增项目");

        typeMap.put("t_s_project_requisition_form", "物资申请");

        // The numeric suffixes 1 to 7 and 99 carry the same labels as the codes in getDataTypes.
        // For example "t_s_project_data" plus "-" plus "3" resolves to the resume-work report
        // label.
        typeMap.put("t_s_project_data-1", "开工报告");
        typeMap.put("t_s_project_data-2", "停工报告");
        typeMap.put("t_s_project_data-3", "复工报告");
        typeMap.put("t_s_project_data-4", "工作联系单");
        typeMap.put("t_s_project_data-5", "设计变更");
        typeMap.put("t_s_project_data-6", "施工签证");
        typeMap.put("t_s_project_data-7", "竣工验收报告");
        typeMap.put("t_s_project_data-99", "项目资料-其他");

        typeMap.put("t_s_project_log", "施工日志");

        typeMap.put("t_s_project_safety_disclosure", "安全交底");
        typeMap.put("t_s_project_safety_inspect", "安全检查");
        typeMap.put("t_s_project_safety_reform", "安全整改");
        typeMap.put("t_s_project_safety_accident", "安全事故");

        typeMap.put("t_s_project_income_contract", "新增收入合同");

        // These three entries differ only by a fixed id suffix after the dash, and only an exact
        // match of the whole string finds a label.
        typeMap.put("t_s_project_spend_contract-d6b8c440be904f88961c75ed3c301b4c", "分包合同");
        typeMap.put("t_s_project_spend_contract-f353c92758104438ad36e5d1f79b2629", "采购合同");
        typeMap.put("t_s_project_spend_contract-d17ed8809d2c46a4bd6d11ea2f922705", "租赁合同");

        typeMap.put("t_s_project_fb_cut", "分包扣款");
        typeMap.put("t_s_project_fb_penalty", "分包罚款");
        String bt = typeMap.get(busiTable);
        // A missing key returns "" rather than null.
        return bt == null ? "" : bt;
    }

    /**
     * Works in the opposite direction to getProjectType: it takes a type name and returns a fixed
     * id string. An unknown name returns null, since there is no fallback.
     */
    public static String getProjectTypeKey(boolean isAll, String dictName) {
        Map<String, String> map = new ArrayMap<>();
        if (isAll) {
            map.put("", "全部类型");
        }
        // The names are the same labels that getProjectType returns, so getProjectTypeKey(false,
        // getProjectType(false).get("2")) returns the id on the next line.
        map.put("房屋建筑", "1a312192dc384607885b54944f70e8fe");
        map.put("水利水电", "fea446b26ace41c0beba3bb802228027");
        map.put("市政工程", "8a3af4214300451abf4148a963b8fe1f");
        map.put("道路桥梁", "b3e8a7f4fcb04c1384ae166319c5f570");
        map.put("机电安装", "9471f9ba0cba46079c47076d028466ce");
        map.put("园林景观", "d4c0db97be9041249c054b1d24f160c0");
        map.put("装饰装修", "34bb9b68fe4e4c37b283467414ca4027");
        map.put("其他", "7b1ce53a153c488d93cbdb9869a4822e");
        return map.get(dictName);
    }

    //项目类型
    public static Map<String, String> getProjectType(boolean isAll) {
        // With isAll the empty key adds an "all types" row; its hash of 0 puts it first, ahead of
        // codes "1" to "8".
        Map<String, String> typeMap = new ArrayMap<>();
        if (isAll) {
            typeMap.put("", "全部类型");
        }
        typeMap.put("1", "房屋建筑");
        typeMap.put("2", "水利水电");
        typeMap.put("3", "市政工程");
        typeMap.put("4", "道路桥梁");
        typeMap.put("5", "机电安装");
        typeMap.put("6", "园林景观");
        typeMap.put("7", "装饰装修");
        typeMap.put("8", "其他");
        return typeMap;
    }

    /**
     * Status codes are 1, 2, 3 and 9, with no 4 to 8.
     */
    public static Map<String, String> getProjectStatus(boolean isAll) {
        Map<String, String> statusMap = new ArrayMap<>();
        if (isAll) {
            statusMap.put("", "全部状态");
        }

        statusMap.put("1", "开工");
        statusMap.put("2", "完成");
        statusMap.put("3", "停工");
        statusMap.put("9", "竣工");
        return statusMap;
    }

    public static String matchProjectStatus(String value) {
        // Uses the table without the "all" row, so an empty value, like any unknown code, returns
        // null instead of a label.
        return getProjectStatus(false).get(value);
    }

    //资料上报 --类型
    public static Map<String, String> getDataTypes(boolean isAll) {
        // "99" has hash 1824, larger than any single-digit key, so the "other" row iterates last
        // after "1" to "7".
        Map<String, String> typeMap = new ArrayMap<>();
        if (isAll) {
            typeMap.put("", "全部类型");
        }
        typeMap.put("1", "开工报告");
        typeMap.put("2", "停工报告");
        typeMap.put("3", "复工报告");
        typeMap.put("4", "工作联系单");
        typeMap.put("5", "设计变更");
        typeMap.put("6", "施工签证");
        typeMap.put("7", "竣工验收报告");
        typeMap.put("99", "其他");
        return typeMap;
    }

    //审批申请 --申请类型
    public static Map<String, String> getApproval() {
        // Eight application types. "8" is put before "7", but ArrayMap still iterates "7" first
        // because of hash order.
        Map<String, String> typeMap = new ArrayMap<>();
        typeMap.put("1", "请假申请");
        typeMap.put("2", "出差申请");
        typeMap.put("3", "外出申请");
        typeMap.put("4", "借款申请");
        typeMap.put("5", "报销申请");
        typeMap.put("6", "采购申请");
        typeMap.put("8", "加班申请");
        typeMap.put("7", "通用申请");

        return typeMap;
    }

    //我的审批 --审批类型
    public static Map<String, String> getApprovalFilter() {
        //根据不同的审批类型,显示不同的审批页面: Leave(请假申请) Business(出差申请) GoOut(外出申请) BorrowMoney(借款申请) ExpenseAccount(报销申请)
        Map<String, String> typeMap = new LinkedHashMap<>();
        // A LinkedHashMap is used here, so iteration follows the order written below. Keys are
        // camelCase type words, not numeric codes.
        typeMap.put("leave", "请假申请");
        typeMap.put("business", "出差申请");
        typeMap.put("goOut", "外出申请");
        typeMap.put("borrowMoney", "借款申请");
        typeMap.put("expenseAccount", "报销申请");
        typeMap.put("buy", "采购申请");
        typeMap.put("overtime", "加班申请");
        typeMap.put("common", "通用申请");
        return typeMap;
    }

    //联系单 --人员关系
    public static Map<String, String> getLinkManType() {
        // Relationship of a contact: 1 internal, 2 external.
        Map<String, String> typeMap = new ArrayMap<>();
        typeMap.put("1", "内部人员");
        typeMap.put("2", "外部人员");
        return typeMap;
    }

    //请假申请 --请假类型
    public static Map<String, String> getLeaveType() {
        // Nine leave types coded 1 to 9, with 9 as the catch-all.
        Map<String, String> typeMap = new ArrayMap<>();
        typeMap.put("1", "年假");
        typeMap.put("2", "事假");
        typeMap.put("3", "病假");
        typeMap.put("4", "调休");
        typeMap.put("5", "产假");
        typeMap.put("6", "婚假");
        typeMap.put("7", "例假");
        typeMap.put("8", "丧假");
        typeMap.put("9", "其他");
        return typeMap;
    }

    //付款状态
    public static Map<String, String> getPayStates(boolean isHasAll) {
        // With isHasAll the empty-key "all payment states" row is added and iterates first.
        Map<String, String> map = new ArrayMap<>();
        if (isHasAll) {
            map.put("", "全部付款状态");
        }
        map.put("0", "未付");
        map.put("1", "已付");
        map.put("2", "部分付款");
        return map;
    }

    //付款状态
    public static String matchPayStates(String value) {
        // Recognises the three payment codes of getPayStates; the empty "all" key, like any other
        // value, returns "".
        if ("0".equals(value)) {
            return "未付";
        } else if ("1".equals(value)) {
            return "已付";
        } else if ("2".equals(value)) {
            return "部分付款";
        } else
            return "";
    }

    //合同类型
    public static Map<String, String> getOutlayType() {
        // Contract kinds coded 1 to 3: purchase, subcontract, lease.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "采购合同");
        map.put("2", "分包合同");
        map.put("3", "租赁合同");
        return map;
    }

    //班组类型
    public static Map<String, String> getGroupType() {
        // Crew type: 1 labour, 2 day labour.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "劳务");
        map.put("2", "点工");
        return map;
    }

    //班组类型
    public static String matchGroupType(String value) {
        // Converts the two crew codes; anything else returns "".
        if ("1".equals(value)) {
            return "劳务";
        } else if ("2".equals(value)) {
            return "点工";
        } else
            return "";
    }

    //工种
    public static Map<String, String> getWorkType(boolean isAll) {
        // Optional empty-key "all trades" row, then codes 1 and 2.
        Map<String, String> map = new ArrayMap<>();
        if (isAll) {
            map.put("", "全部工种");
        }
        map.put("1", "大工");
        map.put("2", "小工");
        return map;
    }

    //工种
    public static String matchWorkType(String value) {
        // Converts "1" and "2"; anything else returns "".
        if ("1".equals(value)) {
            return "大工";
        } else if ("2".equals(value)) {
            return "小工";
        } else
            return "";
    }

    //是否
    public static Map<String, String> getYesOrNo() {
        // Yes is "1" and no is "0", the pair used by matchYesOrNo and setYesOrNo.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "是");
        map.put("0", "否");
        return map;
    }

    //是否
    public static String matchYesOrNo(String value) {
        // Only "1" and "0" are recognised; other input returns "".
        if ("1".equals(value)) {
            return "是";
        } else if ("0".equals(value)) {
            return "否";
        } else
            return "";
    }

    //是否
    public static String matchYesOrNoFromKey(JsonObject jsonObject, String key) {
        // Reads the yes/no code from JSON and converts it.
        String val = JsonUtil.get(jsonObject, key);
        return matchYesOrNo(val);
    }


    //set 是否
    public static String setYesOrNo(String value) {
        // Reverse of matchYesOrNo: only the exact yes label becomes "1", and every other input,
        // including null or "", becomes "0".
        if ("是".equals(value)) {
            return "1";
        } else {
            return "0";
        }
    }

    //性别
    public static Map<String, String> getGender() {
        // Gender uses 1 for male and 0 for female.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "男");
        map.put("0", "女");
        return map;
    }

    /**
     * 添加成员——分组形式
     * 1:添加班组，2:添加部门
     */
    public static Map<String, String> getProjectGroupType() {
        // Two codes for the kind of grouping when adding members.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "添加班组");
        map.put("2", "添加部门");
        return map;
    }

    /**
     * 人员类型
     * 1:内部员工，2:外部人员
     */
    public static Map<String, String> getMemberType() {
        // Same codes that matchMemberType looks up.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "内部员工");
        map.put("2", "外部人员");
        return map;
    }

    //是否加入购物车
    public static String matchIsBuy(String value) {
        // Delegates to getIsBuy, so an unknown code returns null rather than "".
        return getIsBuy().get(value);
    }


    //是否加入购物车
    public static Map<String, String> getIsBuy() {
        // Basket membership: 1 added, 0 not added.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "已加入购物车");
        map.put("0", "未加入购物车");
        return map;
    }

    //固定资产状态
    public static Map<String, String> fixedAssetsState() {
        // Fixed-asset states use codes 1 to 3, which do not overlap the 4 to 6 used by
        // consumableState.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "闲置");
        map.put("2", "使用中");
        map.put("3", "已报废");
        return map;
    }

    //固定资产状态
    public static String getFixedAssetsState(String value) {
        // Plain map lookup; any code outside 1 to 3 returns null.
        return fixedAssetsState().get(value);
    }

    //固定资产或易耗品
    public static Map<String, String> fixedAssetsOrConsumable() {
        // Asset category: 1 fixed asset, 2 consumable.
        Map<String, String> map = new ArrayMap<>();
        map.put("1", "固定资产");
        map.put("2", "易耗品");
        return map;
    }

    //固定资产或易耗品转换
    public static String getFixedAssetsOrConsumable(String value) {
        // Returns null for any code other than "1" or "2".
        return fixedAssetsOrConsumable().get(value);
    }

    //易耗品状态
    public static Map<String, String> consumableState() {
        // Consumable states start at 4, continuing past the fixed-asset codes.
        Map<String, String> map = new ArrayMap<>();
        map.put("4", "全部闲置");
        map.put("5", "部分使用");
        map.put("6", "全部消耗");
        return map;
    }

    //易耗品状态
    public static String getConsumableState(String value) {
        // Returns null for any code outside 4 to 6.
        return consumableState().get(value);
    }

    //人员类型 转换名称
    public static String matchMemberType(String value) {
        // Lookup in getMemberType; unknown codes return null.
        return getMemberType().get(value);
    }

    //性别 转换名称
    public static String matchGender(String value) {
        // Builds the result from an empty default, so values other than "0" and "1" return "".
        String ret = "";
        if ("0".equals(value)) {
            ret = "女";
        } else if ("1".equals(value)) {
            ret = "男";
        }
        return ret;
    }

    /**
     * With isAll an empty-key "all post types" row is added; otherwise only "1" (on post) and "0"
     * (off post).
     */
    public static Map<String, String> getOnDuty(boolean isAll) {
        Map<String, String> map = new ArrayMap<>();
        if (isAll) {
            map.put("", "全部岗位类型");
        }
        map.put("1", "在岗");
        map.put("0", "离岗");
        return map;
    }

    public static String matchOnDuty(String value) {
        // Same two codes as getOnDuty; other input returns "".
        String ret = "";
        if ("0".equals(value)) {
            ret = "离岗";
        } else if ("1".equals(value)) {
            ret = "在岗";
        }
        return ret;
    }

    public static Map<String, Object> getEmptyMap() {
        // Returns a new, empty, mutable map on each call, typed for Object values.
        return new ArrayMap<>();
    }

    public static Map<String, String> getWeatherMap(List<ProjectType> list) {
        // Keys are dict_id and values dict_name. A null or empty list gives an empty map, and a
        // repeated id keeps the name seen last.
        Map<String, String> map = new ArrayMap<>();
        if (list != null && !list.isEmpty()) {
            for (ProjectType pt : list) {
                map.put(pt.getDict_id(), pt.getDict_name());
            }
        }
        return map;
    }


    public static Map<String, String> getLeaveTypeMap(List<ProjectType> list) {
        // Same loop as getWeatherMap, but keyed by dict_code instead of dict_id.
        Map<String, String> map = new ArrayMap<>();
        if (list != null && !list.isEmpty()) {
            for (ProjectType pt : list) {
                map.put(pt.getDict_code(), pt.getDict_name());
            }
        }
        return map;
    }

    public static Map<String, String> getOrgMap(List<OrgListBean> list) {
        // Reads the public org_id and org_name fields directly; a later bean with the same id
        // replaces the earlier name.
        Map<String, String> map = new ArrayMap<>();
        if (list != null && !list.isEmpty()) {
            for (OrgListBean bean : list) {
                map.put(bean.org_id, bean.org_name);
            }
        }
        return map;
    }

    public static Map<String, String> getDictMap(List<DictBean> list) {
        // DictBean version of the id-to-name builder; empty or null input yields an empty map.
        Map<String, String> map = new ArrayMap<>();
        if (list != null && !list.isEmpty()) {
            for (DictBean bean : list) {
                map.put(bean.getDict_id(), bean.getDict_name());
            }
        }
        return map;
    }

    //获取星期几
    public static String getWorkDay(String workingDays){
        // Turns a comma-separated list of day codes into short day names joined by "、". For
        // example "1,3,5" gives "周一、周三、周五"; an input that TextUtil.isNullOrEmply flags gives "".
        StringBuffer sb = new StringBuffer();
        if (!TextUtil.isNullOrEmply(workingDays)) {
            // Splits only on a bare comma, so spaces around the codes stay part of each code.
            String[] split = workingDays.split(",");

            if (split != null) {
                for(int i=0;i<split.length;i++){
                    // Each code is looked up in the getWorkingDay table, so codes follow its 1 =
                    // Monday to 7 = Sunday mapping.
                    String workDay = MapConstants.getWorkingDay().get(split[i]);
                    // The first name is written with no separator, and every later one is preceded
                    // by "、", so the result never starts or ends with a separator.
                    if (i==0){
                        sb.append(workDay);
                    }else {
                        sb.append("、"+workDay);
                    }
                }
            }
        }
        return sb.toString();
    }

}
