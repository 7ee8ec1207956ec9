/*
 * Gathers a purchase request: header fields, a list of line entries, audit user ids and the
 * submitting user.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class SaveSporadicPurchaseBean extends BaseBeans {


    public String tokenCode;
    public String purchaseNo;
    public String applyDeptId;
    public int payType;
    public String supplierId;
    public String totalAmount;
    public String deptType;
    public String atta;
    /**
     * This raw List accepts any element type, so the compiler does not check what is added or
     * read.
     */
    public List sporadicpurchaseBodyList;
    public String auditUserIds;
    public int loginUserId;
    public String remark;
}
