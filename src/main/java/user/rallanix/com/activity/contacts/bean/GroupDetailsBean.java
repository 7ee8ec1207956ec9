/*
 * Response of GroupApi.selectChatGroupDetail. Its ReturnDataBean describes one group, including a
 * typed member list. GroupMemberListAdapter casts its data items to the PartMemberListBean entries
 * of that list. The toString methods nest, so printing the outer bean prints the group and every
 * member.
 */
package user.rallanix.com.activity.contacts.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class GroupDetailsBean extends BaseBean {

    public ReturnDataBean returnData;

    @Override
    public String toString() {
        return "GroupDetailsBean{" +
                "returnData=" + returnData +
                ", pager=" + pager +
                '}';
    }

    /**
     * Declared after toString but still printed by it; its type is left as Object.
     */
    public Object pager;

    public static class ReturnDataBean {

        public Object id;
        public String groupId;
        public String chatGroupName;
        public int loginUserId;
        public String addDateTime;
        public int groupSize;
        /**
         * Typed as Object here, unlike the List of URLs in MyGroupListBean, so it cannot be used
         * as a URL list without a cast.
         */
        public Object chatGroupImg;
        public List<PartMemberListBean> partMemberList;

        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "id=" + id +
                    ", groupId='" + groupId + '\'' +
                    ", chatGroupName='" + chatGroupName + '\'' +
                    ", loginUserId=" + loginUserId +
                    ", addDateTime='" + addDateTime + '\'' +
                    ", groupSize=" + groupSize +
                    ", chatGroupImg=" + chatGroupImg +
                    ", partMemberList=" + partMemberList +
                    '}';
        }

        /**
         * GroupMemberListAdapter shows userName and userHeadImage from each of these entries.
         */
        public static class PartMemberListBean {

            public String hxUName;
            public String userName;
            public String userHeadImage;
            public int userId;

            @Override
            public String toString() {
                return "PartMemberListBean{" +
                        "hxUName='" + hxUName + '\'' +
                        ", userName='" + userName + '\'' +
                        ", userHeadImage='" + userHeadImage + '\'' +
                        ", userId=" + userId +
                        '}';
            }
        }
    }
}
