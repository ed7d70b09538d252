package com.dalsaria.mvparchitecture.presenter;

/**
 * Marker of the presenter side of MVP; the screen contracts extend it.
 */
public interface Presenter {
}
