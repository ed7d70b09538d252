package com.zalratec.provider.bll.interactor.impl;

import com.pridatra.reader.application.PandaReaderApplication;
import com.zalratec.provider.dal.db.dao.impl.ResponseRashCacheDaoImpl;
import com.zalratec.provider.dal.net.gson.GsonHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeed;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedHasItdc;
import com.zalratec.provider.dal.net.http.response.TrickFeedResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The data layer's interactors as the app's start joins them (its user graph), against the content stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InteractorsTest {

    /** Before the Application starts, as its start-up talks to the servers. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandInServer.start();
    }

    @Test
    public void homeFeedComesFromTheCacheThenTheNetworkWhichIsCachedAfter() throws Exception {
        String api = WebApi.HomePage.HOME_PAGE_SOUND;
        new ResponseRashCacheDaoImpl().insertOrUpdate(api, "{\"time\":1,\"imgUrl\":\"cached\",\"trickFeeds\":[]}");

        List<TrickFeedResponse> responses = PandaReaderApplication.instance.userComponent.providerMainDataInteractor()
                .getMainData(api).test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().assertComplete().values();

        assertEquals(2, responses.size());
        assertEquals("cached", responses.get(0).getImgUrl());
        assertTrue("the cached copy is stamped with the time it is read", responses.get(0).getTime() > 1);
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
}
