package com.rallanix.widget.component;

/**
 * 组件类型
 *
 */
public enum ComponentType {
    /**
     * Each constant needs a case in ComponentFactory.getItemView. A constant without one produces
     * no item view.
     */
    DEFAULT,
    INPUT, MULTI_INPUT, AUTO_OBTAIN, SELECT, ATTACHMENTS, HEAD, COPIER, COPIER_ABBREVIATION, AUDITOR, MULTIPLE_CERTIFICATE,
    MULTIPLE_QUALITY, MULTIPLE_COST_BUDGET, MULTIPLE_WORKING_DAY,MULTIPLE_WORKING_ADDRESS,MULTIPLE_WORKING_WIFI, MULTIPLE_MAP_CLOCK_COUNT, MULTIPLE_PROJECT_PERSONAL,MULTIPLE_BUSINESS_CATEGORY,
    COMMENT, TEXT, TITLE,
    MULTIPLE_BUSINESS_CONTACTS,
    MULTIPLE_BUSINESS_PROJECT_CONTACTS,
    MULTIPLE_BUY_APPLY,
    /**
    新流程配置处理
     */
    AUDITOR_MULTI,
    /**
     * 新配置流程抄送人
     */
    AUDITOR_MULTI_OLD
}
