package com.dalsaria.palaemon.interfaces;

/**
 * Marker for a focus listener that a DB view keeps; no callback is made on it.
 */
public interface PalaemonFocusListener {
}
