package com.dalsaria.palaemon.helper;

/**
 * Library-wide focus settings.
 */
public class PalaemonManager {
    /**
     * 0: no scaling, 1: the focused view scales at once, 2: it scales 500 ms after focus stops.
     */
    private int scaleMode = 1;
    private int scaleDuration = 200;

    private PalaemonManager() {
    }

    private static class PalaemonManagerHolder {
        private static final PalaemonManager SINGLETON = new PalaemonManager();
    }

    public static PalaemonManager getInstance() {
        return PalaemonManagerHolder.SINGLETON;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public int getScaleDuration() {
        return scaleDuration;
    }

    public void setScaleDuration(int scaleDuration) {
        this.scaleDuration = scaleDuration;
    }
}
