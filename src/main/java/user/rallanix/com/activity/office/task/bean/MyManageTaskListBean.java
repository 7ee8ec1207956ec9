/*
 * Holds one task-list response: status code, description, token, and returnData, a list of task
 * records whose field names follow the keys in the sample above. MyManageTaskListAdapter reads
 * taskTitle, operatorName, endTime, remainingDays and finishTime from each record, one row per
 * element.
 */
package user.rallanix.com.activity.office.task.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 任务列表
 */
public class MyManageTaskListBean extends BaseBeans {


    /**
     * returnData : [{"id":29,"taskTitle":"周报，月报，年报","taskContext":"<p>工程师提交周报，部门经理提交月报，总经理提交年报<br/><\/p>","addDateTime":"2017-12-14 15:34:36","operatorName":"","userAccount":"","executor":2,"oaTaskTaskRecordBodyCollection":null,"endTime":"2017-12-16 00:00:00","startTime":"2017-12-13 00:00:00","taskState":0,"operatorHeadImage":null,"pubAttachementCollection":null,"remainingDays":2,"finishTime":null,"auditUserCollection":null,"headerImage":null,"loginUserAcccount":"","loginUserId":2}]
     * statusCode : 200
     * tokenCode : <TOKEN>
     * statusDesc : 请求成功
     */

    public String statusCode;
    public String tokenCode;
    public String statusDesc;
    /**
     * The adapter treats a null list as empty and draws one row per element.
     */
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        /**
         * id : 29
         * taskTitle : 周报，月报，年报
         * taskContext : <p>工程师提交周报，部门经理提交月报，总经理提交年报<br/></p>
         * addDateTime : 2017-12-14 15:34:36
         * operatorName :
         * userAccount :
         * executor : 2
         * oaTaskTaskRecordBodyCollection : null
         * endTime : 2017-12-16 00:00:00
         * startTime : 2017-12-13 00:00:00
         * taskState : 0
         * operatorHeadImage : null
         * pubAttachementCollection : null
         * remainingDays : 2
         * finishTime : null
         * auditUserCollection : null
         * headerImage : null
         * loginUserAcccount :
         * loginUserId : 2
         */

        public int id;
        public String taskTitle;
        public String taskContext;
        public String addDateTime;
        public String operatorName;
        public int executor;
        /**
         * Typed Object, as are operatorHeadImage, pubAttachementCollection, auditUserCollection
         * and headerImage, because the sample shows only null for these keys.
         */
        public Object oaTaskTaskRecordBodyCollection;
        /**
         * The adapter prints only its first 10 characters, so it must be at least that long.
         */
        public String endTime;
        public String startTime;
        public int taskState;
        public Object operatorHeadImage;
        public Object pubAttachementCollection;
        /**
         * Printed as days left when the adapter's status is "0", and with its sign dropped as days
         * overdue when status is "2".
         */
        public int remainingDays;
        /**
         * Null in the sample; the adapter hides the time label unless this is non-empty and at
         * least 10 characters.
         */
        public String finishTime;
        public Object auditUserCollection;
        public Object headerImage;
        public String loginUserAcccount;
        public int loginUserId;
    }
}
