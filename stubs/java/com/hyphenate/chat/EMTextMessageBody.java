// Stand-in for the chat SDK (hyphenate-chat), whose client loads native libraries and runs on a device only.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
