/*
 * Carries a new state, as a String, for the project with the int id projId.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class UpdateProjectStateBean extends BaseBeans{
    /**
     * tokenCode : [tokenCode]
     * projectState : [项目状态]
     * projId : [项目id]
     */

    public String tokenCode;
    public String projectState;
    public int projId;
}
