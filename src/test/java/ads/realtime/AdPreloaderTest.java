package ads.realtime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.provider.bll.entry.AdPosition;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import app.callback.ThrowingSupplier;

import ad.sdk.core.module.data.db.access.DatabaseManager;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import ad.sdk.core.provider.display.state.AdDisplayStatus;
import app.ad.cache.dao.TableFactory;
import app.ad.model.AdPlacement;
import app.ad.model.FreqControl;
import app.report.queue.PendingQueue;
import app.task.SafeCallback;
import standin.AdHandler;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdPreloaderTest {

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
        DalsariaAdManager.init(RuntimeEnvironment.getApplication(), "YOUR_DALSARIA_AD_APP_KEY", "YOUR_DALSARIA_AD_APP_SECRET", "standin");
        await(() -> splashPlacements().size() == 2);
    }

    @Test
    public void aStoredAdIsFoundInsideItsTimeWindowUnderItsCapsAndADisplayCounts() throws Throwable {
        // placement 105's ad opens in 2100; 101's ad may show twice a day
        assertEquals(Arrays.asList(101L, 102L), splashPlacements());
        // as at a later start: the splash load asks for the stored placements that the preload found
        final boolean[] preloaded = {false};
        AdPreloader.preloadSplashAds(ads -> preloaded[0] = ads != null && !ads.isEmpty());
        await(() -> preloaded[0]);
        AdPlacement placement = load(AdPosition.SPLASH);

        new AdPreloader().notifyState(holder(placement), false);
        FreqControl counts = TableFactory.getInstance().getFreqControlFactory().queryOne(null, "adid = ?", new String[]{"11"}, null);
        assertEquals(Integer.valueOf(1), counts.getDailyFreqCount());
        assertNull(counts.getTotalFreqCount());
        assertEquals(Arrays.asList(101L, 102L), splashPlacements());

        new AdPreloader().notifyState(holder(placement), false);
        assertEquals(Arrays.asList(102L), splashPlacements());
    }

    @Test
    public void aDisplayReportGoesOutAsTransmitResultAndLeavesTheQueue() throws Throwable {
        new AdPreloader().notifyState(holder(load(AdPosition.SPLASH)), false);
        await(() -> !AdHandler.received("transmitResult.do").isEmpty() && !AdHandler.received("/monitor/view").isEmpty()
                && PendingQueue.getInstance().isEmpty() && storedRequests() == 0);

        JsonObject report = AdHandler.received("transmitResult.do").get(0).getAsJsonArray("adids").get(0).getAsJsonObject();
        assertEquals(11, report.get("adid").getAsInt());
        assertEquals("sign-11", report.get("adsign").getAsString());
        assertEquals(0, report.get("istriggered").getAsInt());
        assertEquals(1, report.get("adfrom").getAsInt());
        assertEquals(2, report.get("dailyfreq").getAsInt());
        assertEquals(0, report.get("totalfreq").getAsInt());
        assertEquals(1, report.get("freqtype").getAsInt());
    }

    @Test
    public void aClickReachesDoClick() throws Throwable {
        new AdPreloader().notifyState(holder(load(AdPosition.SPLASH)), true);
        await(() -> !AdHandler.received("doClick.do").isEmpty() && !AdHandler.received("/monitor/click").isEmpty()
                && storedRequests() == 0);

        assertEquals("11", AdHandler.received("doClick.do").get(0).get("adid").getAsString());
    }

    private static AdMediaHolder<AdPlacement> holder(AdPlacement placement) {
        AdMediaHolder<AdPlacement> holder = new AdMediaHolder<>(placement);
        holder.setAdInfo(new AdDisplayStatus());
        return holder;
    }

    /** The ad that the service reveals for the position now. */
    private static AdPlacement load(AdPosition position) throws Throwable {
        final AdPlacement[] loaded = new AdPlacement[1];
        new AdPreloader().loadAd(position, new SafeCallback<AdPlacement>() {
            @Override
            public void handleSuccess(AdPlacement placement) {
                loaded[0] = placement;
            }

            @Override
            public void handleError(Throwable t) {
            }
        });
        await(() -> loaded[0] != null);
        return loaded[0];
    }

    private static List<Long> splashPlacements() throws Throwable {
        List<Long> ids = new ArrayList<>();
        for (AdPlacement placement : TableFactory.getInstance().getAdPlacementFactory().findByPosition(AdPosition.SPLASH)) {
            ids.add(placement.getPlacementId());
        }
        return ids;
    }

    private static int storedRequests() throws Throwable {
        return TableFactory.getInstance().getPlacementFactory().queryList(null, null, null, null).size();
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
