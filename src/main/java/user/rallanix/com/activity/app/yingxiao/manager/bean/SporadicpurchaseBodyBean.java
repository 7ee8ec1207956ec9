/*
 * Holds one purchase line: product text, an int quantity, and a double unitPrice and amount stored
 * separately, with nothing tying amount to quantity times price.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class SporadicpurchaseBodyBean extends BaseBeans{
    public String productName;
    public String specifications;
    public String measurementUnit;
    public int purchaseQuantity;
    public double unitPrice;
    public double amount;
}
