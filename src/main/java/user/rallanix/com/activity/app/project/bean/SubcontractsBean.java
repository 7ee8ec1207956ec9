/*
 * Models the paged reply for a list of subcontracts: returnData holds one contract row each and
 * pager carries the paging data.
 */
package user.rallanix.com.activity.app.project.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class SubcontractsBean extends BaseBean{

    public List<ReturnDataBean> returnData;
    public PagerBean pager;

    /**
     * One subcontract row. It implements Serializable, which lets a row go into an Intent or
     * Bundle as one extra; its fields are Strings, the int fbhtid and the double
     * subcontractAmount, all of which serialize as they are.
     */
    public static class ReturnDataBean implements Serializable {

        public String tokenCode;
        public String id;
        public int fbhtid;
        public String subcontractType;
        public String subcontractNo;
        public String subcontractTitle;
        public String projectTitle;
        public String contactPhone;
        public String groupName;
        public String subcontractManager;
        public String subcontractors;
        public String termsOfPayment;
        public double subcontractAmount;
        public String contractPenalty;
        public String contractvisa;
        public String contractCharge;
        public String additionContract;
        public String remark;
        public String initialProjectId;
        public String addDateTime;
        public String logicDeleted;
        public String userName;
    }
}
