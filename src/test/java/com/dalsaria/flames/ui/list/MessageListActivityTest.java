package com.dalsaria.flames.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalsaria.flames.FlamesManager;
import com.dalsaria.flames.R;
import com.dalsaria.flames.phrike.core.DownloadManager;
import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;
import com.dalsaria.flames.ui.detail.MessageDetailActivity;
import com.dalsaria.flames.ui.detail.MessageDetailActivityTest;
import com.dalsaria.xlog.XLog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        DownloadManager.getInstance().unRegister();
    }

    /** Before the Application starts, as its start-up talks to the servers. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandInServer.start();
    }

    @Test
    public void listShowsTheFetchedMessagesAndOpensTheClickedOneWhoseReadMarkComesBack() throws Exception {
        XLog.initialize(null);
        FlamesManager.getInstance().setApplicationContext(app).setChannel("test").setDeviceId("device-1").initProvider();
        MessageDetailActivityTest.forgetReadMessages();
        FlamesManager.startMessageListActivity(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(MessageListActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.fla_activity_message_list_rv);
        for (long end = System.currentTimeMillis() + 5000; list.getChildCount() == 0; Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("Chess Master is here", "New audio books this week", "More apps in the market",
                "Install the weather app"), titles(list));
        assertTrue(list.getChildAt(0).hasFocus());

        list.getChildAt(1).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FlamesManager.REQUEST_DETAIL, detail.requestCode);
        assertEquals("m102", ((MessageData) detail.intent.getSerializableExtra(MessageDetailActivity.KEY_MESSAGE)).getOpenid());

        TextView title = list.getChildAt(1).findViewById(R.id.fla_item_message_list_title);
        assertEquals(0xFFFFFFFF, title.getCurrentTextColor());
        shadowOf(activity).receiveResult(detail.intent, FlamesManager.RESULT_DETAIL,
                new Intent().putStringArrayListExtra(MessageDetailActivity.KEY_READ, new ArrayList<>(Arrays.asList("m102", "m105"))));
        shadowOf(Looper.getMainLooper()).idle();
        title = list.getChildAt(1).findViewById(R.id.fla_item_message_list_title);
        assertEquals("read", 0x80FFFFFF, title.getCurrentTextColor());
        title = list.getChildAt(3).findViewById(R.id.fla_item_message_list_title);
        assertEquals("a forced message stays unread", 0xFFFFFFFF, title.getCurrentTextColor());
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.fla_item_message_list_title)).getText().toString());
        }
        return titles;
    }
}
