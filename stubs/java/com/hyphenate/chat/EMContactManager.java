// Stand-in for the chat SDK (hyphenate-chat), whose client loads native libraries and runs on a device only.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashMap;
import java.util.Map;

/** Contact invitations sent by this client, kept by user name with their reason. */
public class EMContactManager {
    final Map<String, String> invited = new LinkedHashMap<>();

    public void addContact(String username, String reason) throws HyphenateException {
        if (username == null || username.isEmpty()) throw new HyphenateException("no user name");
        invited.put(username, reason);
    }
}
