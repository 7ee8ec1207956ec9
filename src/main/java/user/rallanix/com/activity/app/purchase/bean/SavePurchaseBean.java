/*
 * Request body for saving a purchase order; the caller sets the public fields directly, and
 * toString renders the filled values for logging.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class SavePurchaseBean extends BaseBeans {
    public String tokenCode;//令牌
    public String supplierId;//供应商id
    public String totalAmount;//	总金额
    public String payType;//	支付方式(1：银行转账；2：现金支付)
    public int loginUserId;//	当前登录人id
    public String remark;//	备注
    public String atta;
    public List  purchaseBodyList;//	采购单详情list

    @Override
    public String toString() {
        // String values are quoted, so a null tokenCode prints as tokenCode='null', while
        // loginUserId and the list print bare, the list through its own toString.
        return "SavePurchaseBean{" +
                "tokenCode='" + tokenCode + '\'' +
                ", supplierId='" + supplierId + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", payType='" + payType + '\'' +
                ", loginUserId=" + loginUserId +
                ", remark='" + remark + '\'' +
                ", atta='" + atta + '\'' +
                ", purchaseBodyList=" + purchaseBodyList +
                '}';
    }
}
