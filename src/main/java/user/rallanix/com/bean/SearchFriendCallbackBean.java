/*
 * Holds the reply to a friend search: status, token and a list of matching users.
 */
package user.rallanix.com.bean;

import java.util.List;

public class SearchFriendCallbackBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    /**
     * One ReturnDataBean per user found. It may be null if the reply had no list.
     */
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int userId;
        public String userName;
        public String userHeadImage;
        public String bzName;
        public String addDateTime;
        public String hxUName;
        public int jyId;
        public int groupId;

    }
}
