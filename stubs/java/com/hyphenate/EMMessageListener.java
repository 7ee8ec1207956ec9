// Stand-in for the chat SDK (hyphenate-chat), whose client loads native libraries and runs on a device only.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Messages that the chat service brings from other users; the method the app's listener implements. */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
