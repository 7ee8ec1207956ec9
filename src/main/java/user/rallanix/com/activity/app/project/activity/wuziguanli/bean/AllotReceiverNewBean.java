/*
 * Request body pairing a token with a list of record ids and the received quantity for each.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.bean;

import java.util.List;

public class AllotReceiverNewBean {

    public String tokenCode;
    public List<IssueBodylistBean> issueBodylist;

    public static class IssueBodylistBean {

        public int id;
        public int receiveQuantity;
    }
}
