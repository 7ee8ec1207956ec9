/*
 * Holds one selectable organisation member for contact lists and can be passed between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor handle the same
 * nine fields in the same order. CREATOR links the platform to that constructor.
 */
package user.rallanix.com.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class OSUserBean implements Parcelable{

    public String userName;
    public String userPost;
    public String picUrl;
    public String userPhone;
    public String hxUName;
    public String deptName;
    public int deptId;
    public int UserId;

    /**
     * The selection flag for lists. It travels in the parcel, so the chosen state survives being
     * passed between screens.
     */
    public boolean isChoose;

    @Override
    public String toString() {
        return "OSUserBean{" +
                "userName='" + userName + '\'' +
                ", userPost='" + userPost + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", hxUName='" + hxUName + '\'' +
                ", deptName='" + deptName + '\'' +
                ", deptId=" + deptId +
                ", UserId=" + UserId +
                ", isChoose=" + isChoose +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OSUserBean() {

    }


    /**
     * Strings first, then deptId and UserId, then isChoose. The Parcel constructor must match this
     * order exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.userPost);
        dest.writeString(this.picUrl);
        dest.writeString(this.userPhone);
        dest.writeString(this.hxUName);
        dest.writeString(this.deptName);
        dest.writeInt(this.deptId);
        dest.writeInt(this.UserId);
        // Parcel has no boolean write here, so true is stored as byte 1 and false as byte 0.
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
    }

    protected OSUserBean(Parcel in) {
        this.userName = in.readString();
        this.userPost = in.readString();
        this.picUrl = in.readString();
        this.userPhone = in.readString();
        this.hxUName = in.readString();
        this.deptName = in.readString();
        this.deptId = in.readInt();
        this.UserId = in.readInt();
        // Any non-zero byte reads back as true.
        this.isChoose = in.readByte() != 0;
    }

    /**
     * Used by the platform to rebuild beans from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<OSUserBean> CREATOR = new Parcelable.Creator<OSUserBean>() {
        @Override
        public OSUserBean createFromParcel(Parcel source) {
            return new OSUserBean(source);
        }

        @Override
        public OSUserBean[] newArray(int size) {
            return new OSUserBean[size];
        }
    };
}
