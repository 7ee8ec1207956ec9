/*
 * Holds one page of member rows, with returnData listing the rows and pager carrying paging data.
 * Each row implements Parcelable: writeToParcel flattens the eighteen fields and the protected
 * Parcel constructor rebuilds them, with CREATOR linking the two for Android. The two methods must
 * write and read the same fields in the same order with matching types, or every later field is
 * read from the wrong position.
 */
package user.rallanix.com.activity.app.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * 考勤成员列表
 */
@SuppressWarnings("ALL")
public class GroupMemberListBean extends BaseBean {

    public List<ReturnDataBean> returnData;
    public PagerBean pager;

    public static class ReturnDataBean implements android.os.Parcelable {

        public String id;
        public String loginUserId;
        public String addDateTime;
        public String logicDeleted;
        public String remark;
        public String tokenCode;
        public String auditUserIds;
        /**
         * kqrId is the one int field and travels with writeInt/readInt; an unset value is written
         * as 0.
         */
        public int kqrId;
        public String gender;
        public String memberName;
        public String groupName;
        public String workerType;
        public String major;
        public String unitWage;
        /**
         * workAge is a String here, unlike the int in GroupMemberByIdBean.
         */
        public String workAge;
        public String identityCard;
        public String homeAddress;
        public String contactPhone;


        /**
         * Returns 0 because no field is a file descriptor, which is the only case that needs a
         * flag here.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is the wire format; adding, removing or reordering a field here needs the
         * same change in the Parcel constructor.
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
            // Must stay writeInt to match readInt in the constructor; a type mismatch shifts every
            // read after it.
            dest.writeInt(this.kqrId);
            dest.writeString(this.gender);
            dest.writeString(this.memberName);
            dest.writeString(this.groupName);
            dest.writeString(this.workerType);
            dest.writeString(this.major);
            dest.writeString(this.unitWage);
            dest.writeString(this.workAge);
            dest.writeString(this.identityCard);
            dest.writeString(this.homeAddress);
            dest.writeString(this.contactPhone);
        }

        /**
         * Public no-argument constructor so rows can be built without a Parcel.
         */
        public ReturnDataBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them; readString returns null for
         * a null that was written, so nulls survive the round trip.
         */
        protected ReturnDataBean(Parcel in) {
            this.id = in.readString();
            this.loginUserId = in.readString();
            this.addDateTime = in.readString();
            this.logicDeleted = in.readString();
            this.remark = in.readString();
            this.tokenCode = in.readString();
            this.auditUserIds = in.readString();
            this.kqrId = in.readInt();
            this.gender = in.readString();
            this.memberName = in.readString();
            this.groupName = in.readString();
            this.workerType = in.readString();
            this.major = in.readString();
            this.unitWage = in.readString();
            this.workAge = in.readString();
            this.identityCard = in.readString();
            this.homeAddress = in.readString();
            this.contactPhone = in.readString();
        }

        /**
         * Android looks up a public static final field named CREATOR to rebuild rows from a
         * Parcel; newArray only allocates an array of the given size with null entries.
         */
        public static final Parcelable.Creator<ReturnDataBean> CREATOR = new Parcelable.Creator<ReturnDataBean>() {
            @Override
            public ReturnDataBean createFromParcel(Parcel source) {
                return new ReturnDataBean(source);
            }

            @Override
            public ReturnDataBean[] newArray(int size) {
                return new ReturnDataBean[size];
            }
        };
    }
}
