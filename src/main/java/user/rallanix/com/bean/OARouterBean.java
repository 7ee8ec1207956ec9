/*
 * Describes one entry on the OA function screen: an icon resource id, a name, a news count and the
 * Class to open.
 */
package user.rallanix.com.bean;

public class OARouterBean {

    public int functionIcon;
    public  String functionName;
    public int functionNewsNum;
    public Class<?> clazz;//activity类


    public OARouterBean(int functionIcon,String functionName,int functionNewsNum, Class<?> clazz) {
        this.functionIcon = functionIcon;
        this.functionName = functionName;
        this.functionNewsNum = functionNewsNum;
        this.clazz = clazz;
    }

    /**
     * Leaves functionIcon and functionNewsNum at their int default of 0.
     */
    public OARouterBean(String functionName, Class<?> clazz) {
        this.functionName = functionName;
        this.clazz = clazz;
    }
}
