/*
 * Plain holder for a reply made of an ok flag, a ResultBean of record fields and a CodeBean with
 * code and msg; it has public fields and no logic.
 */
package com.rallanix.bean;

public class PeopleRegisterBean {

    public boolean ok;
    public ResultBean result;
    public CodeBean code;

    public static class ResultBean {

        public String pid;
        public String user_id;
        public String verify_time;
        public String verify_statue;
        public String creator;
        public String create_time;
    }

    public static class CodeBean {

        public String code;
        public String msg;
    }
}
