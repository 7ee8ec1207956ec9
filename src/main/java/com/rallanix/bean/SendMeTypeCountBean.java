/*
 * Three public int counters, for day, week and month, zero until assigned.
 */
package com.rallanix.bean;

public class SendMeTypeCountBean {
    public int oa_log_read_count_day, oa_log_read_count_week, oa_log_read_count_month;
}
