package com.dalsaria.flames.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaria.flames.FlamesManager;
import com.dalsaria.flames.R;
import com.dalsaria.flames.provider.bll.application.configuration.message.IFlamesMessageListener;
import com.dalsaria.flames.provider.dal.net.http.entity.message.ALLMessagePageData;
import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;
import com.dalsaria.flames.ui.base.view.FlaVerticalRecyclerView;
import com.dalsaria.flames.ui.detail.MessageDetailActivity;
import com.dalsaria.flames.ui.util.GlideUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The message list screen, started with the messages to show or, without them, fetching them itself. A click
 * opens the message's detail; the messages read there come back marked read.
 */
public class MessageListActivity extends Activity implements IFlamesMessageListener {
    public static final String KEY_MESSAGE_LIST = "key_message_list";

    private final List<MessageData> messages = new ArrayList<>();
    private FlaVerticalRecyclerView recyclerView;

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

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fla_activity_message_list);
        recyclerView = findViewById(R.id.fla_activity_message_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MessageAdapter());
        List<MessageData> given = (List<MessageData>) getIntent().getSerializableExtra(KEY_MESSAGE_LIST);
        if (given == null) {
            FlamesManager.getInstance().getMessageDataList(this);
        } else {
            show(given);
        }
    }

    @Override
    public void onRequestAllMessage(ALLMessagePageData allMessagePageData) {
        show(allMessagePageData.getMessageList());
    }

    @Override
    public void onRequestAllMessageError() {
    }

    private void show(List<MessageData> messageList) {
        messages.clear();
        messages.addAll(messageList);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.post(recyclerView::requestFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FlamesManager.REQUEST_DETAIL && resultCode == FlamesManager.RESULT_DETAIL && data != null) {
            List<String> readIds = data.getStringArrayListExtra(MessageDetailActivity.KEY_READ);
            for (MessageData message : messages) {
                // a forced message stays unread, as the fetch shows it
                if (readIds.contains(message.getOpenid()) && !MessageData.TYPE_FORCE.equals(message.getType())) {
                    message.setIsRead(MessageData.READ_YES);
                }
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fla_item_message_list, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessageData message = messages.get(position);
            View item = holder.itemView;
            TextView title = item.findViewById(R.id.fla_item_message_list_title);
            title.setText(message.getTitle());
            title.setTextColor(MessageData.READ_YES.equals(message.getIsRead()) ? 0x80FFFFFF : 0xFFFFFFFF);
            GlideUtil.getInstance().glideLoad(MessageListActivity.this, message.getLitpic(),
                    item.findViewById(R.id.fla_item_message_list_icon), R.drawable.fla_logo_default);
            item.setOnClickListener(v -> FlamesManager.startMessageDetailActivityForResult(MessageListActivity.this, message));
        }
    }
}
