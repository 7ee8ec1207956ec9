/*
 * Holds one member record under returnData; the nested row implements Serializable so it can be
 * serialized on its own.
 */
package user.rallanix.com.activity.app.project.bean;

import java.io.Serializable;

import user.rallanix.com.base.BaseBean;

/**
 * 项目成员详情
 */
@SuppressWarnings("ALL")
public class MemberDetailBean extends BaseBean{

    public ReturnDataBean returnData;

    /**
     * All fields are String or int, so the row serializes without extra work.
     */
    public static class ReturnDataBean implements Serializable{

        public String qq;
        public String email;
        public String address;
        /**
         * The int ids read as 0 when unset, while the String fields read as null.
         */
        public int memberId;
        public int groupId;
        public String groupName;
        public String memberTypeSign;
        public int mid;
        public String memberName;
        public int memberRole;
        public String memberPhone;
        public String weChatNo;
        public String remark;
        public int id;
        public int loginUserId;
        public String addDateTime;
        public String logicDeleted;
        public String tokenCode;
        public int projectInitialId;
        public String typeDescription;
        public int groupSeedId;
        public String qualityCheckReport;
    }
}
