/*
 * Serializable holder for a time lookup: an int success flag and a nested ResultBean with a
 * timestamp, two datetime strings and four week strings, all kept as text.
 */
package user.rallanix.com.bean;

public class GetNetTimeBean extends BaseBeans {

    public int success;
    public ResultBean result;

    @Override
    public String toString() {
        // Prints result through ResultBean.toString, so the full nested content appears on one
        // line; a null result prints as null.
        return "GetNetTimeBean{" +
                "success=" + success +
                ", result=" + result +
                '}';
    }

    public static class ResultBean implements java.io.Serializable {

        public String timestamp;
        public String datetime_1;
        public String datetime_2;
        public String week_1;
        public String week_2;
        public String week_3;
        public String week_4;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "timestamp='" + timestamp + '\'' +
                    ", datetime_1='" + datetime_1 + '\'' +
                    ", datetime_2='" + datetime_2 + '\'' +
                    ", week_1='" + week_1 + '\'' +
                    ", week_2='" + week_2 + '\'' +
                    ", week_3='" + week_3 + '\'' +
                    ", week_4='" + week_4 + '\'' +
                    '}';
        }
    }
}
