/*
 * Holds one page of issue rows whose ReturnDataBean implements Parcelable, so a row can be written
 * into an Android Parcel and rebuilt from it. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order: one byte for isChecked, then the Strings and the two int
 * quantities in declaration order. Android rebuilds single rows and arrays of rows through
 * CREATOR.
 */
package user.rallanix.com.activity.app.purchase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class PurchaseBodyListLateBean extends BaseBean {

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean implements Parcelable {
        /**
         * A boolean flag that travels through the parcel as one byte and defaults to false.
         */
        public boolean isChecked;
        public String id;
        public String loginUserId;
        public String addDateTime;
        public String logicDeleted;
        public String remark;
        public String tokenCode;
        public String auditUserIds;
        public String auditList;
        public String attachmentList;
        public String dbid;
        public String projectTitle;
        public String materialTypeId;
        public String productName;
        public String measurements;
        public String unitType;
        public int issueQuantity;
        public int receiveQuantity;
        public String receiveTime;
        public String receiveState;
        public String userName;
        public String sys;

        /**
         * Returns 0, meaning the parcel contents include no special objects such as file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order of writes is the parcel layout: each write has a matching read at the same
         * position in the Parcel constructor, so a new field must be added at the same spot in
         * both; flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean is packed as a single byte, 1 for true and 0 for false; the reader
            // treats any nonzero byte as true.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            dest.writeString(this.id);
            dest.writeString(this.loginUserId);
            dest.writeString(this.addDateTime);
            dest.writeString(this.logicDeleted);
            dest.writeString(this.remark);
            dest.writeString(this.tokenCode);
            dest.writeString(this.auditUserIds);
            dest.writeString(this.auditList);
            dest.writeString(this.attachmentList);
            dest.writeString(this.dbid);
            dest.writeString(this.projectTitle);
            dest.writeString(this.materialTypeId);
            dest.writeString(this.productName);
            dest.writeString(this.measurements);
            dest.writeString(this.unitType);
            // The two quantities are written as ints between Strings; reading them back as Strings
            // would shift every later field.
            dest.writeInt(this.issueQuantity);
            dest.writeInt(this.receiveQuantity);
            dest.writeString(this.receiveTime);
            dest.writeString(this.receiveState);
            dest.writeString(this.userName);
            dest.writeString(this.sys);
        }

        /**
         * The no-argument constructor leaves every field at its default: null Strings, 0
         * quantities and false for isChecked.
         */
        public ReturnDataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; one mismatch misaligns
         * every value after it.
         */
        protected ReturnDataBean(Parcel in) {
            this.isChecked = in.readByte() != 0;
            this.id = in.readString();
            this.loginUserId = in.readString();
            this.addDateTime = in.readString();
            this.logicDeleted = in.readString();
            this.remark = in.readString();
            this.tokenCode = in.readString();
            this.auditUserIds = in.readString();
            this.auditList = in.readString();
            this.attachmentList = in.readString();
            this.dbid = in.readString();
            this.projectTitle = in.readString();
            this.materialTypeId = in.readString();
            this.productName = in.readString();
            this.measurements = in.readString();
            this.unitType = in.readString();
            this.issueQuantity = in.readInt();
            this.receiveQuantity = in.readInt();
            this.receiveTime = in.readString();
            this.receiveState = in.readString();
            this.userName = in.readString();
            this.sys = in.readString();
        }

        /**
         * Android finds this field by the name CREATOR when unparceling, so it must stay public,
         * static and final under this name.
         */
        public static final Parcelable.Creator<ReturnDataBean> CREATOR = new Parcelable.Creator<ReturnDataBean>() {
            @Override
            public ReturnDataBean createFromParcel(Parcel source) {
                return new ReturnDataBean(source);
            }

            @Override
            public ReturnDataBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, for Android to
                // populate.
                return new ReturnDataBean[size];
            }
        };
    }
}
