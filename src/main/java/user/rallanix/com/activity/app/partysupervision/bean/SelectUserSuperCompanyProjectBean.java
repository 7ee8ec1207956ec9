/*
 * Holds the list of company and project entries the user supervises, as parsed into a BaseBean
 * subclass. Each entry can be passed between screens through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must read and write the six fields in the same order and with the same
 * types. If the orders differ, the fields come back swapped or the read fails.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * The projects the user supervises, with their companies; monitorState 1 marks the one chosen.
 */
public class SelectUserSuperCompanyProjectBean extends BaseBean {
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean implements Parcelable {
        public int companyId;
        public String companyName;
        public int projId;
        public int opId;
        public String projectTitle;
        public int monitorState;

        /**
         * Zero means the entry holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is companyId, companyName, projId, opId, projectTitle, monitorState,
            // and createFromParcel reads in exactly this order.
            dest.writeInt(companyId);
            dest.writeString(companyName);
            dest.writeInt(projId);
            dest.writeInt(opId);
            dest.writeString(projectTitle);
            dest.writeInt(monitorState);
        }

        /**
         * Android needs this public static CREATOR to rebuild entries from a Parcel.
         */
        public static final Creator<ReturnDataBean> CREATOR = new Creator<ReturnDataBean>() {
            @Override
            public ReturnDataBean createFromParcel(Parcel in) {
                // Builds a new entry and fills it field by field, because the class has no
                // constructor that takes a Parcel.
                ReturnDataBean bean = new ReturnDataBean();
                bean.companyId = in.readInt();
                bean.companyName = in.readString();
                bean.projId = in.readInt();
                bean.opId = in.readInt();
                bean.projectTitle = in.readString();
                bean.monitorState = in.readInt();
                return bean;
            }

            @Override
            public ReturnDataBean[] newArray(int size) {
                return new ReturnDataBean[size];
            }
        };
    }
}
