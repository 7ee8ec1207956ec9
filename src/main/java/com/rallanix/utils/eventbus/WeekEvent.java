package com.rallanix.utils.eventbus;

/**
 * Sticky event with the weekday name of the picked date.
 */
public class WeekEvent {
    private String week;

    public WeekEvent(String week) {
        this.week = week;
    }

    public String getWeek() {
        return week;
    }
}
