// Stand-in for the chat SDK (hyphenate-chat), whose client loads native libraries and runs on a device only.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages exchanged with one user or group, oldest first. */
public class EMConversation {
    public enum EMConversationType {Chat, GroupChat}

    private final List<EMMessage> messages = new ArrayList<>();

    void add(EMMessage message) {
        messages.add(message);
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public void clearAllMessages() {
        messages.clear();
    }
}
