/*
 * Holds the response for one organization node. returnData gives the node's id, name, hasChild
 * flag and staff count, plus orgList of child units and staffList of the people directly in it.
 * Child units in orgList are flat: their own orgList and staffList are untyped Objects, so this
 * response describes only one level of the tree in typed form.
 */
package user.rallanix.com.activity.other.bean;

import java.util.List;

public class OSDepartmentBean {

    /**
     * toString prints returnData, and returnData prints its lists through their own toString
     * methods, so a single call dumps the node, its child units and its staff.
     */
    @Override
    public String toString() {
        return "OSDepartmentBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", returnData=" + returnData +
                ", pager=" + pager +
                '}';
    }

    /**
     * statusCode : 200
     * statusDesc : 成功
     * pager : null
     */


    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public ReturnDataBean returnData;
    public Object pager;



    public static class ReturnDataBean {

        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "orgId=" + orgId +
                    ", parentId=" + parentId +
                    ", orgName='" + orgName + '\'' +
                    ", deptName=" + deptName +
                    ", hasChild=" + hasChild +
                    ", staffCount=" + staffCount +
                    ", orgList=" + orgList +
                    ", staffList=" + staffList +
                    '}';
        }

        public int orgId;
        /**
         * parentId and deptName are Object here but int and String in OrgListBean, so the same
         * keys need different handling at the top level and in child entries.
         */
        public Object parentId;
        public String orgName;
        public Object deptName;
        public int hasChild;
        public int staffCount;
        /**
         * Either list can be null when the response omits it; toString then prints "null" in its
         * place.
         */
        public List<OrgListBean> orgList;
        public List<StaffListBean> staffList;


        public static class OrgListBean {
            @Override
            public String toString() {
                return "OrgListBean{" +
                        "orgId=" + orgId +
                        ", parentId=" + parentId +
                        ", orgName='" + orgName + '\'' +
                        ", deptName='" + deptName + '\'' +
                        ", hasChild=" + hasChild +
                        ", staffCount=" + staffCount +
                        ", orgList=" + orgList +
                        ", staffList=" + staffList +
                        ", staffId=" + staffId +
                        '}';
            }

            public int orgId;
            public int parentId;
            public String orgName;
            public String deptName;
            public int hasChild;
            public int staffCount;
            /**
             * Typed as Object, these nested lists stay unparsed, so grandchildren are not
             * available as typed entries.
             */
            public Object orgList;
            public Object staffList;
            public int staffId;

        }

        public static class StaffListBean {

            @Override
            public String toString() {
                return "StaffListBean{" +
                        "staffId=" + staffId +
                        ", orgId=" + orgId +
                        ", staffName='" + staffName + '\'' +
                        ", orgName=" + orgName +
                        ", deptName='" + deptName + '\'' +
                        ", roleName='" + roleName + '\'' +
                        ", staffPhone='" + staffPhone + '\'' +
                        ", staffEmail='" + staffEmail + '\'' +
                        ", staffIcon='" + staffIcon + '\'' +
                        '}';
            }

            public int staffId;
            public int orgId;
            public String staffName;
            /**
             * orgName is an Object for staff entries, unlike the String orgName of units.
             */
            public Object orgName;
            public String deptName;
            public String roleName;
            public String staffPhone;
            public String staffEmail;
            public String staffIcon;

            public String hxUName;

            /**
             * hxUName and userAccount are left out of toString.
             */
            public String userAccount;
        }
    }
}
