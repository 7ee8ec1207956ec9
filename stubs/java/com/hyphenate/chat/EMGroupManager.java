// Stand-in for the chat SDK (hyphenate-chat), whose client loads native libraries and runs on a device only.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The groups this client knows, by id. With no chat service behind it, the "server" calls answer from them too;
 * a group the app's server made (and the chat service would hold) is unknown here.
 */
public class EMGroupManager {
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private final List<EMGroupChangeListener> listeners = new ArrayList<>();

    public List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        return getAllGroups();
    }

    public void asyncGetJoinedGroupsFromServer(EMValueCallBack<List<EMGroup>> callBack) {
        callBack.onSuccess(getAllGroups());
    }

    public EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        return known(groupId);
    }

    public void asyncChangeGroupName(String groupId, String name, EMCallBack callBack) {
        EMGroup g = groups.get(groupId);
        if (g == null) {
            callBack.onError(600, "group not found: " + groupId);
        } else {
            g.groupName = name;
            callBack.onSuccess();
        }
    }

    public void loadAllGroups() {
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        known(groupId).msgBlocked = true;
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        known(groupId).msgBlocked = false;
    }

    /** Destroying or leaving a group the client does not hold leaves nothing to do. */
    public void destroyGroup(String groupId) throws HyphenateException {
        groups.remove(groupId);
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        groups.remove(groupId);
    }

    private EMGroup known(String groupId) throws HyphenateException {
        EMGroup g = groups.get(groupId);
        if (g == null) throw new HyphenateException("group not found: " + groupId);
        return g;
    }
}
