/*
 * Public-field holder for a list of reply rows on top of BaseBean, each with reply text, replier,
 * date and int ids for company, project and record.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class ReplyListBean  extends BaseBean {

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String addDateTime;
        public String replyUserName;
        public int companyId;
        public int initProjectId;
        public int recordId;
        public String replayContext;
    }
}
