// Stand-in for the Umeng push SDK's message (see PushAgent): the custom payload of a notification.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String custom;

    public UMessage(JSONObject json) {
        custom = json.optString("custom", null);
    }
}
