/*
 * Models the paged reply for a list of subcontract penalties, pairing the returnData rows with the
 * pager paging data.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class SubcontractingPenaltysBean extends BaseBean {


    public List<ReturnDataBean> returnData;
    public PagerBean pager;

    /**
     * One penalty row. Unlike the by-id model, only penaltyAmount is numeric here;
     * reversalPayment, fbfkid and initialProjectId are Strings, so code moving values between a
     * list row and the detail must convert them.
     */
    public static class ReturnDataBean {

        public String tokenCode;
        public String loginUserId;
        public String id;
        public String contractId;
        public String subcontractNo;
        public String subcontractTitle;
        public String projectTitle;
        public String contactPhone;
        public String groupName;
        public String subcontractManager;
        public String penaltyType;
        public String penaltyDate;
        public double penaltyAmount;
        public String reversalPayment;
        public String penaltyReason;
        public String fbfkid;
        public String remark;
        public String initialProjectId;
        public String addDateTime;
        public String logicDeleted;
        public String userName;
    }
}
