/*
 * Serializable holder of a token, reply text, record id, replying user id and report type.
 * toString quotes the two strings and prints the three ints bare.
 */
package user.rallanix.com.bean;

public class AddReportReplyBean extends BaseBeans {

    public String tokenCode;
    public String replayContext;
    public int recordId;
    public int replyUserId;
    public int reportType;

    @Override
    public String toString() {
        return "AddReportReplyBean{" +
                "tokenCode='" + tokenCode + '\'' +
                ", replayContext='" + replayContext + '\'' +
                ", recordId=" + recordId +
                ", replyUserId=" + replyUserId +
                ", reportType=" + reportType +
                '}';
    }
}
