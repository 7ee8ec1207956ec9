/*
 * Response holding a list of friend applications. Each ReturnDataBean carries the applicant's ids,
 * names and head image, a remark, an int state, and the apply and receive times as strings.
 */
package user.rallanix.com.activity.contacts.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class ApplyFriendListBean extends BaseBeans{

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int sqId;
        public int userId;
        public String remark;
        public String hxUName;
        public String userName;
        public String userHeadImage;
        public int state;
        public String applyDateTime;
        public String receiveDateTime;
    }
}
