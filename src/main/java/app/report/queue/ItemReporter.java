package app.report.queue;

import app.ad.model.MonitorCache;
import app.ad.transmit.MonitorCacheSender;

import ad.view.byte_.callback.PresenterBase;

public class ItemReporter extends PresenterBase {

    public static final String tag = "int";

    public MonitorCacheSender sender = new MonitorCacheSender();

    public ItemReporter() {
    }

    /**
     * Upload errors are ignored, so a failed upload is not retried by this class.
     */
    public void report(MonitorCache cache) {
        try {
            this.sender.upload(cache);
        } catch (Throwable ignored) {
        }

    }
}
