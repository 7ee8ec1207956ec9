/*
 * Carries one selectable staff member with contact, organisation and department fields, a
 * selection flag, friend and deletion ints and several numeric ids. It can be passed through a
 * Parcel. Equality and hashing rest on staffId alone, so instances with equal staffId match in
 * sets and lists regardless of every other field. The one-argument constructor builds such a
 * key-only instance.
 */
package user.rallanix.com.activity.contacts.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectStaffGroupBean implements Parcelable {

    public String staffName;
    public String depName;
    public String staffIcon;
    public String orgName;
    public String hxUName;
    public String roleName;
    public String staffEmail;
    public String staffPhone;
    public String userAccount;
    public String topOrgName;
    public String topDepName;
    public boolean isSelect;
    public int isFriend;
    public int logicDeleted;
    public int orgId;
    public int topOrgId;
    public int staffId;


    public SelectStaffGroupBean() {

    }

    /**
     * Only staffId is set, which is enough for equals and hashCode. For example, list.contains(new
     * SelectStaffGroupBean(5)) finds any bean whose staffId is 5.
     */
    public SelectStaffGroupBean(int staffId) {
        this.staffId = staffId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.staffName);
        dest.writeString(this.depName);
        dest.writeString(this.staffIcon);
        dest.writeString(this.orgName);
        dest.writeString(this.hxUName);
        dest.writeString(this.roleName);
        dest.writeString(this.staffEmail);
        dest.writeString(this.staffPhone);
        dest.writeString(this.userAccount);
        dest.writeString(this.topOrgName);
        dest.writeString(this.topDepName);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isFriend);
        dest.writeInt(this.logicDeleted);
        dest.writeInt(this.orgId);
        dest.writeInt(this.topOrgId);
        dest.writeInt(this.staffId);
    }

    protected SelectStaffGroupBean(Parcel in) {
        this.staffName = in.readString();
        this.depName = in.readString();
        this.staffIcon = in.readString();
        this.orgName = in.readString();
        this.hxUName = in.readString();
        this.roleName = in.readString();
        this.staffEmail = in.readString();
        this.staffPhone = in.readString();
        this.userAccount = in.readString();
        this.topOrgName = in.readString();
        this.topDepName = in.readString();
        // Any non-zero byte reads back as true.
        this.isSelect = in.readByte() != 0;
        this.isFriend = in.readInt();
        this.logicDeleted = in.readInt();
        this.orgId = in.readInt();
        this.topOrgId = in.readInt();
        this.staffId = in.readInt();
    }

    public static final Creator<SelectStaffGroupBean> CREATOR = new Creator<SelectStaffGroupBean>() {
        @Override
        public SelectStaffGroupBean createFromParcel(Parcel in) {
            return new SelectStaffGroupBean(in);
        }

        @Override
        public SelectStaffGroupBean[] newArray(int size) {
            return new SelectStaffGroupBean[size];
        }
    };

    /**
     * Returns the id itself, so beans that are equal under equals always share a hash.
     */
    @Override
    public int hashCode() {
        return staffId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SelectStaffGroupBean)) {
            return false;
        } else {
            SelectStaffGroupBean o = (SelectStaffGroupBean)obj;
            // Compares the ids through their decimal strings, which matches plain int comparison;
            // all other fields are ignored.
            return (o.staffId+"").equals(staffId+"");
        }

    }

    @Override
    public String toString() {
        return "SelectStaffGroupBean{" +
                "staffName='" + staffName + '\'' +
                ", staffId=" + staffId +
                '}';
    }
}
