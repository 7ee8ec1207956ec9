/*
 * Records one page visit: the user, the terminal, the page's English and Chinese names, the
 * module, when the page opened and closed, how many seconds it lasted, the date, and when the
 * record was stored. Fields are private behind plain getters and setters. The no-arg constructor
 * leaves everything null or 0 except terminal_type, which starts as "android". The full
 * constructor sets every field, terminal_type included.
 */
package com.rallanix.bean;

public class PageUseBean {

    private String pid;     //pid
    private String user_id;    //用户id
    /**
     * The initializer runs in both constructors, but the full constructor then overwrites it, even
     * with null.
     */
    private String terminal_type = "android";    //终端，web版，android，ios版，二维码版
    private String page_eng_name;    //页面英文名称
    private String page_chi_name;    //页面中文
    private String start_time;    //开始时间(2018-04-17 09:03:25)
    private String end_time;    //关闭时间(2018-04-17 09:07:25)
    /**
     * Nothing here derives this from start_time and end_time, so whoever sets it must keep the
     * values consistent. For example, the sample times 09:03:25 and 09:07:25 are 240 seconds
     * apart.
     */
    private long operating_time;    //操作时长，秒为单位
    private String operating_date;    //操作日期(2018-04-17)
    private String module_code;    //模块编码
    private String module_name;    //模块中文名称
    private String company_id;              //企业id（必）


    /**
     * Only terminal_type has a value afterwards; the rest must be set through the setters.
     */
    public PageUseBean() {

    }


    /**
     * Arguments follow the field order, with insert_time last. Most arguments are Strings, so
     * swapping two adjacent ones still compiles but stores data under the wrong field.
     */
    public PageUseBean(String pid, String user_id, String terminal_type, String page_eng_name, String page_chi_name,
                       String start_time, String end_time, long operating_time, String operating_date, String module_code,
                       String module_name, String company_id, long insert_time) {
        this.pid = pid;
        this.user_id = user_id;
        this.terminal_type = terminal_type;
        this.page_eng_name = page_eng_name;
        this.page_chi_name = page_chi_name;
        this.start_time = start_time;
        this.end_time = end_time;
        this.operating_time = operating_time;
        this.operating_date = operating_date;
        this.module_code = module_code;
        this.module_name = module_name;
        this.company_id = company_id;
        this.insert_time = insert_time;
    }

    /**
     * Declared after the constructors, yet it is an ordinary field: 0 until assigned.
     */
    private long insert_time;    //入库时间


    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTerminal_type() {
        return terminal_type;
    }

    public void setTerminal_type(String terminal_type) {
        this.terminal_type = terminal_type;
    }

    public String getPage_eng_name() {
        return page_eng_name;
    }

    public void setPage_eng_name(String page_eng_name) {
        this.page_eng_name = page_eng_name;
    }

    public String getPage_chi_name() {
        return page_chi_name;
    }

    public void setPage_chi_name(String page_chi_name) {
        this.page_chi_name = page_chi_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public long getOperating_time() {
        return operating_time;
    }

    /**
     * Stores the value as given, with no range check, so a negative or zero duration is accepted.
     */
    public void setOperating_time(long operating_time) {
        this.operating_time = operating_time;
    }

    public String getOperating_date() {
        return operating_date;
    }

    public void setOperating_date(String operating_date) {
        this.operating_date = operating_date;
    }

    public String getModule_code() {
        return module_code;
    }

    public void setModule_code(String module_code) {
        this.module_code = module_code;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public long getInsert_time() {
        return insert_time;
    }

    /**
     * Stores the value as is; this class fixes no unit or clock for it.
     */
    public void setInsert_time(long insert_time) {
        this.insert_time = insert_time;
    }

}
