/*
 * Response of GroupApi.getMyChatGroupList. The status, description and token come from BaseBean,
 * and each ReturnDataBean is one group row for MyGroupListAdapter.
 */
package user.rallanix.com.activity.contacts.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class MyGroupListBean extends BaseBean {

    public Object pager;
    public List<ReturnDataBean> returnData;

    @Override
    public String toString() {
        // statusCode, statusDesc and tokenCode are inherited fields, printed alongside this
        // class's own.
        return "MyGroupListBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", pager=" + pager +
                ", returnData=" + returnData +
                '}';
    }

    public static class ReturnDataBean {

        public Object id;
        public String groupId;
        public String chatGroupName;
        public int loginUserId;
        public String addDateTime;
        /**
         * groupSize and partMemberList stay untyped here; the adapter reads only chatGroupName and
         * chatGroupImg.
         */
        public Object groupSize;
        public Object partMemberList;
        /**
         * The list of image URLs handed to the row's nine-grid image view.
         */
        public List<String> chatGroupImg;

        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "id=" + id +
                    ", groupId='" + groupId + '\'' +
                    ", chatGroupName='" + chatGroupName + '\'' +
                    ", loginUserId=" + loginUserId +
                    ", addDateTime='" + addDateTime + '\'' +
                    ", groupSize=" + groupSize +
                    ", partMemberList=" + partMemberList +
                    ", chatGroupImg=" + chatGroupImg +
                    '}';
        }
    }
}
