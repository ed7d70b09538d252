package com.dalsaria.palaemon.delegate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.palaemon.view.DBView;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PalaemonFocusMoveDelegateTest {
    @Test
    public void frameMovesToTheNewlyFocusedView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout root = new RelativeLayout(activity);
        DBView first = addView(root, 100, 100);
        DBView second = addView(root, 600, 400);
        DalsariaPalaemonFocusPaintView paintView = new DalsariaPalaemonFocusPaintView(activity);
        root.addView(paintView, new RelativeLayout.LayoutParams(-1, -1));
        new PalaemonFocusMoveDelegate(root).setOnGlobalFocusChangedListener(new PalaemonFocusMoveDelegate.OnGlobalFocusChangedListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus, FocusedBgResource focusedBgRes, Rect localRect) {
                paintView.moveFocus(localRect);
            }

            @Override
            public void onGetFocusedViewPoint(View newFocus) {
            }

            @Override
            public void onRecyclerViewStopScroll(View newFocus, Rect localRect) {
            }
        });
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        first.requestFocus();
        second.requestFocus();
        Field field = DalsariaPalaemonFocusPaintView.class.getDeclaredField("mFocusPaintViewDelegate");
        field.setAccessible(true);
        PalaemonFocusPaintViewDelegate frame = (PalaemonFocusPaintViewDelegate) field.get(paintView);
        int[] location = new int[2];
        second.getLocationInWindow(location);
        Rect expected = new Rect(location[0], location[1], location[0] + 200, location[1] + 100);
        for (int i = 0; i < 100 && !expected.equals(new Rect(frame.pl, frame.pt, frame.pr, frame.pb)); i++) {
            Thread.sleep(20);
        }
        assertEquals(expected, new Rect(frame.pl, frame.pt, frame.pr, frame.pb));
    }

    private static DBView addView(RelativeLayout root, int left, int top) {
        DBView view = new DBView(root.getContext());
        view.setFocusable(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(200, 100);
        params.leftMargin = left;
        params.topMargin = top;
        root.addView(view, params);
        return view;
    }
}
