/*
 * Holds a reply that lists groups, each with a name and its members, and each member has an int
 * mid and a name. Both lists are handed out as the bean's own objects, not copies, so changing a
 * returned list changes the bean.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * A project's teams, each with its members.
 */
public class ProjectTeamAndGorupMemBean extends BaseBean {
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private String groupName;
        private List<PmInitMembersBean> pmInitMembers;

        public String getGroupName() {
            return groupName;
        }

        public List<PmInitMembersBean> getPmInitMembers() {
            return pmInitMembers;
        }

        /**
         * An absent mid reads as 0, because nothing here assigns it.
         */
        public static class PmInitMembersBean {
            private int mid;
            private String memberName;

            public int getMid() {
                return mid;
            }

            public String getMemberName() {
                return memberName;
            }
        }
    }
}
