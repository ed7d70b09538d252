/*
 * Reports ad clicks and app jumps to the server. handle posts a stored TransmitRequest's ad id and
 * uuid as an encrypted click on the DIRECT scheduler. On success it drops the local database when
 * the response is flagged suspicious, then deletes the request row. On failure the row is left in
 * place. sendClick sends a separate encrypted jump report with no callback, and its response body
 * is not read.
 */
package app.ad.transmit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import ad.response.HttpBaseResponse;
import ad.response.SuspiciousResponse;
import app.ad.cache.dao.TableFactory;
import app.ad.model.TransmitRequest;
import app.api.ApiUrls;
import app.db.cursor.CursorReader;
import app.db.dao.TransmitRequestDaoApi;
import app.http.request.RequestCallback;
import app.http.request.RequestFactory;
import app.threading.Schedulers2;

import org.json.JSONObject;

public class AdClickSender implements ResultHandler<TransmitRequest> {
  public static final String TAG = "do";

  public static String getTag() {
    return TAG;
  }

  public RequestFactory requestFactory;

  public TransmitRequestDaoApi transmitRequestDao;

  public AdClickSender() {
    this.requestFactory = new RequestFactory();
    this.transmitRequestDao = TableFactory.getInstance().getTransmitRequestFactory();
  }

  /**
   * Test constructor that sets only the RequestFactory; transmitRequestDao is not assigned here.
   */
  @VisibleForTesting
  public AdClickSender(RequestFactory requestFactory) {
    this.requestFactory = requestFactory;
  }

  public void handle(@NonNull final TransmitRequest transmitRequest) throws Throwable {
    requestFactory.createWithScheduler(ApiUrls.doClickUrl(), new SuspiciousResponse(), Schedulers2.DIRECT)
        .setPost(true)
        .setEncrypt(true)
        .addParam("adid", transmitRequest.getAdId())
        .addParam("uuid", transmitRequest.getUuid())
        .build()
        .setScheduler(Schedulers2.DIRECT)
        .setCallback(new RequestCallback<SuspiciousResponse>() {
          @Override
          public void onSuccess(@NonNull SuspiciousResponse suspiciousResponse) throws Throwable {
            // A suspicious flag drops the whole database, but the row deletion below still runs in
            // both cases.
            if (suspiciousResponse.isSuspiciousFlag(false)) {
              CursorReader.deleteDatabase("when suspicious!");
            }

            deleteRequest(transmitRequest);
          }

          @Override
          public void onFailure(int errorCode, String message, @Nullable Throwable throwable) throws Throwable {
            getTag();
            // A null throwable becomes an empty string in the failure text.
            String simpleName = throwable == null ? "" : throwable.toString();
            String str = "onFailed _errorCode:" + errorCode + "\n _throwable" + simpleName;
          }
        })
        .execute();
  }

  /**
   * Posts the last clicked ad id, its uuid and a jump type; the inline response leaves the parsed
   * JSON untouched.
   */
  public void sendClick(long mLastClickAdID, String mLastUUID, int type){

    this.requestFactory.create(ApiUrls.appJumpUrl(),new HttpBaseResponse() {
      @Override
      public void parseJson(JSONObject obj) throws Throwable {

      }
    })
        .setPost(true)
        .setEncrypt(true)
        .addParam("adid",mLastClickAdID)
        .addParam("uuid",mLastUUID)
        .addParam("jumptype",type)
        .build()
        .execute();

  }

  /**
   * Fallback chain: delete this row; if that throws, clear the whole table with deleteWhere(null,
   * null); if that also throws, delete the database. Returns the rows removed, or 0 when both
   * deletes throw.
   */
  private int deleteRequest(@NonNull TransmitRequest transmitRequest) throws Throwable {
    int affectRow = 0;
    try {
      affectRow = this.transmitRequestDao.deleteRow(transmitRequest);
    } catch (Throwable e) {
      try {
        affectRow = this.transmitRequestDao.deleteWhere(null, null);
      } catch (Throwable e1) {
        CursorReader.deleteDatabase("Delete transmit request cache and clear transmit request cache failed!");
      }
    }
    return affectRow;
  }
}
