package com.dalsaria.palaemon.delegate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.dalsaria.palaemon.view.DBView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PalaemonFocusViewSystemDelegateTest {
    @Test
    public void dpadKeyMovesToTheSetTargetUnlessTheKeyListenerConsumesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        DBView[] views = new DBView[3];
        for (int i = 0; i < views.length; i++) {
            views[i] = new DBView(activity);
            views[i].setFocusable(true);
            root.addView(views[i], new LinearLayout.LayoutParams(100, 100));
        }
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        views[0].setFocusRightView(views[2]);
        views[2].setFocusLeftView(views[0]);
        views[2].setOnPalaemonKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_DPAD_LEFT);
        views[0].requestFocus();

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertTrue(views[2].isFocused());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertTrue(views[2].isFocused());
    }
}
