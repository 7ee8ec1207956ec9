/*
 * Plain holder for a pid, an int interval_duration, a state and an operating_date, with a getter
 * and setter pair for each. The setters store values as given, so null strings or a negative
 * interval pass through unchanged.
 */
package com.rallanix.bean;

/**
 * 策略判断
 */
public class StrategyBean {
    private String pid;
    private int interval_duration;
    private String state;
    private String operating_date;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getInterval_duration() {
        return interval_duration;
    }

    public void setInterval_duration(int interval_duration) {
        this.interval_duration = interval_duration;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOperating_date() {
        return operating_date;
    }

    public void setOperating_date(String operating_date) {
        this.operating_date = operating_date;
    }

}
