// Stand-in for the easeui demo InviteMessgeDao (not served): keeps the unread invitation count in the app's
// SharedPreferences.
package com.hyphenate.easeui.db;

import android.content.Context;
import android.content.SharedPreferences;

public class InviteMessgeDao {
    private final SharedPreferences prefs;

    public InviteMessgeDao(Context context) {
        prefs = context.getSharedPreferences("ease_invite_messages", Context.MODE_PRIVATE);
    }

    public void saveUnreadMessageCount(int count) {
        prefs.edit().putInt("unread_count", count).apply();
    }
}
