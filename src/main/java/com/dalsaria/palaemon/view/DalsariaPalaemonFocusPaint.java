/*
 * A base view for focus painting that only adds a public isDraw flag, true by default, which the
 * subclasses here pass to their drawing delegate in onDraw.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.gonzalez.view.GonView;

public class DalsariaPalaemonFocusPaint extends GonView {
	
	public boolean isDraw = true;
	
	public DalsariaPalaemonFocusPaint(Context context) {
		super(context);
	}

	public DalsariaPalaemonFocusPaint(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DalsariaPalaemonFocusPaint(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDraw(boolean draw) {
		isDraw = draw;
	}
}
