/*
 * Request callback for an empty-body response, built with the ErrorReporter it serves and kept in
 * a final field; onSuccess and onFailure receive the outcome and may throw.
 */
package app.ad.callback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ad.response.EmptyBodyResponse;
import app.http.request.RequestCallback;

public class ErrorReportListener implements RequestCallback<EmptyBodyResponse> {
  public final ErrorReporter errorReporter;

  public ErrorReportListener(ErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  public void onSuccess(@NonNull EmptyBodyResponse response) throws Throwable {
  }

  public void onFailure(int errorCode, String msg, @Nullable Throwable throwable) throws Throwable {
  }
}
