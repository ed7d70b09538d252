package com.dalsaria.flames.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;

import java.io.Serializable;
import java.util.List;

/**
 * The message list screen, started with the messages to show or, without them, fetching them itself. Its list
 * comes with [Message screens]; here are the starters that FlamesManager calls.
 */
public class MessageListActivity extends Activity {
    public static final String KEY_MESSAGE_LIST = "key_message_list";

    public static void startMessageListActivity(Context context) {
        startMessageListActivity(context, null);
    }

    public static void startMessageListActivity(Context context, List<MessageData> messageList) {
        Intent intent = new Intent(context, MessageListActivity.class).putExtra(KEY_MESSAGE_LIST, (Serializable) messageList);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
