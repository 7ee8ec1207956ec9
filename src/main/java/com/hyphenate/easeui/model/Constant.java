/*
 * Gathers the app's shared constants in one place: names of stored user settings, keys for saved
 * daily, weekly and monthly log text, string result codes, project state numbers, screen result
 * and request codes, and Intent extra keys. Only the string or number values matter at run time.
 * Two constants are interchangeable when their values match, and stored data is found by value,
 * not by field name. Two fields are mutable static Objects rather than constants, shared by every
 * caller in the process.
 */
package com.hyphenate.easeui.model;

import com.hyphenate.easeui.EaseConstant;

/**
 * Extending EaseConstant makes its static members reachable through this class as well, so callers
 * can use Constant for both sets.
 */
public class Constant extends EaseConstant{

    /**
     * These item_ strings are matched by value, so a change here must also be made in every place
     * that holds or compares the old text.
     */
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";
    /**
     * The three account state strings are distinct values, so one string comparison can tell
     * removal, conflict and being forbidden apart.
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";


    /**
     * Holds the attribute name msgtype, not a message type value itself.
     */
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

    //=====应用升级数据========
    public static final String UPDATE_APK_DATA = "UPDATE_APK_DATA";

    //=======================sp存储用户信息相关====================================
    public static final String SP_USERID = "SP_USERID";
    /**
     * Each SP_ value is the stored key. Renaming the Java field is harmless, but editing the
     * string makes data saved under the old key unreachable.
     */
    public static final String SP_USERNAME = "SP_USERNAME";
    /**
     * The field name and the key text differ here (NICKNAME versus NICK_NAME), so searching saved
     * data needs the string, not the field name.
     */
    public static final String SP_NICKNAME = "SP_NICK_NAME";
    public static final String SP_GROUPNAME = "SP_GROUPNAME";
    public static final String SP_AVATAR = "SP_AVATAR";
    public static final String SP_COMPANYNAME = "SP_COMPANYNAME";
    public static final String SP_COMPANYID = "SP_COMPANYID";
    public static final String SP_COMPANYTYPE = "SP_COMPANYTYPE";
    public static final String SP_SWITCHCOMPANYSTATE = "SP_SWITCHCOMPANYSTATE";
    /**
     * SP_HX_USER_NAME and SP_HX_PASSWORD only name storage slots; the credentials themselves are
     * not held in this class.
     */
    public static final String SP_HX_USER_NAME = "SP_HX_USER_NAME";
    public static final String SP_HX_PASSWORD = "SP_HX_PASSWORD";
    public static final String SP_OWNER_PROJECT_ID = "SP_OWNER_PROJECT_ID";
    public static final String SP_OWNER_OP_ID = "SP_OWNER_OP_ID";
    public static final String SP_OWNER_COMPANY_ID = "SP_OWNER_COMPANY_ID";
    public static final String SP_OWNER_PROJECT_MANAGER_NAME = "SP_OWNER_PROJECT_MANAGER_NAME";
    /**
     * SP_OWNER_PROJ_ID and SP_OWNER_PROJECT_ID are separate keys with separate strings, so a value
     * written under one is never read through the other.
     */
    public static final String SP_OWNER_PROJ_ID = "SP_OWNER_PROJ_ID";
    /**
     * Like every SP_ key, this names a slot only; the type of value stored there is decided by the
     * code that writes it.
     */
    public static final String SP_ISLOGIN = "SP_ISLOGIN";
    public static final String SP_ISADDCOMPANY = "SP_ISADDCOMPANY";
    public static final String SP_TOKENCODE = "SP_TOKENCODE";

    public static final String SP_USER_ACCOUNTS = "SP_USER_ACCOUNTS"; // 帐号

    public static final String SP_EXECUTOR_ID = "SP_EXECUTOR_ID";   //执行人id
    public static final String SP_USER_JOB = "SP_USER_JOB"; //岗位
    public static final String SP_USER_JOB_ID = "SP_USER_JOB_ID"; //岗位ID
    public static final String SP_USER_DEPARTMENT = "SP_USER_DEPARTMENT";   //部门
    public static final String SP_USER_DEPARTMENT_ID = "SP_USER_DEPARTMENT_ID";   //部门ID
    public static final String SP_USER_PHONE = "SP_USER_PHONE"; //手机号
    public static final String SP_USER_EMAIL = "SP_USER_EMAIL"; //邮箱

    /**
     * This field is not final and not a constant. It starts as null, any code can reassign it, and
     * every reader in the process sees the last value set.
     */
    public static Object ProjectTypeListBean;
    /**
     * Follows the same rules as ProjectTypeListBean: it is null until assigned, and it holds one
     * value for the whole process.
     */
    public static Object ProjectAreaBean;
    /*项目日志审批标题*/
    public static final String SPLOG_APPROVAL_TITLE = "SPLOG_APPROVAL_TITLE";
    /*项目日志审批内容*/
    public static final String SPLOG_APPROVAL_TONTENT = "SPLOG_APPROVAL_TONTENT";
    /*项目日志*任务*/
    public static final String SPLOG_TASK_TITLE = "SPLOG_TASK_TITLE";
    /*项目日志*任务*内容*/
    public static final String SPLOG_TASK_TONTENT = "SPLOG_TASK_TONTENT";
    /*项目日志*（通知、任务）*/
    public static final String SPLOG_NOTICE_TITLE = "SPLOG_NOTICE_TITLE";
    /*项目日志*（通知、任务）*内容*/
    public static final String SPLOG_NOTICE_CONTENT = "SPLOG_NOTICE_CONTENT";

    /*项目计划-日工作计划*/
    public static final String SPLOG_DAY_PLAN = "SPLOG_DAY_PLAN";
    /*项目计划-周工作计划*/
    public static final String SPLOG_WEEK_PLAN = "SPLOG_WEEK_PLAN";
    /*项目计划-月工作计划*/
    public static final String SPLOG_MONTH_PLAN = "SPLOG_MONTH_PLAN";
    /*项目日志-日计划总结*/
    public static final String SPLOG_DAY_FINISH = "SPLOG_DAY_FINISH";
    /*项目日志-周计划总结*/
    public static final String SPLOG_WEEK_FINISH = "SPLOG_WEEK_FINISH";
    /*项目日志-月计划总结*/
    public static final String SPLOG_MONTH_FINISH = "SPLOG_MONTH_FINISH";
    /*项目日志--每日问题收集*/
    public static final String SPLOG_DAY_ISSUE = "SPLOG_DAY_ISSUE";
    /*项目日志--每周问题收集*/
    public static final String SPLOG_WEEK_ISSUE = "SPLOG_WEEK_ISSUE";
    /*项目日志--每月问题收集*/
    public static final String SPLOG_MONTH_ISSUE = "SPLOG_MONTH_ISSUE";
    /*项目日志--每日需要帮助地方*/
    public static final String SPLOG_DAY_HELP = "SPLOG_DAY_HELP";
    /*项目日志--每周需要帮助地方*/
    public static final String SPLOG_WEEK_HELP = "SPLOG_WEEK_HELP";
    /*项目日志--每月需要帮助地方*/
    public static final String SPLOG_MONTH_HELP = "SPLOG_MONTH_HELP";

    //=======================网络相关====================================
    public static final String DEBUG_FLAG = "DEBUG_FLAG";
    /**
     * DEBUG_FLAG and BASE_URL are the names under which those settings are kept, not the settings
     * themselves, so reading one gives back the key text.
     */
    public static final String BASE_URL = "BASE_URL";
    //============================通用==================================
    public static final String NET_INSTABILITY = "01010";
    /**
     * Unlike the keys around it, this is finished user-facing text, an invitation message meant to
     * be shown or sent as written.
     */
    public static final String ADD_FRIENDS = "我正在使用示例App,你也来加入吧-http://a.app.qq.com/o/simple/jsp?pkgname=com.example.app";

    //===============================code==========================
    //成功
    public static final String CODE_ACCESS_SUCCESS ="0000";
    //token失效
    public static final String CODE_TOKEN_OVERDUE = "1001";
    //token被移除
    public static final String CODE_TOKEN_REMOVED = "1002";
    //密码错误
    public static final String CODE_PASSWORD_ERROR = "1003";
    //密码位数错误
    public static final String CODE_PASSWORD_DIGIT_FAILED = "1004";
    //电话号码输入不合法
    public static final String CODE_PHONENUMBER_FAILED = "1005";
    //登录验证失败
    public static final String CODE_VERIFY_LOGIN_FAILED = "1011";
    //未加入公司
    public static final String CODE_NOT_JOIN_COMPANY = "1012";
    //访问口令验证失败
    public static final String CODE_ACCESS_TOKEN_FAILED = "1013";
    //更新口令失败
    public static final String CODE_UPDATE_TOKEN_FAILED = "1014";
    //电话号码已存在
    public static final String CODE_PHONENUMBER_EXIST = "1021";
    //验证码错误
    public static final String CODE_CAPTCHA_ERROR = "1022";
    //验证码发送失败
    public static final String CODE_CAPTCHA_SEND_FAILED = "1023";
    //未获取到验证码
    public static final String CODE_NO_HAVE_CAPTCHA = "1024";
    //参数不能为空及无效
    public static final String CODE_NO_HAVE_PARAM_FAILEDCAPTCHA = "2001";
    //日期参数非法
    public static final String CODE_DATE_PARAM_FAILED = "2002";
    //查询为空
    public static final String CODE_SELECT_EMPTY = "2401";
    //未定义项目类型
    public static final String CODE_PROJECT_NO_DEFINE = "2115";

    //执行新增失败
    public static final String CODE_INSERT_FAILED = "2101";
    //中标营销任务重复新增
    public static final String CODE_MARKETING_TASK_EXIST = "2113";
    //同行项目已存在
    public static final String CODE_PEER_PROJECT_EXIST = "2114";
    //执行修改失败
    public static final String CODE_UPDATE_FAILED = "2301";
    //执行删除失败
    public static final String CODE_DELETE_FAILED = "2201";

    //车辆申请失败
    public static final String CODE_VEHICLE_APPLY_FAILED = "2111";
    //车辆归还失败
    public static final String CODE_VEHICLE_RETURN_FAILED = "2112";
    //加好友操作失败
    public static final String CODE_ADD_FRIEND_FAILED = "2801";
    //已经是好友不允许存在
    public static final String CODE_ADD_FRIEND_EXIST = "2802";
    //已经发出好友报备
    public static final String CODE_ADD_FRIEND_LOG_EXIST = "2803";
    //用户未添加为好友
    public static final String CODE_INTERNAL_NO = "2804";
    //好友类型是普通好友
    public static final String INTERNAL_YES= "2805";
    //添加失败没找到定位信息和地址信息
    public static final String INTERNAL_AMSTART_NO= "2806";
    //添加失败没找到定位信息和地址信息
    public static final String INTERNAL_PMSTART_NO= "2807";
    //添加失败没找到定位信息
    public static final String INTERNAL_AMEND_NO= "2808";
    //添加失败没定位信息
    public static final String INTERNAL_PMEND_NO= "2809";
    //失败,没下班打卡位置
    public static final String INTERNAL_AMPMEND_NO = "2810";
    //下班打卡时间就锁上班时间一天
    public static final String INTERNAL_PMAMEND_NO = "2811";
    //定位没有打卡时间
    public static final String INTERNAL_AMPM_NO = "2812";
    //客户关系创建失败
    public static final String CHUANGJIAN_SHIBAI = "2813";
    //申请成功
    public static final String COM_SHENQINGCHENGGONG = "2814";
    //申请失败
    public static final String COM_SHENQINGSHIBAI = "2815";
    //没坐标
    public static final String NO_DILIWEIZHI = "2816";
    //没有权限申请
    public static final String NO_POWER = "2817";
    //提现失败
    public static final String WITHDRAWAL_FAILURE = "2818";




    //======================project状态标识===================================
    public static final int PROJECTSTATEID_PROJECT_APPROVAL = 1;
    /**
     * Project state ids run from 1 to 7 and then jump to 24 for PROJECTSTATEID_BID, so code must
     * not treat them as a dense range. An array indexed by state needs 25 slots, not 8.
     */
    public static final int PROJECTSTATEID_ENTER = 2;
    public static final int PROJECTSTATEID_WIN_THE_BIDDING = 3;
    public static final int PROJECTSTATEID_NOT_WIN_THE_BIDDING = 4;
    public static final int PROJECTSTATEID_START_WORK = 5;
    public static final int PROJECTSTATEID_COMPLETE = 6;
    public static final int PROJECTSTATEID_BE_COMPLETED = 7;
    /**
     * The value 24 follows 7 with no states in between in this class, so a switch over states
     * needs its own case for it rather than a range check such as state <= 7.
     */
    public static final int PROJECTSTATEID_BID = 24;

    /**
     * The result and request codes in this class are 110, 111, 112 and 300, all distinct, so a
     * single switch over a received code can tell them apart without clashes.
     */
    public static final int RESULT_CODE_DEPARTMENT = 300;



    //选择执行人
    public static final int RESULT_CODE_MUL_SELECT_STAFF_111 = 111;
    // 多选
    public static final String EXTRA_MUL_SELECT_STAFF = "mul_select_list";

    //选择执行人
    public static final int RESULT_CODE_SING_SELECT_STAFF_112 = 112;
    // 单选 - userid
    public static final String EXTRA_SING_SELECT_STAFF_ID = "staffId";
    // 単选 - staffName
    public static final String EXTRA_SING_SELECT_STAFF_NAME = "staffName";
    // 単选 - staffAvator
    public static final String EXTRA_SING_SELECT_STAFF_AVATOR = "staffAvator";
    // 単选 - staffPhone
    public static final String EXTRA_SING_SELECT_STAFF_PHONE= "staffPhone";
    // 単选 - departmentId
    public static final String EXTRA_SING_SELECT_STAFF_DEP_ID= "staffDepId";
    // 単选 - departmentName
    public static final String EXTRA_SING_SELECT_STAFF_DEP_NAME = "staffDepName";
    //部门名称
    public static final String EXTRA_DEPARTMENT_NAME = "depName";
    //部门ID
    public static final String EXTRA_DEPARTMENT_ID = "depId";

    /**
     * 扫描权限请求码
     */
    public static final int MY_PERMISSIONS_REQUEST_SCAN = 110;
}
