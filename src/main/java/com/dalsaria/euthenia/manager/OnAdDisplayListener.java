package com.dalsaria.euthenia.manager;

/**
 * What an ad container tells the host app of its ad's life: fetched, on screen, then one end
 * (triggered, finished, skipped, terminated, failed or closed). Called on the main thread.
 */
public interface OnAdDisplayListener {

    void onFetch();

    void onDisplaying();

    void onTriggered();

    void onFinished();

    void onSkipped();

    void onTerminated();

    void onFailed(Throwable throwable);

    void onClosed();
}
