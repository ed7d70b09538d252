package com.dalsaria.flames.phrike.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalsaria.flames.FlamesManager;
import com.dalsaria.flames.phrike.db.DBController;
import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.phrike.entity.DownloadStatus;
import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;
import com.zalratec.provider.dal.util.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.MessageHandler;
import standin.StandInServer;

/** Downloads of the stand-in's APK, with the test delivering DownloadManager's intents to the service. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<DownloadService> service;
    private DownloadEntry entry;

    /** Before the Application starts, as its start-up talks to the servers. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandInServer.start();
    }

    @Before
    public void start() throws Exception {
        ShadowStatFs.registerStats(app.getCacheDir(), 100000, 100000, 100000);
        service = Robolectric.buildService(DownloadService.class).create();
        deliver();
        MessageData app = null;
        for (MessageData message : FlamesManager.getInstance().getMessageData().blockingFirst().getMessageList()) {
            if (MessageData.TYPE_APP.equals(message.getType())) {
                app = message;
            }
        }
        entry = new DownloadEntry(app.getAppid(), app.getDownload_url(), app.getBaoming(), app.getMd5v(),
                Integer.parseInt(app.getContent_length()), app.getDownload_reurl(), app.getDownload_reurl2(),
                app.getAppname(), app.getLitpic(), app.getAppver(), app.getAppcode());
        DownloadManager.getInstance().delete(entry);
        deliver();
        MessageHandler.LOG.clear();
    }

    @After
    public void stop() {
        service.destroy();
        DownloadManager.getInstance().unRegister();
        DownloadManager.mInstance = null; // a fresh manager, whose operation throttle does not drop the next add
    }

    @Test
    public void pausedDownloadResumesFromWhereItStopped() throws InterruptedException {
        DownloadManager.getInstance().add(entry);
        deliver();
        until(() -> DBController.getInstance().queryById(entry.id).currentLength > 0);
        Thread.sleep(450);
        DownloadManager.getInstance().pause(entry);
        deliver();
        until(() -> DBController.getInstance().findState(entry.id) == DownloadStatus.paused);
        int stoppedAt = DBController.getInstance().queryById(entry.id).currentLength;
        assertTrue(stoppedAt < entry.totalLength);

        Thread.sleep(450);
        DownloadManager.getInstance().resume(entry);
        deliver();
        until(() -> DBController.getInstance().findState(entry.id) == DownloadStatus.completed);
        assertTrue(logged("GET /files/app.apk", "bytes=" + (stoppedAt - 1) + "-"));
        assertEquals(entry.md5v, MD5Util.getFileMd5(new File(DBController.getInstance().queryById(entry.id).filePath)));
        assertFalse("a pause is no error", logged("POST /mdata/errtj", "status=3"));
    }

    @Test
    public void downloadsBeyondTheLimitWaitTheirTurn() {
        DownloadEntry second = new DownloadEntry("second", entry.url1 + "?copy=2", entry.packName, entry.md5v,
                entry.totalLength, null, null, entry.title, entry.icon, entry.versionName, entry.versionCode);
        DownloadManager.getInstance().addall(Arrays.asList(entry, second));
        deliver();
        assertEquals(DownloadStatus.waiting, DBController.getInstance().findState(second.id));
        until(() -> DBController.getInstance().findState(second.id) == DownloadStatus.completed);
        assertEquals(DownloadStatus.completed, DBController.getInstance().findState(entry.id));
        File file = new File(DBController.getInstance().queryById(second.id).filePath);
        DownloadManager.getInstance().delete(second);
        deliver();
        assertEquals(null, DBController.getInstance().queryById(second.id));
        assertFalse(file.exists());
    }

    @Test
    public void downloadThatKeepsFailingIsReportedAsError() {
        entry.url1 = entry.url2 = entry.url3 = entry.url1.replace("app.apk", "missing.apk");
        DownloadManager.getInstance().add(entry);
        deliver();
        until(() -> logged("POST /mdata/errtj", "content=onPhrikeError"));
        assertEquals(DownloadStatus.paused, DBController.getInstance().findState(entry.id));
    }

    @Test
    public void aFileOfAnotherSizeThanStatedFromTheLastMirrorIsNotCompletedWithoutAnMd5() {
        entry.url3 = entry.url1;
        entry.url1 = entry.url2 = entry.url1.replace("app.apk", "missing.apk");
        entry.md5v = null;
        entry.totalLength++;
        DownloadManager.getInstance().add(entry);
        deliver();
        until(() -> logged("POST /mdata/errtj", "content=onPhrikeError"));
        assertEquals(DownloadStatus.paused, DBController.getInstance().findState(entry.id));
    }

    private void deliver() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            service.withIntent(intent).startCommand(0, 0);
        }
    }

    private static boolean logged(String request, String part) {
        for (String line : MessageHandler.LOG) {
            if (line.startsWith(request) && line.contains(part)) {
                return true;
            }
        }
        return false;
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
