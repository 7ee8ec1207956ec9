/*
 * Record returned by the help manual request; HelpDetailActivity reads only remark, the HTML body
 * of the page.
 */
package com.rallanix.ui.me.help;

public class HelpDetailBean {

    public String pid;
    public String remark;
    public String creator;
    public String create_time;
    public String operator;
    public String operate_time;
    public String menu_id;
    public String web_or_app;

}
