package com.dalsaria.flames.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalsaria.flames.FlamesManager;
import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;

import java.io.Serializable;
import java.util.List;

/**
 * The message detail screen, started with a message and, optionally, the list it is paged in. Its pages come
 * with [Message screens]; here are the starters that FlamesManager calls.
 */
public class MessageDetailActivity extends Activity {
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_MESSAGE_LIST = "key_message_list";

    public static void startMessageDetailActivity(Context context, MessageData messageData) {
        startMessageDetailActivity(context, messageData, null);
    }

    public static void startMessageDetailActivity(Context context, MessageData messageData, List<MessageData> messageList) {
        Intent intent = intent(context, messageData, messageList);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startMessageDetailActivityForResult(Activity activity, MessageData messageData) {
        activity.startActivityForResult(intent(activity, messageData, null), FlamesManager.REQUEST_DETAIL);
    }

    private static Intent intent(Context context, MessageData messageData, List<MessageData> messageList) {
        return new Intent(context, MessageDetailActivity.class)
                .putExtra(KEY_MESSAGE, messageData)
                .putExtra(KEY_MESSAGE_LIST, (Serializable) messageList);
    }
}
