/*
 * Models the reply for a single subcontract penalty fetched by id: returnData is one object, not a
 * list, and there is no pager.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.AuditListBean;

public class SubcontractingPenaltyByIdBean extends BaseBean{

    public ReturnDataBean returnData;

    /**
     * The penalty record, with its audit trail in auditList and its files in attachmentList; the
     * amounts are doubles and fbfkid and initialProjectId are ints, so any of them left unset
     * reads 0.
     */
    public static class ReturnDataBean {

        public int fbfkid;
        public String subcontractNo;
        public String subcontractTitle;
        public String projectTitle;
        public String groupName;
        public String subcontractManager;
        public String penaltyType;
        public String penaltyDate;
        public double penaltyAmount;
        public double reversalPayment;
        public String penaltyReason;
        public int initialProjectId;
        public String contractId;
        public String cjr;
        public String addDateTime;
        public List<AuditListBean> auditList;
        public List<AttaListBean> attachmentList;
        public String userName;
    }
}
