package com.pridatra.reader.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.dalsaria.gonzalez.layout.GonRelativeLayout;
import com.dalsaria.palaemon.delegate.PalaemonFocusMoveDelegate;
import com.dalsaria.palaemon.delegate.PalaemonFocusViewSystemDelegate;
import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.palaemon.interfaces.PalaemonKeyListener;
import com.dalsaria.palaemon.interfaces.PalaemonScaleView;

/**
 * Relative layout of the app's views and every screen's root. As a root it follows the focus of
 * its views through a PalaemonFocusMoveDelegate, made when a focus listener is set; focused itself,
 * it carries a focus frame resource and a key listener like the palaemon views.
 */
public class XRelativeLayout extends GonRelativeLayout implements PalaemonScaleView {
    private PalaemonFocusViewSystemDelegate focusViewDelegate;
    private PalaemonFocusMoveDelegate focusMoveDelegate;

    public XRelativeLayout(Context context) {
        super(context);
        init();
    }

    public XRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        focusViewDelegate = new PalaemonFocusViewSystemDelegate(this);
    }

    /**
     * Inflates the layout into this view.
     */
    public void mergeView(int layoutId) {
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public void setOnGlobalFocusChangedListner(PalaemonFocusMoveDelegate.OnGlobalFocusChangedListener listener) {
        if (focusMoveDelegate == null) {
            focusMoveDelegate = new PalaemonFocusMoveDelegate(this);
        }
        focusMoveDelegate.setOnGlobalFocusChangedListener(listener);
    }

    public void setPalaemonKeyListener(PalaemonKeyListener palaemonKeyListener) {
        focusViewDelegate.setOnPalaemonKeyListener(palaemonKeyListener);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (focusMoveDelegate != null) {
            focusMoveDelegate.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (focusMoveDelegate != null) {
            focusMoveDelegate.onDetachedFromWindow();
        }
    }

    @Override
    public float getOnFocusRatio() {
        return focusViewDelegate.getOnFocusRatio();
    }

    @Override
    public void setOnFocusRatio(float onFocusRatio) {
        focusViewDelegate.setOnFocusRatio(onFocusRatio);
    }

    @Override
    public FocusedBgResource getOnFocusBgRes() {
        return focusViewDelegate.getOnFocusBgRes();
    }

    @Override
    public void setOnFocusBgRes(FocusedBgResource onFocusBgRes) {
        focusViewDelegate.setOnFocusBgRes(onFocusBgRes);
    }
}
