package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 印章借用请求
 */

public class SignetBorrowRequestBean extends BaseBeans {


    /**
     * tokenCode : null
     * loginUserId : 112
     * applyUserId : 112
     * applyDeptId : 20
     * auditUserIds : 113
     * applyReason : 玩玩
     * certIds : 47,
     */
    public int applyDeptId; //申请人部门ID
    public String applyReason; //申请原因
    public int applyUserId; //申请人用户ID
    /**
     * A single ID held as text, "113" in the sample above.
     */
    public String auditUserIds; //审核人用户ID
    /**
     * The sample value "47," keeps a trailing comma after the last ID.
     */
    public String certIds; //证书ID，多个以逗号隔开

    public int loginUserId;//登录用户ID
    public String tokenCode;

}
