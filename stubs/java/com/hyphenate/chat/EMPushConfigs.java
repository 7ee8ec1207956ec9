// Stand-in for the chat SDK (hyphenate-chat), whose client loads native libraries and runs on a device only.
package com.hyphenate.chat;

/** The user's push settings; the app only holds on to them. */
public class EMPushConfigs {
}
