/*
 * Holds one task-detail response: status fields plus returnData, a single task record that nests
 * its participant entries and its attachment entries. Unlike the list bean, returnData here is one
 * object rather than a list, and addDateTime and taskState are typed Object instead of String and
 * int. The nested types only store values; nothing here checks that entries refer back to their
 * task.
 */
package user.rallanix.com.activity.office.task.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 任务详情bean
 */
public class TaskDetailBean extends BaseBeans {

    /**
     * returnData : {"id":62,"taskTitle":"demo202","taskContext":"demo202","addDateTime":"2019-02-16 09:09:03","operatorName":"用户甲","userAccount":"usera","executor":1,"oaTaskTaskRecordBodyCollection":[{"taskRecordHeadId":62,"id":19,"sortSign":2,"userId":1,"remark":"","userName":"用户乙","userHeadImg":"","userAccount":"userb","loginUserId":0,"addDateTime":"2019-02-16 09:09:05"},{"taskRecordHeadId":62,"id":20,"sortSign":3,"userId":3,"remark":"","userName":"用户丙","userHeadImg":"","userAccount":"userc","loginUserId":0,"addDateTime":"2019-02-16 09:09:05"},{"taskRecordHeadId":62,"id":21,"sortSign":4,"userId":2,"remark":"","userName":"用户丁","userHeadImg":"","userAccount":"userd","loginUserId":0,"addDateTime":"2019-02-16 09:09:05"}],"endTime":"2019-02-15 00:00:00","startTime":"2019-02-15 00:00:00","taskState":null,"executorName":"用户乙","operatorHeadImage":null,"pubAttachementCollection":[{"id":172,"recordId":62,"recordTableName":"","attachmentUrl":"jklgalylgylgyl","attachmentTitle":"lsgkglh","remark":null,"uploadUserId":1,"addDateTime":"2019-02-16 09:09:05","logicDeleted":0,"recordDetailUrl":""},{"id":173,"recordId":62,"recordTableName":"","attachmentUrl":"jklgalylgylgyl","attachmentTitle":"gfjtyjt","remark":null,"uploadUserId":1,"addDateTime":"2019-02-16 09:09:05","logicDeleted":0,"recordDetailUrl":""}],"remainingDays":1,"loginUserId":1,"loginUserAcccount":"userb","headerImage":null,"auditUserCollection":[]}
     * statusCode : 200
     * statusDesc : 请求成功
     * tokenCode : <TOKEN>
     */

    public ReturnDataBean returnData;
    /**
     * Kept as a String, so the sample's 200 must be compared as the text "200".
     */
    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    public static class ReturnDataBean {
        /**
         * id : 62
         * taskTitle : demo202
         * taskContext : demo202
         * addDateTime : 2019-02-16 09:09:03
         * operatorName : 用户甲
         * userAccount : usera
         * executor : 1
         * oaTaskTaskRecordBodyCollection : [{"taskRecordHeadId":62,"id":19,"sortSign":2,"userId":1,"remark":"","userName":"用户乙","userHeadImg":"","userAccount":"userb","loginUserId":0,"addDateTime":"2019-02-16 09:09:05"},{"taskRecordHeadId":62,"id":20,"sortSign":3,"userId":3,"remark":"","userName":"用户丙","userHeadImg":"","userAccount":"userc","loginUserId":0,"addDateTime":"2019-02-16 09:09:05"},{"taskRecordHeadId":62,"id":21,"sortSign":4,"userId":2,"remark":"","userName":"用户丁","userHeadImg":"","userAccount":"userd","loginUserId":0,"addDateTime":"2019-02-16 09:09:05"}]
         * endTime : 2019-02-15 00:00:00
         * startTime : 2019-02-15 00:00:00
         * taskState : null
         * executorName : 用户乙
         * operatorHeadImage : null
         * pubAttachementCollection : [{"id":172,"recordId":62,"recordTableName":"","attachmentUrl":"jklgalylgylgyl","attachmentTitle":"lsgkglh","remark":null,"uploadUserId":1,"addDateTime":"2019-02-16 09:09:05","logicDeleted":0,"recordDetailUrl":""},{"id":173,"recordId":62,"recordTableName":"","attachmentUrl":"jklgalylgylgyl","attachmentTitle":"gfjtyjt","remark":null,"uploadUserId":1,"addDateTime":"2019-02-16 09:09:05","logicDeleted":0,"recordDetailUrl":""}]
         * remainingDays : 1
         * loginUserId : 1
         * loginUserAcccount : userb
         * headerImage : null
         * auditUserCollection : []
         */

        public int id;
        public String taskTitle;
        public String taskContext;
        /**
         * Typed Object, so reading it as text needs a cast or toString, even though the sample
         * holds a date-time string.
         */
        public Object addDateTime;
        public String operatorName;
        /**
         * An id; in the sample, executorName equals the userName of the participant entry whose
         * userId matches this value.
         */
        public int executor;
        public String endTime;
        public String startTime;
        /**
         * Object rather than int because the sample value is null, which a primitive field cannot
         * hold.
         */
        public Object taskState;
        public String executorName;
        public Object operatorHeadImage;
        /**
         * Same meaning as in the list bean: the list adapter prints it as days left, or with its
         * sign dropped as days overdue.
         */
        public int remainingDays;
        public int loginUserId;
        public String loginUserAcccount;
        public Object headerImage;
        /**
         * Participant entries; in the sample each carries a taskRecordHeadId equal to this task's
         * id, with sortSign values 2, 3 and 4.
         */
        public List<OaTaskTaskRecordBodyCollectionBean> oaTaskTaskRecordBodyCollection;
        /**
         * Attachment entries, two in the sample, both pointing back to this task through recordId.
         */
        public List<PubAttachementCollectionBean> pubAttachementCollection;
        /**
         * Element type left open because the sample shows only an empty array, so elements can be
         * read only as Object.
         */
        public List<?> auditUserCollection;

        /**
         * One participant of the task: user id, display name, account, avatar path, remark and
         * sortSign; loginUserId is 0 in every sample entry.
         */
        public static class OaTaskTaskRecordBodyCollectionBean {
            /**
             * taskRecordHeadId : 62
             * id : 19
             * sortSign : 2
             * userId : 1
             * remark :
             * userName : 用户乙
             * userHeadImg :
             * userAccount : userb
             * loginUserId : 0
             * addDateTime : 2019-02-16 09:09:05
             */

            public int taskRecordHeadId;
            /**
             * The entry's own id, separate from taskRecordHeadId, which holds the parent task's
             * id.
             */
            public int id;
            public int sortSign;
            public int userId;
            public String remark;
            public String userName;
            public String userHeadImg;
            public String userAccount;
            public int loginUserId;
            public String addDateTime;
        }

        /**
         * One attachment record; only attachmentUrl, uploadUserId and addDateTime have fixed
         * types, and every other field is Object.
         */
        public static class PubAttachementCollectionBean {
            /**
             * id : 172
             * recordId : 62
             * recordTableName :
             * attachmentUrl : jklgalylgylgyl
             * attachmentTitle : lsgkglh
             * remark : null
             * uploadUserId : 1
             * addDateTime : 2019-02-16 09:09:05
             * logicDeleted : 0
             * recordDetailUrl :
             */

            public Object id;
            /**
             * Like id above, typed Object although the sample shows integers, so numeric use needs
             * a cast or conversion of whatever was stored.
             */
            public Object recordId;
            public Object recordTableName;
            /**
             * The one field here typed as a String that locates the attachment; attachmentTitle
             * beside it is Object.
             */
            public String attachmentUrl;
            public Object attachmentTitle;
            public Object remark;
            public int uploadUserId;
            public String addDateTime;
            /**
             * 0 in the sample; nothing in this class filters entries by it.
             */
            public Object logicDeleted;
            public Object recordDetailUrl;
        }
    }
}
