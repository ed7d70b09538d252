/*
 * A plain focusable view that forwards every PalaemonFocusView call to a
 * PalaemonFocusViewSystemDelegate created in init. That covers direction moves, next-focus
 * targets, listeners, focus ratio and focused background. The two- and three-argument constructors
 * build the delegate before letting it read XML attributes. The one-argument constructor passes
 * null attributes to the superclass and never calls initAttributes. Besides the delegate it keeps
 * no state of its own.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dalsaria.gonzalez.view.GonView;
import com.dalsaria.palaemon.delegate.PalaemonFocusViewSystemDelegate;
import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.palaemon.interfaces.PalaemonFocusListener;
import com.dalsaria.palaemon.interfaces.PalaemonFocusView;
import com.dalsaria.palaemon.interfaces.PalaemonKeyListener;

public class DBView extends GonView implements PalaemonFocusView{
	
	/**
	 * Set by init in each constructor; every forwarding method dereferences it without a null
	 * check.
	 */
	PalaemonFocusViewSystemDelegate mPalaemonFocusViewSystemDelegate;
	
	public DBView(Context context) {
		super(context, null);
		init();
	}
	
	public DBView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		// initAttributes needs the delegate, so init has to come first.
		mPalaemonFocusViewSystemDelegate.initAttributes(context,attrs);
	}
	
	public DBView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		mPalaemonFocusViewSystemDelegate.initAttributes(context,attrs);
	}

	private void init() {
		mPalaemonFocusViewSystemDelegate = new PalaemonFocusViewSystemDelegate(this);
	}

	
	@Override
	public boolean requestFocus(int direction,Rect previouslyFocusedRect) {
		// Only calls super, so framework focus is unchanged and kept apart from
		// requestPalaemonFocus.
		return super.requestFocus(direction,previouslyFocusedRect);
	}
	
	@Override
	public void requestPalaemonFocus(){
		mPalaemonFocusViewSystemDelegate.requestPalaemonFocus();
	}

	@Override
	public boolean left() {
		// Direction moves return the delegate's result as is.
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

	@Override
	public boolean down() {
		return mPalaemonFocusViewSystemDelegate.down();
	}

	@Override
	public void setFocusLeftId(int nextFocusLeftId) {
		mPalaemonFocusViewSystemDelegate.setFocusLeftId(nextFocusLeftId);
	}

	@Override
	public void setFocusLeftView(View nextFocusLeftView) {
		mPalaemonFocusViewSystemDelegate.setFocusLeftView(nextFocusLeftView);
	}

	@Override
	@Deprecated
	public void setFocusRightId(int nextFocusRightId) {
		mPalaemonFocusViewSystemDelegate.setFocusRightId(nextFocusRightId);
	}

	@Override
	public void setFocusRightView(View nextFocusRightView) {
		mPalaemonFocusViewSystemDelegate.setFocusRightView(nextFocusRightView);
	}

	@Override
	public void setFocusUpId(int nextFocusUpId) {
		mPalaemonFocusViewSystemDelegate.setFocusUpId(nextFocusUpId);
	}

	@Override
	public void setFocusUpView(View nextFocusUpView) {
		mPalaemonFocusViewSystemDelegate.setFocusUpView(nextFocusUpView);
	}

	@Override
	public void setFocusDownId(int nextFocusDownId) {
		mPalaemonFocusViewSystemDelegate.setFocusDownId(nextFocusDownId);
	}

	@Override
	public void setFocusDownView(View nextFocusDownView) {
		mPalaemonFocusViewSystemDelegate.setFocusDownView(nextFocusDownView);
	}
	
	@Override
	public void setOnPalaemonFocusListener(PalaemonFocusListener l) {
		mPalaemonFocusViewSystemDelegate.setOnPalaemonFocusListener(l);
	}

	@Override
	public void setOnPalaemonKeyListener(PalaemonKeyListener l) {
		mPalaemonFocusViewSystemDelegate.setOnPalaemonKeyListener(l);
	}

	@Override
	public void setOnFocusRatio(float v) {
		// The ratio and focused background live in the delegate, and the getters return the
		// delegate's values.
		mPalaemonFocusViewSystemDelegate.setOnFocusRatio(v);
	}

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
