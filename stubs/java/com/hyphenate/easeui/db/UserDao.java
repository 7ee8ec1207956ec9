// Stand-in for the easeui demo UserDao (not served): keeps each contact's nick and avatar in the app's
// SharedPreferences.
package com.hyphenate.easeui.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.easeui.domain.EaseUser;

public class UserDao {
    private final SharedPreferences prefs;

    public UserDao(Context context) {
        prefs = context.getSharedPreferences("ease_users", Context.MODE_PRIVATE);
    }

    public void saveContact(EaseUser user) {
        prefs.edit().putString(user.getUsername() + ".nick", user.getNickname())
                .putString(user.getUsername() + ".avatar", user.getAvatar()).apply();
    }

    public String queryUserNickById(String username) {
        return prefs.getString(username + ".nick", null);
    }

    public String queryUserAvatarById(String username) {
        return prefs.getString(username + ".avatar", null);
    }
}
