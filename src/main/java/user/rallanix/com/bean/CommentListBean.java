/*
 * Serializable carrier of one record's audit context. It holds public identifiers and state,
 * private per-audit ids behind getter and setter pairs, and three parallel lists of auditor ids,
 * audit ids and audit flags. It also holds a list of CommentItem rows, each with an image, name,
 * date and content string.
 */
package user.rallanix.com.bean;

import java.io.Serializable;
import java.util.List;

public class CommentListBean extends BaseBeans {
    /**
     * These five public fields have no accessors and are read and written directly.
     */
    public String approvalTypeId;//初始化；传过去获取
    public int recordId;//初始化；传过去获取
    public int reportType;//初始化；传过去获取
    public int auditState;//初始化；传过去获取
    public String type;//初始化；传过去获取

    /**
     * Accessor names getaId and setaId keep the field's lowercase a.
     */
    private int aId;//初始化 ；SaveCamment；传过去获取
    private int auditId;//SaveCamment传过去获取初始化
    private int auditUserId;//SaveCamment传过去获取初始化
    /**
     * Its accessors are isAudit and setAudit; the setter drops the is prefix.
     */
    private boolean isAudit;
    /**
     * The three lists are public and also have accessors, and nothing here keeps them the same
     * length. For example, auditUserList [1,2,3] with isAuditList [true,false] leaves the third
     * entry without a flag, so callers pairing them by index must check the sizes.
     */
    public List<Integer> auditUserList = null;//eg:[1,2,3]
    public List<Integer> shIdList = null;//shIdList
    public List<Boolean> isAuditList = null;//isAuditList:[true,false]

    public List<Boolean> getIsAuditList() {
        return isAuditList;
    }

    public void setIsAuditList(List<Boolean> isAuditList) {
        this.isAuditList = isAuditList;
    }

    public List<Integer> getShIdList() {
        return shIdList;
    }

    public void setShIdList(List<Integer> shIdList) {
        this.shIdList = shIdList;
    }

    public List<Integer> getAuditUserList() {
        return auditUserList;
    }

    public void setAuditUserList(List<Integer> auditUserList) {
        this.auditUserList = auditUserList;
    }

    public int getaId() {
        return aId;
    }

    public void setaId(int aId) {
        this.aId = aId;
    }

    public int getAuditId() {
        return auditId;
    }

    public void setAuditId(int auditId) {
        this.auditId = auditId;
    }

    public boolean isAudit() {
        return isAudit;
    }

    public void setAudit(boolean audit) {
        isAudit = audit;
    }

    public int getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(int auditUserId) {
        this.auditUserId = auditUserId;
    }

    public List<CommentItem> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentItem> commentList) {
        this.commentList = commentList;
    }

    /**
     * Declared after its accessors and null until set, like the three lists above.
     */
    public List<CommentItem> commentList;

    /**
     * Static nested, so it can be built without an outer instance. It is Serializable on its own,
     * which serializing the outer bean's commentList requires.
     */
    public static class CommentItem implements Serializable {
        private String userHeadImg;
        private String name;
        private String date;
        private String content;

        public CommentItem() {
        }

        @Override
        public String toString() {
            return "CommentItem{" +
                    "userHeadImg='" + userHeadImg + '\'' +
                    ", name='" + name + '\'' +
                    ", date='" + date + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }

        /**
         * Arguments follow toString's order: userHeadImg, name, date, content.
         */
        public CommentItem(String userHeadImg, String name, String date, String content) {
            this.userHeadImg = userHeadImg;
            this.name = name;
            this.date = date;
            this.content = content;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String context) {
            this.content = context;
        }
    }
}
