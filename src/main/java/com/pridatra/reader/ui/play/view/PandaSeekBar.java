/*
 * Seek bar tied to a PandaPlayer. Pressing left or right marks a seek in progress, and releasing
 * the key clears that flag and seeks the player to the bar's progress. forWard and backWard jump
 * the player 10000 position units from its current position without touching the bar.
 * setPandaPlayer must be called before a left or right key is released, because onKeyUp uses the
 * player without a null check.
 */
package com.pridatra.reader.ui.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.pridatra.reader.control.view.XSeekBar;
import com.pridatra.reader.util.player.PandaPlayer;

public class PandaSeekBar extends XSeekBar implements View.OnClickListener {

    private final static String TAG = PandaSeekBar.class.getSimpleName();
    private PandaPlayer pandaPlayer;
    private boolean isSeekBarChanging;// true while the user is seeking with the D-pad
    private int index = 0;

    public PandaSeekBar(Context context) {
        super(context);
    }

    /**
     * Only this constructor registers the click listener, so bars inflated from layout XML log
     * clicks and bars built with the other constructors do not.
     */
    public PandaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public PandaSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            isSeekBarChanging = true;

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            isSeekBarChanging = true;

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The seek happens on key-up, so a single press or a held key ends in one seekTo with the
        // final progress.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            isSeekBarChanging = false;
            pandaPlayer.setSeekTo(getProgress());
        }
        return super.onKeyUp(keyCode, event);
    }

    public boolean getIsSeekBarChanging() {
        return isSeekBarChanging;
    }

    public void setIsSeekBarChanging(boolean isSeekBarChanging) {
        this.isSeekBarChanging = isSeekBarChanging;
    }

    public void setPandaPlayer(PandaPlayer pandaPlayer) {
        this.pandaPlayer = pandaPlayer;
    }

    public void forWard() {
        if (pandaPlayer != null) {
            int position = pandaPlayer.getCurrentPosition();
            pandaPlayer.seekTo((position + 10000));

        }
    }

    public void backWard() {
        if (pandaPlayer != null) {
            int position = pandaPlayer.getCurrentPosition();
            // Clamps at 0: a position of 25000 goes to 15000, and 7000 goes to 0.
            if (position > 10000) {
                position = position - 10000;

            } else {
                position = 0;

            }
            pandaPlayer.seekTo((position));
        }
    }

    @Override
    public void onClick(View v) {
        // Only logs the clicked view.
        Log.e(TAG, "v = " + v);
    }
}
