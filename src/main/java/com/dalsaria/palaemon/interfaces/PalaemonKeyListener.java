package com.dalsaria.palaemon.interfaces;

import android.view.KeyEvent;
import android.view.View;

/**
 * Asked first on each key down of a DB view; true consumes the key.
 */
public interface PalaemonKeyListener {
    boolean onPalaemonKeyListener(View v, int keyCode, KeyEvent event);
}
