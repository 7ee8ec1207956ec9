/*
 * Attachment record that travels both as Serializable, through BaseBeans, and as Parcelable.
 * writeToParcel and the Parcel constructor move the seven fields in one fixed order, and CREATOR
 * rebuilds instances from a parcel.
 */
package user.rallanix.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AttaListBean extends BaseBeans implements Parcelable {

    public String addDateTime;
    public int logicDeleted;
    public int attaId;
    public String attachmentTitle;
    public String attachmentUrl;
    public int uploadUserId;
    public String uploadUserName;

    @Override
    public int describeContents() {
        // None of the fields are file descriptors, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addDateTime);
        dest.writeInt(this.logicDeleted);
        dest.writeInt(this.attaId);
        dest.writeString(this.attachmentTitle);
        dest.writeString(this.attachmentUrl);
        dest.writeInt(this.uploadUserId);
        dest.writeString(this.uploadUserName);
    }

    public AttaListBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, with strings and ints in the same sequence.
     * A new field has to be inserted at the same position in both methods.
     */
    protected AttaListBean(Parcel in) {
        this.addDateTime = in.readString();
        this.logicDeleted = in.readInt();
        this.attaId = in.readInt();
        this.attachmentTitle = in.readString();
        this.attachmentUrl = in.readString();
        this.uploadUserId = in.readInt();
        this.uploadUserName = in.readString();
    }

    public static final Creator<AttaListBean> CREATOR = new Creator<AttaListBean>() {
        @Override
        public AttaListBean createFromParcel(Parcel source) {
            return new AttaListBean(source);
        }

        @Override
        public AttaListBean[] newArray(int size) {
            return new AttaListBean[size];
        }
    };
}
