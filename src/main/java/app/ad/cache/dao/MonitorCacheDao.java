/*
 * Maps cached monitor records to and from the monitor_cache table. Each record carries the monitor
 * value, placement_id, a retry_count and a package_name. toUuidValues supplies uuid alone, and
 * readRow reads rows through CursorReader.
 */
package app.ad.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.db.cursor.CursorReader;
import app.db.dao.ReadDao;
import app.db.dao.SqliteDao;
import app.ad.model.MonitorCache;

/**
 * 监测链接缓存 Dao
 */
public class MonitorCacheDao extends SqliteDao<MonitorCache> implements ReadDao {
    @Override
    @NonNull
    public ContentValues toValues(MonitorCache cache) {
        ContentValues values = new ContentValues();
        values.put("monitor", cache.getMonitor());
        values.put("placement_id", cache.getPlacementId());
        values.put("retry_count", cache.getRetryCount());
        values.put("package_name", cache.getPackageName());
        return values;
    }

    @Override
    @Nullable
    public ContentValues toUuidValues(MonitorCache cache) {
        ContentValues values = new ContentValues();
        values.put("uuid", cache.getUuid());
        return values;
    }

    @Override
    @NonNull
    public ContentValues toFullValues(MonitorCache cache) {
        ContentValues values = new ContentValues();
        values.put("uuid", cache.getUuid());
        values.put("monitor", cache.getMonitor());
        values.put("placement_id", cache.getPlacementId());
        values.put("retry_count", cache.getRetryCount());
        values.put("package_name", cache.getPackageName());
        return values;
    }
    @Override
    public MonitorCache readRow(Cursor cursor) {
        return CursorReader.readMonitorRecord(cursor);
    }


    @Override
    @NonNull
    public String getTableName() {
        return "monitor_cache";
    }
}
