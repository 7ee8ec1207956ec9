/*
 * Shows one chat conversation and sends text messages into it through the Hyphenate chat client.
 * On creation it reads the partner or group id from the intent, draws the conversation, and
 * registers a listener. Each incoming message, like each sent one, rebuilds the whole list from
 * the stored conversation instead of appending. The list of strings is the adapter's backing data,
 * so every change to it must happen on the main thread and be followed by notifyDataSetChanged.
 * The listener is added in onCreate and removed in onDestroy; these two calls must stay paired.
 */
package user.zhuku.com.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

import user.zhuku.com.R;
import user.zhuku.com.activity.contacts.MyGroupDetailsActivity;

/**
 * Chat with one person or group ("userId"; "chatType" 2 for a group, with "EXTRA_TITLE"): the text
 * messages of the conversation, shown again as others' messages arrive, and a field to send one.
 * activityInstance is the chat open now.
 */
public class ChatActivity extends AppCompatActivity {
    /**
     * A static field, so other code can reach the open chat; it holds only the most recently
     * created chat.
     */
    public static ChatActivity activityInstance;
    private String toChatUsername;
    private boolean isGroup;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    // The chat service calls this off the main thread.
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showMessages();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        setContentView(R.layout.activity_chat);
        toChatUsername = getIntent().getStringExtra("userId");
        // A missing chatType falls back to 1, which is treated as a one-to-one chat; only 2 means
        // a group.
        isGroup = getIntent().getIntExtra("chatType", 1) == 2;
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        ((TextView) findViewById(R.id.tv_project_title)).setText(TextUtils.isEmpty(title) ? toChatUsername : title);
        if (isGroup) {
            // A group's title opens its details, as the old chat screen did.
            findViewById(R.id.tv_project_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ChatActivity.this, MyGroupDetailsActivity.class).putExtra("groupId", toChatUsername));
                }
            });
        }
        findViewById(R.id.iv_appexa_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter wraps the list object itself, so showMessages must mutate lines in place
        // rather than replace it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        ((ListView) findViewById(R.id.lv_message)).setAdapter(adapter);
        final EditText etMessage = (EditText) findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etMessage.getText().toString().trim();
                // Text that is empty after trimming is dropped, so whitespace-only input sends
                // nothing and leaves the field as it is.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
                // A message goes out as a one-to-one chat unless the group type is set here; it
                // must match the conversation type that showMessages reads.
                if (isGroup) {
                    message.setChatType(EMMessage.ChatType.GroupChat);
                }
                EMClient.getInstance().chatManager().sendMessage(message);
                etMessage.setText("");
                // The list is redrawn right after sending, so the new message appears straight
                // away.
                showMessages();
            }
        });
        showMessages();
        // The listener is added after the first draw, so the adapter already exists when a
        // callback arrives.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    private void showMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                isGroup ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        lines.clear();
        for (EMMessage message : conversation.getAllMessages()) {
            // Only text messages are listed; images, voice and other body types are skipped.
            if (message.getBody() instanceof EMTextMessageBody) {
                // Each row reads sender id, a colon, then the text; for example, a message "hi"
                // from user a shows as a：hi.
                lines.add(message.getFrom() + "：" + ((EMTextMessageBody) message.getBody()).getMessage());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        // A newer chat may already have replaced the static field, so it is cleared only when it
        // still points at this chat.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }
}
