/*
 * Holds the constants the app shares: key strings, event and request codes, company type codes,
 * dictionary type IDs and business codes. Every field of an interface is implicitly public, static
 * and final, so code reads them as Keys.NAME. The String and int values are compile-time
 * constants, which Java copies into each class that uses them, so after a value changes every
 * dependent class must be recompiled or it keeps the old one. Many values repeat their own name,
 * but others are lower case, camel case or plain words, so a value cannot be inferred from its
 * name.
 */
package com.rallanix.utils;

/**
 * 常量池  所以的常量均放于此
 */
public interface Keys {


    String SELECT_AUDIT = "SELECT_SEND"; //选择提交的人员信息
    String SELECT_SEND = "SELECT_SEND"; //选择提交的人员信息


    /**
     * The value equals the constant's name, as with most upper-case KEY_ constants here.
     */
    String KEY_APPROVAL_SEND = "KEY_APPROVAL_SEND";

    /**
     * KEY_TAG and KEY_OPERATE_TYPE hold short lower-case words, so they address the same entry as
     * any code that writes "tag" or "operate_type" directly, with or without Keys.
     */
    String KEY_TAG = "tag";

    String KEY_OPERATE_TYPE = "operate_type";


    /**
     * These keys hold their own names; changing the text, not the name, moves reads and writes to
     * a different entry.
     */
    String KEY_FIRST_INSTALL = "KEY_FIRST_INSTALL";
    String KEY_IGNORE_VERSION = "KEY_IGNORE_VERSION";
    String KEY_MENU = "KEY_MENU";
    String KEY_MENU_PROJECT = "KEY_MENU_PROJECT";
    String KEY_MENU_ORG_LIST = "KEY_MENU_ORG_LIST";
    // 登录的手机号
    String KEY_USERNAME = "KEY_USERNAME";

    // 登录的密码
    String KEY_PASSWORD = "KEY_PASSWORD";
    // 当前的公司id
    String KEY_COMPANY_ID = "key_company_id";


    //个体会员，1：专亢 2：银行  3：甲方 4:施工方 5：供应商 6：担保公司
    String COMPANY_TYPE_ZK = "1";
    /**
     * Company types are the digit strings "1" to "6" and must be compared as strings with equals,
     * not as ints.
     */
    String COMPANY_TYPE_YH = "2";
    String COMPANY_TYPE_JF = "3";
    String COMPANY_TYPE_SGF = "4";
    String COMPANY_TYPE_GYS = "5";
    String COMPANY_TYPE_DBGS = "6";


    // 用户id
    String KEY_USER_ID = "KEY_USER_ID";
    /**
     * KEY_ORG_ID, KEY_COMPANY_TYPE and KEY_ORG_NAME store lower-case text while KEY_USER_ID stores
     * upper case; the two styles are different strings, so the case must match wherever an entry
     * is read and written.
     */
    String KEY_ORG_ID = "key_org_id";
    String KEY_COMPANY_TYPE = "key_company_type";
    String KEY_ORG_NAME = "key_org_name";

    String KEY_USER_REAL_NAME = "KEY_USER_REAL_NAME";

    String KEY_USER_AUDIT_STATUS = "KEY_USER_AUDIT_STATUS";
    String KEY_USER_ATTACH_ID = "KEY_USER_ATTACH_ID";
    String KEY_USER_SHOW_NAME = "KEY_USER_SHOW_NAME";

    String KEY_TOKEN = "KEY_TOKEN";


    String KEY_NEW_VSRSION = "KEY_NEW_VSRSION";
    String KEY_IGNORE_UPDATE = "KEY_IGNORE_UPDATE";
    // 重要提示升级的间隔时间
    String KEY_UPDATE_REMIND_INTERVAL_DURATION = "KEY_UPDATE_REMIND_INTERVAL_DURATION";
    /**
     * The company address keys come as id and name pairs for province, city and county, the same
     * three levels JsonUtil joins for addresses.
     */
    String KEY_COMPANY_PROVINCE = "KEY_COMPANY_PROVINCE";
    String KEY_COMPANY_CITY = "KEY_COMPANY_CITY";
    String KEY_COMPANY_COUNTY = "KEY_COMPANY_COUNTY";
    String KEY_COMPANY_PROVINCE_NAME = "KEY_COMPANY_PROVINCE_NAME";
    String KEY_COMPANY_CITY_NAME = "KEY_COMPANY_CITY_NAME";
    String KEY_COMPANY_COUNTY_NAME = "KEY_COMPANY_COUNTY_NAME";
    String KEY_COMPANY_NAME = "KEY_COMPANY_NAME";

    String KEY_IS_OUT_COMPANY_ID = "KEY_IS_OUT_COMPANY_ID";
    //全部菜单-所有的项目访问的权限+组织权限
    String PROJECT_ALL_MENU = "PROJECT_ALL_MENU";

    String POWER_CHANGE = "POWER_CHANGE";


    String KEY_CHECK_USER_ID = "KEY_CHECK_USER_ID";

    String KEY_TOOL_TITLE = "KEY_TOOL_TITLE";
    /**
     * The value is camel case "recordType", unlike the neighbouring keys.
     */
    String KEY_RECORD_TYPE = "recordType";

    String CLOCK_IN_TIME = "CLOCK_IN_TIME";
    String IS_LOG = "IS_LOG";

    String KEY_PRODUCT_CODE = "KEY_PRODUCT_CODE";

    /**
     * DATA and PID are plain words, so they share text with any other "data" or "pid" key used in
     * the same container.
     */
    String DATA = "data";
    String PID = "pid";

    /**
     * The event codes are the consecutive ints 1000, 1001 and 1002; they must stay distinct
     * because a receiver tells events apart only by this number.
     */
    int EVENT_UPDATE_USER_HEAD = 1000;
    int EVENT_UPDATE_LIST = 1001;
    int EVENT_CLOSE_ACTIVITY = 1002;
    String UPDATE_LIST_EVENT = "update_list_event";
    String UPDATE_DETAIL_EVENT = "update_detail_event";
    /**
     * UPDATE_LIST_DETAIL_EVENT is upper case while the other two event names are lower case.
     */
    String UPDATE_LIST_DETAIL_EVENT = "UPDATE_LIST_DETAIL_EVENT";


    /**
     * Holds display text, Chinese for "error code unknown", rather than a key name.
     */
    String SHOW_ERROR_CODE = "错误代码未知";

    // 认证信息
    int AAI_APPID = 0;
    String AAI_SECRETID = "YOUR_AAI_SECRET_ID";
    String AAI_SECRETKEY = "YOUR_AAI_SECRET_KEY";

    // 创建银行申请
    String CREDIT_ID = "CREDIT_ID";

    //授信申请方式 1：正常 2：展期
    String KEY_IS_CONCURRENT = "KEY_IS_CONCURRENT";

    /**
     * Request codes 10010 and 10011 must differ from each other and from other codes in use, or
     * the two results cannot be told apart.
     */
    int RESULT_CODE_MUL_SELECT_STAFF_111 = 10010; // 多选人员页面 的请求码,得到考勤组里的人员
    int RESULT_CODE_MUL_SELECT_STAFF_10011 = 10011; // 多选人员页面列表的请求码
    String EXTRA_MUL_SELECT_STAFF_APPROVAL = "EXTRA_MUL_SELECT_STAFF_APPROVAL"; // 多选人员的key
    String EXTRA_PROJECT_DIC = "EXTRA_PROJECT_DIC"; // 去项目的列表筛选选择项目的key
    String EXTRA_MUL_SELECT_STAFF = "EXTRA_MUL_SELECT_STAFF"; // 全播页面的key

    // 业务字典默认的DICT_TYPE_ID等于basebunessid
    String DICT_TYPE_ID = "e3273a47bc724b49b5df3988efb6ffc9";

    // 请假类型
    String DICT_TYPE_ID_LEAVE = "c9b5f5c47b554480b06955a30f46b8b7";

    // 服务类型
    String DICT_TYPE_ID_SEVER_TYPE = "1cc4614e4e844fd68f0cab439efc41fd";

    // 企业性质
    String DICT_TYPE_ID_COMPANY_NATURE = "b24660c6270a40e68394e29b4cc4374c";

    // 职务级别
    String DICT_TYPE_ID_JS = "9dcb67fddbe941b08fad935cbdcafbbf";

    // 固定资产分类
    String DICT_TYPE_ID_FIXED_ASSETS_TYPE = "8370259a56774a7388bbaf3832335403";

    // 消耗品分类
    String DICT_TYPE_ID_CONSUMABLE_TYPE = "0a036fc20bfd4685b12b7533da67b98c";

    // 财务分类
    String DICT_TYPE_ID_FINANCE_TYPE = "f5f21fe432744510a6feb1fe86024af4";

    // 业务类别
    String DICT_TYPE_ID_BUSINESS_TYPE = "9933a9298af24ae6a0366ba1bf20bb32";

    // 借款类别
    String DICT_TYPE_ID_FINANCIAL_TYPE = "3259c03f1cf044fdbf7ecb9e37c3a29f";


    // 担保类型
    String DICT_TYPE_ID_GUARANTEE_TYPE = "3b6c67c4c775440f9e3fdebd9c7c567e";


    // 拜访类型
    String DICT_TYPE_ID_VISIT_TYPE = "09ad5b67f2ad4c0face5e014b215db65";


    // 担保方式
    String DICT_TYPE_ID_GUA_TYPE = "165b6ee151174882b5b5707ba499720d";

    String KEY_BUSI_TABLE = "KEY_BUSI_TABLE"; // 关联单据的key，考勤中用

    // 车辆类型
    String DICT_TYPE_ID_CAR_TYPE = "8249576f4486494d8d3a165ff4729076";

    // 燃油类型
    String DICT_TYPE_ID_FUEL_TYPE = "ab36084d77034cb0ad695a0072bb6f11";

    // 驾驶类型
    String DICT_TYPE_ID_DRIVING_TYPE = "43a4e682135c4ead92bd7825f7a32138";


    // 借款申请
    String BUSI_CODE_CREATE_BORROW_MONEY = "saas_oa_applyApproval_borrowMoney_sp";
    // 报销申请
    String BUSI_CODE_CREATE_EXPENSE_ACCOUNT = "saas_oa_applyApproval_expenseAccount_sp";
    // 出差申请
    String BUSI_CODE_CREATE_GO_OUT = "saas_oa_applyApproval_goOut_sp";
    // 请假申请
    String BUSI_CODE_CREATE_LEAVE = "saas_oa_applyApproval_leave_sp";
    // 业务申请
    String BUSI_CODE_CREATE_BUSINESS = "saas_oa_applyApproval_business_sp";
    // 通用申请
    String BUSI_CODE_CREATE_COMMON = "saas_oa_applyApproval_common_sp";
    // 加班申请
    String BUSI_CODE_CREATE_OVERTIME = "saas_oa_applyapprovalinfo_overtime_sp";
    // 购买申请
    String BUSI_CODE_CREATE_PURCHASE = "saas_oa_applyapprovalinfo_buy_sp";
    // 用车申请
    String BUSI_CODE_CREATE_CAR_APPLY = "saas_oa_vehicle_sp";
    // 创建项目与更新项目的业务编码
    String BUSI_CODE_CREATE_PROJECT = "saas_project_create_sp";
    // 创建通知单
    String BUSI_CODE_CREATE_TG = "saas_project_file_tg_sp";
    /**
     * FG, GZLXD and KG follow the saas_project_file_<kind>_sp pattern of the other project file
     * codes.
     */
    String BUSI_CODE_CREATE_FG = "saas_project_file_fg_sp";
    String BUSI_CODE_CREATE_GZLXD = "saas_project_file_gzlxd_sp";
    String BUSI_CODE_CREATE_KG = "saas_project_file_kg_sp";
    // 设计变更单
    String BUSI_CODE_CREATE_SJBG = "saas_project_file_sjbg_sp";
    // 现场签证表
    String BUSI_CODE_CREATE_SGCZ = "saas_project_file_sgqz_sp";
    // 结构验收变更（单）
    String BUSI_CODE_CREATE_JGYSBG = "saas_project_file_jgysbg_sp";

    // 其他资料
    String BUSI_CODE_CREATE_ELSE_DATA = "saas_project_file_else_sp";

    // 创建项目义务表
    String BUSI_CODE_CREATE_CONTRACT_OUT_FENBAO = "saas_cw_contract_out_fenbao_sp";


    // 汇报
    String BUSI_CODE_CREATE_PROHECT_LOG = "saas_project_log_sp";

    // 分包付款
    String BUSI_CODE_CREATE_FENBAO_FK_SP = "saas_project_fenbao_fk_sp";

    // 分包扣款
    String BUSI_CODE_CREATE_FENBAO_KK_SP = "saas_project_fenbao_kk_sp";



    // 材料采购申请
    String BUSI_CODE_CREATE_WZ_APPLY_SP = "saas_project_wz_apply_sp";

    // 材料采购计划
    String BUSI_CODE_CREATE_WZ_BUY_PLAN_SP = "saas_project_wz_buy_plan_sp";

    // 安全巡查
    String BUSI_CODE_CREATE_SAFE_JC_SP = "saas_project_safe_jc_sp";

    // 安全检查
    String BUSI_CODE_CREATE_SAFE_JD_SP = "saas_project_safe_jd_sp";

    // 安全施工
    String BUSI_CODE_CREATE_SAFE_SG_SP = "saas_project_safe_sg_sp";

    // 安全整改
    String BUSI_CODE_CREATE_SAFE_ZG_SP = "saas_project_safe_zg_sp";


    // 考勤
    String BUSI_CODE_CREATE_KAOQIN_SP = "saas_project_kaoqin_sp";



    // id
    String BUSI_ID = "busi_id";

    String ORDER_ID = "order_id";

    String POWER_UUID = "power_uuid";

    /**
     * KEY_TYPE and TYPE below both hold "type", so either name reaches the same entry.
     */
    String KEY_TYPE = "type";

    String KEY = "key";

    String KEY_TITLE = "title";

    String TYPE_NAME = "TYPE_NAME";

    /**
     * UUID holds lower-case "uuid", while PHONE_UUID holds upper-case text.
     */
    String UUID = "uuid";

    String PHONE_UUID = "PHONE_UUID"; // 手机的uuid

    String TYPE = "type";

    String PATH = "path";

    String VALUE = "value";

    String STATE = "state";

    String LIST = "list";
    String BD_ATTACH_ID = "bd_attach_id";

    String JSON = "json";
    String MESSAGE_LIST = "message_list";
    String MESSAGE_DETAIL = "message_detail";

    /**
     * The asset keys store their own names in lower case.
     */
    String KEY_ASSET_NAME = "key_asset_name";
    String KEY_ASSET_SAVE_DAPT = "key_asset_save_dapt";
    String KEY_ASSET_SAVE_NAME = "key_asset_save_name";


    String Umeng_Message_Secret = "YOUR_UMENG_MESSAGE_SECRET";
    String Umeng_Message_Secret_Debug = "YOUR_UMENG_MESSAGE_SECRET_DEBUG";
    String fileprovider = "user.rallanix.com.fileprovider";
    String Umeng_Token = "YOUR_UMENG_APP_KEY";

    String UPLOAD_STRATEGY = "UPLOAD_STRATEGY";
    String UPLOAD_STRATEGY_TIME = "UPLOAD_STRATEGY_TIME";

    /**
     * COUNTY is upper case, so it differs from the "county" field name that JsonUtil reads from
     * address objects.
     */
    String COUNTY = "COUNTY";

    String UM_KEY = "YOUR_UMENG_APP_KEY";
    String UM_KEY_DEBUG = "YOUR_UMENG_APP_KEY_DEBUG";

    String MAIN_SHOW_ME = "MAIN_SHOW_ME";

    String ORG_GET_USER_INFO_AND_ORG_INFO = "ORG_GET_USER_INFO_AND_ORG_INFO";

    String KEY_GO_TO_NATIVE_URL = "KEY_GO_TO_NATIVE_URL";
}
