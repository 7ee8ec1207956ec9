package user.rallanix.com.bean;

/**
 * Payload Schema : {
 * "type":"object",
 * "required":false,
 * "title":"UpdateAuditIntermittencyBean",
 * "properties":{
 * "tokenCode":{            "required":false,
 * "title":"验证码",
 * "type":"string"         },
 * "sscId":{          "required":true,
 * "title":"记录ID",
 * "type":"integer"
 * },"auditState":{"required":true, "title":"审核状态(1：通过，2：不通过)","type":"integer"},
 * "auditContext":{            "required":false,
 * "title":"审核意见",
 * "type":"string"         }       }
 */

public class SecurityAuditUpdateBean extends BaseBeans {
    public String tokenCode;
    /**
     * ID of the record being audited, which the schema above marks required.
     */
    public int sscId;
    /**
     * 1 is pass and 2 is fail. The default 0 matches neither.
     */
    public int auditState;
    public String auditContext;
    /**
     * Set here although the schema above does not list it.
     */
    public int auditUserId;
}
