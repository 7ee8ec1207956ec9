/*
 * Holds the reply describing the latest app version, with one ReturnDataBean.
 */
package user.rallanix.com.bean;

import user.rallanix.com.base.BaseBean;

public class UpdateApkBean extends BaseBean {

    public ReturnDataBean returnData;

    /**
     * An inner class, not static, so each instance needs an enclosing UpdateApkBean to be created.
     */
    public class ReturnDataBean {


        /**
         * versionId : 1
         * versionNo : v1.0
         * version : 1
         * platform : 2
         * identifier : 1
         * updateUrl : www.baidu.com
         * description : sdofhjsdfhsdfnhsdfjhsdfnsdfnsd
         * datetime : 2017-05-06 17:11
         */

        public int versionId;
        public String versionNo;
        /**
         * version is the int to compare, while versionNo is only a display string.
         */
        public int version;
        public int platform;
        public int identifier;
        public String updateUrl;
        public String description;
        public String datetime;
    }
}
