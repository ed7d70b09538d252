package app.report.queue;

import app.ad.model.TransmitRequest;
import app.ad.transmit.TransmitRequestSender;

import ad.view.byte_.callback.PresenterBase;

import java.util.List;

public class ListReporter extends PresenterBase {

    public static final String tag = "try";

    public TransmitRequestSender sender = new TransmitRequestSender();

    public ListReporter() {
    }

    /**
     * Receives the whole batch in a single call; an empty list is passed through as is.
     */
    public void report(List<TransmitRequest> requests) {
        try {
            this.sender.send(requests);
        } catch (Throwable ignored) {
        }

    }
}
