/*
 * A process-wide singleton that holds the signed-in user and organisation bean and the current
 * page name, plus static click-throttling values. getInstance uses double-checked locking on a
 * volatile field, so only one instance is built even when several threads call it. The read-only
 * flag is recomputed from stored preferences on every call.
 */
package com.rallanix.utils;

import com.rallanix.bean.UserInfoAndOrgInfoBean;

public class GlobalVariable {
    private static volatile GlobalVariable instance;
    public UserInfoAndOrgInfoBean userInfoAndOrgInfoBean;
    /*** 上次点击时间  */
    public static long lastClickTime;
    public static final int MIN_CLICK_DELAY_TIME = 2000;

    /**
     * 是否是只读项目
     * FALSE   : 可编辑
     * TRUE    ：只读
     */
    private boolean read_only_project;
    private String page_eng_name;

    private GlobalVariable() {
    }

    public static GlobalVariable getInstance() {
        if (instance == null) {
            synchronized (GlobalVariable.class) {
                if (instance == null) {
                    instance = new GlobalVariable();
                }
            }
        }
        return instance;
    }

    /**
     * Drops only the user bean; the page name and the click time are kept.
     */
    public void clear() {
        userInfoAndOrgInfoBean = null;
    }

    public boolean isRead_only_project() {
        //公司类型为4时可编辑，其他为只读
        if ("4".equals(SPUtil.get("key_company_type", ""))) {
            read_only_project = false;
        } else {
            read_only_project = true;
        }
        return read_only_project;
    }

    public String getPageEngName() {
        return page_eng_name;
    }

    public void setPageEngName(String page_eng_name) {
        this.page_eng_name = page_eng_name;
    }
}
