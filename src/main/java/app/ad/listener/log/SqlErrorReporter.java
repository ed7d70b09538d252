/*
 * Sends a database error report to the server and records in AdPrefs that one was accepted. report
 * builds an encrypted, signed POST carrying the given position and error text, together with a
 * device id and the Android release, and sets the request-sql preference when the request
 * succeeds. Failures are ignored, and this code does no retry. The static lastSqlPosition is kept
 * separately through its getter and setter, and report does not use it.
 */
package app.ad.listener.log;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import ad.response.NoopResponse;
import ad.sdk.core.module.data.db.helper.AdPrefs;
import app.api.ApiUrls;
import app.http.request.RequestCallback;
import app.http.request.RequestFactory;
import app.util.device.DeviceIdentifier;
import com.dalsaria.euthenia.manager.DalsariaAdManager;

public class SqlErrorReporter implements  LogListener {
    /**
     * Shared static; null until setLastSqlPosition is called.
     */
    public static Integer lastSqlPosition;

    public static final int MAX_RETRY = 4;

    public static final int CODE_NONE = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;

    public static final String TAG = "if";

    public RequestFactory requestBuilder;

    public static String getTag() {
        return TAG;
    }

    public static Integer getLastSqlPosition() {
        return lastSqlPosition;
    }

    public static void setLastSqlPosition(Integer position) {
        lastSqlPosition = position;
        String message = "setSqlPosition = " + lastSqlPosition;
    }

    public SqlErrorReporter() {
        this.requestBuilder = new RequestFactory();
    }

    /**
     * Lets a test supply its own factory to intercept the request instead of sending it.
     */
    @VisibleForTesting
    public SqlErrorReporter(RequestFactory requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void report(Integer sqlPosition, String sqlThrowable) {
        // Building the device id needs the application context from the DalsariaAdManager
        // singleton, so that manager must be set up before report runs.
        requestBuilder
                .create(ApiUrls.diskAuthUrl(), new NoopResponse())
                .setEncrypted(true)
                .setSigned(true)
                .addParam("sqlposition", sqlPosition)
                .addParam("dbid", DeviceIdentifier.getDeviceId2(DalsariaAdManager.getInstance().getApplicationContext()))
                .addParam("androidversionname", Build.VERSION.RELEASE)
                .addParam("sqlthrowable", sqlThrowable)
                .asPost()
                .setCallback(new RequestCallback<NoopResponse>() {
                    @Override
                    public void onSuccess(@NonNull NoopResponse responseBody) throws Throwable {
                        SqlErrorReporter.getTag();
                        // The flag is set only on success; the failure path leaves AdPrefs
                        // unchanged.
                        AdPrefs.setRequestSql(true);
                    }

                    // A failed report is dropped without notice.
                    @Override
                    public void onFailure(int state, String msg, @Nullable Throwable error) throws Throwable {

                    }
                })
                .execute();
    }
}
