package com.zalratec.provider.support.bridge.compat.subscriber;

/**
 * The error that reached an RxCompatObserver, wrapped; its message is the cause's.
 */
public class RxCompatException extends Exception {
    public RxCompatException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
