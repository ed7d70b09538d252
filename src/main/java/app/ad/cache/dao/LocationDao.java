/*
 * Maps latitude and longitude records to and from the location table. The value builders supply
 * the coordinate columns, and readRow reads rows through CursorReader.
 */
package app.ad.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.db.cursor.CursorReader;
import app.db.dao.KeyedDao;
import app.db.dao.SqliteDao;
import app.ad.model.LocationInfo;

/**
 * 经纬度 Dao
 */
public class LocationDao extends SqliteDao<LocationInfo> implements KeyedDao {
    @Override
    @NonNull
    public ContentValues toValues(LocationInfo info) {
        ContentValues values = new ContentValues();
        values.put("location_lat", info.getLat());
        values.put("location_lng", info.getLng());
        return values;
    }

    @Override
    @Nullable
    public ContentValues toUuidValues(LocationInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        return values;
    }

    @Override
    @NonNull
    public ContentValues toFullValues(LocationInfo info) {
        ContentValues values = new ContentValues();
        values.put("location_lat", info.getLat());
        values.put("location_lng", info.getLng());
        return values;
    }
    @Override
    public LocationInfo readRow(Cursor cursor) {
        return CursorReader.readLocationRecord(cursor);
    }


    @Override
    @NonNull
    public String getTableName() {
        return "location";
    }
}
