package user.rallanix.com.activity.office.attendance.bean;

/**
 * The steps of an appeal shown on its time line.
 */
public class TimeLineBean {

    /**
     * One step: who, what they did, when, and its status (-1 the applicant, 0 waiting, 1 agreed,
     * 2 rejected).
     */
    public static class TimeLineData {
        private String userHeadImg;
        private String userName;
        private String content;
        private int status;
        private String time;

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
