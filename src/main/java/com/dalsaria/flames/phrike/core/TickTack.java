package com.dalsaria.flames.phrike.core;

/**
 * Throttles progress posts to one every INTERVAL milliseconds.
 */
public class TickTack {
    private static final long INTERVAL = 300;
    private static final TickTack INSTANCE = new TickTack();

    private long lastTime;

    public static TickTack getInstance() {
        return INSTANCE;
    }

    public synchronized boolean needToNotify() {
        long now = System.currentTimeMillis();
        if (now - lastTime > INTERVAL) {
            lastTime = now;
            return true;
        }
        return false;
    }
}
