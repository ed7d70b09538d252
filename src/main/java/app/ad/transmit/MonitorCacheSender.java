/*
 * Uploads one cached monitor entry at a time and prunes the cache. upload reads the stored retry
 * count. At or above MAX_RETRY_COUNT the entry is deleted without sending. Otherwise the
 * incremented count is saved before a retryable request goes to the URL held in the entry. Success
 * deletes the entry. A failure deletes it too unless the throwable is a network error. Both
 * outcomes are then passed to onComplete.
 */
package app.ad.transmit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import ad.response.MonitorFakeResponse;
import app.ad.cache.dao.TableFactory;
import app.ad.model.MonitorCache;
import app.db.cursor.CursorReader;
import app.db.dao.ReadDao;
import app.http.request.RequestCallback;
import app.http.request.RequestFactory;
import app.threading.Schedulers2;
import app.util.device.NetworkErrorChecker;

public class MonitorCacheSender implements SendCallback<MonitorCache> {
  public static final String TAG = "byte";

  /**
   * With the value 1, a fresh entry at count 0 is sent and stored as 1. If a network error keeps
   * it, the next upload sees 1 >= 1 and deletes it unsent.
   */
  public static final int MAX_RETRY_COUNT = 1;

  public RequestFactory requestFactory;

  public ReadDao monitorDao;

  public MonitorCacheSender() {
    this.requestFactory = new RequestFactory();
    this.monitorDao = TableFactory.getInstance().getMonitorCacheFactory();
  }

  /**
   * Test constructor that sets only the RequestFactory; monitorDao is not assigned here.
   */
  @VisibleForTesting
  public MonitorCacheSender(RequestFactory requestFactory) {
    this.requestFactory = requestFactory;
  }

  public void upload(@NonNull MonitorCache monitorCache) throws Throwable {
    int retryCount = monitorCache.getRetryCountOrDefault(0);
    if (retryCount >= MAX_RETRY_COUNT) {
      deleteMonitorCache(monitorCache);
    } else {
      retryCount++;
      monitorCache.setRetryCount(retryCount);
      // The count is persisted before the request, so the attempt is counted even when neither
      // callback deletes the entry.
      updateRetryCount(monitorCache);
      this.requestFactory.createWithScheduler(monitorCache.getMonitor(), new MonitorFakeResponse(), Schedulers2.DIRECT)
                         .setRetryable()
                         .setScheduler(Schedulers2.DIRECT)
                         .setCallback(new RequestCallback<MonitorFakeResponse>() {
                           @Override
                           public void onSuccess(@NonNull MonitorFakeResponse response) throws Throwable {
                             MonitorCacheSender.this.deleteMonitorCache(monitorCache);
                             MonitorCacheSender.this.onComplete(true, response.toString(), monitorCache);
                           }

                           @Override
                           public void onFailure(int errorCode, String msg, @Nullable Throwable throwable) throws Throwable {
                             // A null throwable or a non-network error removes the entry for good.
                             // A network error keeps it only until the next upload call, which
                             // deletes it because of the count limit.
                             if (throwable == null || !NetworkErrorChecker.isNetworkError(throwable)) {
                               MonitorCacheSender.this.deleteMonitorCache(monitorCache);
                             }
                             // A null throwable is reported as an empty string.
                             MonitorCacheSender.this.onComplete(false, throwable == null ? "" : throwable.toString(), monitorCache);
                           }
                         })
                         .execute();
    }
  }

  public void onComplete(boolean succ, String data, MonitorCache monitorCache) throws Throwable {
  }

  /**
     * update retry count, if it throws exception, delete this monitor cache
     */
  private int updateRetryCount(@NonNull MonitorCache monitorCache) throws Throwable {
    int affectRow = 0;
    try {
      affectRow = this.monitorDao.updateRow(monitorCache);
    } catch (Throwable e) {
      // The entry is removed when its count cannot be saved, yet upload still goes on to send the
      // request for it.
      deleteMonitorCache(monitorCache);
    }
    return affectRow;
  }

  /**
   * delete monitor cache, if delete monitor cache failed, then clear monitor cache
   */
  private int deleteMonitorCache(@NonNull MonitorCache monitorCache) throws Throwable {
    int affectRow = 0;
    try {
      affectRow = this.monitorDao.deleteRow(monitorCache);
    } catch (Throwable e) {
      try {
        affectRow = this.monitorDao.deleteWhere(null, null);
      } catch (Throwable e1) {
        // Last resort after both the row delete and the table clear throw; affectRow stays 0.
        CursorReader.deleteDatabase("Delete monitor cache and clear monitor cache failed!");
      }
    }
    return affectRow;
  }
}
