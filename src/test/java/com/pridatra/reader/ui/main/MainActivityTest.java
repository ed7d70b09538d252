package com.pridatra.reader.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalsaria.palaemon.leanback.BaseGridView;
import com.pridatra.reader.R;
import com.pridatra.reader.TvRemote;
import com.pridatra.reader.application.PandaReaderApplication;
import com.pridatra.reader.util.DateUtil;
import com.zalratec.provider.bll.interactor.contract.SubscribeInteractor;
import com.zalratec.provider.dal.db.model.Subscribe;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The launcher on the stand-in's feeds; at start the focus is on the story tab's first tile. */
public class MainActivityTest extends TvRemote {
    /** The time of the stand-in's feeds (panda.json), years before the device's. */
    private static final long FEED_TIME = 1577880000L;

    @Test
    public void storyTabShowsItsFiveRowTypesAndARowOpensWhatItsLinkNames() throws Exception {
        launch();
        assertEquals(Arrays.asList("Fables", "Periodicals", "Read today", "Picked for you", "Pictures"),
                rows(R.id.activity_main_rv, R.id.view_classify_item_title, R.id.item_subject_title,
                        R.id.item_recommend_text_title, R.id.item_recommend_title, R.id.item_recommend_picture_title));
        press("DPAD_CENTER");
        assertEquals("the last row's picture", "panda://app.article?id=203&type=2", top().getIntent().getDataString());
    }

    @Test
    public void audioBookTabShowsItsFiveRowTypes() throws Exception {
        launch();
        press("DPAD_UP", "DPAD_RIGHT");
        assertEquals(Arrays.asList("Fairy tales", "History", "Introduced", "Hosts", "Ranking", "More"),
                rows(R.id.activity_audio_book_rv, R.id.view_popular_item_title, R.id.item_has_title,
                        R.id.item_host_title, R.id.item_ranking_title, R.id.item_no_title));
    }

    @Test
    public void withoutSubscriptionsTheTabOffersTheHotListAndABookSubscribedOnThePlayScreenAppears() throws Exception {
        launch();
        press("DPAD_UP", "DPAD_RIGHT", "DPAD_RIGHT");
        assertTrue(top().findViewById(R.id.scrap_subscribe_no_data).isShown());
        press("DPAD_DOWN", "DPAD_CENTER");
        assertEquals("panda://app.hot", top().getIntent().getDataString());
        press("BACK");
        go("panda://app.details?id=101");
        press("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER", "BACK");
        assertEquals(MainActivity.class, top().getClass());
        assertEquals(Arrays.asList("The Snow Queen"), texts(R.id.subscribe_item_name));
    }

    @Test
    public void aSubscriptionWithNewChaptersIsMarkedUntilItIsOpened() throws Exception {
        openSubscriptionsAfterAVisitThatStored("2"); // the book had two chapters at that visit; the stand-in's has three
        assertTrue(top().findViewById(R.id.subscribe_item_update).isShown());
        assertTrue(top().findViewById(R.id.activity_main_home_update).isShown());
        press("DPAD_DOWN", "DPAD_CENTER");
        assertEquals("panda://app.details?id=101", top().getIntent().getDataString());
        press("BACK");
        assertFalse(top().findViewById(R.id.subscribe_item_update).isShown());
        assertFalse(top().findViewById(R.id.activity_main_home_update).isShown());
    }

    @Test
    public void aSubscriptionWhoseStoredPartIsNoNumberIsStillListed() throws Exception {
        openSubscriptionsAfterAVisitThatStored("");
        assertEquals(Arrays.asList("The Snow Queen"), texts(R.id.subscribe_item_name));
    }

    /** Subscribes to book 101 on its play screen, stores that part for it, then opens the launcher's subscription tab. */
    private void openSubscriptionsAfterAVisitThatStored(String part) throws Exception {
        go("panda://app.details?id=101");
        press("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER", "BACK");
        SubscribeInteractor subscriptions = PandaReaderApplication.instance.userComponent.providerSubscribeInteractor();
        Subscribe earlier = subscriptions.queryOneSubscribe("101");
        earlier.setGeneralPart(part);
        subscriptions.saveSubscribeData(earlier);

        launch();
        press("DPAD_UP", "DPAD_RIGHT", "DPAD_RIGHT");
    }

    @Test
    public void cornerClockShowsTheFeedsServerTime() throws Exception {
        launch();
        assertEquals(DateUtil.getNumberTimeM(FEED_TIME), texts(R.id.view_corner_mark_time).get(0));
    }

    @Test
    public void theFocusFrameIsDrawnAroundTheFocusedTileAndFollowsTheDpad() throws Exception {
        launch();
        View casual = focus();
        assertEquals(R.id.view_classify_casual, casual.getId());
        assertTrue(framed(casual));
        press("DPAD_RIGHT");
        assertEquals(R.id.view_classify_item_title, focus().getId());
        assertTrue(framed(focus()));
        assertFalse(framed(casual));
    }

    @Test
    public void backScrollsAScrolledTabToItsTopThenLeaves() throws Exception {
        launch();
        View navigation = top().findViewById(R.id.activity_main_home_nav);
        press("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN");
        assertTrue("the bar hides as the feed scrolls down", navigation.getTranslationY() < 0);
        press("BACK");
        assertEquals(R.id.view_classify_casual, focus().getId());
        assertEquals(0, navigation.getTranslationY(), 0);
        press("BACK");
        assertTrue(top().findViewById(R.id.activity_main_home_exit).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        follow();
        assertTrue("the app has left", stack.isEmpty());
    }

    /** Whether the screen as drawn shows the focus frame's colour just outside the view's left edge. */
    private boolean framed(View view) {
        View screen = top().getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        Bitmap frame = BitmapFactory.decodeResource(view.getResources(), R.drawable.focus_rect);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return drawn.getPixel(at[0] - 6, at[1] + view.getHeight() / 2) == frame.getPixel(0, frame.getHeight() / 2);
    }

    /** The texts of the row views with those ids, as the tab's list shows each of its rows. */
    private List<String> rows(int listId, int... ids) throws Exception {
        BaseGridView list = top().findViewById(listId);
        Set<String> texts = new LinkedHashSet<>();
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            list.setSelectedPosition(row);
            settle();
            for (int id : ids) {
                texts.addAll(texts(id));
            }
        }
        return new ArrayList<>(texts);
    }
}
