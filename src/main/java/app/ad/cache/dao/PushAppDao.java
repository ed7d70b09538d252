/*
 * Maps pushed-app records to and from the push_app table. The value builders fill the four app
 * columns, and toUuidValues and toFullValues add apid from getSortKey. readRow reads rows through
 * CursorReader.
 */
package app.ad.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.db.cursor.CursorReader;
import app.db.dao.SqliteDao;
import app.db.dao.WriteDao;
import app.ad.model.PushAdInfo;

/**
 * 推送应用 Dao
 */
public class PushAppDao extends SqliteDao<PushAdInfo> implements WriteDao {
    public static final String TAG = "PushAppDaoImpl";


    @NonNull
    @Override
    public ContentValues toValues(PushAdInfo pushAdInfo) {
        ContentValues values = new ContentValues();
        values.put("app_package", pushAdInfo.getMd5());
        values.put("app_md5", pushAdInfo.getOpenDate());
        values.put("opendate", pushAdInfo.getCloseTime());
        values.put("closedate", pushAdInfo.getOpenTime());
        return values;
    }

    @Override
    @Nullable
    public ContentValues toUuidValues(PushAdInfo pushAdInfo) {
        ContentValues values = new ContentValues();
        values.put("apid", pushAdInfo.getSortKey());
        return values;
    }

    @Override
    @NonNull
    public ContentValues toFullValues(PushAdInfo pushAdInfo) {
        ContentValues values = new ContentValues();
        values.put("apid", pushAdInfo.getSortKey());
        values.put("app_package", pushAdInfo.getMd5());
        values.put("app_md5", pushAdInfo.getOpenDate());
        values.put("opendate", pushAdInfo.getCloseTime());
        values.put("closedate", pushAdInfo.getOpenTime());
        return values;
    }
    @Override
    public PushAdInfo readRow(Cursor cursor) {
        return CursorReader.readPushAdInfo(cursor);
    }


    @Override
    @NonNull
    public String getTableName() {
        return "push_app";
    }
}
