/*
 * Handles taps on push notifications that carry a custom action. The notification's custom string
 * goes to SplashActivity as the "json" extra when Utils reports the app in the background.
 * Otherwise it goes to Utils.notificationIntentActivity.
 */
package user.rallanix.com.widget;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import user.rallanix.com.activity.other.SplashActivity;
import user.rallanix.com.utils.Utils;

public class NotificationClickHandler extends UmengNotificationClickHandler {

    /**
     * 自定义消息的点击行为
     *
     * @param context 上下文
     * @param msg     消息
     */
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        super.dealWithCustomAction(context, msg);
        Log.i("TAG", msg.custom);
        if (Utils.isAppInBackground(context)) {
            //处理应用在后台的点击情况
            Intent intent = new Intent(context, SplashActivity.class);
            // NEW_TASK lets the start succeed from a non-Activity context, and CLEAR_TOP removes
            // activities above an existing SplashActivity instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("json", msg.custom);
            context.startActivity(intent);
        } else {
            //处理应用在前台时点击事件应该做的事
            Utils.notificationIntentActivity(context, msg.custom);
        }
    }
}
