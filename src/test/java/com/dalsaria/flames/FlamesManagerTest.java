package com.dalsaria.flames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalsaria.flames.phrike.core.DownloadManager;
import com.dalsaria.flames.phrike.core.DownloadService;
import com.dalsaria.flames.phrike.db.DBController;
import com.dalsaria.flames.provider.bll.application.configuration.carpo.CarpoReceiver;
import com.dalsaria.flames.provider.bll.application.configuration.message.IFlamesMessageListener;
import com.dalsaria.flames.provider.dal.db.model.MessageHistory;
import com.dalsaria.flames.provider.dal.net.http.entity.message.ALLMessagePageData;
import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;
import com.dalsaria.flames.ui.util.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FlamesManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Before the Application starts, as its start-up talks to the servers. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandInServer.start();
    }

    @After
    public void stop() {
        DownloadManager.getInstance().unRegister();
    }

    @Test
    public void theAppsStartStartsTheDownloadServiceAndRegistersThePackageReceiver() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.broadcastReceiver instanceof CarpoReceiver
                    && wrapper.intentFilter.hasAction(Intent.ACTION_PACKAGE_ADDED);
        }
        assertTrue(registered);
    }

    @Test
    public void messageFetchFiltersForcedInstalledAppsAndMarksReadOnes() {
        DBController.getInstance().newOrUpdate(new MessageHistory("m102", "New audio books this week", "2", 1L));
        DBController.getInstance().newOrUpdate(new MessageHistory("m105", "Install the weather app", "7", 1L));

        ALLMessagePageData page = FlamesManager.getInstance().getMessageData().blockingFirst();

        List<String> ids = new ArrayList<>();
        for (MessageData message : page.getMessageList()) {
            ids.add(message.getOpenid() + ":" + message.getIsRead());
        }
        // m104 is a forced message for this app, which is installed; a forced message never shows as read
        assertEquals("[m101:null, m102:read_yes, m103:null, m105:read_no]", ids.toString());
        assertEquals(ALLMessagePageData.SWITCH_ON, page.getSwitchOn(0));
        assertEquals("com.example.market", page.getDalsariaMarket().getBaoming());
        assertTrue(((String) SPUtils.get(app, "all_message", "")).contains("m104"));
    }

    @Test
    public void failedMessageFetchReachesTheListener() throws InterruptedException {
        String host = StandInServer.host("flames.api.host");
        System.setProperty("flames.api.host", host + "/missing");
        final boolean[] failed = {false};
        try {
            FlamesManager.getInstance().getMessageDataList(new IFlamesMessageListener() {
                @Override
                public void onRequestAllMessage(ALLMessagePageData allMessagePageData) {
                }

                @Override
                public void onRequestAllMessageError() {
                    failed[0] = true;
                }
            });
            for (long end = System.currentTimeMillis() + 5000; !failed[0] && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } finally {
            System.setProperty("flames.api.host", host);
        }
        assertTrue(failed[0]);
    }
}
