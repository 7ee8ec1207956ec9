/*
 * Request body of a token plus purchase-receipt rows, with toString overrides that spell out every
 * field for logging.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.bean;

import java.util.List;

public class MaterialsManaNewBean {

    public String tokenCode;
    public List<PurchaseBodyListBean> purchaseBodyList;

    @Override
    public String toString() {
        // Concatenates purchaseBodyList, whose own toString calls each row's toString; a null list
        // prints as null.
        return "MaterialsManaNewBean{" +
                "tokenCode='" + tokenCode + '\'' +
                ", purchaseBodyList=" + purchaseBodyList +
                '}';
    }

    public static class PurchaseBodyListBean {

        public String id;
        public String receiver;
        public String receiveTime;
        public int receiveState;
        public int receiveNum;

        @Override
        public String toString() {
            // Example: id "7", receiveNum 3 and other fields unset gives
            // PurchaseBodyListBean{id='7', receiver='null', receiveTime='null', receiveState=0,
            // receiveNum=3}.
            return "PurchaseBodyListBean{" +
                    "id='" + id + '\'' +
                    ", receiver='" + receiver + '\'' +
                    ", receiveTime='" + receiveTime + '\'' +
                    ", receiveState=" + receiveState +
                    ", receiveNum=" + receiveNum +
                    '}';
        }
    }
}
