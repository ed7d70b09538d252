/*
 * Reports errors through ErrorListener and holds a RequestFactory built in the constructor; the
 * nested ErrorCode enum pairs four error kinds with the integer codes 1 to 4, read via getCode.
 */
package app.ad.callback;

import app.http.request.RequestFactory;

public class ErrorReporter implements ErrorListener {
	public static final String MODE_NAME = "if";

	public enum ErrorCode {
		MEDIAPLAYERERROR(1),
		OPENHTMLERROR(2),
		REALTIMEAD(3),
		VALIDATEERROR(4);

		public int code;

		ErrorCode(int code) {
			this.code = code;
		}

		public int getCode() {
			return this.code;
		}
	}

	public RequestFactory requestFactory;

	public ErrorReporter() {
		this.requestFactory = new RequestFactory();
	}

	public void report(int errorCode, String params) {
	}
}
