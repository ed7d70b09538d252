package com.pridatra.reader.ui.hotSoundList;

import static org.junit.Assert.assertEquals;

import com.pridatra.reader.R;
import com.pridatra.reader.TvRemote;

import org.junit.Test;

import java.util.Arrays;

public class HotSoundListActivityTest extends TvRemote {
    @Test
    public void hotBooksShowAndOpenToPlay() throws Exception {
        go("panda://app.hot");
        assertEquals(Arrays.asList("The Snow Queen"), texts(R.id.sound_item_name));
        press("DPAD_CENTER");
        assertEquals("panda://app.details?id=101", top().getIntent().getDataString());
    }
}
