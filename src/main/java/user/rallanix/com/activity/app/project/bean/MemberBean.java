/*
 * Request fields for adding one member, with loginUserId read from GlobalVariable.getUserId() at
 * construction and every other value supplied by the caller.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;
import user.rallanix.com.utils.GlobalVariable;

/**
 * 添加考勤人员
 */
@SuppressWarnings("ALL")
public class MemberBean extends BaseBeans{

    /**
     * Read once per instance, so a later user change does not update an existing object.
     */
    public int loginUserId = GlobalVariable.getUserId();
    public String memberName;
    public int groupId;
    public String gender;
    public String age;
    public String workAge;
    public String workerType;
    public String major;
    public String identityCard;
    public String unitWage;
    public String homeAddress;
    public String contactPhone;
}
