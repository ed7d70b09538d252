/*
 * A validation failure that carries only a message, so getErrorCode() returns -1.
 */
package ad.exception;

/**
 * 校验异常
 *
 */
public class AdValidationException extends AdException{
    public AdValidationException(String message) {
        super(message);
    }
}
