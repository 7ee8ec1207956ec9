/*
 * A selectable staff member that can be passed between Android components as a Parcelable. It
 * holds an isSelect flag and top-level organization fields alongside the person's own details.
 * Identity rests on staffId alone: equals and hashCode compare only that field, so sets and list
 * lookups treat two beans with the same staffId as one person even when their other fields differ.
 */
package user.rallanix.com.activity.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectStaffBean implements Parcelable {
    public String staffName;
    public String depName;

    public String topDepName;
    public int orgId;
    public int topOrgId;
    public String topOrgName;

    public boolean isSelect;

    /**
     * Builds a bean with only an id set. Because equality uses staffId alone, this is enough for
     * contains or remove lookups in a collection of selected staff.
     */
    public SelectStaffBean(int staffId) {
        this.staffId = staffId;
    }



    public static final Creator<SelectStaffBean> CREATOR = new Creator<SelectStaffBean>() {
        @Override
        public SelectStaffBean createFromParcel(Parcel in) {
            return new SelectStaffBean(in);
        }

        @Override
        public SelectStaffBean[] newArray(int size) {
            return new SelectStaffBean[size];
        }
    };

    public SelectStaffBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: eleven strings, then the
     * isSelect byte, then five ints. Changing the order or adding a field on one side only would
     * misread every value after it.
     */
    protected SelectStaffBean(Parcel in) {
        staffName = in.readString();
        depName = in.readString();
        staffIcon = in.readString();
        orgName = in.readString();
        hxUName = in.readString();
        roleName = in.readString();
        staffEmail = in.readString();
        staffPhone = in.readString();
        userAccount = in.readString();
        topOrgName = in.readString();
        topDepName = in.readString();
        isSelect = in.readByte() != 0;
        isFriend = in.readInt();
        logicDeleted = in.readInt();
        orgId = in.readInt();
        topOrgId = in.readInt();
        staffId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(staffName);
        dest.writeString(depName);
        dest.writeString(staffIcon);
        dest.writeString(orgName);
        dest.writeString(hxUName);
        dest.writeString(roleName);
        dest.writeString(staffEmail);
        dest.writeString(staffPhone);
        dest.writeString(userAccount);
        dest.writeString(topOrgName);
        dest.writeString(topDepName);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(isFriend);
        dest.writeInt(logicDeleted);
        dest.writeInt(orgId);
        dest.writeInt(topOrgId);
        dest.writeInt(staffId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String orgName;

    public int isFriend;


    public int logicDeleted;
    public String hxUName;

    public String roleName;
    public String staffEmail;
    public String staffPhone;
    public String userAccount;

    public String staffIcon;
    public int staffId;


    @Override
    public int hashCode() {
        // Returning staffId keeps hashCode consistent with equals, which also looks only at
        // staffId.
        return staffId;//必须
    }

    // two beans are equal when they have the same staffId
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SelectStaffBean)) {
            return false;
        }
        SelectStaffBean o =  (SelectStaffBean) obj;
        // Compares the ids as decimal strings. For ints this gives the same result as comparing
        // the numbers: 42 and 42 both become "42", while 42 and 420 differ.
        return ("" +  o.staffId).equals("" + staffId);
    }



    @Override
    public String toString() {
        return "SelectStaffGroupBean{" +
                "staffName='" + staffName + '\'' +
                ", depName='" + depName + '\'' +
                ", orgId=" + orgId +
                ", topOrgId=" + topOrgId +
                ", staffId=" + staffId +
                '}';
    }


}
