/*
 * A two-field object that pairs an hxUname with a toHxUname value.
 */
package user.rallanix.com.activity.other.bean;

public class StaffDetailPostBean {
    public String hxUname;
    public String toHxUname;
}
