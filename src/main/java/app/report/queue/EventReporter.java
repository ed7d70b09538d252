package app.report.queue;

import app.ad.model.TransmitRequest;
import app.ad.transmit.AdClickSender;

import ad.view.byte_.callback.PresenterBase;

public class EventReporter extends PresenterBase {

    /**
     * The tag uses the ListReporter name, not this class.
     */
    public static final String tag = ListReporter.class.getSimpleName();

    public AdClickSender reporter = new AdClickSender();

    public EventReporter() {
    }

    /**
     * Send failures are swallowed; the caller cannot tell whether the click was reported.
     */
    public void report(TransmitRequest transmitRequest) {


        try {
            this.reporter.handle(transmitRequest);
        } catch (Throwable ignored) {
        }

    }

    public void reportWithParams(long adId, String clickParams, int clickSource) {
        // Unlike report, exceptions from sendClick reach the caller.
        this.reporter.sendClick(adId, clickParams, clickSource);
    }
}
