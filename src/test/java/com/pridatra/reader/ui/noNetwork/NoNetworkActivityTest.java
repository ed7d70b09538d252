package com.pridatra.reader.ui.noNetwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.pridatra.reader.TvRemote;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NoNetworkActivityTest extends TvRemote {
    @Test
    public void aScreenThatNeedsTheNetworkGivesWayToTheNoNetworkScreen() throws Exception {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        go("panda://app.details?id=101");
        assertEquals(NoNetworkActivity.class, top().getClass());
        assertEquals("the play screen has left", 1, stack.size());
    }
}
