/*
 * Response for the materials budget shown on the owner-supplied materials page. returnData holds
 * the budget header and its list of budget lines. Each line is Parcelable, so it can be put into
 * an Intent or Bundle. writeToParcel and the Parcel constructor must stay in step, with the same
 * fields in the same order and of the same types.
 */
package user.rallanix.com.activity.app.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * 甲供材料页面获取耗材列表bean
 */

public class SelectByPhIdBean extends BaseBean {

    /**
     * Typed as Object, so the parsed value has no fixed shape and needs a type check or cast
     * before use.
     */
    public Object pager;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        /**
         * Fields typed Object accept whatever JSON value arrives. Only the int and String fields
         * of this header have a fixed type.
         */
        public Object id;
        public int bhId;
        public String budgetNo;
        public String projectTitle;
        public int sumAmount;
        public Object paidAmount;
        public Object recycleAmount;
        public Object addDateTime;
        public Object remark;
        public Object auditUserIds;
        public Object auditList;
        public Object logicDeleted;
        public Object attachmentList;
        public Object loginUserId;
        public int initProjectId;

        /**
         * Budget lines of this header. Only these lines are Parcelable; the enclosing
         * ReturnDataBean is not.
         */
        public List<FnCostManageBudgetBodiesBean> fnCostManageBudgetBodies;

        /**
         * One material line of the budget, with product, specification, units, price, budget
         * quantity and amount, and the quantity already used.
         */
        public  static class FnCostManageBudgetBodiesBean implements Parcelable{

            public int id;
            public int loginUserId;
            public String addDateTime;
            public String logicDeleted;
            public String remark;
            public String auditUserIds;
            public String auditList;
            public String attachmentList;
            public int bbId;
            public int materialTypeId;
            public String unitType;
            public String materialNo;
            public String materialTitle;
            public String measurementUnit;
            public int budgetHeadId;
            public double price;
            public long budgetNum;
            public int budgetAmount;
            public int bbIds;
            public String productName;
            public String specificationModel;
            public String units;
            public int hasUsedQuantity;
            public int unitPrice;

            /**
             * Returns 0 because none of the fields is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all 24 fields in declaration order. A newly added field must be written here
             * and read back at the same position in the Parcel constructor; otherwise every later
             * field is read from the wrong place.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.loginUserId);
                dest.writeString(this.addDateTime);
                dest.writeString(this.logicDeleted);
                dest.writeString(this.remark);
                dest.writeString(this.auditUserIds);
                dest.writeString(this.auditList);
                dest.writeString(this.attachmentList);
                dest.writeInt(this.bbId);
                dest.writeInt(this.materialTypeId);
                dest.writeString(this.unitType);
                dest.writeString(this.materialNo);
                dest.writeString(this.materialTitle);
                dest.writeString(this.measurementUnit);
                dest.writeInt(this.budgetHeadId);
                // price goes in as a double and budgetNum as a long, so the reader must call
                // readDouble and readLong at exactly these positions.
                dest.writeDouble(this.price);
                dest.writeLong(this.budgetNum);
                dest.writeInt(this.budgetAmount);
                dest.writeInt(this.bbIds);
                dest.writeString(this.productName);
                dest.writeString(this.specificationModel);
                dest.writeString(this.units);
                dest.writeInt(this.hasUsedQuantity);
                dest.writeInt(this.unitPrice);
            }

            /**
             * Declared explicitly because defining the Parcel constructor removes Java's implicit
             * no-argument constructor.
             */
            public FnCostManageBudgetBodiesBean() {
            }

            /**
             * Reads fields back in exactly the order writeToParcel wrote them. A null String
             * written by writeString comes back as null from readString, so unset text fields
             * survive the round trip.
             */
            protected FnCostManageBudgetBodiesBean(Parcel in) {
                this.id = in.readInt();
                this.loginUserId = in.readInt();
                this.addDateTime = in.readString();
                this.logicDeleted = in.readString();
                this.remark = in.readString();
                this.auditUserIds = in.readString();
                this.auditList = in.readString();
                this.attachmentList = in.readString();
                this.bbId = in.readInt();
                this.materialTypeId = in.readInt();
                this.unitType = in.readString();
                this.materialNo = in.readString();
                this.materialTitle = in.readString();
                this.measurementUnit = in.readString();
                this.budgetHeadId = in.readInt();
                this.price = in.readDouble();
                this.budgetNum = in.readLong();
                this.budgetAmount = in.readInt();
                this.bbIds = in.readInt();
                this.productName = in.readString();
                this.specificationModel = in.readString();
                this.units = in.readString();
                this.hasUsedQuantity = in.readInt();
                this.unitPrice = in.readInt();
            }

            /**
             * Parcelable requires this static CREATOR; the platform uses it to rebuild lines from
             * a Parcel and to allocate typed arrays.
             */
            public static final Creator<FnCostManageBudgetBodiesBean> CREATOR = new Creator<FnCostManageBudgetBodiesBean>() {
                @Override
                public FnCostManageBudgetBodiesBean createFromParcel(Parcel source) {
                    return new FnCostManageBudgetBodiesBean(source);
                }

                @Override
                public FnCostManageBudgetBodiesBean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null, for the caller
                    // to fill.
                    return new FnCostManageBudgetBodiesBean[size];
                }
            };
        }
    }
}
