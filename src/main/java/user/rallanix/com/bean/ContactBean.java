/*
 * Response holder whose returnData is a list of friend groups, each group carrying its own list of
 * friends. The remaining response fields come from BaseBean.
 */
package user.rallanix.com.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class ContactBean extends BaseBean {

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public String addDateTime;
        public String friendGroupName;
        public int fzId;
        public int loginUserId;
        public int orderBy;
        public String remark;
        /**
         * Friends are nested per group, so building a flat contact list means iterating both
         * levels.
         */
        public List<FriendListBean> friendList;

        public static class FriendListBean {
            public String addDateTime;
            public int groupId;
            public int jyId;
            public String bzName;
            public String hxUName;
            public String userHeadImage;
            public int userId;
            public String userName;
        }
    }
}
