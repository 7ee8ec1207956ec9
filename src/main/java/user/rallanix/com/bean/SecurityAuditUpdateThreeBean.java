package user.rallanix.com.bean;

/**
 * Payload Schema : {"type":"object","required":false,"title":"UpdateAuditInspectionBean","properties":{"tokenCode":{            "required":false,"title":"验证码",	"type":"string"
 * },"srId":{          "required":true,
 * "title":"记录ID(和审核人id二选一)",
 * "type":"integer"
 * },"auditState":{"required":true, "title":"审核状态(1：通过，2：不通过)","type":"integer"},
 * "auditContext":{        "required":false,"title":"审核意见","type":"string"         }       }
 * }
 */

public class SecurityAuditUpdateThreeBean extends BaseBeans {
    public String tokenCode;
    /**
     * Record ID. The schema says it is an alternative to the reviewer ID, and 0 if unset.
     */
    public int srId;
    /**
     * 1 is pass and 2 is fail. The default 0 matches neither.
     */
    public int auditState;
    public String auditContext;
    /**
     * Not listed in the schema above, but it sits beside the listed fields.
     */
    public int auditUserId;
}
