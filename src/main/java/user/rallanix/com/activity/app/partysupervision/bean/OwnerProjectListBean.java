/*
 * Holds a list of project rows on top of BaseBean, with access through getters and setters that
 * neither validate nor copy. Each row keeps its ids, project name, manager name and image URL as
 * typed fields, and its bookkeeping fields (remark, record, search, token, login and date values)
 * as Object. The row class implements Serializable, so a row can be written with Java
 * serialization, for example into a Bundle. That succeeds only while every value stored in the
 * Object fields is itself serializable or null, since a non-serializable value there makes writing
 * the row throw NotSerializableException.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;

public class OwnerProjectListBean extends BaseBean {


    /**
     * Null until set, because no empty list is created by default.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested class, so a row exists independently of the outer bean and can be serialized
     * on its own, without the outer object.
     */
    public static class ReturnDataBean implements Serializable{
        /**
         * The int ids default to 0 when never set, so 0 means either a real id of 0 or a missing
         * one.
         */
        private int opId;
        private int ownerId;
        private int companyId;
        private int projectId;
        private int defId;
        /**
         * The String fields stay null when never set, so check them before display.
         */
        private String projectName;
        private String projectManagerName;
        private String projectImageUrl;

        /**
         * Each Object field below must hold a Serializable value or null for the row to serialize.
         */
        private Object logicDeleted;
        private Object remark;
        private Object recordId;
        private Object recordTableName;
        private Object searchString;
        private Object tokenCode;
        private Object loginUserId;
        private Object loginUserName;
        private Object addDateTime;

        /**
         * Accessors below only read or write the field they name, so callers get back exactly what
         * was stored, nulls included.
         */
        public Object getLoginUserId() {
            return loginUserId;
        }

        public void setLoginUserId(Object loginUserId) {
            this.loginUserId = loginUserId;
        }

        public Object getLoginUserName() {
            return loginUserName;
        }

        public void setLoginUserName(Object loginUserName) {
            this.loginUserName = loginUserName;
        }

        /**
         * Returns Object, so the stored date value must be cast or converted with toString by the
         * caller.
         */
        public Object getAddDateTime() {
            return addDateTime;
        }

        public void setAddDateTime(Object addDateTime) {
            this.addDateTime = addDateTime;
        }

        public Object getLogicDeleted() {
            return logicDeleted;
        }

        public void setLogicDeleted(Object logicDeleted) {
            this.logicDeleted = logicDeleted;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getRecordId() {
            return recordId;
        }

        public void setRecordId(Object recordId) {
            this.recordId = recordId;
        }

        public Object getRecordTableName() {
            return recordTableName;
        }

        public void setRecordTableName(Object recordTableName) {
            this.recordTableName = recordTableName;
        }

        public Object getSearchString() {
            return searchString;
        }

        public void setSearchString(Object searchString) {
            this.searchString = searchString;
        }

        public Object getTokenCode() {
            return tokenCode;
        }

        public void setTokenCode(Object tokenCode) {
            this.tokenCode = tokenCode;
        }

        /**
         * The int getters never return null; an unset id comes back as 0.
         */
        public int getOpId() {
            return opId;
        }

        public void setOpId(int opId) {
            this.opId = opId;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getDefId() {
            return defId;
        }

        public void setDefId(int defId) {
            this.defId = defId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectManagerName() {
            return projectManagerName;
        }

        public void setProjectManagerName(String projectManagerName) {
            this.projectManagerName = projectManagerName;
        }

        public String getProjectImageUrl() {
            return projectImageUrl;
        }

        public void setProjectImageUrl(String projectImageUrl) {
            this.projectImageUrl = projectImageUrl;
        }
    }
}
