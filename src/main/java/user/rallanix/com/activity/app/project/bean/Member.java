/*
 * Request fields for adding one entry, with loginUserId filled in at construction and two boolean
 * flags kept alongside the data.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;
import user.rallanix.com.utils.GlobalVariable;

/**
 * 添加考勤
 */
@SuppressWarnings("ALL")
public class Member extends BaseBeans {
    public int loginUserId = GlobalVariable.getUserId();
    /**
     * New instances start with "00:00" here, while pmDateTime and overtime start as null.
     */
    public String amDateTime = "00:00";
    public int memberId;
    public String cwaDate;
    public String pmDateTime;
    public String overtime;
    /**
     * Both flags start false.
     */
    public boolean isVisibal;
    /** 是否选中*/
    public boolean isCheck;
}
