/*
 * Holds a response listing project team members with their role, group, contact and project
 * fields. All fields are private, and apart from memberRole they have only getters, so outside
 * code can read each entry but can change only its role. The entry type is neither Parcelable nor
 * Serializable, so it cannot be put into an Intent or Bundle as it is.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class ProjectTeamStaffChoiceBean extends BaseBean {


    /**
     * This list has no setter. getReturnData returns the stored reference itself, so edits to that
     * list change the bean.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    /**
     * Text fields default to null and the two int fields to 0 when a value is absent.
     */
    public static class ReturnDataBean {

        private String id;
        private String loginUserId;
        private String addDateTime;
        private String logicDeleted;
        private String remark;
        private String tokenCode;
        private String auditUserIds;
        private String auditList;
        private String attachmentList;
        private String mid;
        private String memberId;
        private String memberName;
        private String memberRole;
        private String memberPhone;
        /**
         * groupId and groupSeedId are ints, unlike the string ids above, so a missing value reads
         * as 0 rather than null.
         */
        private int groupId;
        private String groupName;
        private int groupSeedId;

        private String address;
        private String email;

        private String memberTypeSign;



        private String memberPhone2;
        private String weChatNo;
        private String qq;


        private String typeDescription;

        private String projectInitialId;

        private String qualityCheckReport;

        public String getId() {
            return id;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public String getLogicDeleted() {
            return logicDeleted;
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

        public String getAuditList() {
            return auditList;
        }

        public String getAttachmentList() {
            return attachmentList;
        }

        public String getMid() {
            return mid;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberRole() {
            return memberRole;
        }

        /**
         * The only setter in the type, so memberRole is the one field callers can change after the
         * entry is built.
         */
        public void setMemberRole(String memberRole) {
            this.memberRole = memberRole;
        }

        public String getMemberPhone() {
            return memberPhone;
        }


        /**
         * Returns 0 when no group seed id was set.
         */
        public int getGroupSeedId() {
            return groupSeedId;
        }

        public String getProjectInitialId() {
            return projectInitialId;
        }


        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }


        public String getMemberTypeSign() {
            return memberTypeSign;
        }

        public String getQualityCheckReport() {
            return qualityCheckReport;
        }

        public String getMemberPhone2() {
            return memberPhone2;
        }

        public String getWeChatNo() {
            return weChatNo;
        }

        public String getQq() {
            return qq;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getTypeDescription() {
            return typeDescription;
        }
    }
}
