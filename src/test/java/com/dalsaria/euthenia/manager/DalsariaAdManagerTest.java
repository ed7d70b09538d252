package com.dalsaria.euthenia.manager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import ad.sdk.core.module.data.cache.VideoCache;
import ad.sdk.core.module.data.db.access.DatabaseManager;
import ad.sdk.core.module.data.db.helper.AdPrefs;
import app.ad.cache.dao.TableFactory;
import app.ad.model.AdPlacement;
import app.ad.model.Advertisement;
import app.ad.listener.auth.AuthHelper;
import app.util.device.Md5Util;
import image.cache.ImageLoader;
import standin.AdHandler;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // no start-up init of the app's own beside the test's
public class DalsariaAdManagerTest {

    @Before
    public void startStandIn() throws Exception {
        StandInServer.start();
        AdHandler.REQUESTS.clear();
        DatabaseManager.instance = null;
        VideoCache.cacheReady = false;
    }

    @Test
    public void initStoresWhatGetMaterialsAnswersAndCachesItsMedia() throws Throwable {
        DalsariaAdManager.init(RuntimeEnvironment.getApplication(), "YOUR_DALSARIA_AD_APP_KEY", "YOUR_DALSARIA_AD_APP_SECRET", "standin");
        final File video = new File(VideoCache.getCachePath("df0ecc7863ad7cecda3ae8fd44f54d42"));
        await(() -> video.exists());

        TableFactory tables = TableFactory.getInstance();
        List<Long> placements = new ArrayList<>();
        for (AdPlacement placement : tables.getAdPlacementFactory().findByPosition(AdPosition.SPLASH)) {
            placements.add(placement.getPlacementId());
        }
        assertEquals(Arrays.asList(101L, 102L), placements);
        List<Long> ads = new ArrayList<>();
        for (Advertisement ad : tables.getAdvertisementFactory().queryList(null, "ad_position = ?", new String[]{"1"}, "adid")) {
            ads.add(ad.getAdIdValue());
        }
        assertEquals(Arrays.asList(11L, 12L, 15L), ads);
        assertEquals(3, tables.getEntityFactory().queryList(null, "adid in (11, 12, 15)", null, null).size());
        String host = StandInServer.host("euthenia.api.host");
        assertEquals(host + "/monitor/view?ad=11",
                tables.getMonitorFactory().queryOne(null, "placement_id = ?", new String[]{"101"}, null).getViewUrl());

        Md5Util md5 = Md5Util.getInstance();
        assertEquals("05d26f31d45c356bb0ff207792f2e03e", md5.md5Bytes(ImageLoader.getCache().getCachedBytes(host + "/media/ad.png")));
        assertEquals("b196a59f0f34901edc64249541d0ecc9", md5.md5Bytes(ImageLoader.getCache().getCachedBytes(host + "/media/cover.png")));
        assertEquals("df0ecc7863ad7cecda3ae8fd44f54d42", md5.md5File(video));
        assertEquals(1, AdHandler.received("deviceRegister.do").size());
        assertTrue(AuthHelper.isLoggedIn());
    }

    @Test
    public void anSdkSwitchAnsweredOffStopsAdLoading() throws Exception {
        DalsariaAdManager.init(RuntimeEnvironment.getApplication(), "switched-off-app", "switched-off-app-secret", "standin");
        await(() -> !AdPrefs.isSdkSwitchExpired());
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertFalse(AuthHelper.isLoggedIn());
        for (String endpoint : new String[]{"getMaterials.do", "deviceRegister.do"}) {
            for (JsonObject params : AdHandler.received(endpoint)) {
                assertFalse(endpoint, "switched-off-app".equals(params.get("appkey").getAsString()));
            }
        }
    }

    /** Idles the main looper until done, for at most 20 s. */
    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
