/*
 * Integer codes for messages sent over the event bus, compared against Message.what;
 * BaseActivity.onMessage, for example, reacts to APP_ON_FACE, whose obj holds a Boolean. Every
 * value here is distinct, so no code matches two events.
 */
package com.rallanix.app;

public interface EventConstants {

    /**
     * The only negative value, so it cannot collide with any event code.
     */
    int NO = -1;

    /**
     * 更新view
     */
    int ME_UPDATE_VIEW = 7759392;
    int SAFE_DISCLOSE_LIST = 6710887;
    /**
     * 选择地址
     */
    int ADDRESS_SELECT = 6710886;

    /**
     * finish Activity
     */
    int FINISH_ACTIVITY = 6710889;

    /**
     * 选择质量标准
     */
    int SELECT_QUALITY_PROJECT = 6710800;
    /**
     * 选择施工单位
     */
    int SELECT_CONSTRUCTION_UNIT = 6710888;

    /**
     * 获取Poi地址
     */
    int SELECT_POI = 107374097;
    /**
     * 打开AAI
     */
    int AAI_OK = 7759393;

    /**
     * 应用前后台切换
     */
    int APP_ON_FACE = 7759394;
    /**
     * 打开表格
     */
    int BUSI_TABLE_OBJECT = 7759395;

    /**
     * 选择人员
     */
    int SELECT_PERSON = 7759376;
    /**
     * 选择打卡规则
     */
    int SELECT_RULE_TYPE=7759378;
    /**
     * 选择考勤打卡时间段
     */
    int SELECT_CLOCK_COUNT_TIME=7759377;
    /*
    电量变化
     */
    int POWER_CHANGE=7759379;
    /**
     * 调用使用公务车活动
     */
    int SELECT_CAR_APPLY_CODE=7759381;
    /**
     * 调用使用车辆活动
     */
    int SELECT_CAR_USE=7759382;
    /**
     * 调用回填车辆活动
     */
    int SELECT_CAR=7759383;
    /**
     * 选择用户
     */
    int SELECT_USER=7759380;
    /**输入里程**/
    int SELECT_INPUT_OUT_MILEAGE=7759384;
    int SELECT_INPUT_REVERT_MILEAGE=7759385;

}
