/*
 * Holds a response whose returnData is a list of material entries, each kept as plain strings with
 * getters and setters. The entry type is Parcelable, so an entry can be put into an Intent or
 * Bundle. writeToParcel writes all fourteen fields as strings in one fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Adding, removing or
 * reordering a field needs the same change in both places, or every later value lands in the wrong
 * field.
 */
package user.rallanix.com.activity.app.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class ProductListBean extends BaseBean {

    /**
     * Null until setReturnData is called. The getter hands back this same list, so changes made
     * through it are seen by the bean.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * One material entry. Every field is a String, ids and flags included, so numeric values stay
     * in their text form and must be parsed before use.
     */
    public static class ReturnDataBean implements Parcelable {

        private String id;
        private String loginUserId;
        private String addDateTime;
        private String logicDeleted;
        private String remark;
        private String tokenCode;
        private String auditUserIds;
        private String auditList;
        private String attachmentList;
        private String spId;
        private String materialTypeId;
        private String materialTitle;
        private String measurementUnit;
        private String unitType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public void setLoginUserId(String loginUserId) {
            this.loginUserId = loginUserId;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public void setAddDateTime(String addDateTime) {
            this.addDateTime = addDateTime;
        }

        public String getLogicDeleted() {
            return logicDeleted;
        }

        public void setLogicDeleted(String logicDeleted) {
            this.logicDeleted = logicDeleted;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTokenCode() {
            return tokenCode;
        }

        public void setTokenCode(String tokenCode) {
            this.tokenCode = tokenCode;
        }

        public String getAuditUserIds() {
            return auditUserIds;
        }

        public void setAuditUserIds(String auditUserIds) {
            this.auditUserIds = auditUserIds;
        }

        public String getAuditList() {
            return auditList;
        }

        public void setAuditList(String auditList) {
            this.auditList = auditList;
        }

        public String getAttachmentList() {
            return attachmentList;
        }

        public void setAttachmentList(String attachmentList) {
            this.attachmentList = attachmentList;
        }

        public String getSpId() {
            return spId;
        }

        public void setSpId(String spId) {
            this.spId = spId;
        }

        public String getMaterialTypeId() {
            return materialTypeId;
        }

        public void setMaterialTypeId(String materialTypeId) {
            this.materialTypeId = materialTypeId;
        }

        public String getMaterialTitle() {
            return materialTitle;
        }

        public void setMaterialTitle(String materialTitle) {
            this.materialTitle = materialTitle;
        }

        public String getMeasurementUnit() {
            return measurementUnit;
        }

        public void setMeasurementUnit(String measurementUnit) {
            this.measurementUnit = measurementUnit;
        }

        public String getUnitType() {
            return unitType;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        /**
         * Zero tells the framework that the parcelled data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeString also records null, so a field left unset comes back as null rather than as
         * an empty string; flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.loginUserId);
            dest.writeString(this.addDateTime);
            dest.writeString(this.logicDeleted);
            dest.writeString(this.remark);
            dest.writeString(this.tokenCode);
            dest.writeString(this.auditUserIds);
            dest.writeString(this.auditList);
            dest.writeString(this.attachmentList);
            dest.writeString(this.spId);
            dest.writeString(this.materialTypeId);
            dest.writeString(this.materialTitle);
            dest.writeString(this.measurementUnit);
            dest.writeString(this.unitType);
        }

        /**
         * Leaves every field null until the setters fill it.
         */
        public ReturnDataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. The Parcel keeps no
         * field names, only a sequence, so a mismatch shifts every following value.
         */
        protected ReturnDataBean(Parcel in) {
            this.id = in.readString();
            this.loginUserId = in.readString();
            this.addDateTime = in.readString();
            this.logicDeleted = in.readString();
            this.remark = in.readString();
            this.tokenCode = in.readString();
            this.auditUserIds = in.readString();
            this.auditList = in.readString();
            this.attachmentList = in.readString();
            this.spId = in.readString();
            this.materialTypeId = in.readString();
            this.materialTitle = in.readString();
            this.measurementUnit = in.readString();
            this.unitType = in.readString();
        }

        /**
         * Android looks up this static field by name when it unparcels an entry, so it must stay
         * public, static and named CREATOR.
         */
        public static final Creator<ReturnDataBean> CREATOR = new Creator<ReturnDataBean>() {
            @Override
            public ReturnDataBean createFromParcel(Parcel source) {
                return new ReturnDataBean(source);
            }

            @Override
            public ReturnDataBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the framework to fill.
                return new ReturnDataBean[size];
            }
        };
    }
}
