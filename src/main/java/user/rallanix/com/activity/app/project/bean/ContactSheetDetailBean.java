/*
 * Holds the detail of one contact sheet in a ReturnDataBean. The outer bean gets and sets it, but
 * inside the bean the data is read-only. Every one of its private fields has a getter and none has
 * a setter. Most fields are declared Object, so a caller gets no type guarantee and must check the
 * runtime type before casting. The String fields are projectTitle, userName, the units,
 * addDateTime, projectManager and the contact sheet fields, and these can be used directly. The
 * bean also repeats the fields of other record kinds, such as reports, shutdowns, design changes
 * and visas.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

public class ContactSheetDetailBean extends BaseBean {

    /**
     * Null until setReturnData is called.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    /**
     * The private fields can be changed only when the object is filled. Code that must change a
     * value has to replace the whole ReturnDataBean through setReturnData.
     */
    public static class ReturnDataBean {

        /**
         * The only primitive field, an int that defaults to 0.
         */
        private int csId;
        private String projectTitle;
        private String userName;
        private String constructDept;
        private String designUnit;
        private String controlUnit;
        private String explorationUnit;
        /**
         * Object fields stay null when not set. Calling toString on a null value throws
         * NullPointerException, so check for null before formatting.
         */
        private Object planStartDate;
        private Object planComplete;
        /**
         * Ids of other record kinds are typed Object here. In ContactSheetsBean the same names are
         * Strings, and in the other detail beans some are int.
         */
        private Object crId;
        private Object rid;
        private Object reportTitle;
        private String addDateTime;
        private Object actualCommencementDate;
        private Object reportContext;
        private String projectManager;
        private Object hid;
        private Object aid;
        private Object auditContext;
        private Object auditState;
        private Object auditUserId;
        private Object auditUserName;
        private Object recordDetailUrl;
        private Object logicDeleted;
        private Object remark;
        private Object sortSign;
        private Object shutdownDays;
        private Object recoveryDate;
        private Object srId;
        private Object shutdownDate;
        private Object dcId;
        private Object changeTitle;
        private Object changeDate;
        private Object cvId;
        private Object visaTitle;
        private Object visaDate;
        /**
         * Declared Object, unlike the double visaAmount in ConVisaDetailBean, so it cannot be used
         * as a number without checking and converting it.
         */
        private Object visaAmount;
        private Object visaContext;
        /**
         * The contact sheet's own dates, content and title are Strings.
         */
        private String receiveDate;
        private String replyDate;
        private String contactContext;
        private String contactSheetTitle;
        /**
         * A public list with no getter. It stays null unless set.
         */
        public List<AttaListBean> attaList;

        /**
         * Returns Object, so callers cast or convert the result themselves.
         */
        public Object getHid() {
            return hid;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public String getUserName() {
            return userName;
        }

        public String getConstructDept() {
            return constructDept;
        }

        public String getDesignUnit() {
            return designUnit;
        }

        public String getControlUnit() {
            return controlUnit;
        }

        public String getExplorationUnit() {
            return explorationUnit;
        }

        public Object getPlanStartDate() {
            return planStartDate;
        }

        public Object getPlanComplete() {
            return planComplete;
        }

        public Object getCrId() {
            return crId;
        }

        public Object getRid() {
            return rid;
        }

        public Object getReportTitle() {
            return reportTitle;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public Object getActualCommencementDate() {
            return actualCommencementDate;
        }

        public Object getReportContext() {
            return reportContext;
        }

        public String getProjectManager() {
            return projectManager;
        }

        public Object getAid() {
            return aid;
        }

        public Object getAuditContext() {
            return auditContext;
        }

        /**
         * The audit state comes back as Object. Before comparing it, the caller must check whether
         * it holds a number, a string or null.
         */
        public Object getAuditState() {
            return auditState;
        }

        public Object getAuditUserId() {
            return auditUserId;
        }

        public Object getAuditUserName() {
            return auditUserName;
        }

        public Object getRecordDetailUrl() {
            return recordDetailUrl;
        }

        public Object getLogicDeleted() {
            return logicDeleted;
        }

        public Object getRemark() {
            return remark;
        }

        public Object getSortSign() {
            return sortSign;
        }

        public Object getShutdownDays() {
            return shutdownDays;
        }

        public Object getRecoveryDate() {
            return recoveryDate;
        }

        public Object getSrId() {
            return srId;
        }

        public Object getShutdownDate() {
            return shutdownDate;
        }

        public Object getDcId() {
            return dcId;
        }

        public Object getChangeTitle() {
            return changeTitle;
        }

        public Object getChangeDate() {
            return changeDate;
        }

        public Object getCvId() {
            return cvId;
        }

        public Object getVisaTitle() {
            return visaTitle;
        }

        public Object getVisaDate() {
            return visaDate;
        }

        /**
         * Returns Object, not a number.
         */
        public Object getVisaAmount() {
            return visaAmount;
        }

        public Object getVisaContext() {
            return visaContext;
        }

        public String getContactSheetTitle() {
            return contactSheetTitle;
        }

        /**
         * Returns 0 when no id was set.
         */
        public int getCsId() {
            return csId;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public String getReplyDate() {
            return replyDate;
        }

        public String getContactContext() {
            return contactContext;
        }
    }
}
