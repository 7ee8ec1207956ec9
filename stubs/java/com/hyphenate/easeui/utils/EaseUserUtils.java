// Stand-in for the easeui library EaseUserUtils (the served kit is AndroidX): shows a contact's saved nick
// (else the username) and saved avatar, as kept by UserDao.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.db.UserDao;

public class EaseUserUtils {
    public static void setUserNick(String username, TextView textView) {
        if (textView == null) {
            return;
        }
        String nick = new UserDao(textView.getContext()).queryUserNickById(username);
        textView.setText(TextUtils.isEmpty(nick) ? username : nick);
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        String avatar = new UserDao(context).queryUserAvatarById(username);
        if (imageView != null && !TextUtils.isEmpty(avatar)) {
            Glide.with(context).load(avatar).into(imageView);
        }
    }
}
