/*
 * Holds one reply in a reply list and can be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields, and the protected constructor rebuilds them. CREATOR is how
 * the platform finds that constructor, so writer and reader must agree field by field.
 */
package user.rallanix.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyListBean extends BaseBeans implements Parcelable {

    /**
     * Declared first but written and read last in the parcel. Its place in the parcel order
     * matters, not its place here.
     */
    public String replyUserName;
    public int replyId;
    public String replayContext;
    public String replyName;
    public String userHeadImg;
    public String addDateTime;
    public int logicDeleted;


    /**
     * Returns 0 because the bean carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: replyId, replayContext, replyName, userHeadImg, addDateTime, logicDeleted,
        // replyUserName. The Parcel constructor must read in exactly this order. Swapping any pair
        // would put values into the wrong fields or misread ints as strings.
        dest.writeInt(this.replyId);
        dest.writeString(this.replayContext);
        dest.writeString(this.replyName);
        dest.writeString(this.userHeadImg);
        dest.writeString(this.addDateTime);
        dest.writeInt(this.logicDeleted);
        dest.writeString(this.replyUserName);
    }

    public ReplyListBean() {
    }

    /**
     * Mirrors writeToParcel line for line. Any new field must be added to both methods at the same
     * position.
     */
    protected ReplyListBean(Parcel in) {
        this.replyId = in.readInt();
        this.replayContext = in.readString();
        this.replyName = in.readString();
        this.userHeadImg = in.readString();
        this.addDateTime = in.readString();
        this.logicDeleted = in.readInt();
        this.replyUserName = in.readString();
    }

    /**
     * Used by the platform to rebuild beans from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<ReplyListBean> CREATOR = new Parcelable.Creator<ReplyListBean>() {
        @Override
        public ReplyListBean createFromParcel(Parcel source) {
            return new ReplyListBean(source);
        }

        @Override
        public ReplyListBean[] newArray(int size) {
            return new ReplyListBean[size];
        }
    };
}
