/*
 * Carries a reply to a record: the record id, the reply text and the token.
 */
package user.rallanix.com.bean;

    public class SaveBean extends BaseBeans {
        public int recordId;//Y	记录ID,和登录用户ID二选一
        public String replayContext;//	回复内容
        public String tokenCode;

        @Override
        public String toString() {
            // Prints tokenCode first even though it is declared last. A null string prints as
            // null.
            return "SaveBean{" +
                    "tokenCode='" + tokenCode + '\'' +
                    ", recordId=" + recordId +
                    ", replayContext='" + replayContext + '\'' +
                    '}';
        }
    }
