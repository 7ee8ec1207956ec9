package com.rallanix.utils.eventbus;

/**
 * Sticky event with the phone number of the picked user.
 */
public class UserEvent {
    private String phone;

    public UserEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
