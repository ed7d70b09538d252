package com.pridatra.reader.ui.subject;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pridatra.reader.R;
import com.pridatra.reader.TvRemote;

import org.junit.Test;

import java.util.Arrays;

public class SubjectActivityTest extends TvRemote {
    @Test
    public void opensOnTheRoutesCategoryThenTheChosenOnesArticlesWhichOpenToRead() throws Exception {
        go("panda://app.subject?id=1");
        assertEquals(Arrays.asList("The Fox and the Grapes", "The Crow and the Pitcher"), texts(R.id.content_item_view_name));
        press("DPAD_DOWN");
        assertEquals(Arrays.asList("The Lighthouse Keeper", "Counting Stars"), texts(R.id.content_item_view_name));
        press("DPAD_RIGHT");
        String row = ((TextView) focus().findViewById(R.id.content_item_view_name)).getText().toString();
        press("DPAD_CENTER");
        assertEquals("the read screen shows the chosen article", Arrays.asList(row), texts(R.id.item_layout_title));
    }
}
