/*
 * Public-field holder for a list of daily log rows plus status strings. Each row repeats the
 * detail row's fields but keeps attachmentList as an untyped Object and adds userHeadImg.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import java.util.List;

public class OwnerLogDayListBean {

    public List<ReturnDataBean> returnData;
    public String statusCode;
    public String tokenCode;
    public String statusDesc;

    public static class ReturnDataBean {

        public Object loginUserId;
        public Object tokenCode;
        /**
         * An int, so a missing rbId reads 0.
         */
        public int rbId;
        public String constructionNo;
        public String fieldCoordinationReport;
        public String progressReport;
        public String qualityCheckReport;
        public String materialEquipmentApproachRecord;
        public String weather;
        public String reportDate;
        public String userName;
        public Object id;
        public String addDateTime;
        public Object auditList;
        public Object auditUserIds;
        public Object remark;
        public Object logicDeleted;
        public Object replyList;
        /**
         * Untyped, unlike the List in OwnerLogDayDetailBean; cast before use.
         */
        public Object attachmentList;
        public String userHeadImg;
    }
}
