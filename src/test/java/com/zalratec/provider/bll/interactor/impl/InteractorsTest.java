package com.zalratec.provider.bll.interactor.impl;

import com.dalsaria.xlog.XLog;
import com.dalsaria.xlog.XLogDelegateAndroid;
import com.pridatra.reader.application.configuration.network.interceptor.request.RequestHeaderInterceptor;
import com.pridatra.reader.application.configuration.network.interceptor.request.RequestSignAndEncryptInterceptor;
import com.pridatra.reader.application.configuration.network.interceptor.response.OriginResponseEncryptInterceptor;
import com.pridatra.reader.application.configuration.network.interceptor.response.ResponseTokenExpiresInterceptor;
import com.wangjie.dal.request.XHttpManager;
import com.zalratec.provider.bll.application.ProviderApplication;
import com.zalratec.provider.bll.interactor.contract.GlobalInteractor;
import com.zalratec.provider.bll.interactor.contract.JokeInteractor;
import com.zalratec.provider.bll.interactor.contract.MainDataInteractor;
import com.zalratec.provider.bll.interactor.contract.PlayInteractor;
import com.zalratec.provider.bll.interactor.contract.ReadInteractor;
import com.zalratec.provider.bll.interactor.contract.SettingInteractor;
import com.zalratec.provider.bll.interactor.contract.SubscribeInteractor;
import com.zalratec.provider.dal.db.dao.impl.ResponseRashCacheDaoImpl;
import com.zalratec.provider.dal.db.helper.DatabaseFactory;
import com.zalratec.provider.dal.db.model.ChapterItem;
import com.zalratec.provider.dal.db.model.LastRead;
import com.zalratec.provider.dal.db.model.Setting;
import com.zalratec.provider.dal.db.model.Subscribe;
import com.zalratec.provider.dal.net.gson.GsonHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeed;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedHasItdc;
import com.zalratec.provider.dal.net.http.response.JokeResponse;
import com.zalratec.provider.dal.net.http.response.PlayDetailsResponse;
import com.zalratec.provider.dal.net.http.response.ReadResponse;
import com.zalratec.provider.dal.net.http.response.TrickFeedResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;
import com.zalratec.provider.support.bridge.testable.rx.scheduler.SchedulerBridge;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The interactors as the app's Dagger graphs build them (InteractorModule: new XxxInteractorImpl() in the
 * user graph that switchUser sets up), against the content stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractorsTest {

    /** Before the Application starts, as its start-up talks to the servers. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        XLog.initialize(new XLogDelegateAndroid());
        ProviderApplication.getInstance().setApplication(RuntimeEnvironment.getApplication()).setBuildConfigDebug(false);
        SchedulerBridge.initialize();
        if (XHttpManager.getInstance().getRequestInterceptors().isEmpty()) {
            XHttpManager.getInstance()
                    .addRequestInterceptor(new RequestHeaderInterceptor())
                    .addRequestInterceptor(new RequestSignAndEncryptInterceptor())
                    .setOriginResponseInterceptor(new OriginResponseEncryptInterceptor())
                    .addResponseInterceptor(new ResponseTokenExpiresInterceptor());
        }
        switchUser();
    }

    /** What PandaReaderApplication.autoSwitchUser does for the saved user. */
    private static void switchUser() {
        GlobalInteractor globalInteractor = new GlobalInteractorImpl();
        long userId = globalInteractor.queryGlobalCurrentLoginUserIdSync();
        globalInteractor.saveGlobalCurrentLoginUserIdSync(userId);
        DatabaseFactory.getInstance().resetDatabase(ProviderApplication.getInstance().getCurrentUserCode(userId) + ".db");
        ProviderApplication.getInstance().onSwitchUser();
    }

    private static <T> List<T> values(Observable<T> observable) {
        return observable.test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().assertComplete().values();
    }

    /** Waits for the fire-and-forget writes queued on the database thread. */
    private static void awaitDb() throws Exception {
        FutureTask<Void> done = new FutureTask<>(() -> null);
        SchedulerBridge.THREAD_POOL_EXECUTOR_DATABASE.execute(done);
        done.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void homeFeedComesFromTheCacheThenTheNetworkWhichIsCachedAfter() throws Exception {
        String api = WebApi.HomePage.HOME_PAGE_SOUND;
        new ResponseRashCacheDaoImpl().insertOrUpdate(api, "{\"time\":1,\"imgUrl\":\"cached\",\"trickFeeds\":[]}");
        MainDataInteractor interactor = new MainDataInteractorImpl();

        List<TrickFeedResponse> responses = values(interactor.getMainData(api));

        assertEquals(2, responses.size());
        assertEquals("cached", responses.get(0).getImgUrl());
        assertTrue(responses.get(0).getTime() > 1);
        List<Integer> types = new ArrayList<>();
        for (TrickFeed feed : responses.get(1).getTrickFeeds()) {
            types.add(feed.getType(-1));
            assertFalse(feed.getItems().isEmpty());
        }
        assertEquals("[6, 7, 8, 9, 10]", types.toString());
        TrickFeedResponse cached = GsonHelper.getGson().fromJson(
                new ResponseRashCacheDaoImpl().queryByApi(api).getContent(), TrickFeedResponse.class);
        assertEquals(responses.get(1).getImgUrl(), cached.getImgUrl());
        assertEquals("The Snow Queen", ((TrickFeedHasItdc) cached.getTrickFeeds().get(1).getItems().get(0)).getTitle());
    }

    @Test
    public void subscriptionsAndTheirNewestChapters() {
        SubscribeInteractor interactor = new SubscribeInteractorImpl();
        for (String id : new String[]{"101", "102"}) {
            Subscribe subscribe = new Subscribe();
            subscribe.setId(id);
            subscribe.setGeneralPart("1");
            interactor.saveSubscribeData(subscribe);
        }
        assertTrue(interactor.isSubscribe("101"));
        assertEquals(2, values(interactor.querySubscribeData()).get(0).size());
        assertEquals("[3, 1]", values(interactor.getNewestChapter("101,102,")).get(0).getDetail().toString());

        interactor.unSubscribe("101");

        assertFalse(interactor.isSubscribe("101"));
        assertEquals("102", values(interactor.querySubscribeData()).get(0).get(0).getId());
    }

    @Test
    public void resumePointsSurviveANewGraphAndShowInTheDetail() throws Exception {
        PlayInteractor interactor = new PlayInteractorImpl();
        ChapterItem chapter = values(interactor.requestDetail("101")).get(0).getChapterList().get(0).getItems().get(1);
        chapter.setLastTime(42000);
        interactor.requestUpdateChapterItem(chapter);
        LastRead lastRead = new LastRead();
        lastRead.setBookId("101");
        lastRead.setId(chapter.getId());
        lastRead.setLastTime(42000);
        interactor.requestUpdateLastRead(lastRead);
        awaitDb();

        switchUser();
        interactor = new PlayInteractorImpl();

        assertEquals("101-2", interactor.requestLastRead("101").getId());
        assertEquals(42000, (int) interactor.requestLastRead("101").getLastTime());
        PlayDetailsResponse detail = values(interactor.requestDetail("101")).get(0);
        assertEquals(0, detail.getChapterList().get(0).getItems().get(0).getLastTime(0));
        assertEquals(42000, detail.getChapterList().get(0).getItems().get(1).getLastTime(0));
    }

    @Test
    public void jokesContinueAfterTheSavedProgress() {
        JokeInteractor interactor = new JokeInteractorImpl();
        interactor.saveReadingProgress(2);

        List<String> ids = new ArrayList<>();
        for (JokeResponse.Joke joke : values(interactor.requestJoke(String.valueOf(interactor.getReadingProgress()))).get(0).getJokeList()) {
            ids.add(joke.getId());
        }

        assertEquals("[3, 4]", ids.toString());
    }

    @Test
    public void settingsAreDefaultsUntilSaved() {
        SettingInteractor interactor = new SettingInteractorImpl();
        Setting setting = interactor.querySetting();
        assertEquals(0, setting.getTextSize());
        assertEquals(0, setting.getBackground());
        assertFalse(setting.isBold());
        assertTrue(interactor.isFirstOpen());
        assertFalse(interactor.isFirstOpen());

        setting.setTextSize(3);
        setting.setBold(true);
        interactor.saveSetting(setting);

        assertEquals(3, interactor.querySetting().getTextSize());
        assertTrue(interactor.querySetting().isBold());
    }

    @Test
    public void articleWithItsNeighboursAndReadCountAndAFailureEndsInError() {
        ReadInteractor interactor = new ReadInteractorImpl();

        ReadResponse article = values(interactor.getArticleDetail("202", "1")).get(0);
        assertEquals("201", article.getPrevid());
        assertEquals("203", article.getNextid());
        assertEquals("2", article.getNextcolumn());
        assertEquals("8", values(interactor.getArticleQuantity("202", "1")).get(0).getView());

        interactor.getArticleDetail("999", "1").test().awaitDone(10, TimeUnit.SECONDS)
                .assertNoValues().assertErrorMessage("Response code 404: No article 999");
    }

    @Test
    public void listsFollowTheirParameters() {
        assertEquals(2, values(new SubjectInteractorImpl().getEssayList(1)).get(0).getEssayList().size());
        assertEquals("Issue 2", values(new PeriodicalInteractorImpl().getCategoryLists(1)).get(0).getItems().get(1).getName());
        assertEquals("The Lighthouse Keeper",
                values(new PeriodicalInteractorImpl().getEssayList(12, 1)).get(0).getArticleList().get(0).getName());
        assertEquals("panda://app.details?id=102",
                values(new SoundListInteractorImpl().getSoundList("2", 1)).get(0).getSoundList().get(0).getLink());
        assertEquals(1, values(new HotSoundListInteractorImpl().requestHotList()).get(0).getHotList().size());
        assertEquals(4, values(new CasualLookInteractorImpl().getCasualList()).get(0).getCasualList().size());
    }
}
