/*
 * Persists the parameters of ad requests in the transmit_request table. Each row holds the ad key,
 * placement, package, timing, retry count, frequency settings and a close date. The value builders
 * produce the columns, and readRow reads rows through CursorReader. reset deletes the rows whose
 * close date has passed.
 */
package app.ad.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.db.cursor.CursorReader;
import app.db.dao.TransmitRequestDaoApi;
import app.db.dao.SqliteDao;
import app.ad.model.TransmitRequest;

/**
 * 广告请求接口参数记录 Dao
 */
public class TransmitRequestDao extends SqliteDao<TransmitRequest> implements TransmitRequestDaoApi {
    public static final String TAG = "goto";

    @Override
    @NonNull
    public ContentValues toValues(TransmitRequest transmitRequest) {
        ContentValues values = new ContentValues();
        values.put("ad_key", transmitRequest.getAdKey());
        values.put("app_version", transmitRequest.getAppVersionValue());
        values.put("display_time", transmitRequest.getDisplayTime());
        values.put("duration", transmitRequest.getDuration());
        values.put("placement_id", transmitRequest.getPlacementId());
        values.put("retry_count", transmitRequest.getRetryCount());
        values.put("package_name", transmitRequest.getPackageName());
        values.put("is_triggered", transmitRequest.getIsTriggeredValue());
        values.put("result_url", transmitRequest.getResultUrl());
        values.put("close_date", transmitRequest.getCloseDate());
        values.put("ad_from", transmitRequest.getAdFrom());
        values.put("freq_type", transmitRequest.getFreqType());
        values.put("daily_freq", transmitRequest.getDailyFreq());
        values.put("total_freq", transmitRequest.getTotalFreq());
        values.put("ad_position", transmitRequest.getAdPosition());
        values.put("ad_sign", transmitRequest.getAdSign());
        values.put("ad_id", transmitRequest.getAdId());
        return values;
    }

    @Override
    @Nullable
    public ContentValues toUuidValues(TransmitRequest transmitRequest) {
        ContentValues values = new ContentValues();
        values.put("uuid", transmitRequest.getUuid());
        return values;
    }

    @Override
    @NonNull
    public ContentValues toFullValues(TransmitRequest transmitRequest) {
        ContentValues values = new ContentValues();
        values.put("uuid", transmitRequest.getUuid());
        values.put("ad_key", transmitRequest.getAdKey());
        values.put("app_version", transmitRequest.getAppVersionValue());
        values.put("display_time", transmitRequest.getDisplayTime());
        values.put("duration", transmitRequest.getDuration());
        values.put("placement_id", transmitRequest.getPlacementId());
        values.put("retry_count", transmitRequest.getRetryCount());
        values.put("package_name", transmitRequest.getPackageName());
        values.put("is_triggered", transmitRequest.getIsTriggeredValue());
        values.put("result_url", transmitRequest.getResultUrl());
        values.put("close_date", transmitRequest.getCloseDate());
        values.put("ad_from", transmitRequest.getAdFrom());
        values.put("freq_type", transmitRequest.getFreqType());
        values.put("daily_freq", transmitRequest.getDailyFreq());
        values.put("total_freq", transmitRequest.getTotalFreq());
        values.put("ad_position", transmitRequest.getAdPosition());
        values.put("ad_sign", transmitRequest.getAdSign());
        values.put("ad_id", transmitRequest.getAdId());
        return values;
    }
    @Override
    public TransmitRequest readRow(Cursor cursor) {
        return CursorReader.readTransmitRequest(cursor);
    }

    @Override
    public void reset() {
        try {
            String where = "close_date < " + System.currentTimeMillis();
            deleteWhere(where, null);
        } catch (Throwable ignored) {
        }
    }


    @Override
    @NonNull
    public String getTableName() {
        return "transmit_request";
    }
}
