/*
 * Holds one member record under returnData, exposed through getReturnData. The nested row offers
 * getters for its private fields, a single setter for memberName, and two public fields, age and
 * attachmentList, that are read and written directly.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

/**
 * 考勤人员详情
 */
@SuppressWarnings("ALL")
public class GroupMemberByIdBean extends BaseBean{

    /**
     * Only a getter exists for this field; the class has no setter for it, so it stays null unless
     * assigned by field access.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        private String id;
        private String loginUserId;
        private String addDateTime;
        private String logicDeleted;
        private String remark;
        private String tokenCode;
        private String auditUserIds;
        private String kqrId;
        private String gender;
        private String memberName;
        private String groupName;
        private String workerType;
        private String major;
        private String unitWage;
        /**
         * workAge is an int here but a String in GroupMemberListBean, so moving a value between
         * the two needs a conversion; an unset value reads as 0.
         */
        private int workAge;
        private String identityCard;
        private String homeAddress;
        private String contactPhone;

        public String getId() {
            return id;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getTokenCode() {
            return tokenCode;
        }

        public String getAuditUserIds() {
            return auditUserIds;
        }

        public String getKqrId() {
            return kqrId;
        }

        public String getGender() {
            return gender;
        }

        public String getMemberName() {
            return memberName;
        }

        /**
         * The only setter in this row, so memberName is the one private field outside code can
         * change through a method.
         */
        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getWorkerType() {
            return workerType;
        }

        public String getMajor() {
            return major;
        }

        public String getUnitWage() {
            return unitWage;
        }

        public int getWorkAge() {
            return workAge;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        /**
         * Declared after the getters and without accessors; attachmentList can be null when
         * nothing filled it, so check before iterating.
         */
        public String age;
        public List<AttaListBean> attachmentList;
    }
}
