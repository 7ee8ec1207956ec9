// Stand-in for the chat SDK (hyphenate-chat), whose client loads native libraries and runs on a device only.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Conversations kept on this client by the user or group they are with; a message sent joins its conversation.
 * No chat service is here, so no other user's message comes to the message listeners.
 */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new ArrayList<>();

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = conversations.get(type + "/" + id);
        if (c == null && createIfNotExists) {
            c = new EMConversation();
            conversations.put(type + "/" + id, c);
        }
        return c;
    }

    public void sendMessage(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        getConversation(message.getTo(), type, true).add(message);
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void loadAllConversations() {
    }
}
