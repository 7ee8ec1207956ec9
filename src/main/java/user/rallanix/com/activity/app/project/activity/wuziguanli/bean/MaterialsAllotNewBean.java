/*
 * Flat request body describing one allocation: ids, issued quantity, product details and an
 * attachment string in atta.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.bean;

public class MaterialsAllotNewBean {

    public String tokenCode;
    public int loginUserId;
    public int id;
    public int materialTypeId;
    public int initProjectId;
    public int issueQuantity;
    public String atta;
    public String productName;
    public String unitType;
    public String measurements;
}
