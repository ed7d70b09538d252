package com.pridatra.reader.ui.joke;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pridatra.reader.R;
import com.pridatra.reader.TvRemote;

import org.junit.Test;

public class JokeActivityTest extends TvRemote {
    @Test
    public void jokesTurnBothWaysAndTheNextVisitGoesOnAfterTheLastOneShown() throws Exception {
        go("panda://app.joke");
        assertEquals("I told my cat a joke. It was not amused; it was a purr-fectionist.", joke());
        press("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT");
        assertEquals("Parallel lines have so much in common. It is a shame they will never meet.", joke());
        press("DPAD_LEFT");
        assertEquals("The book on anti-gravity is impossible to put down.", joke());
        press("DPAD_LEFT");
        assertEquals("Why do bees hum? They forgot the words.", joke());
        press("BACK");
        go("panda://app.joke");
        assertEquals("The book on anti-gravity is impossible to put down.", joke());
    }

    private String joke() {
        return ((TextView) top().findViewById(R.id.joke_text)).getText().toString();
    }
}
