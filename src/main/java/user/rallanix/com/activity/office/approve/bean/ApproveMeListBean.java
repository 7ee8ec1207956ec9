/*
 * Models a list of approvals: status fields plus returnData, with one ReturnDataBean per approval
 * carrying its ids, title, content, type id, states and department.
 */
package user.rallanix.com.activity.office.approve.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 审批--我//所有
 */
public class ApproveMeListBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    /**
     * Unlike ApproveDetailBean, returnData here is a list, and auditUserIds, processState and
     * auditState are int rather than Object.
     */
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int id;
        public int aId;
        public int loginUserId;
        public String userName;
        public String approvalTitle;
        public String approvalTypeId;
        public String approvalContext;
        public String addDateTime;
        public String remark;
        public int auditUserIds;
        public int processState;
        public int auditState;
        public String createUserAccount;
        public String deptName;
        public Object atta;
        public Object pubAuditDtoCollection;
        public Object pubAttachementCollection;
    }
}
