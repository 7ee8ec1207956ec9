// Stand-in for the chat SDK (hyphenate-chat), whose client loads native libraries and runs on a device only.
package com.hyphenate.chat;

/** Push settings: none until they are fetched, then kept. */
public class EMPushManager {
    private EMPushConfigs configs;

    public EMPushConfigs getPushConfigs() {
        return configs;
    }

    public EMPushConfigs getPushConfigsFromServer() {
        if (configs == null) configs = new EMPushConfigs();
        return configs;
    }
}
