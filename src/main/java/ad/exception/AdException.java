/*
 * Unchecked advertising error with an integer code. The code stays DEFAULT_CODE (-1) unless the
 * three-argument constructor sets it.
 */
package ad.exception;

/**
 * Advertisement exceptions class.
 */
public class AdException extends RuntimeException {
  public static final int DEFAULT_CODE = -1;
  public int errorCode = DEFAULT_CODE;

  public int getErrorCode() {
    return errorCode;
  }

  public AdException(int errorCode, String message, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
  }

  public AdException(String message, Throwable cause) {
    super(message, cause);
  }

  public AdException(String message) {
    super(message);
  }
}
