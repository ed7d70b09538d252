package com.pridatra.reader.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaria.palaemon.axis.Axis;
import com.pridatra.reader.R;
import com.pridatra.reader.TvRemote;
import com.pridatra.reader.application.PandaReaderApplication;
import com.pridatra.reader.ui.play.view.SeekWidget;
import com.zalratec.provider.dal.db.model.LastRead;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The stand-in's book 101 has three chapters in one group; 103 has 31, in groups of 30 and 1. */
public class PlayActivityTest extends TvRemote {
    @Test
    public void detailShowsAChapterPlaysAndItsResumePointIsKept() throws Exception {
        go("panda://app.details?id=101");
        assertEquals("The Snow Queen", text(R.id.activity_play_look_title));
        assertEquals("正在播放：The Mirror", text(R.id.activity_play_look_playing));
        press("DPAD_RIGHT", "DPAD_CENTER");
        assertEquals("正在播放：A Little Boy and a Little Girl", text(R.id.activity_play_look_playing));
        assertTrue(seek().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(42));
        press("BACK");
        assertTrue(stack.isEmpty());

        go("panda://app.details?id=101");
        assertEquals("正在播放：A Little Boy and a Little Girl", text(R.id.activity_play_look_playing));
        int resumed = seek().getLastTime();
        assertTrue(String.valueOf(resumed), resumed >= 42000 && resumed < 50000);
    }

    @Test
    public void homePausesAPlayingBookAndSavesItsChapterAndPosition() throws Exception {
        go("panda://app.details?id=101");
        press("DPAD_RIGHT", "DPAD_CENTER");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(42));
        press("HOME");
        assertFalse(seek().isPlaying());
        LastRead saved = PandaReaderApplication.instance.userComponent.providerPlayInteractor().requestLastRead("101");
        assertEquals("101-2", saved.getId());
        assertTrue(String.valueOf(saved.getLastTime()), saved.getLastTime() >= 42000 && saved.getLastTime() < 50000);
    }

    @Test
    public void subscribeAndUnsubscribe() throws Exception {
        go("panda://app.details?id=101");
        assertEquals("订阅", text(R.id.activity_play_text_subscribe));
        press("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals("取消订阅", text(R.id.activity_play_text_subscribe));
        press("BACK");
        go("panda://app.details?id=101");
        assertEquals("取消订阅", text(R.id.activity_play_text_subscribe));
        press("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals("订阅", text(R.id.activity_play_text_subscribe));
        assertFalse(PandaReaderApplication.instance.userComponent.providerSubscribeInteractor().isSubscribe("101"));
    }

    @Test
    public void catalogueCountsChaptersAcrossItsGroups() throws Exception {
        go("panda://app.details?id=103");
        press("DPAD_DOWN");
        assertEquals("the catalogue opens on the first group", "Night 1", text(focus(), R.id.catalog_items_tx));
        press("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN");
        assertEquals("down from the last row goes on to the next group", "Night 31", text(focus(), R.id.catalog_items_tx));
        press("DPAD_CENTER");
        assertEquals("正在播放：Night 31", text(R.id.activity_play_look_playing));
    }

    @Test
    public void theChapterListFillsTheCatalogueHoweverFewItsChapters() throws Exception {
        go("panda://app.details?id=101");
        press("DPAD_DOWN");
        View list = top().findViewById(R.id.view_catalog_catalog);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) list.getLayoutParams();
        assertEquals(Axis.scaleY(710), margins.topMargin + list.getHeight() + margins.bottomMargin);
    }

    @Test
    public void aChapterThatEndsAfterAnEarlierPlaybackErrorStillMovesOnToTheNext() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        go("panda://app.details?id=103");
        press("DPAD_RIGHT", "DPAD_CENTER");
        assertEquals("正在播放：Night 2", text(R.id.activity_play_look_playing));
        shadowOf(players.get(players.size() - 1)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        press("DPAD_CENTER");
        assertEquals("正在播放：Night 3", text(R.id.activity_play_look_playing));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(5));
        assertEquals("正在播放：Night 4", text(R.id.activity_play_look_playing));
    }

    private SeekWidget seek() {
        return top().findViewById(R.id.seek_widget);
    }

    private String text(int id) {
        return text(top().getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
