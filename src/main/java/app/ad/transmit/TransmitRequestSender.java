/*
 * Sends a batch of cached exposure records as one encrypted POST and cleans up after the server
 * answers. send turns every record into a JSON object. The first record alone supplies the target
 * URL, the encrypted ad key and the ad position. On success the optional Callback is notified.
 * Then either a suspicious flag drops the database, or the sent rows and the ad positions named by
 * the response are deleted and ads for that position are preloaded again. On failure the Callback
 * is notified, attempt grows and ads are preloaded as well.
 */
package app.ad.transmit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;


import ad.response.DeleteIdArrayResponse;
import ads.realtime.AdPreloader;
import app.ad.cache.dao.TableFactory;
import app.ad.model.TransmitRequest;
import app.ad.sdk.core.module.net.http.support.AesKeyHelper;
import app.api.ApiUrls;
import app.db.cursor.CursorReader;
import app.db.dao.AdPositionDao;
import app.db.dao.TransmitRequestDaoApi;
import app.http.request.RequestCallback;
import app.http.request.RequestFactory;
import app.threading.Schedulers2;
import app.util.device.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 将缓存的曝光请求一次性发送，成功后删除
 */
public class TransmitRequestSender implements ListCallback<TransmitRequest> {
  public static final String TAG = "case";

  public static String getTag() {
    return TAG;
  }

  /**
   * Counts failed sends on this instance, and nothing here resets it. send issues a request only
   * while attempt is 0 or 1, so once two failures occur, later batches are not sent.
   */
  public int attempt = 0;

  public RequestFactory requestFactory;

  public TransmitRequestDaoApi transmitRequestDao;

  public AdPositionDao adPositionDao;

  /**
   * Optional. When it is null, no outcome is reported.
   */
  public Callback callback;

  public TransmitRequestSender() {
    this.requestFactory = new RequestFactory();
    this.transmitRequestDao = TableFactory.getInstance().getTransmitRequestFactory();
    this.adPositionDao = TableFactory.getInstance().getAdPlacementFactory();
  }

  /**
   * Test constructor that sets only the RequestFactory; neither DAO is assigned here.
   */
  @VisibleForTesting
  public TransmitRequestSender(RequestFactory requestFactory) {
    this.requestFactory = requestFactory;
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public void send(@Nullable List<TransmitRequest> transmitRequestList) throws Throwable {
    // A null or empty list sends nothing and notifies no callback.
    if (!CollectionUtils.isEmpty(transmitRequestList)) {
      JSONArray requestJsonArray = new JSONArray();
      for (TransmitRequest transmitRequest : transmitRequestList) {
        JSONObject requestJson = new JSONObject();
        requestJson.put("uuid", transmitRequest.getUuid());
        requestJson.put("adid", transmitRequest.getAdId());
        requestJson.put("displaytime", transmitRequest.getDisplayTime());
        requestJson.put("istriggered", transmitRequest.getIsTriggeredOrDefault(0));
        requestJson.put("duration", transmitRequest.getDuration());
        requestJson.put("adfrom", transmitRequest.getAdFrom());
        requestJson.put("dailyfreq", transmitRequest.getDailyFreq());
        requestJson.put("totalfreq", transmitRequest.getTotalFreq());
        requestJson.put("freqtype", transmitRequest.getFreqType());
        requestJson.put("adsign", transmitRequest.getAdSign());
        requestJsonArray.put(requestJson);
      }
      // The URL, key and position of the other records are never read, so the batch goes out under
      // the first record's values.
      final TransmitRequest transmitRequest = transmitRequestList.get(0);
      // Trace: attempt 0 sends; a failure makes it 1, which still sends; a second failure makes it
      // 2, and every batch after that is skipped.
      if (attempt <= 1) {
        // Captured before the request so both callbacks preload ads for this same position.
        final Integer adPositionValue = transmitRequest.getAdPosition();
        requestFactory.createWithScheduler(ApiUrls.transmitResultUrl(transmitRequest.getResultUrl()), new DeleteIdArrayResponse(), Schedulers2.DIRECT)
            .setEncrypt(true)
            .setPost(true)
            .addParam("advalidate", AesKeyHelper.encrypt(transmitRequest.getAdKey()))
            .addArrayParam("adids", requestJsonArray)
            .build()
            .setScheduler(Schedulers2.DIRECT)
            .setCallback(new RequestCallback<DeleteIdArrayResponse>() {
              @Override
              public void onSuccess(@NonNull DeleteIdArrayResponse transmitResultResponse) throws Throwable {
                // The callback hears of success before the suspicious check, so it fires even when
                // the database is then dropped.
                if (callback != null) {
                  callback.onSuccess();
                }
                try {
                  // A suspicious response drops the database and returns early, skipping row
                  // deletion, position cleanup and the preload.
                  if (transmitResultResponse.isSuspiciousFlag(false)) {
                    CursorReader.deleteDatabase("when suspicious!");
                    return;
                  }
                  getTag();
                  deleteRequests(transmitRequestList);
                  // Ad positions whose ids the server returns are removed before fresh ads for the
                  // batch's position are requested.
                  adPositionDao.deleteByIds(transmitResultResponse.getDeleteIds());
                  new AdPreloader().requestAdvertisementAndStorage(adPositionValue);
                } catch (Throwable e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onFailure(int errorCode, String message, @Nullable Throwable e) throws Throwable {
                if (callback != null) {
                  callback.onFailure();
                }
                // attempt changes only here, so a success never lowers it.
                attempt++;
                // The placements are fetched again on both success and failure, for the ad position
                // of the first request.
                new AdPreloader().requestAdvertisementAndStorage(adPositionValue);
              }
            })
            .execute();
      }
    }
  }

  /**
   * Reports only whether the send succeeded, with no details; attach it via setCallback.
   */
  public interface Callback {
    public void onSuccess();
    public void onFailure();
  }

  /**
   * Fallback chain for the whole batch: delete the listed rows; if that throws, clear the table;
   * if that also throws, delete the database. Returns the rows removed, or 0 when both deletes
   * throw.
   */
  private int deleteRequests(@NonNull List<TransmitRequest> transmitRequestList) throws Throwable {
    int affectRow = 0;
    try {
      // 删除已经发送成功的请求
      affectRow =this.transmitRequestDao.deleteListCount(transmitRequestList);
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
