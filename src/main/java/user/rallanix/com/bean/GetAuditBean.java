/*
 * BaseBean response whose returnData is a list carrying only user names.
 */
package user.rallanix.com.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class GetAuditBean extends BaseBean {

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String userName;
    }
}
