/*
 * Plain record of nine fields persisted by AppOnceUseBeanDao. The all-fields constructor takes
 * them in the column order that the DAO's readEntity passes, and the setters let the DAO refill an
 * existing instance.
 */
package com.rallanix.bean;

public class AppOnceUseBean {

    /**
     * Primary key of the table; the DAO treats a null Pid as having no key.
     */
    private String Pid;
    private String User_id;
    private String Start_time;
    private String End_time;
    /**
     * This default applies only through the no-arg constructor; the full constructor overwrites
     * it, with null if passed null.
     */
    private String Terminal_type = "android";
    /**
     * A primitive long, so it is never null and maps to a NOT NULL column; left unset it stays 0.
     */
    private long Operating_time;
    private String Operating_date;
    private String Company_id;
    private long Insert_time;
    /**
     * Argument order matches column indices 0 to 8 in the DAO.
     */
    public AppOnceUseBean(String Pid, String User_id, String Start_time,
            String End_time, String Terminal_type, long Operating_time,
            String Operating_date, String Company_id, long Insert_time) {
        this.Pid = Pid;
        this.User_id = User_id;
        this.Start_time = Start_time;
        this.End_time = End_time;
        this.Terminal_type = Terminal_type;
        this.Operating_time = Operating_time;
        this.Operating_date = Operating_date;
        this.Company_id = Company_id;
        this.Insert_time = Insert_time;
    }
    /**
     * Leaves the strings null except Terminal_type, and both longs at 0.
     */
    public AppOnceUseBean() {
    }
    public String getPid() {
        return this.Pid;
    }
    public void setPid(String Pid) {
        this.Pid = Pid;
    }
    public String getUser_id() {
        return this.User_id;
    }
    public void setUser_id(String User_id) {
        this.User_id = User_id;
    }
    public String getStart_time() {
        return this.Start_time;
    }
    public void setStart_time(String Start_time) {
        this.Start_time = Start_time;
    }
    public String getEnd_time() {
        return this.End_time;
    }
    public void setEnd_time(String End_time) {
        this.End_time = End_time;
    }
    public String getTerminal_type() {
        return this.Terminal_type;
    }
    public void setTerminal_type(String Terminal_type) {
        this.Terminal_type = Terminal_type;
    }
    public long getOperating_time() {
        return this.Operating_time;
    }
    public void setOperating_time(long Operating_time) {
        this.Operating_time = Operating_time;
    }
    public String getOperating_date() {
        return this.Operating_date;
    }
    public void setOperating_date(String Operating_date) {
        this.Operating_date = Operating_date;
    }
    public String getCompany_id() {
        return this.Company_id;
    }
    public void setCompany_id(String Company_id) {
        this.Company_id = Company_id;
    }
    public long getInsert_time() {
        return this.Insert_time;
    }
    public void setInsert_time(long Insert_time) {
        this.Insert_time = Insert_time;
    }


}
