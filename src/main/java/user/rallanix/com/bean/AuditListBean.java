/*
 * Holds twenty fields of an audit entry, including a nested list of replies. It can be passed as
 * Parcelable and also as Serializable through BaseBeans. writeToParcel and the protected Parcel
 * constructor mirror each other field by field, and CREATOR connects that constructor to Android's
 * parceling.
 */
package user.rallanix.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuditListBean extends BaseBeans implements Parcelable {

    public String id;
    public String auditContext;
    public int auditState;
    public int auditId;
    public String userHeadImg;
    public int recordId;
    public String recordTableName;
    public String primaryKey;
    public String recordDetailUrl;
    public String auditUserName;
    public int auditUserId;
    public String userName;
    public String addDateTime;
    /**
     * Held as a String here, unlike the int in AttaListBean, and parceled with writeString to
     * match.
     */
    public String logicDeleted;
    public String remark;
    public String sortSign;
    public String userAccount;
    public int shid;
    public String headImage;
    /**
     * Written as a typed list and read back through ReplyListBean.CREATOR, so ReplyListBean must
     * be Parcelable with its own CREATOR.
     */
    public List<ReplyListBean> replyList;

    public AuditListBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.auditContext);
        dest.writeInt(this.auditState);
        dest.writeInt(this.auditId);
        dest.writeString(this.userHeadImg);
        dest.writeInt(this.recordId);
        dest.writeString(this.recordTableName);
        dest.writeString(this.primaryKey);
        dest.writeString(this.recordDetailUrl);
        dest.writeString(this.auditUserName);
        dest.writeInt(this.auditUserId);
        dest.writeString(this.userName);
        dest.writeString(this.addDateTime);
        dest.writeString(this.logicDeleted);
        dest.writeString(this.remark);
        dest.writeString(this.sortSign);
        dest.writeString(this.userAccount);
        dest.writeInt(this.shid);
        dest.writeString(this.headImage);
        // A null replyList is written as a null marker, and createTypedArrayList reads it back as
        // null. Each element is flattened by ReplyListBean's own writeToParcel.
        dest.writeTypedList(this.replyList);
    }

    protected AuditListBean(Parcel in) {
        // Reads must match writeToParcel's order exactly, because one misplaced read shifts every
        // later field. For example, swapping auditState and auditId would silently exchange their
        // values, since both are ints.
        this.id = in.readString();
        this.auditContext = in.readString();
        this.auditState = in.readInt();
        this.auditId = in.readInt();
        this.userHeadImg = in.readString();
        this.recordId = in.readInt();
        this.recordTableName = in.readString();
        this.primaryKey = in.readString();
        this.recordDetailUrl = in.readString();
        this.auditUserName = in.readString();
        this.auditUserId = in.readInt();
        this.userName = in.readString();
        this.addDateTime = in.readString();
        this.logicDeleted = in.readString();
        this.remark = in.readString();
        this.sortSign = in.readString();
        this.userAccount = in.readString();
        this.shid = in.readInt();
        this.headImage = in.readString();
        this.replyList = in.createTypedArrayList(ReplyListBean.CREATOR);
    }

    public static final Parcelable.Creator<AuditListBean> CREATOR = new Parcelable.Creator<AuditListBean>() {
        @Override
        public AuditListBean createFromParcel(Parcel source) {
            return new AuditListBean(source);
        }

        @Override
        public AuditListBean[] newArray(int size) {
            return new AuditListBean[size];
        }
    };
}
