/*
 * Carries the fields of a new task (title, content, start, end and add times, state, attachment,
 * executor) together with a list of userId and sortSign pairs. toString renders all of it as one
 * line, and because each nested entry has its own toString, printing the outer bean also prints
 * every entry.
 */
package user.rallanix.com.activity.office.task.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 新建任务bean
 */
public class NewTaskBean extends BaseBeans {


    /**
     * taskTitle : 标题30121601
     * taskContext : 内容
     * loginUserId : 2
     * startTime : 2019-02-16 08:37:28
     * endTime : 2019-02-16 08:37:28
     * taskState : 0
     * atta : http://files.example/upload_source/file/tmp.jpg
     * executor : 4
     * addDateTime : 2019-02-16 08:37:28
     * oaTaskTaskRecordBodyCollection : [{"userId":3,"sortSign":2,"loginUserId":0},{"userId":1,"sortSign":1,"loginUserId":0}]
     */

    public String taskTitle;
    public String taskContext;
    public int loginUserId;
    public String startTime;
    public String endTime;
    public int taskState;
    /**
     * A single string, so only one attachment value fits here.
     */
    public String atta;
    public int executor;
    public String addDateTime;
    /**
     * Each entry pairs a userId with a sortSign; the sample lists sortSign 2 before 1, so list
     * order and sortSign need not agree.
     */
    public List<OaTaskTaskRecordBodyCollectionBean> oaTaskTaskRecordBodyCollection;

    public static class OaTaskTaskRecordBodyCollectionBean {
        /**
         * userId : 3
         * sortSign : 2
         * loginUserId : 0
         */

        public int userId;
        public int sortSign;
        public int loginUserId;

        @Override
        public String toString() {
            return "OaTaskTaskRecordBodyCollectionBean{" +
                    "userId=" + userId +
                    ", sortSign=" + sortSign +
                    ", loginUserId=" + loginUserId +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not; the list goes through
        // List.toString, e.g. [OaTaskTaskRecordBodyCollectionBean{userId=3, sortSign=2,
        // loginUserId=0}], and a null list prints as null.
        return "NewTaskBean{" +
                "taskTitle='" + taskTitle + '\'' +
                ", taskContext='" + taskContext + '\'' +
                ", loginUserId=" + loginUserId +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", taskState=" + taskState +
                ", atta='" + atta + '\'' +
                ", executor=" + executor +
                ", addDateTime='" + addDateTime + '\'' +
                ", oaTaskTaskRecordBodyCollection=" + oaTaskTaskRecordBodyCollection +
                '}';
    }
}
