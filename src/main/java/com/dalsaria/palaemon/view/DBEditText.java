/*
 * Wires a GonEditText into the PalaemonFocusView system: each interface method is a one-line call
 * on a PalaemonFocusViewSystemDelegate made with this view. Each constructor calls the superclass,
 * creates the delegate, and hands it the attribute set when one is passed. Direction results,
 * neighbour targets, listeners, ratio and background all go through the delegate.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalsaria.gonzalez.view.GonEditText;
import com.dalsaria.palaemon.delegate.PalaemonFocusViewSystemDelegate;
import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.palaemon.interfaces.PalaemonFocusListener;
import com.dalsaria.palaemon.interfaces.PalaemonFocusView;
import com.dalsaria.palaemon.interfaces.PalaemonKeyListener;

public class DBEditText extends GonEditText implements PalaemonFocusView {

    /**
     * Used by every method below; since it is assigned in init after super returns, it must not be
     * used during superclass construction.
     */
    PalaemonFocusViewSystemDelegate mPalaemonFocusViewSystemDelegate;

    /**
     * With no attribute set, only the delegate is created and attribute reading is skipped.
     */
    public DBEditText(Context context) {
        super(context, null);
        init();
    }

    public DBEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        mPalaemonFocusViewSystemDelegate.initAttributes(context, attrs);
    }

    public DBEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // Depends on init having run on the line above; otherwise this call would be made on a
        // null field.
        mPalaemonFocusViewSystemDelegate.initAttributes(context, attrs);
    }

    private void init() {
        mPalaemonFocusViewSystemDelegate = new PalaemonFocusViewSystemDelegate(this);
    }

    /**
     * Only forwards; the edit text adds nothing of its own before or after the delegate handles
     * the request.
     */
    @Override
    public void requestPalaemonFocus() {
        mPalaemonFocusViewSystemDelegate.requestPalaemonFocus();
    }

    @Override
    public boolean left() {
        return mPalaemonFocusViewSystemDelegate.left();
    }

    @Override
    public boolean up() {
        return mPalaemonFocusViewSystemDelegate.up();
    }

    @Override
    public boolean right() {
        return mPalaemonFocusViewSystemDelegate.right();
    }

    /**
     * Like left, up and right, returns the delegate's boolean as is.
     */
    @Override
    public boolean down() {
        return mPalaemonFocusViewSystemDelegate.down();
    }

    @Override
    public void setFocusLeftId(int id) {
        mPalaemonFocusViewSystemDelegate.setFocusLeftId(id);
    }

    @Override
    public void setFocusLeftView(View view) {
        mPalaemonFocusViewSystemDelegate.setFocusLeftView(view);
    }

    @Override
    public void setFocusRightId(int id) {
        mPalaemonFocusViewSystemDelegate.setFocusRightId(id);
    }

    @Override
    public void setFocusRightView(View view) {
        mPalaemonFocusViewSystemDelegate.setFocusRightView(view);
    }

    @Override
    public void setFocusUpId(int id) {
        mPalaemonFocusViewSystemDelegate.setFocusUpId(id);
    }

    @Override
    public void setFocusUpView(View view) {
        mPalaemonFocusViewSystemDelegate.setFocusUpView(view);
    }

    @Override
    public void setFocusDownId(int id) {
        mPalaemonFocusViewSystemDelegate.setFocusDownId(id);
    }

    @Override
    public void setFocusDownView(View view) {
        mPalaemonFocusViewSystemDelegate.setFocusDownView(view);
    }

    @Override
    public void setOnPalaemonFocusListener(PalaemonFocusListener palaemonFocusListener) {
        mPalaemonFocusViewSystemDelegate.setOnPalaemonFocusListener(palaemonFocusListener);
    }

    /**
     * Both listeners are handed to the current delegate, so a second init call would leave them
     * with the old delegate rather than this view.
     */
    @Override
    public void setOnPalaemonKeyListener(PalaemonKeyListener palaemonKeyListener) {
        mPalaemonFocusViewSystemDelegate.setOnPalaemonKeyListener(palaemonKeyListener);
    }

    @Override
    public void setOnFocusRatio(float focusRatio) {
        mPalaemonFocusViewSystemDelegate.setOnFocusRatio(focusRatio);
    }

    /**
     * Returns what the delegate holds; with no earlier setOnFocusRatio call, that is the
     * delegate's own starting value.
     */
    @Override
    public float getOnFocusRatio() {
        return mPalaemonFocusViewSystemDelegate.getOnFocusRatio();
    }

    @Override
    public FocusedBgResource getOnFocusBgRes() {
        return mPalaemonFocusViewSystemDelegate.getOnFocusBgRes();
    }

    @Override
    public void setOnFocusBgRes(FocusedBgResource focusedBgResource) {
        mPalaemonFocusViewSystemDelegate.setOnFocusBgRes(focusedBgResource);
    }

}
