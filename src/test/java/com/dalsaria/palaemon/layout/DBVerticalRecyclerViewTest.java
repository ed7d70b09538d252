package com.dalsaria.palaemon.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalsaria.palaemon.leanback.BaseGridView;
import com.dalsaria.palaemon.leanback.OnChildViewHolderSelectedListener;
import com.dalsaria.palaemon.view.DBView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DBVerticalRecyclerViewTest {
    /** Before the Application starts, as its start-up talks to the servers. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandInServer.start();
    }

    @Test
    public void selectionFollowsFocusDownAndStopsAtTheWall() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        DBVerticalRecyclerView grid = new DBVerticalRecyclerView(activity);
        grid.setAdapter(items(3));
        List<Integer> selected = new ArrayList<>();
        grid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                selected.add(position);
            }
        });
        int[] walls = new int[1];
        grid.setOnBaseGridViewListener(new BaseGridView.OnBaseGridViewListener() {
            @Override
            public void onOnBaseGridViewItemChanged(RecyclerView parent) {
            }

            @Override
            public void onOnBaseGridViewHitTheWall() {
                walls[0]++;
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(200, 300));
        DBView below = new DBView(activity);
        below.setFocusable(true);
        root.addView(below, new LinearLayout.LayoutParams(200, 80));
        activity.setContentView(root);
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();

        grid.requestFocus();
        for (int i = 0; i < 3; i++) {
            down(root);
        }

        assertEquals(Arrays.asList(0, 1, 2), selected);
        assertEquals(2, grid.getChildAdapterPosition(grid.getFocusedChild()));
        assertFalse(below.isFocused());
        assertEquals(1, walls[0]);
    }

    @Test
    public void downFromAColumnThatTheShorterLastRowLacksReachesThatRow() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        DBVerticalRecyclerView grid = new DBVerticalRecyclerView(activity);
        grid.setNumColumns(3);
        grid.setAdapter(items(5));
        activity.setContentView(grid, new ViewGroup.LayoutParams(600, 300));
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();

        grid.setSelectedPosition(2);
        grid.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildAdapterPosition(grid.getFocusedChild()));
        down(grid);

        assertEquals(4, grid.getChildAdapterPosition(grid.getFocusedChild()));
    }

    private static void down(View root) {
        long now = android.os.SystemClock.uptimeMillis();
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, 0));
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An adapter of count focusable items, each 200 by 80. */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> items(int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setFocusable(true);
                item.setLayoutParams(new RecyclerView.LayoutParams(200, 80));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }
}
