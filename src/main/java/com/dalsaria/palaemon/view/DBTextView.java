/*
 * A focusable text view that forwards the PalaemonFocusView calls (direction moves, next-focus
 * targets, listeners, focus ratio and focused background) to one PalaemonFocusViewSystemDelegate,
 * and adds a delayed marquee. Each constructor calls init first so the delegate exists before
 * initAttributes reads XML attributes; the one-argument constructor passes null attributes and
 * never calls initAttributes. startMarquee posts a MarqueeRunnable that reaches the view only
 * through a weak reference. stopMarquee and onDetachedFromWindow cancel the pending post, and
 * detaching also drops the runnable so the next start builds a fresh one.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dalsaria.gonzalez.view.GonTextView;
import com.dalsaria.palaemon.delegate.PalaemonFocusViewSystemDelegate;
import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.palaemon.helper.MarqueeRunnable;
import com.dalsaria.palaemon.interfaces.PalaemonFocusListener;
import com.dalsaria.palaemon.interfaces.PalaemonFocusView;
import com.dalsaria.palaemon.interfaces.PalaemonKeyListener;

import java.lang.ref.WeakReference;

public class DBTextView extends GonTextView implements PalaemonFocusView {
	/**
	 * Assigned by init in every constructor; the forwarding methods below dereference it without a
	 * null check.
	 */
	PalaemonFocusViewSystemDelegate mPalaemonFocusViewSystemDelegate;
	
	public DBTextView(Context context) {
		super(context,null);
		init();
	}
	
	public DBTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		// init must run before this line, otherwise the delegate is still null when attributes are
		// read.
		mPalaemonFocusViewSystemDelegate.initAttributes(context,attrs);
	}
	
	public DBTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		mPalaemonFocusViewSystemDelegate.initAttributes(context,attrs);
	}
	
	private void init(){
		mPalaemonFocusViewSystemDelegate = new PalaemonFocusViewSystemDelegate(this);
	}
	
	private boolean isFocused;
	@Override
	public boolean isFocused() {
		// Reports focus when either this flag is set or the framework says the view holds focus.
		return isFocused || super.isFocused() ;
	}
	
	private Runnable runnableMarquee;
	/**
	 * Created once per instance and handed to every MarqueeRunnable, so the runnable reaches the
	 * view only through this weak reference.
	 */
	private WeakReference<DBTextView> weakReference = new WeakReference<>(this);
	
	/**
	 * 开始滚动
	 */
	@Override
	public void startMarquee() {
		//重复调用会终止滚动
		removeCallbacks(runnableMarquee);
		// The runnable is reused across calls and rebuilt only after onDetachedFromWindow has
		// cleared it.
		if (runnableMarquee == null) {
			runnableMarquee = new MarqueeRunnable(weakReference);
		}
		// A repeated call inside the 500 ms window cancels the earlier post and restarts the
		// delay, e.g. calls at 0 ms and 300 ms make the runnable run at 800 ms.
		postDelayed(runnableMarquee, 500);
	}
	
	/**
	 * 停止滚动
	 */
	@Override
	public void stopMarquee() {
		removeCallbacks(runnableMarquee);
		// TextView marquee scrolling runs while the view is selected, so clearing selection halts
		// a scroll that has already started, not just the pending post.
		setSelected(false);
	}
	
	/**
	 * 设置按键：上、下、左、右、确定的生效时间间隔
	 * @param interactKeyDuration 生效间隔时间（单位毫秒）
	 */
	public void setInteractKeyDuration(int interactKeyDuration) {
		// The interval is stored in the delegate, which applies it to up, down, left, right and
		// confirm presses.
		mPalaemonFocusViewSystemDelegate.setInteractKeyDuration(interactKeyDuration);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		//停止滚动
		removeCallbacks(runnableMarquee);
		// Nulling forces startMarquee to create a new MarqueeRunnable after the view is attached
		// again.
		runnableMarquee = null;
	}
	
	@Override
	public boolean requestFocus(int direction,Rect previouslyFocusedRect) {
		return super.requestFocus(direction,previouslyFocusedRect);
	}
	
	@Override
	public void requestPalaemonFocus(){
		// Palaemon focus goes through the delegate, separate from the framework requestFocus path
		// above.
		mPalaemonFocusViewSystemDelegate.requestPalaemonFocus();
	}

	@Override
	public boolean left() {
		// Each direction method returns the delegate's boolean unchanged.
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
		// Every direction has an id and a View setter, and both only hand the target to the
		// delegate.
		mPalaemonFocusViewSystemDelegate.setFocusLeftId(nextFocusLeftId);
	}

	@Override
	public void setFocusLeftView(View nextFocusLeftView) {
		mPalaemonFocusViewSystemDelegate.setFocusLeftView(nextFocusLeftView);
	}

	@Override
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
		// The ratio and the focused background are kept in the delegate, and the getters below
		// read them back from it.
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
