/*
 * Holds a progress-detail response: one project entry with its progress figures, a list of audits
 * in which each audit carries its replies, and a list of attachments. The three nested types are
 * Parcelable and nest in that order. Parcelling the entry writes its audits with writeTypedList,
 * each audit writes its replies the same way, and the Parcel constructors read them back through
 * the child CREATOR. Every writeToParcel and its matching constructor must agree field by field on
 * order and type, because the Parcel stores only a sequence of values.
 */
package user.rallanix.com.activity.app.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

public class ProgSpeedDetailBean extends BaseBean {

    /**
     * A single entry rather than a list; it stays null until set directly, since the field is
     * public.
     */
    public ReturnDataBean returnData;

    /**
     * The parcel order used below differs from this declaration order. Only the write sequence and
     * the read sequence have to match each other.
     */
    public static class ReturnDataBean implements Parcelable {

        public int psmId;
        public String projectTitle;
        public String projectManager;
        public String planComplete;
        public double timePlan;
        public int totalTime;
        public int already;
        public String exceed;
        public double projectSpeed;
        public int proInitialId;
        public int auditState;
        public String auditContext;
        public int auditUserId;
        public String auditUserName;
        public int replyUserId;
        public String replayContext;
        public int aid;
        public String userHeadImg;
        public String endDate;

        public String attaUrls;
        public String userName;
        public int recordId;
        public String addDateTime;
        /**
         * Parcelled as a typed list, so a null list comes back null and an empty list comes back
         * empty.
         */
        public List<PubAuditsBean> pubAudits;
        /**
         * Parcelled with writeList rather than as a typed list, so each element must be of a type
         * that Parcel.writeValue accepts; it is rebuilt with the class loader of AttaListBean.
         */
        public List<AttaListBean> attaList;

        /**
         * One audit on the record, with its own nested list of replies.
         */
        public static class PubAuditsBean implements Parcelable {
            public String auditContext;
            public String userHeadImg;
            public int auditState;
            public int recordId;
            public String recordTableName;
            public int auditUserId;
            public String addDateTime;
            public int logicDeleted;
            public int sortSign;
            public int aid;
            public String userName;

            /**
             * Written last in writeToParcel and read last in the constructor, after all the scalar
             * fields.
             */
            public List<PubRepliesBean> pubReplies;

            /**
             * A reply to an audit. Its seven fields are parcelled in declaration order, replyId as
             * an int and the rest as strings.
             */
            public static class PubRepliesBean implements Parcelable {
                public int replyId;
                public String replayContext;
                public String replyName;
                public String addDateTime;
                public String auditContext;
                public String userHeadImg;
                public String userName;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.replyId);
                    dest.writeString(this.replayContext);
                    dest.writeString(this.replyName);
                    dest.writeString(this.addDateTime);
                    dest.writeString(this.auditContext);
                    dest.writeString(this.userHeadImg);
                    dest.writeString(this.userName);
                }

                public PubRepliesBean() {
                }

                /**
                 * Mirrors writeToParcel: one readInt for replyId, then six readString calls in the
                 * same order.
                 */
                protected PubRepliesBean(Parcel in) {
                    this.replyId = in.readInt();
                    this.replayContext = in.readString();
                    this.replyName = in.readString();
                    this.addDateTime = in.readString();
                    this.auditContext = in.readString();
                    this.userHeadImg = in.readString();
                    this.userName = in.readString();
                }

                public static final Parcelable.Creator<PubRepliesBean> CREATOR = new Parcelable.Creator<PubRepliesBean>() {
                    @Override
                    public PubRepliesBean createFromParcel(Parcel source) {
                        return new PubRepliesBean(source);
                    }

                    @Override
                    public PubRepliesBean[] newArray(int size) {
                        return new PubRepliesBean[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.auditContext);
                dest.writeString(this.userHeadImg);
                dest.writeInt(this.auditState);
                dest.writeInt(this.recordId);
                dest.writeString(this.recordTableName);
                dest.writeInt(this.auditUserId);
                dest.writeString(this.addDateTime);
                dest.writeInt(this.logicDeleted);
                dest.writeInt(this.sortSign);
                dest.writeInt(this.aid);
                dest.writeString(this.userName);
                // Writes the reply count, then each reply through its own writeToParcel. A null
                // list is written as a count of -1.
                dest.writeTypedList(this.pubReplies);
            }

            public PubAuditsBean() {
            }

            protected PubAuditsBean(Parcel in) {
                this.auditContext = in.readString();
                this.userHeadImg = in.readString();
                this.auditState = in.readInt();
                this.recordId = in.readInt();
                this.recordTableName = in.readString();
                this.auditUserId = in.readInt();
                this.addDateTime = in.readString();
                this.logicDeleted = in.readInt();
                this.sortSign = in.readInt();
                this.aid = in.readInt();
                this.userName = in.readString();
                // Reads that count and calls PubRepliesBean.CREATOR once per item. A count of -1
                // yields null.
                this.pubReplies = in.createTypedArrayList(PubRepliesBean.CREATOR);
            }

            public static final Parcelable.Creator<PubAuditsBean> CREATOR = new Parcelable.Creator<PubAuditsBean>() {
                @Override
                public PubAuditsBean createFromParcel(Parcel source) {
                    return new PubAuditsBean(source);
                }

                @Override
                public PubAuditsBean[] newArray(int size) {
                    return new PubAuditsBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // psmId, endDate and proInitialId come first, then ids, speed and text fields in an
            // order unrelated to the declarations. The constructor repeats this order exactly.
            dest.writeInt(this.psmId);
            dest.writeString(this.endDate);
            dest.writeInt(proInitialId);
            dest.writeInt(this.auditUserId);
            // projectSpeed and timePlan are doubles and take eight bytes each. Reading either one
            // with readInt would misalign every later field.
            dest.writeDouble(this.projectSpeed);
            dest.writeString(this.projectTitle);
            dest.writeString(this.projectManager);
            dest.writeString(this.planComplete);
            dest.writeInt(this.totalTime);
            dest.writeInt(this.already);
            dest.writeString(this.exceed);
            dest.writeDouble(this.timePlan);
            dest.writeString(this.userName);
            dest.writeInt(this.aid);
            dest.writeString(this.auditContext);
            dest.writeString(this.addDateTime);
            dest.writeString(this.auditUserName);
            dest.writeString(this.userHeadImg);
            dest.writeInt(this.auditState);
            dest.writeString(this.replayContext);
            dest.writeInt(this.recordId);
            dest.writeInt(this.replyUserId);
            dest.writeString(this.attaUrls);
            // The typed audit list comes before the attachment list, so the constructor must read
            // them in the same order.
            dest.writeTypedList(this.pubAudits);
            dest.writeList(this.attaList);
        }

        /**
         * Leaves ints and doubles at zero and references null.
         */
        public ReturnDataBean() {
        }

        protected ReturnDataBean(Parcel in) {
            this.psmId = in.readInt();
            this.endDate = in.readString();
            this.proInitialId = in.readInt();
            this.auditUserId = in.readInt();
            this.projectSpeed = in.readDouble();
            this.projectTitle = in.readString();
            this.projectManager = in.readString();
            this.planComplete = in.readString();
            this.totalTime = in.readInt();
            this.already = in.readInt();
            this.exceed = in.readString();
            this.timePlan = in.readDouble();
            this.userName = in.readString();
            this.aid = in.readInt();
            this.auditContext = in.readString();
            this.addDateTime = in.readString();
            this.auditUserName = in.readString();
            this.userHeadImg = in.readString();
            this.auditState = in.readInt();
            this.replayContext = in.readString();
            this.recordId = in.readInt();
            this.replyUserId = in.readInt();
            this.attaUrls = in.readString();
            this.pubAudits = in.createTypedArrayList(PubAuditsBean.CREATOR);
            // readList appends into an existing list, so the list is created first. A null
            // attaList written earlier is read back here as an empty list.
            this.attaList = new ArrayList<AttaListBean>();
            // The class loader lets the Parcel rebuild the AttaListBean elements that writeValue
            // stored.
            in.readList(this.attaList, AttaListBean.class.getClassLoader());
        }

        /**
         * The framework looks this field up by name when it reads a ReturnDataBean from a Bundle
         * or Intent.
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
