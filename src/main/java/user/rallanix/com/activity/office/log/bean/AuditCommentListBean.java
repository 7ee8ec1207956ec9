/*
 * Plain data holder with no methods, carrying status strings, a token, an untyped pager and a list
 * of ReturnDataBean entries.
 */
package user.rallanix.com.activity.office.log.bean;

import java.util.List;

public class AuditCommentListBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public Object pager;
    public List<ReturnDataBean> returnData;

    /**
     * One reply entry, holding its ids, the replying user's name and head image, the reply text
     * and a logical-delete flag; fields typed Object must be cast or inspected before use.
     */
    public static class ReturnDataBean {

        public String addDateTime;
        public int replyId;
        public Object loginUserId;
        public Object loginUserName;
        public int logicDeleted;
        public Object remark;
        public Object searchString;
        public int recordId;
        public int replyUserId;
        public String replyUserName;
        public String replayContext;
        public Object tokenCode;
        public String recordTableName;
        public Object recordDetailUrl;
        public String userHeadImg;
    }
}
