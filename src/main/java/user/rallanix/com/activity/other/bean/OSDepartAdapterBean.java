/*
 * Pairs an org id with a display name; toString prints the name first, then the id.
 */
package user.rallanix.com.activity.other.bean;

public class OSDepartAdapterBean {

    //  id
    public int orgId;
    //  名称
    public String name;

    @Override
    public String toString() {
        return "OSDepartAdapterBean{" +
                "name='" + name + '\'' +
                ", orgId=" + orgId +
                '}';
    }
}
