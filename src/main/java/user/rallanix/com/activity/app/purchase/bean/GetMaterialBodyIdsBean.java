/*
 * Carries the purchase quantity, unit price, total price and linked material request id of one
 * purchase line, with a toString for debugging.
 */
package user.rallanix.com.activity.app.purchase.bean;

import user.rallanix.com.bean.BaseBeans;

public class GetMaterialBodyIdsBean extends BaseBeans {

    public int purchasingQuantity;//采购数量
    public double unitPrice;//单价
    /**
     * Nothing here checks that totalPrice equals purchasingQuantity times unitPrice; for example,
     * 3 at 2.5 matches 7.5 only if the caller sets it that way.
     */
    public double totalPrice;//总价
    public int materialApplicationId;//关联到物料申请表id


    /**
     * Prints materialApplicationId inside single quotes even though it is an int, giving for
     * example materialApplicationId='12'.
     */
    @Override
    public String toString() {
        return "GetMaterialBodyIdsBean{" +
                "purchasingQuantity=" + purchasingQuantity +
                ", unitPrice=" + unitPrice +
                ", totalPrice=" + totalPrice +
                ", materialApplicationId='" + materialApplicationId + '\'' +
                '}';
    }
}
