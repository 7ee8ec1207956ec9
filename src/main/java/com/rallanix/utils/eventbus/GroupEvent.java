package com.rallanix.utils.eventbus;

/**
 * Sticky event with the manager name of the picked project group.
 */
public class GroupEvent {
    private String name;

    public GroupEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
