package com.rallanix.widget.component;

/**
 * 选择类型
 *
 */
public enum SelectType {
    /**
     * ComponentConfig defaults selectType to SINGLE_PERSONAL. MULTIPLE_WORKING_DAY here is a
     * separate constant from the ComponentType constant of the same name, since they belong to
     * unrelated enums.
     */
    SINGLE_PERSONAL, SINGLE_PERSONAL_PROJECT,//人员
    SINGLE_DARPMENT,//部门
    MAP_ADDRESS,//动态地址
    COORD,
    PRO_INFORMATION_TYPE,//项目信息填报
    ADDRESS,
    MAP,
    CONSTRUCTION_UNIT,//建设单位
    CONSTRUCTION_UNIT_BUSINESS,//建设单位业务
    UNIT_TYPE,//单位类型
    PRODUCT_TYPE,//产品字典
    PROJECT,//项目
    SUB_PACKAGE_UNIT,//分包单位
    SUB_DEDUCTION,//扣款类型
    GROUP,//分组
    DATE,
    TIME,
    DATE_YM,DATE_Y,DATE_HM,
    BANK,//银行
    POST,//岗位
    ROLE,//角色
    PROJECT_ROLE,//项目角色
    BUSINESS_COMPANY,//商务—公司名称
    BUSINESS_FINANCE,//商务—建行账号
    BUSINESS_GUARANTEE,//保函
    QUALIFICATIONS,//资质
    LEGAL_PERSON,//法人
    QUALITY_PROJECT,//质量管理项目
    PROJECT_PLAN,//项目方案
    PROBLEM_CLASSIFY,//问题分类
    DATA_CATALOG,//数据目录
    PROJECT_UNIT,//项目单位
    MULTIPLE_WORKING_DAY,//上班日多选定位
    CAR,//车辆
    CAR_APPLY_CODE,//车辆下拉
    CAR_USE,//用车事由
    PROJECT_TRANS_HISTORY//交易记录项目
}
