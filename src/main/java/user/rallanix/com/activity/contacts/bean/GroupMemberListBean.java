/*
 * Response of GroupApi.selectMembersByGroupId. It holds a list of members, each with an hxUName, a
 * display name, a head image and a numeric user id, plus status, token and pager fields.
 */
package user.rallanix.com.activity.contacts.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class GroupMemberListBean extends BaseBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public Object pager;
    public List<ReturnDataBean> returnData;

    /**
     * Prints the status fields declared in this class together with the pager and each member,
     * through ReturnDataBean.toString.
     */
    @Override
    public String toString() {
        return "GroupMemberListBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", pager=" + pager +
                ", returnData=" + returnData +
                '}';
    }

    public static class ReturnDataBean {

        public String hxUName;
        public String userName;
        public String userHeadImage;
        public int userId;

        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "hxUName='" + hxUName + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userHeadImage='" + userHeadImage + '\'' +
                    ", userId=" + userId +
                    '}';
        }
    }
}
