package com.dalsaria.palaemon.helper;

import com.dalsaria.palaemon.view.DBTextView;

import java.lang.ref.WeakReference;

/**
 * Starts the marquee of a text view by selecting it, unless the view is gone.
 */
public class MarqueeRunnable implements Runnable {
    private final WeakReference<DBTextView> textView;

    public MarqueeRunnable(WeakReference<DBTextView> textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        DBTextView view = textView.get();
        if (view != null) {
            view.setSelected(true);
        }
    }
}
