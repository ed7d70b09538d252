/*
 * Picks an ad to show for a position by combining locally stored placements with a server's
 * real-time check, refreshes the local store from the server, and reports displays and clicks.
 * loadAd reads stored placements on the DB executor through fetchCachedAds, or for SPLASH takes
 * the static list filled earlier by preloadSplashAds. validateAvailableAds then sends their ids to
 * the real-time endpoint and returns the ad the server picks. A failed check triggers
 * requestAdvertisementAndStorage, which writes placements, ads, monitors, frequency rules and
 * media into the DAOs and caches. notifyState turns a shown or triggered ad into a TransmitRequest
 * and monitor entries placed on the report queues.
 */
package ads.realtime;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import ad.exception.AdException;
import app.ad.core.AdInitializer;
import app.ad.transmit.TransmitRequestSender;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import ad.sdk.core.module.data.cache.VideoCache;
import app.db.dao.AdPositionDao;
import app.db.dao.BatchDao;
import app.db.dao.ColumnDao;
import app.db.dao.CounterDao;
import app.db.dao.KeyLoaderDao;
import app.db.dao.LongKeyDao;
import app.ad.cache.dao.TableFactory;
import app.db.cursor.CursorReader;
import app.ad.model.AdContent;
import app.ad.model.AdPlacement;
import app.ad.model.Advertisement;
import app.ad.model.AppInfo;
import app.ad.model.FreqControl;
import app.ad.model.MediaType;
import app.ad.model.Monitor;
import app.ad.model.MonitorCache;
import app.ad.model.TransmitRequest;
import ad.sdk.core.module.data.db.helper.AdPrefs;
import app.api.ApiUrls;
import app.ad.sdk.core.module.net.http.support.MacroReplacer;
import app.report.queue.ActionQueue;
import app.report.queue.PendingQueue;
import app.report.queue.TriggeredQueue;
import app.http.request.RequestCallback;
import app.http.request.RequestFactory;
import ad.response.AdPlacementResponse;
import ad.response.AdResponse;
import ad.response.PackageNameResponse;
import app.task.SafeCallback;
import app.util.device.CollectionUtils;
import app.util.device.Md5Util;
import app.callback.Transformer;
import image.cache.ImageLoader;
import image.download.Downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each instance holds its own DAOs, validation flag and timer, while cachedAds and lastRequestTime
 * are static and shared by all instances.
 */
public class AdPreloader extends AdInitializer implements AdPositionLoader {
    public static final String TAG = "if";

    public RequestFactory httpClient;
    /**
     * Cleared by each loadAd and set by the first validation. Of the stored-ads callback and the
     * one-second timer, whichever reaches validateAvailableAds first sends the request, and the
     * later one is ignored.
     */
    public boolean isValidating;
    public AdPositionDao placementDao;
    public CounterDao advertisementDao;
    public LongKeyDao freqControlDao;
    public KeyLoaderDao monitorDao;
    public BatchDao appIconDao;
    public ColumnDao adContentDao;
    /**
     * Timer and task of the most recent non-SPLASH loadAd; the task nulls both fields after it
     * runs.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * SPLASH placements loaded ahead of time by preloadSplashAds. SPLASH loadAd validates this
     * list directly instead of reading the DB, so it sees null until a preload succeeds, or after
     * clearCachedAds.
     */
    public static List<AdPlacement> cachedAds;
    /**
     * Time of the last real-time request started by any instance, used for the 100 ms throttle; it
     * is set when the request is started, not when it finishes.
     */
    public static long lastRequestTime;

    /**
     * Wires each DAO field to its table from the TableFactory singleton.
     */
    public AdPreloader() {
        httpClient = new RequestFactory();
        placementDao = TableFactory.getInstance().getAdPlacementFactory();
        advertisementDao = TableFactory.getInstance().getAdvertisementFactory();
        freqControlDao = TableFactory.getInstance().getFreqControlFactory();
        monitorDao = TableFactory.getInstance().getMonitorFactory();
        adContentDao = TableFactory.getInstance().getEntityFactory();
        appIconDao = TableFactory.getInstance().getBatchFactory();
    }

    /**
     * Sets only the HTTP client, so every DAO field stays null in instances made this way.
     */
    @VisibleForTesting
    public AdPreloader(RequestFactory cacheableApiClient) {
        this.httpClient = cacheableApiClient;
    }

    /**
     * Resets isValidating so this call can send one real-time request. SPLASH skips both the DB
     * read and the timer; other positions race the DB read against a one-second timer.
     */
    @Override
    public void loadAd(final AdPosition position, @NonNull final SafeCallback<AdPlacement> callback) {
        isValidating = false;

        if (position == AdPosition.SPLASH) {
            validateAvailableAds(position, cachedAds, callback);
        } else {
            fetchCachedAds(position, new SafeCallback<List<AdPlacement>>() {
                @Override
                public void handleSuccess(List<AdPlacement> cachedAds) {
                    AdPreloader.this.validateAvailableAds(position, cachedAds, callback);
                }

                @Override
                public void handleError(Throwable throwable) {
                    // A failed DB read still validates, just with no stored ids.
                    AdPreloader.this.validateAvailableAds(position, null, callback);
                }
            });

            // After one second, validate without the cached ads and stop the timer
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // Runs on the Timer thread; if the DB callback already started validation,
                        // this call does nothing because isValidating is set.
                        AdPreloader.this.validateAvailableAds(position, null, callback);
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        // A cancelled java.util.Timer cannot schedule again, so nulling the fields
                        // lets a later loadAd create a fresh one.
                        timerTask = null;
                        timer = null;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            };
            timer = new Timer();
            timer.schedule(timerTask, 1000);
        }
    }

    /**
     * Reads stored placements for a position on the DB executor, hands one list to the callback,
     * then sweeps expired ads. Placements whose advertisement has adFrom 0 take priority: with A
     * (adFrom 0) and B (adFrom 1) stored, the callback gets [A]; with only B it gets [B]; with
     * nothing stored it gets the DAO result unchanged.
     */
    private void fetchCachedAds(final AdPosition position, @NonNull final SafeCallback<List<AdPlacement>> callback) {
        runOnDbExecutor(new Runnable() {
            @Override
            public void run() {
                try {
                    List<AdPlacement> cachedAdItems = placementDao.findByPosition(position);
                    List<AdPlacement> toBeReloadAds = new ArrayList<>();

                    if (cachedAdItems != null) {
                        if (position == AdPosition.SPLASH) {
                            // For SPLASH, video placements whose file is absent or empty are
                            // dropped before the choice, so splash validation is offered only
                            // videos already on disk.
                            List<AdPlacement> adPlacementToBeRemove = findMissingVideoAds(cachedAdItems);
                            cachedAdItems.removeAll(adPlacementToBeRemove);
                        }

                        for (AdPlacement adItem : cachedAdItems) {
                            Advertisement advertisement = advertisementDao.queryOne(null, "adid = ?", new String[]{String.valueOf(adItem.getAdId())}, null);
                            // adFrom is compared only when non-null; a null adFrom leaves the
                            // placement out of the priority list.
                            if (advertisement.getAdFrom() != null && advertisement.getAdFrom().intValue() == 0) {
                                toBeReloadAds.add(adItem);
                            }
                        }
                    }
                    callback.onSuccess(toBeReloadAds.size() > 0 ? toBeReloadAds : cachedAdItems);

                    // The expiry sweep runs after the callback, so the list handed out can still
                    // contain ads that have just closed; close_date is compared with the current
                    // time in milliseconds.
                    List<Advertisement> outdatedPlacements = advertisementDao.queryList(null, "close_date < " + System.currentTimeMillis(), null, null);
                    for (Advertisement advertisement : outdatedPlacements) {
                        // Monitor and frequency records keyed by each expired ad's id are
                        // refreshed before the advertisement table is cleared.
                        monitorDao.refreshByKey(advertisement.getAdIdValue());
                        freqControlDao.refreshById(advertisement.getAdIdValue());
                    }
                    // clearAll drops the advertisements whose close date has passed. The table is
                    // refilled when a later requestAdvertisementAndStorage response stores a fresh
                    // list.
                    advertisementDao.clearAll();
                } catch (Throwable throwable) {
                    // Any exception, including one raised by the expiry sweep after onSuccess,
                    // reaches onFailed.
                    callback.onFailed(throwable);
                }
            }
        });
    }

    // Video ads whose file is not cached yet
    private List<AdPlacement> findMissingVideoAds(List<AdPlacement> cachedAdItems) throws Throwable {
        // Each placement's content is looked up by ad id. Placements with no content or a
        // non-video type are kept; a video counts as missing when its cache file, named from the
        // content MD5, is absent or zero bytes long.
        List<AdPlacement> adPlacementToBeRemove = new ArrayList<>();
        for (AdPlacement adPlacement : cachedAdItems) {
            AdContent adResource = adContentDao.queryOne(null, "adid = ?", new String[]{String.valueOf(adPlacement.getAdId())}, null);
            if (adResource != null && adResource.getAdType().intValue() == MediaType.VIDEO.getValue()) {
                File cachedFile = new File(VideoCache.getCachePath(adResource.getMd5()));
                if (!cachedFile.exists() || cachedFile.length() == 0) {
                    adPlacementToBeRemove.add(adPlacement);
                }
            }
        }
        return adPlacementToBeRemove;
    }

    /**
     * Synchronized together with the isValidating check, so of the two callers racing in loadAd
     * only the first sends a request. On failure it also starts requestAdvertisementAndStorage for
     * the position, refreshing the local store for later loads, and then passes the error on.
     */
    private synchronized void validateAvailableAds(AdPosition position, List<AdPlacement> ads, SafeCallback<AdPlacement> callback) {
        if (!isValidating) {
            isValidating = true;
            requestRealTimeAds(position, ads, new SafeCallback<AdPlacement>() {
                @Override
                public void handleSuccess(@Nullable AdPlacement ad) {
                    String str = "---Request validate available ad placements SUCCEED---> " + "validatedAvailableAdPlacement: " + ad;
                    callback.onSuccess(ad);
                }

                @Override
                public void handleError(Throwable throwable) {
                    String str = "---Request validate available ad placements FAILED, ignore validated and call requestAdvertisementAndStorage. ---> " + "throwable: " + throwable;
                    requestAdvertisementAndStorage(position.getId());
                    callback.onFailed(throwable);
                }
            });
        }
    }


    /**
     * Asks the real-time endpoint to pick one ad among the given stored ids for the position, with
     * signed parameters and two-second connect and read timeouts.
     */
    private void requestRealTimeAds(AdPosition position, List<AdPlacement> adPlacements, @NonNull final SafeCallback<AdPlacement> callback) {
        // Skip requests made within 100 ms of the previous one
        if (System.currentTimeMillis() - lastRequestTime > 100) {
            // adids is the comma-joined list of ad ids, e.g. ids 12 and 34 give "12,34";
            // sqlposition is 1 when AdPrefs.isInternal() is true and 0 otherwise.
            httpClient.create(ApiUrls.liveRevealUrl(), new AdResponse())
                    .setPost((position.getId() == AdPosition.SPLASH.getId() || position.getId() == AdPosition.AD_EXIT.getId()) ? false : true)
                    .setSignEnabled(true)
                    .setPost(false)
                    .setTimeout(2 * 1000)
                    .setReadTimeout(2 * 1000)
                    .addParam("adids", CollectionUtils.join(",", adPlacements, new Transformer<AdPlacement, Long>() {
                        @Override
                        public Long apply(AdPlacement value) {
                            return value.getAdId();
                        }
                    }))
                    .addParam("adposition", position.getId())
                    .addParam("sqlposition", AdPrefs.isInternal() ? 1 : 0)
                    .build()
                    .setCallback(new RequestCallback<AdResponse>() {

                        @Override
                        public void onSuccess(@NonNull AdResponse response) throws Throwable {
                            // A success code with no placement and a non-success code both become
                            // AdException failures, which make validateAvailableAds start a store
                            // refresh.
                            if (response.isSuccess()) {
                                AdPlacement ad = response.getPlacement();
                                if (ad != null) {
                                    // The revealed ad is one of the stored placements asked for; it keeps that
                                    // placement's id, under which its display is counted and reported.
                                    for (AdPlacement stored : adPlacements != null ? adPlacements : new ArrayList<AdPlacement>()) {
                                        // If several stored placements share the ad id, the
                                        // placement id of the last one in the list is kept.
                                        if (stored.getAdId() != null && stored.getAdId().equals(ad.getAdId())) {
                                            ad.setPlacementId(stored.getPlacementId());
                                        }
                                    }
                                    callback.onSuccess(ad);
                                } else {
                                    callback.onFailed(new AdException("real time interface does not return ads!"));
                                }
                            } else {
                                callback.onFailed(new AdException("real time interface return code = " + response.getCode()));
                            }
                        }

                        @Override
                        public void onFailure(int httpCode, String errorMessage, @Nullable Throwable throwable) throws Throwable {
                            // The throwable is marked nullable and is passed on as is, so the
                            // caller's failure handler can receive null.
                            callback.onFailed(throwable);
                        }
                    })
                    .execute();

            lastRequestTime = System.currentTimeMillis();
        }
    }


    /**
     * Downloads the full placement and ad set for a position and stores it; AD_EXIT is never
     * fetched here. Nothing is stored when either list in the response is empty, and HTTP failures
     * are ignored.
     */
    @Override
    public void requestAdvertisementAndStorage(final Integer position) {
        int dataSwitch = AdPrefs.isInternal() ? 1 : 0;
        boolean isExit = position.intValue() == AdPosition.AD_EXIT.getId();
        if (!isExit) {
            httpClient.create(ApiUrls.materialsUrl(), new AdPlacementResponse())
                    .setPost(true)
                    .setSignEnabled(true)
                    .addParam("adposition", position)
                    .addParam("sqlposition", dataSwitch)
                    .build()
                    .setCallback(new RequestCallback<AdPlacementResponse>() {

                        @Override
                        public void onSuccess(@NonNull AdPlacementResponse response) throws Throwable {
                            final List<AdPlacement> adItemList = response.getPlacements();
                            final List<Advertisement> advertisementList = response.getAds();

                            String iconUrl = response.getAppIcon();
                            String md5 = response.getAppIconMd5();
                            String packageName = DalsariaAdManager.getInstance().getPackageName();
                            final AppInfo info = new AppInfo();
                            info.setAppIcon(iconUrl);
                            info.setAppIconMd5(md5);
                            info.setPackageName(packageName);

                            // The app icon info is built before this check but saved only when
                            // both lists are present.
                            if (CollectionUtils.isEmpty(adItemList) || CollectionUtils.isEmpty(advertisementList)) {
                                return;
                            }

                            // Storage and downloads run on the DB executor rather than in the
                            // network callback; downloads there are synchronous, so media files
                            // are fetched one after another.
                            runOnDbExecutor(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Placements and ads are replaced first; any exception
                                        // later stops the remaining steps silently and keeps what
                                        // was already written.
                                        placementDao.replaceAll(adItemList);
                                        advertisementDao.replaceAll(advertisementList);
                                        appIconDao.save(info);
                                        verifyAndCacheFile(info.getAppIconMd5(), info.getAppIcon());
                                        for (AdPlacement adItem : adItemList) {
                                            FreqControl freqControl = adItem.getFreqControl();
                                            List<Monitor> monitors = adItem.getMonitors();

                                            freqControlDao.save(freqControl);
                                            // For each placement, loadByKey on its placement id
                                            // runs before its monitors are written with
                                            // replaceAll.
                                            monitorDao.loadByKey(adItem.getPlacementId());
                                            monitorDao.replaceAll(monitors);

                                        }
                                        for (Advertisement advertisement : advertisementList) {
                                            // Each ad's content rows keyed by its ad id are
                                            // deleted before the response's contents are written.
                                            adContentDao.deleteByKey(advertisement.getAdIdValue());
                                            adContentDao.replaceAll(advertisement.getContents());

                                            for (AdContent advertisementResource : advertisement.getContents()) {
                                                String mediaUrl = advertisementResource.getAdMediaUrl();

                                                // Image ads cache the media under the content MD5.
                                                // Other types cache the cover image under its own
                                                // MD5, and only SPLASH ads also queue a video
                                                // download, and only when the video is not already
                                                // on disk.
                                                if (MediaType.isImageType(advertisement.getAdType())) {
                                                    verifyAndCacheFile(advertisementResource.getMd5(), mediaUrl);
                                                } else {
                                                    verifyAndCacheFile(advertisementResource.getConverMd5(), advertisementResource.getConverUrl());

                                                    if (advertisement.getAdPosition().intValue() == AdPosition.SPLASH.getId()) {
                                                        File cacheFile = new File(VideoCache.getCachePath(advertisementResource.getMd5()));
                                                        if (!cacheFile.exists() || cacheFile.length() == 0) {
                                                            VideoCache.enqueueDownload(true, advertisementResource);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Throwable throwable) {
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(int httpCode, String errorMessage, @Nullable Throwable throwable) throws Throwable {
                        }
                    })
                    .execute();
        }
    }


    // Downloads the file when it is not cached and stores it if its MD5 matches
    private void verifyAndCacheFile(String md5, String url) {
        // Runs on the caller's thread and blocks for the download. A URL already in the image
        // cache is not fetched again, an empty download stores nothing, and bytes whose MD5
        // differs from the expected value are dropped, so this method writes only matching bytes.
        if (ImageLoader.getCache().getCachedBytes(url) == null) {
            byte[] bytes = new Downloader().download(url, null);
            if (bytes != null && bytes.length > 0) {
                // md5 is the receiver of equals, so the expected hash must be non-null here.
                if (md5.equals(Md5Util.getInstance().md5Bytes(bytes))) {
                    ImageLoader.getCache().getDiskCache().put(url, bytes);
                }
            }
        }
    }


    /**
     * Reports one display (isTriggered false) or trigger (true) of a shown ad; APP-type ads are
     * not reported. Non-triggered reports are sent at once, triggered ones wait in TriggeredQueue,
     * and each monitor of the placement then gets a MonitorCache queued in ActionQueue. Any
     * exception ends reporting silently.
     */
    @Override
    public void notifyState(AdMediaHolder itemHolder, boolean isTriggered) {
        try {
            final AdPlacement adItem = itemHolder.getMedia();
            final Advertisement advertisement = adItem.getAdvertisement();
            if (advertisement != null && advertisement.getAdType().intValue() == MediaType.APP.getValue()) {
                return;
            }
            Long id = adItem.getPlacementId();
            String packageName = DalsariaAdManager.getInstance().getPackageName();
            TransmitRequest transmitRequest = new TransmitRequest();
            transmitRequest.setDisplayTime(System.currentTimeMillis());
            // Duration is the holder's elapsed seconds at the moment of the call.
            transmitRequest.setDuration(itemHolder.getAdInfo().getElapsedSeconds());
            transmitRequest.setPackageName(packageName);
            transmitRequest.setAdKey(adItem.getAdKey());
            transmitRequest.setAdSign(adItem.getAdSign());
            // Triggered events are queued for later sending. Other events are sent immediately and
            // queued in PendingQueue, which sends them again, only when that send fails.
            transmitRequest.setIsTriggeredValue(isTriggered ? 1 : 0);
            transmitRequest.setAdId(adItem.getAdId());
            transmitRequest.setPlacementId(id);
            // Position, URL, close date and frequency values are filled only when an advertisement
            // is attached; the frequency lines also need a non-null FreqControl, or the exception
            // skips everything after them, monitors included.
            if (advertisement != null) {
                transmitRequest.setAdPosition(advertisement.getAdPosition());
                transmitRequest.setResultUrl(advertisement.getUrl());
                transmitRequest.setCloseDate(advertisement.getCloseDate());
                transmitRequest.setAdFrom(advertisement.getAdFrom());
                transmitRequest.setTotalFreq(adItem.getFreqControl().getTotalFreq());
                transmitRequest.setDailyFreq(adItem.getFreqControl().getDailyFreq());
                transmitRequest.setFreqType(adItem.getFreqControl().getFreqScope());
            }
            if (!isTriggered) {
                TransmitRequestSender transmitRequestSender = new TransmitRequestSender();
                transmitRequestSender.setCallback(new TransmitRequestSender.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure() {
                        PendingQueue.getInstance().enqueue(transmitRequest);
                    }
                });
                List<TransmitRequest> list = new ArrayList<>();
                list.add(transmitRequest);
                transmitRequestSender.send(list);
                // The placement's frequency record is deleted right after the send is started,
                // before its outcome is known.
                freqControlDao.deleteById(id);
            } else {
                TriggeredQueue.getInstance().enqueue(transmitRequest);
            }


            List<Monitor> monitors = adItem.getMonitors();
            if (monitors != null) {
                for (int i = 0; monitors.size() > i; i++) {
                    Monitor monitor = monitors.get(i);
                    MonitorCache monitorCache = new MonitorCache();
                    monitorCache.setPlacementId(id);
                    monitorCache.setPackageName(packageName);
                    if (isTriggered) {
                        // Triggered events use the click URL and displays the view URL; macros are
                        // filled with this entry's uuid and the monitor's count.
                        monitorCache.setMonitor(MacroReplacer.replaceMacros(monitor.getClickUrl(),
                                monitorCache.getUuid(), monitor.getCount()));
                    } else {
                        monitorCache.setMonitor(MacroReplacer.replaceMacros(monitor.getViewUrl(),
                                monitorCache.getUuid(), monitor.getCount()));
                    }
                    ActionQueue.getInstance().enqueue(monitorCache);
                }
            }
        } catch (Throwable e) {

        }

    }

    /**
     * Posts the app's distribution and version details with a fresh random uuid on each call; the
     * response goes straight to the caller's callback.
     */
    @Override
    public void reportEvent(String appDid, String appDistribute, String appVersionCode, String appVersionName, String appChannel, String appPackage, RequestCallback<PackageNameResponse> callback) {
        httpClient.create(ApiUrls.reportAppResultUrl(), new PackageNameResponse())
                .setPost(true)
                .setSignEnabled(true)
                .addParam("distributeid", appDid)
                .addParam("appdistribute", appDistribute)
                .addParam("appvcode", appVersionCode)
                .addParam("appvname", appVersionName)
                .addParam("appchannel", appChannel)
                .addParam("uuid", CursorReader.randomUuid())
                .addParam("apppackage", appPackage)
                .setCallback(callback)
                .build()
                .execute();
    }



    /**
     * Returns the static preloaded SPLASH list, which may be null.
     */
    public static List<AdPlacement> getCachedAds() {
        return cachedAds;
    }

    /**
     * After this, SPLASH loadAd validates with no stored ids until the next preload succeeds.
     */
    public static void clearCachedAds() {
        cachedAds = null;
    }

    /**
     * Loads stored SPLASH placements into cachedAds through a fresh instance. The lock covers only
     * starting the thread; the DB read runs later on the DB executor, so two quick calls can
     * finish in either order, and the last to finish sets cachedAds.
     */
    public static synchronized void preloadSplashAds(final AdListCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdPreloader adPreloader = new AdPreloader();
                    adPreloader.fetchCachedAds(AdPosition.SPLASH, new SafeCallback<List<AdPlacement>>() {
                        @Override
                        public void handleSuccess(List<AdPlacement> ads) {
                            AdPreloader.cachedAds = ads;
                            if (callback != null) {
                                callback.onAdsLoaded(AdPreloader.getCachedAds());
                            }
                        }

                        @Override
                        public void handleError(Throwable throwable) {
                            // A failed read clears the static list, so SPLASH loadAd then
                            // validates with no stored ids.
                            AdPreloader.cachedAds = null;
                            if (callback != null) {
                                callback.onAdsLoaded(null);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onAdsLoaded(null);
                    }
                }
            }
        }).start();
    }

    /**
     * 广告列表加载回调
     */
    public interface AdListCallback {
        /**
         * Receives the preloaded list, or null when loading fails.
         */
        void onAdsLoaded(List<AdPlacement> ads);
    }
}
