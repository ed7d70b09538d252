/*
 * Unchecked exception carrying only a message, with no wrapped cause.
 */
package com.dalsaria.flames.phrike.exception;

public class PhrikeException extends RuntimeException {

    public PhrikeException(String msg)
    {
        super(msg);
    }
}
