package com.dalsaria.palaemon.leanback;

public class LeanbackHelper {

    private long time = 0;

    private LeanbackHelper() {
    }

    /**
     * The holder class loads on first getInstance call, which creates the single instance lazily.
     */
    private static class LeanbackHelperHolder {
        private static LeanbackHelper SINGLETON = new LeanbackHelper();
    }

    public static LeanbackHelper getInstance() {
        return LeanbackHelperHolder.SINGLETON;
    }

    /**
     * Returns true on the first call, and afterwards only when at least inteval
     * milliseconds have passed since the last accepted call.
     */
    public boolean isTimeValid (long inteval) {
        // Zero marks "no call accepted yet", so the first call always passes and starts the
        // interval.
        if (time == 0) {
            time = System.currentTimeMillis();
        } else {
            if (System.currentTimeMillis() - time < inteval) {
                return false;
            }
            // The clock resets only on an accepted call, so rejected calls never extend the wait.
            time = System.currentTimeMillis();
        }
        return true;
    }
}
