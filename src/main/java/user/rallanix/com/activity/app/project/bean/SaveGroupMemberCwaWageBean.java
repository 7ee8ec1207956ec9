/*
 * Request body for editing group wages: a token plus cwaList, with one entry per member holding
 * wage, age, work age, trade and attachments.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 编辑班组工资bean
 */
public class SaveGroupMemberCwaWageBean extends BaseBeans{

    /**
     * cwaList : [{"groupMemberId":2,"unitWage":1300.8,"age":45,"workAge":6,"major":"包工头","attaList":[{"attaName":"psmall (18).jpg","attaType":".jpg","attaSize":46015,"qiNiuKey":"/storage/emulated/0/DCIM/Screenshots/psmall (18).jpg","requestMethod":"POST"}]}]
     */
    public String tokenCode;
    /**
     * Raw List, so element types are not checked at compile time; each entry has to match the JSON
     * shape in the comment above.
     */
    public List cwaList;





}
