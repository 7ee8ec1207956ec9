/*
 * Serializable pair of an int src and a title string.
 */
package user.rallanix.com.bean;

public class AppBean extends BaseBeans {

    public int src;
    public String title;
}
