/*
 * Public-field holder for one daily log response: status strings plus a single ReturnDataBean. The
 * row holds report texts, weather, date, author name and a typed list of attachments, each with an
 * id and a URL.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import java.util.List;

public class OwnerLogDayDetailBean {

    public String statusCode;
    public String tokenCode;
    public String statusDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public Object loginUserId;
        public Object tokenCode;
        /**
         * An int, so an absent rbId reads 0.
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
         * Typed here, whereas the list bean keeps attachmentList as a plain Object; it is null
         * when never set.
         */
        public List<AttachmentListBean> attachmentList;

        /**
         * Inner, non-static class: an instance can only be created through an enclosing
         * ReturnDataBean.
         */
        public class AttachmentListBean {

            public int id;
            public String attachmentUrl;
        }
    }
}
