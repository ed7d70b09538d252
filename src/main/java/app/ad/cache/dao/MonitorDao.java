/*
 * Stores click and view URLs per placement and ad in the monitor table. Apart from the usual value
 * builders and readRow, it has two delete paths, one keyed by placement_id and one by ad_id. Each
 * swallows any failure.
 */
package app.ad.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.db.cursor.CursorReader;
import app.db.dao.KeyLoaderDao;
import app.db.dao.SqliteDao;
import app.ad.model.Monitor;

/**
 * 可见位链接 Dao
 */
public class MonitorDao extends SqliteDao<Monitor> implements KeyLoaderDao {

    public static final String TAG = "char";

    @Override
    @NonNull
    public ContentValues toValues(Monitor monitor) {
        ContentValues values = new ContentValues();
        values.put("placement_id", monitor.getPlacementId());
        values.put("ad_id", monitor.getAdId());
        values.put("click_url", monitor.getClickUrl());
        values.put("view_url", monitor.getViewUrl());
        return values;
    }

    @Override
    @Nullable
    public ContentValues toUuidValues(Monitor monitor) {
        ContentValues values = new ContentValues();
        values.put("uuid", monitor.getUuid());
        return values;
    }

    @Override
    @NonNull
    public ContentValues toFullValues(Monitor monitor) {
        ContentValues values = new ContentValues();
        values.put("uuid", monitor.getUuid());
        values.put("placement_id", monitor.getPlacementId());
        values.put("ad_id", monitor.getAdId());
        values.put("click_url", monitor.getClickUrl());
        values.put("view_url", monitor.getViewUrl());
        return values;
    }

    @Override
    public Monitor readRow(Cursor cursor) {
        return CursorReader.readMonitor(cursor);
    }

    @Override
    public void loadByKey(long placementId) {
        String[] placementIdValues = {String.valueOf(placementId)};
        try {
            deleteWhere("placement_id = ?", placementIdValues);
        } catch (Throwable tr) {
        }
    }

    @Override
    @NonNull
    public String getTableName() {
        return "monitor";
    }

    @Override
    public void refreshByKey(long adId) {
        String[] adIdValues = {String.valueOf(adId)};
        try {
            deleteWhere("ad_id = ?", adIdValues);
        } catch (Throwable ignore) {
        }
    }
}
