/*
 * Carries one wage summary as a public returnData field holding a ReturnDataBean of eight public
 * String fields, read and written directly with no accessors.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.base.BaseBean;

/**
 * 考勤工资
 */
@SuppressWarnings("ALL")
public class GetMemberCwaWageBean extends BaseBean{

    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        /**
         * All values are text, so sums or comparisons need parsing first.
         */
        public String time;
        public String ljwf;
        public String ljyf;
        public String mathTime;
        public String mathSage;
        public String bywf;
        public String wages;
        public String byyf;
    }
}
