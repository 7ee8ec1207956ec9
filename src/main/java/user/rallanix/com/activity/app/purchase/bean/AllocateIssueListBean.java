/*
 * Plain data holder for a paged list of issue rows: a PagerBean plus a list of ReturnDataBean
 * entries whose values are all kept as Strings, quantities and receive state included.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class AllocateIssueListBean extends BaseBean {

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    /**
     * Serializable lets a row go through standard Java serialization; because issueQuantity and
     * receiveQuantity are Strings, they must be parsed before any arithmetic.
     */
    public static class ReturnDataBean implements Serializable {

        public String dbid;
        public String projectTitle;
        public String materialTypeId;
        public String productName;
        public String measurements;
        public String unitType;
        public String issueQuantity;
        public String receiveQuantity;
        public String receiveTime;
        public String receiveState;
        public String userName;
        public String sys;
        public String addDateTime;

    }
}
