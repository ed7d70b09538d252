package com.pridatra.reader.ui.casual;

import static org.junit.Assert.assertEquals;

import com.pridatra.reader.R;
import com.pridatra.reader.TvRemote;

import org.junit.Test;

import java.util.Arrays;

public class CasualLookActivityTest extends TvRemote {
    @Test
    public void allArticlesShowAndOpenToRead() throws Exception {
        go("panda://app.casual");
        assertEquals(Arrays.asList("The Fox and the Grapes", "The Crow and the Pitcher", "The Lighthouse Keeper", "Counting Stars"),
                texts(R.id.content_item_view_name));
        press("DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER");
        assertEquals("panda://app.article?id=203&type=2", top().getIntent().getDataString());
    }
}
