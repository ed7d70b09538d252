package adsdk.core.lib.ui.media.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.manager.OnAdDisplayListener;
import com.dalsaria.euthenia.provider.bll.entry.AdPosition;
import com.dalsaria.euthenia.ui.AdContainerAlign;
import com.dalsaria.euthenia.ui.style.h5.H5Activity;
import com.dalsaria.flames.FlamesManager;
import com.dalsaria.flames.phrike.core.DataChanger;
import com.dalsaria.flames.phrike.core.DownloadManager;
import com.dalsaria.flames.phrike.core.DownloadService;
import com.dalsaria.flames.phrike.db.DBController;
import com.dalsaria.flames.phrike.entity.DownloadStatus;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import ad.sdk.core.module.data.db.access.DatabaseManager;
import ad.splash.image.byte_.case_.try_.ImageAdView;
import ad.view.byte_.BaseAdContainer;
import ads.realtime.AdPreloader;
import app.ad.exit.RecommendView;
import app.ad.listener.auth.AuthHelper;
import app.ad.model.AdPlacement;
import app.callback.ThrowingSupplier;
import app.report.queue.PendingQueue;
import standin.AdHandler;
import standin.StandInServer;

/** The public ad classes on a plain activity, with the ad service stand-in's ads. */
@RunWith(RobolectricTestRunner.class)
public class AdDisplayTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    private ServiceController<DownloadService> downloads;

    /** Before the Application starts, as its start-up talks to the servers. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandInServer.start();
    }

    @Before
    public void initAgainstTheStandIn() throws Throwable {
        // a report that an earlier test queued is still on its way
        await(() -> !PendingQueue.getInstance().running);
        AdHandler.REQUESTS.clear();
        DatabaseManager.instance = null;
        // the host's start: the flames provider, and with it phrike, then the ad SDK
        ShadowStatFs.registerStats(app.getCacheDir(), 100000, 100000, 100000);
        FlamesManager.getInstance().setApplicationContext(app).setChannel("standin").setDeviceId("device-1").initProvider();
        DalsariaAdManager.init(app, "YOUR_DALSARIA_AD_APP_KEY", "YOUR_DALSARIA_AD_APP_SECRET", "standin");
        await(AuthHelper::isLoggedIn);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopDownloads() {
        if (downloads != null) {
            downloads.destroy();
        }
        DataChanger.getInstance().deleteObservers();
        DownloadManager.getInstance().unRegister();
        DownloadManager.mInstance = null;
    }

    @Test
    public void aSplashImageShowsCountsDownFinishesAndItsDisplayIsReported() throws Throwable {
        SplashImageVideoAd ad = open(new SplashImageVideoAd(activity, AdPosition.SPLASH, new AdPreloader()));
        ImageAdView view = (ImageAdView) ad.viewRef.get();
        assertSame(content(), view.getParent());
        assertNotNull(((BitmapDrawable) view.getAdImageView().getDrawable()).getBitmap());
        assertEquals(5, ad.ad.getStatus());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, ad.ad.getStatus());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("fetch", "displaying", "finished"), events);
        assertEquals(0, content().getChildCount());
        await(() -> !AdHandler.received("transmitResult.do").isEmpty());
        String report = AdHandler.received("transmitResult.do").get(0).getAsJsonArray("adids").get(0).toString();
        assertTrue(report, report.contains("\"adid\":11") && report.contains("\"istriggered\":0"));
    }

    @Test
    public void theImageCacheThatAnAdFillsIsClosedToOtherApps() throws Throwable {
        open(new SplashImageVideoAd(activity, AdPosition.SPLASH, new AdPreloader()));
        File images = new File(app.getCacheDir(), "images");
        assertTrue(images.isDirectory());
        assertFalse(Files.getPosixFilePermissions(images.toPath()).contains(PosixFilePermission.OTHERS_WRITE));
    }

    @Test
    public void aDisplayReportThatTheServerAnsweredIsNotSentAgain() throws Throwable {
        open(new SplashImageVideoAd(activity, AdPosition.SPLASH, new AdPreloader()));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        // once the report is answered, the splash placements are fetched again
        await(() -> AdHandler.REQUESTS.stream().map(request -> request.path).collect(Collectors.joining(" "))
                .matches(".*transmitResult\\.do.*getMaterials\\.do.*"));
        await(() -> !PendingQueue.getInstance().running);
        assertEquals(1, AdHandler.received("transmitResult.do").size());
    }

    @Test
    public void aSplashShownAsOftenAsItsDailyCapAllowsIsNotPreloadedForTheNextStart() throws Throwable {
        // at each start the splash shows an ad of the placements preloaded; 105's opens in 2100, 101's may show twice a day
        for (int start = 0; start < 2; start++) {
            await(() -> preloadSplash().equals(Arrays.asList(101L, 102L)));
            open(new SplashImageVideoAd(activity, AdPosition.SPLASH, new AdPreloader()));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
            events.clear();
        }
        await(() -> preloadSplash().equals(Arrays.asList(102L)));
    }

    @Test
    public void backSkipsTheSplashOnlyOnceItsSkipTimeHasPassed() throws Throwable {
        SplashImageVideoAd ad = open(new SplashImageVideoAd(activity, AdPosition.SPLASH, new AdPreloader()));
        assertTrue(ad.viewRef.get().hasFocus());
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(Arrays.asList("fetch", "displaying"), events);
        assertFalse(activity.isFinishing());

        // 5 seconds, skippable after 3
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(Arrays.asList("fetch", "displaying", "skipped"), events);
        assertEquals(0, content().getChildCount());
    }

    @Test
    public void okOnAnAdWithAnH5UrlOpensH5ActivityOnThatUrlAndReportsTheClick() throws Throwable {
        open(new SplashImageVideoAd(activity, AdPosition.SPLASH, new AdPreloader()));
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(Arrays.asList("fetch", "displaying", "triggered"), events);

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        assertEquals(StandInServer.host("euthenia.api.host") + "/h5/ad11.html", shadowOf(h5.webView).getLastLoadedUrl());
        await(() -> !AdHandler.received("doClick.do").isEmpty());
        assertEquals("11", AdHandler.received("doClick.do").get(0).get("adid").getAsString());
    }

    @Test
    public void aCornerFloatSitsWhereItsAlignmentSays() throws Throwable {
        RelativeLayout parent = new RelativeLayout(activity);
        activity.setContentView(parent);
        VideoFloatAd ad = new VideoFloatAd(activity, AdPosition.VIDEO_FLOAT, new AdPreloader());
        ad.setParentView(parent);
        ad.setAdContainerAlign(AdContainerAlign.LEFT_TOP);
        open(ad);
        shadowOf(getMainLooper()).idle();

        View view = ad.viewRef.get();
        assertSame(parent, view.getParent());
        // the stand-in's GIF is 32x18, under the half-screen cap
        assertEquals(Arrays.asList(0, 0, 32, 18), Arrays.asList(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight()));
    }

    @Test
    public void theExitAdShowsItsSixAppsAndAClickDownloadsOneThroughPhrike() throws Throwable {
        downloads = Robolectric.buildService(DownloadService.class).create();
        SplashAd ad = open(new SplashAd(activity, AdPosition.AD_EXIT, new AdPreloader()));
        RecommendView view = (RecommendView) ad.viewRef.get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertSame(ShadowDialog.getLatestDialog().getWindow().getDecorView(), view.getRootView());
        for (int i = 0; i < 6; i++) {
            assertEquals("App " + (i + 1), view.itemViews.get(i).statusView.getText().toString());
        }

        view.itemViews.get(0).performClick();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            downloads.withIntent(intent).startCommand(0, 0);
        }
        await(() -> DBController.getInstance().findState("standin-1") == DownloadStatus.completed);
        File apk = new File(DBController.getInstance().queryById("standin-1").filePath);
        assertEquals("b46cfa8f8d3cf2fc7fbbff67b1b53c37", MD5Util.getFileMd5(apk));
        shadowOf(getMainLooper()).idle();
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    private <A extends BaseAdContainer<?, ?>> A open(A ad) throws Throwable {
        ad.setOnAdDisplayListener(new OnAdDisplayListener() {
            public void onFetch() { events.add("fetch"); }
            public void onDisplaying() { events.add("displaying"); }
            public void onTriggered() { events.add("triggered"); }
            public void onFinished() { events.add("finished"); }
            public void onSkipped() { events.add("skipped"); }
            public void onTerminated() { events.add("terminated"); }
            public void onFailed(Throwable throwable) { events.add("failed " + throwable); }
            public void onClosed() { events.add("closed"); }
        });
        ad.open();
        await(() -> events.size() >= 2);
        assertEquals(Arrays.asList("fetch", "displaying"), events);
        return ad;
    }

    /** The splash placements that a start's preload finds. */
    private static List<Long> preloadSplash() throws Throwable {
        List<Long> ids = new CopyOnWriteArrayList<>();
        boolean[] done = {false};
        AdPreloader.preloadSplashAds(ads -> {
            for (AdPlacement ad : ads == null ? new ArrayList<AdPlacement>() : ads) {
                ids.add(ad.getPlacementId());
            }
            done[0] = true;
        });
        await(() -> done[0]);
        return ids;
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private void press(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(getMainLooper()).idle();
    }

    private static void await(ThrowingSupplier<Boolean> done) throws Throwable {
        long end = System.currentTimeMillis() + 20000;
        while (!done.get()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
