package com.dalsaria.flames.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaria.flames.FlamesManager;
import com.dalsaria.flames.R;
import com.dalsaria.flames.phrike.core.DownloadManager;
import com.dalsaria.flames.phrike.core.DownloadService;
import com.dalsaria.flames.phrike.db.DBController;
import com.dalsaria.flames.provider.dal.db.model.MessageHistory;
import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;
import com.dalsaria.flames.ui.base.adapter.BaseViewPagerAdapter;
import com.dalsaria.flames.ui.base.view.FlaViewPager;
import com.dalsaria.flames.ui.detail.view.FlaPureColorRoundRectProgressBar;
import com.dalsaria.flames.ui.util.SPUtils;
import com.dalsaria.xlog.XLog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The detail screen on the stand-in's messages (m101 app, m102 picture, m103 market, m105 forced app). */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<DownloadService> service;
    private List<MessageData> messages;
    private ActivityController<MessageDetailActivity> controller;
    private Activity activity;
    private FlaViewPager pager;

    /** Before the Application starts, as its start-up talks to the servers. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandInServer.start();
    }

    @Before
    public void start() throws Exception {
        XLog.initialize(null);
        ShadowStatFs.registerStats(app.getCacheDir(), 100000, 100000, 100000);
        FlamesManager.getInstance().setApplicationContext(app).setChannel("test").setDeviceId("device-1").initProvider();
        service = Robolectric.buildService(DownloadService.class).create();
        deliver();
        messages = FlamesManager.getInstance().getMessageData().blockingFirst().getMessageList();
        DownloadManager.getInstance().delete("101");
        deliver();
        forgetReadMessages();
    }

    @After
    public void stop() {
        forgetReadMessages();
        service.destroy();
        DownloadManager.getInstance().unRegister();
        DownloadManager.mInstance = null;
    }

    @Test
    public void appMessageDownloadsThroughPhrikeIsInstalledThenOpenedAndIsRecordedRead() {
        open(0);
        ViewGroup page = page();
        assertEquals("Chess Master is here", text(page, R.id.fla_item_message_detail_content_Title));
        assertEquals("Play chess on the big screen with friends.", text(page, R.id.fla_item_message_detail_content));
        FlaPureColorRoundRectProgressBar button = page.findViewById(R.id.fla_item_message_detail_download_button);
        assertTrue(button.isShown() && button.hasFocus());
        assertEquals("Download", button.getText());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        deliver();
        List<String> shown = new ArrayList<>();
        until(() -> shown.add(button.getText()) && "Install".equals(button.getText()));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("\\d+\\.\\d\\d%")));

        button.performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.pridatra.reader.flames.fileprovider", install.getData().getAuthority());

        PackageInfo chess = new PackageInfo();
        chess.packageName = "com.example.chess";
        chess.versionCode = 1;
        shadowOf(app.getPackageManager()).installPackage(chess);
        ComponentName launcher = new ComponentName("com.example.chess", "com.example.chess.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        controller.pause().stop().restart().start().resume();
        assertEquals("installed, so the button opens it", "Open", button.getText());
        button.performClick();
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());

        List<String> read = new ArrayList<>();
        for (MessageHistory history : DBController.getInstance().queryAllMessageHistory()) {
            read.add(history.id);
        }
        assertEquals("[m101]", read.toString());
        assertEquals(FlamesManager.RESULT_DETAIL, shadowOf(activity).getResultCode());
        assertEquals("[m101]", shadowOf(activity).getResultIntent().getStringArrayListExtra(MessageDetailActivity.KEY_READ).toString());
    }

    @Test
    public void arrowsAndDpadTurnThePagesEachRecordedRead() {
        open(1);
        assertEquals(messages.size(), ((BaseViewPagerAdapter) pager.getAdapter()).getCount());
        assertEquals(1, pager.getCurrentItem());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("More apps in the market", text(page(), R.id.fla_item_message_detail_content_Title));
        activity.findViewById(R.id.fla_view_last_next_show_last_iv).performClick();
        activity.findViewById(R.id.fla_view_last_next_show_last_iv).performClick();
        assertEquals(0, pager.getCurrentItem());
        activity.findViewById(R.id.fla_view_last_next_show_last_iv).performClick();
        assertEquals("no page before the first", 0, pager.getCurrentItem());
        activity.findViewById(R.id.fla_view_last_next_show_next_iv).performClick();
        assertEquals(1, pager.getCurrentItem());
        until(() -> new TreeSet<>(shadowOf(activity).getResultIntent().getStringArrayListExtra(MessageDetailActivity.KEY_READ))
                .toString().equals("[m101, m102, m103]"));
    }

    @Test
    public void aListHandedInShowsBeforeAnyMessagesWereFetched() {
        SPUtils.put(app, "all_message", "");
        FlamesManager.startMessageDetailActivity(app, messages.get(1), messages);
        open(shadowOf(app).getNextStartedActivity());
        assertEquals(messages.size(), ((BaseViewPagerAdapter) pager.getAdapter()).getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    private void open(int index) {
        open(new Intent(app, MessageDetailActivity.class).putExtra(MessageDetailActivity.KEY_MESSAGE, messages.get(index)));
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.fla_activity_message_detail_pager);
        until(() -> pager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private ViewGroup page() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (ViewGroup) ((BaseViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The store outlives a test. */
    public static void forgetReadMessages() {
        for (MessageHistory history : DBController.getInstance().queryAllMessageHistory()) {
            DBController.getInstance().delete(history);
        }
    }

    private void deliver() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            service.withIntent(intent).startCommand(0, 0);
        }
    }

    private static void until(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
