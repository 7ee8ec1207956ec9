/*
 * Pairs a work start time and end time, both as unparsed strings, and reports the constant item
 * type 10019.
 */
package com.rallanix.bean;

public class ClockCountBean extends MultipleBean {

    public String work_start_time;
    public String work_end_time;

    public ClockCountBean(String work_start_time, String work_end_time) {
        this.work_start_time = work_start_time;
        this.work_end_time = work_end_time;
    }

    @Override
    public int getItemType() {
        return 10019;
    }
}
