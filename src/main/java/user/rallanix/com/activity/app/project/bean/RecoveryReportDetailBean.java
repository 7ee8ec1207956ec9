/*
 * Holds the response for a single recovery report: project and unit details, the shutdown day
 * count, the report text and its attachments. Fields are public and set directly. shutdownDays is
 * an int, so it reads 0 when absent.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

public class RecoveryReportDetailBean extends BaseBean{

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public String reportTitle;
        public String projectTitle;
        public String projectManager;
        public String planComplete;
        public String actualCommencementDate;
        public String controlUnit;
        public String constructDept;
        public String explorationUnit;
        public String designUnit;
        public String addDateTime;
        public int shutdownDays;
        public String recoveryDate;
        public String reportContext;
        public String userName;
        public List<AttaListBean> attaList;
}

}
