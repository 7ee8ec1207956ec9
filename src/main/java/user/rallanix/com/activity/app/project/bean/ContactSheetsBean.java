/*
 * Holds one page of contact sheets as a ReturnDataBean list, with a PagerBean beside it. Every
 * item field is a public String. This includes csId, which is int in ContactSheetDetailBean, and
 * visaAmount, which is Object there. Values taken from a list item must therefore be converted
 * before they are compared with the detail bean.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class ContactSheetsBean extends BaseBean {

    /**
     * Paging data that comes with this page of contact sheets.
     */
    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    /**
     * All forty-two fields are Strings that stay null when not set.
     */
    public static class ReturnDataBean {

        public String auditState;
        public String shutdownDays;
        public String auditContext;
        public String planStartDate;
        public String recordDetailUrl;
        public String planComplete;
        public String rid;
        public String replyDate;
        /**
         * A String here, so the int csId of the detail bean needs conversion before any equality
         * check. For example, the String "7" does not equal the int 7.
         */
        public String csId;
        public String projectManager;
        public String visaTitle;
        public String visaDate;
        public String crId;
        public String userName;
        public String controlUnit;
        public String receiveDate;
        public String hid;
        public String addDateTime;
        public String changeTitle;
        public String auditUserName;
        public String reportTitle;
        public String srId;
        /**
         * A String, so it must be parsed before any arithmetic.
         */
        public String visaAmount;
        public String shutdownDate;
        public String dcId;
        public String projectTitle;
        public String recoveryDate;
        public String aid;
        public String contactContext;
        public String actualCommencementDate;
        public String visaContext;
        public String remark;
        public String cvId;
        public String sortSign;
        public String reportContext;
        public String designUnit;
        public String constructDept;
        public String explorationUnit;
        public String changeDate;
        public String auditUserId;
        public String contactSheetTitle;
        public String logicDeleted;
    }
}
