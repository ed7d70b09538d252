package com.pridatra.reader.ui.soundList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pridatra.reader.R;
import com.pridatra.reader.TvRemote;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The stand-in pages sound lists by two; its type 1 has three books. */
public class SoundListActivityTest extends TvRemote {
    @Test
    public void theRoutesTypeShowsAllItsPagesAndABookOpensToPlayCountedForTheType() throws Exception {
        go("panda://app.sound?id=1");
        assertEquals(Arrays.asList("The Snow Queen", "Winter Nights", "The Tin Soldier"), texts(R.id.sound_item_name));
        press("DPAD_RIGHT", "DPAD_CENTER");
        assertEquals("panda://app.details?id=101", top().getIntent().getDataString());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(log -> log.msg.equals("event 120")));
    }
}
