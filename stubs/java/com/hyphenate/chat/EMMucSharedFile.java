// Stand-in for the chat SDK (hyphenate-chat), whose client loads native libraries and runs on a device only.
package com.hyphenate.chat;

/** A file shared in a group; only named by the group listener. */
public class EMMucSharedFile {
}
