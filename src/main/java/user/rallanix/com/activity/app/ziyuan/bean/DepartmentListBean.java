/*
 * Holds a list of department entries with tokenCode, statusCode, statusDesc and a String
 * pageParams. Each entry points to another department through parentDeptId, which reads 0 when
 * unset.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class DepartmentListBean extends BaseBeans {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public String pageParams;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int deptType;
        public String remark;
        public String size;
        public int parentDeptId;
        /**
         * loginUserId is a String here while CertificateListBean uses int, so values need parsing
         * before they are compared.
         */
        public String loginUserId;
        public String loginUserName;
        public int logicDeleted;
        public String deptName;
        public String count;
        public String addDateTime;
        public String start;
        public int deptId;
        public String recordId;
        public String recordTableName;
        public String userList;
    }
}
