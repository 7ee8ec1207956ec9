/*
 * Holds a token and a raw list that the compiler does not type-check; the nested PurchaseBean
 * pairs a String id with an int receiveQuantity.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class UpdateIssueBean extends BaseBeans{

    public String tokenCode;
    public List issuelist;

    public static class PurchaseBean {

        public String id;
        public int receiveQuantity;
    }
}
