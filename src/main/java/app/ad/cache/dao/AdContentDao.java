/*
 * Maps ad media content records to and from the ad_content table on top of SqliteDao. The three
 * value builders give the column sets for a row: toValues holds the data columns, toUuidValues
 * holds only uuid, and toFullValues holds both. readRow hands cursor parsing to CursorReader.
 * deleteByKey also removes expired rows and their cached video files before deleting the rows for
 * one ad id.
 */
package app.ad.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import ad.sdk.core.module.data.cache.VideoCache;
import app.db.cursor.CursorReader;
import app.db.dao.ColumnDao;
import app.db.dao.SqliteDao;
import app.ad.model.AdContent;

/**
 * 广告内容素材 Dao
 */
public class AdContentDao extends SqliteDao<AdContent> implements ColumnDao {

    public static final String TAG = "do";

    @Override
    @NonNull
    public ContentValues toValues(AdContent content) {
        ContentValues values = new ContentValues();
        values.put("adid", content.getAdId());
        values.put("ad_media_url", content.getAdMediaUrl());
        values.put("ad_type", content.getAdType());
        values.put("md5", content.getMd5());
        values.put("m3u8url", content.getM3u8Url());
        values.put("convermd5", content.getConverMd5());
        values.put("converurl", content.getConverUrl());
        values.put("closetime", content.getCloseTime());
        values.put("materialbyte", content.getFileLength());
        return values;
    }

    @Override
    @Nullable
    public ContentValues toUuidValues(AdContent content) {
        ContentValues values = new ContentValues();
        values.put("uuid", content.getUuid());
        return values;
    }

    @Override
    @NonNull
    public ContentValues toFullValues(AdContent content) {
        ContentValues values = new ContentValues();
        values.put("uuid", content.getUuid());
        values.put("adid", content.getAdId());
        values.put("ad_media_url", content.getAdMediaUrl());
        values.put("convermd5", content.getConverMd5());
        values.put("converurl", content.getConverUrl());
        values.put("m3u8url", content.getM3u8Url());
        values.put("ad_type", content.getAdType());
        values.put("md5", content.getMd5());
        values.put("closetime", content.getCloseTime());
        values.put("materialbyte", content.getFileLength());
        return values;
    }
    @Override
    public AdContent readRow(Cursor cursor) {
        return CursorReader.readMediaAd(cursor);
    }

    @Override
    public void deleteByKey(long adId) {
        // The current time goes straight into the SQL text as a number, so there is no bind
        // argument here; queryList is called with null arguments.
        String where = "closetime < " + System.currentTimeMillis();
        try {
            List<AdContent> adContentListNeedDelete = queryList(null, where, null, null);
            for (int i = 0; adContentListNeedDelete.size() > i; i++) {
                // Cached files are deleted before the rows, while each row's md5 can still be read
                // from the queried list.
                VideoCache.deleteCachedFile(adContentListNeedDelete.get(i).getMd5());
            }
            deleteListCount(adContentListNeedDelete);
        } catch (Throwable ignore) {
        }
        String[] adIdValues = {String.valueOf(adId)};
        try {
            deleteWhere("adid = ?", adIdValues);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void deleteByColumn(String uuid, String md5) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("file_md5", md5);
            updateTable(getTableName(), contentValues, "uuid = ?", new String[]{uuid});
        } catch (Throwable ignore) {
        }
    }

    @Override
    @NonNull
    public String getTableName() {
        return "ad_content";
    }
}
