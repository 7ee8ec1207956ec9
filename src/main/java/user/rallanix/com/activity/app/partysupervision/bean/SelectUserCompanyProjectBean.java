/*
 * Response holder on top of BaseBean with an untyped pager and rows pairing project title and ids
 * with a type string and a company id and name. Unlike the rows of several sibling beans, these
 * rows do not implement Serializable.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class SelectUserCompanyProjectBean extends BaseBean {

    public Object pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String projectTitle;
        public int projId;
        public int opId;
        public int projectId;
        public String type;
        public int companyId;
        public String companyName;
    }
}
