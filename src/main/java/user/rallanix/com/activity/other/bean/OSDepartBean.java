/*
 * A flat entry that can describe either a department (hasChild, staffCount) or a person (staffId,
 * phone, picture), told apart by isStaff.
 */
package user.rallanix.com.activity.other.bean;

public class OSDepartBean {

    //头像
    public String pic;
    //  id
    public int orgId;
    //  名称
    public String name;
    //  true 联系人
    //  false 部门
    public boolean isStaff;

    public int hasChild;
    public int staffCount;
    public int staffId;
    public String staffPhone;
    public String deptName;

    public String hxUName;
}
