package com.dalsaria.palaemon.delegate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.palaemon.interfaces.PalaemonFocusListener;
import com.dalsaria.palaemon.interfaces.PalaemonKeyListener;

/**
 * Focus state of one DB view. It installs the view's key listener: a D-pad or OK key down within the
 * interact duration of the last one is eaten, the PalaemonKeyListener is asked next, then a D-pad key
 * goes to the target set for its direction.
 */
public class PalaemonFocusViewSystemDelegate implements View.OnKeyListener {
    private final View view;
    private final FocusTargets targets;
    private PalaemonKeyListener palaemonKeyListener;
    private float onFocusRatio = 1f;
    private FocusedBgResource onFocusBgRes;
    private int interactKeyDuration;
    private long lastKeyTime;

    public PalaemonFocusViewSystemDelegate(View view) {
        this.view = view;
        this.targets = new FocusTargets(view);
        view.setOnKeyListener(this);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        boolean interactKey = keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
        if (interactKey) {
            long now = System.currentTimeMillis();
            if (now - lastKeyTime < interactKeyDuration) {
                return true;
            }
            lastKeyTime = now;
        }
        if (palaemonKeyListener != null && palaemonKeyListener.onPalaemonKeyListener(v, keyCode, event)) {
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return left();
            case KeyEvent.KEYCODE_DPAD_UP:
                return up();
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return right();
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return down();
            default:
                return false;
        }
    }

    public void requestPalaemonFocus() {
        view.requestFocus();
    }

    public boolean left() {
        return targets.moveTo(View.FOCUS_LEFT);
    }

    public boolean up() {
        return targets.moveTo(View.FOCUS_UP);
    }

    public boolean right() {
        return targets.moveTo(View.FOCUS_RIGHT);
    }

    public boolean down() {
        return targets.moveTo(View.FOCUS_DOWN);
    }

    public void setFocusLeftId(int id) {
        targets.set(View.FOCUS_LEFT, null, id);
    }

    public void setFocusLeftView(View target) {
        targets.set(View.FOCUS_LEFT, target, 0);
    }

    public void setFocusRightId(int id) {
        targets.set(View.FOCUS_RIGHT, null, id);
    }

    public void setFocusRightView(View target) {
        targets.set(View.FOCUS_RIGHT, target, 0);
    }

    public void setFocusUpId(int id) {
        targets.set(View.FOCUS_UP, null, id);
    }

    public void setFocusUpView(View target) {
        targets.set(View.FOCUS_UP, target, 0);
    }

    public void setFocusDownId(int id) {
        targets.set(View.FOCUS_DOWN, null, id);
    }

    public void setFocusDownView(View target) {
        targets.set(View.FOCUS_DOWN, target, 0);
    }

    public void setOnPalaemonFocusListener(PalaemonFocusListener palaemonFocusListener) {
    }

    public void setOnPalaemonKeyListener(PalaemonKeyListener palaemonKeyListener) {
        this.palaemonKeyListener = palaemonKeyListener;
    }

    public float getOnFocusRatio() {
        return onFocusRatio;
    }

    public void setOnFocusRatio(float onFocusRatio) {
        this.onFocusRatio = onFocusRatio;
    }

    public FocusedBgResource getOnFocusBgRes() {
        return onFocusBgRes;
    }

    public void setOnFocusBgRes(FocusedBgResource onFocusBgRes) {
        this.onFocusBgRes = onFocusBgRes;
    }

    public void setInteractKeyDuration(int interactKeyDuration) {
        this.interactKeyDuration = interactKeyDuration;
    }
}
