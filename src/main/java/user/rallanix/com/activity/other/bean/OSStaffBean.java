/*
 * Holds a staff-list response. Its returnData is a list of person records, each with organization,
 * contact, icon and hxUName fields plus pinyin and firstLetter text. Unlike OSDepartmentBean,
 * returnData here is a list rather than a single node.
 */
package user.rallanix.com.activity.other.bean;

import java.util.List;

public class OSStaffBean {

    /**
     * statusCode : 200
     * statusDesc : 成功
     * pager : null
     */

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public Object pager;
    /**
     * Null when the response carries no list; toString then prints returnData=null.
     */
    public List<ReturnDataBean> returnData;

    @Override
    public String toString() {
        return "OSStaffBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", pager=" + pager +
                ", returnData=" + returnData +
                '}';
    }

    public static class ReturnDataBean {

        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "staffId=" + staffId +
                    ", orgId=" + orgId +
                    ", staffName='" + staffName + '\'' +
                    ", orgName=" + orgName +
                    ", deptName='" + deptName + '\'' +
                    ", roleName=" + roleName +
                    ", staffPhone='" + staffPhone + '\'' +
                    ", staffEmail='" + staffEmail + '\'' +
                    ", staffIcon='" + staffIcon + '\'' +
                    ", hxUName='" + hxUName + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    ", firstLetter='" + firstLetter + '\'' +
                    '}';
        }

        public int staffId;
        public int orgId;
        public String staffName;
        public Object orgName;
        public String deptName;
        public Object roleName;
        public String staffPhone;
        public String staffEmail;
        public String staffIcon;

        public String hxUName;

        /**
         * pinyin and firstLetter are plain fields. Nothing in this class fills them or derives
         * them from staffName.
         */
        public String pinyin;
        public String firstLetter;

        /**
         * userAccount is not part of the toString output.
         */
        public String userAccount;
    }
}
