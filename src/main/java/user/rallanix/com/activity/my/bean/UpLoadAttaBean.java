/*
 * Holds a single string field, atta, as a plain data carrier.
 */
package user.rallanix.com.activity.my.bean;

public class UpLoadAttaBean {
    public String atta;
}
