/*
 * Public-field holder for a member list on top of BaseBean: an untyped pager and rows with contact
 * details, name, pinyin, first letter and an avatar URL.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class ProjectMemberListBean  extends BaseBean {

    public Object pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String address;
        public String deptName;
        public String email;
        public String firstLetter;
        public String hxUName;
        /**
         * An int, so it reads 0 when absent.
         */
        public int memberId;
        public String memberPhone;
        public String memberPhone2;
        public String pinyin;
        public String qq;
        public String typeDescription;
        public String userHeadImage;
        public String userName;
        public String weChatNo;
    }
}
