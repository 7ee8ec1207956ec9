// Stand-in for the chat SDK (hyphenate-chat), whose client loads native libraries and runs on a device only.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    final String groupId;
    String groupName;
    final String owner;
    final List<String> members = new ArrayList<>();
    boolean msgBlocked;

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
        members.add(owner);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return members.size();
    }

    public boolean isMsgBlocked() {
        return msgBlocked;
    }
}
