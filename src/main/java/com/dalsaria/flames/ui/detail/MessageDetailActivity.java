package com.dalsaria.flames.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalsaria.flames.FlamesManager;
import com.dalsaria.flames.R;
import com.dalsaria.flames.phrike.core.DataChanger;
import com.dalsaria.flames.phrike.core.DataWatcher;
import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.provider.bll.interactor.comb.appcomb.AppDownloadComb;
import com.dalsaria.flames.provider.bll.interactor.comb.message.MessageDataComb;
import com.dalsaria.flames.provider.dal.net.http.entity.market.DalsariaMarket;
import com.dalsaria.flames.provider.dal.net.http.entity.message.ALLMessagePageData;
import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;
import com.dalsaria.flames.ui.base.adapter.BaseViewPagerAdapter;
import com.dalsaria.flames.ui.base.view.FlaImageView;
import com.dalsaria.flames.ui.base.view.FlaViewPager;
import com.dalsaria.flames.ui.detail.view.LastAndNextView;
import com.dalsaria.flames.ui.detail.view.MessageDetailItemView;
import com.dalsaria.flames.ui.util.AxisUtil;
import com.dalsaria.flames.ui.util.GlideUtil;
import com.dalsaria.xlog.XLog;
import com.zalratec.provider.dal.util.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The message detail screen, started with a message and, optionally, the list it is paged in (else the
 * messages last fetched). One page a message: its picture under a MessageDetailItemView; D-pad left/right or
 * the LastAndNextView arrows turn the page, centre clicks the focused button. A shown message is recorded as
 * read, and the read ones are handed back with FlamesManager.RESULT_DETAIL.
 */
public class MessageDetailActivity extends Activity implements MessageDetailContract.IMessageDetailViewer,
        LastAndNextView.OnLastAndNextViewListener {
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_MESSAGE_LIST = "key_message_list";
    public static final String KEY_READ = "key_read";
    private static final String TAG = MessageDetailActivity.class.getSimpleName();

    private MessageDetailPresenter presenter;
    private FlaViewPager viewPager;
    private LastAndNextView lastAndNextView;
    private List<MessageData> messages;
    private DalsariaMarket dalsariaMarket;
    private MessageDetailItemView[] items;
    private AppDownloadComb[] combs;
    private final ArrayList<String> readIds = new ArrayList<>();
    private final DataWatcher dataWatcher = new DataWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            for (int i = 0; combs != null && i < combs.length; i++) {
                if (combs[i] != null && combs[i].getAppEntity() != null && TextUtil.isEquals(combs[i].getAppEntity().id, entry.id)) {
                    combs[i].setAppEntity(entry);
                    items[i].setAppDownStatus(messages.get(i).getType(), combs[i]);
                }
            }
        }
    };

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fla_activity_message_detail);
        viewPager = findViewById(R.id.fla_activity_message_detail_pager);
        lastAndNextView = findViewById(R.id.fla_activity_message_detail_last_next);
        lastAndNextView.setListener(this);
        lastAndNextView.timerHide();
        DataChanger.getInstance().addObserver(dataWatcher);
        presenter = new MessageDetailPresenter(this);
        presenter.requestLocalMessageData();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRequestLocalMessageData(ALLMessagePageData allMessagePageData) {
        List<MessageData> given = (List<MessageData>) getIntent().getSerializableExtra(KEY_MESSAGE_LIST);
        MessageData shown = (MessageData) getIntent().getSerializableExtra(KEY_MESSAGE);
        messages = given != null ? given : allMessagePageData.getMessageList();
        dalsariaMarket = allMessagePageData.getDalsariaMarket();
        items = new MessageDetailItemView[messages.size()];
        combs = new AppDownloadComb[messages.size()];
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter();
        int current = 0;
        for (int i = 0; i < messages.size(); i++) {
            adapter.addView(page(i));
            if (shown != null && TextUtil.isEquals(shown.getOpenid(), messages.get(i).getOpenid())) {
                current = i;
            }
        }
        bindAppStatus();
        viewPager.setPagerAdapter(adapter);
        if (!messages.isEmpty()) {
            viewPager.setCurrentItem(current, false);
            select(current);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private View page(int position) {
        MessageData message = messages.get(position);
        FrameLayout page = new FrameLayout(this);
        FlaImageView picture = new FlaImageView(this);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.getInstance().glideLoad(this, message.getPic(), picture, R.drawable.fla_logo_default);
        page.addView(picture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MessageDetailItemView item = new MessageDetailItemView(this);
        item.setIcon(message.getLitpic());
        item.setContentTitle(message.getTitle());
        item.setContentTxt(message.getDetails());
        item.setListener(new MessageDetailItemView.OnMessageDetailItemViewListener() {
            @Override
            public void onDownloadClick() {
                presenter.operateApp(new MessageDataComb(message, combs[position]));
            }

            @Override
            public void onDetailClick() {
                presenter.operateApp(new MessageDataComb(message, combs[position]));
            }
        });
        page.addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AxisUtil.scaleY(320), Gravity.BOTTOM));
        items[position] = item;
        return page;
    }

    /**
     * Each app message's download state, asked again on each return (an install may have happened meanwhile).
     */
    private void bindAppStatus() {
        for (int i = 0; i < combs.length; i++) {
            try {
                combs[i] = presenter.requestFormatDownloadComb(messages.get(i), dalsariaMarket);
            } catch (Exception e) {
                XLog.e(TAG, e);
                combs[i] = null;
            }
            if (combs[i] != null) {
                items[i].setAppDownStatus(messages.get(i).getType(), combs[i]);
            }
        }
    }

    private void showButtons(int position) {
        items[position].showTypeView(combs[position] == null ? null : messages.get(position).getType(), combs[position]);
    }

    private void select(int position) {
        showButtons(position);
        presenter.saveMessageHistory(messages.get(position));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (combs != null && combs.length > 0) {
            bindAppStatus();
            showButtons(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onDestroy() {
        DataChanger.getInstance().deleteObserver(dataWatcher);
        super.onDestroy();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void onSaveMessageHistory(MessageData messageData, boolean success) {
        if (success && !readIds.contains(messageData.getOpenid())) {
            readIds.add(messageData.getOpenid());
            setResult(FlamesManager.RESULT_DETAIL, new Intent().putStringArrayListExtra(KEY_READ, readIds));
        }
    }

    @Override
    public void onUserInteraction() {
        lastAndNextView.show();
        lastAndNextView.timerHide();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // FlaViewPager passes no key on to its pages, so the screen handles them
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            turn(keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
            return true;
        }
        View focused = getWindow().getDecorView().findFocus();
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && focused != null) {
            return focused.performClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLastClick(View view) {
        turn(-1);
    }

    @Override
    public void onNextClick(View view) {
        turn(1);
    }

    private void turn(int step) {
        int target = viewPager.getCurrentItem() + step;
        if (items != null && target >= 0 && target < items.length) {
            viewPager.setCurrentItem(target);
        }
    }
}
