/*
 * Stores advertisement configuration rows in the advertisement table. Other DAOs' queries join
 * this table on adid to read ad_position, open_date and close_date. countByKey resolves a
 * placement's ad position through ad_placement and falls back to the splash position id. clearAll
 * deletes only rows whose close date has passed.
 */
package app.ad.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import app.db.cursor.CursorReader;
import app.db.dao.CounterDao;
import app.db.dao.SqliteDao;
import app.ad.model.Advertisement;

/**
 * 广告信息 Dao
 */
public class AdvertisementDao extends SqliteDao<Advertisement> implements CounterDao {

    public static final String TAG = "for";

    @Override
    @NonNull
    public ContentValues toValues(Advertisement advertisement) {
        ContentValues values = new ContentValues();
        values.put("ad_type", advertisement.getAdType());
        values.put("clickable", advertisement.getClickable());
        values.put("click_params", advertisement.getClickParams());
        values.put("is_fullscreen", advertisement.getIsFullscreen());
        values.put("open_date", advertisement.getOpenDate());
        values.put("close_date", advertisement.getCloseDate());
        values.put("seconds", advertisement.getSeconds());
        values.put("settlement", advertisement.getSettlement());
        values.put("skip_time", advertisement.getSkipTime());
        values.put("is_show_ad", advertisement.getShowAd());
        values.put("url", advertisement.getUrl());
        values.put("ad_position", advertisement.getAdPosition());
        values.put("ad_from", advertisement.getAdFrom());
        return values;
    }

    @Override
    @Nullable
    public ContentValues toUuidValues(Advertisement advertisement) {
        ContentValues values = new ContentValues();
        values.put("adid", advertisement.getAdIdValue());
        return values;
    }

    @Override
    @NonNull
    public ContentValues toFullValues(Advertisement advertisement) {
        ContentValues values = new ContentValues();
        values.put("adid", advertisement.getAdIdValue());
        values.put("ad_type", advertisement.getAdType());
        values.put("clickable", advertisement.getClickable());
        values.put("click_params", advertisement.getClickParams());
        values.put("is_fullscreen", advertisement.getIsFullscreen());
        values.put("open_date", advertisement.getOpenDate());
        values.put("close_date", advertisement.getCloseDate());
        values.put("seconds", advertisement.getSeconds());
        values.put("settlement", advertisement.getSettlement());
        values.put("skip_time", advertisement.getSkipTime());
        values.put("is_show_ad", advertisement.getShowAd());
        values.put("url", advertisement.getUrl());
        values.put("ad_position", advertisement.getAdPosition());
        values.put("ad_from", advertisement.getAdFrom());
        return values;
    }
    @Override
    public Advertisement readRow(Cursor cursor) {
        return CursorReader.readAdConfig(cursor);
    }

    @Override
    public int countByKey(long placementId) {
        try {
            // Only the first row is read, so if several placement rows share the id, the position
            // comes from whichever row the cursor returns first.
            String sqlCommon = "select ad.* \n" +
                    "from ad_placement as ap \n" +
                    "left join advertisement as ad \n" +
                    "on \n" +
                    "        ad.adid = ap.adid \n" +
                    "where \n" +
                    "    ap.placement_id = ?";
            Cursor cursor = rawQuery(sqlCommon, new String[]{String.valueOf(placementId)});
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    Advertisement record = CursorReader.readAdConfig(cursor);
                    return null == record ? AdPosition.SPLASH.getId() : record.getAdPosition();
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        } catch (Throwable e) {
        }
        return AdPosition.SPLASH.getId();
    }



    @Override
    public void clearAll() {
        try {
            String where = "close_date < " + System.currentTimeMillis();
            deleteWhere(where, null);
        } catch (Throwable ignored) {
        }
    }



    @Override
    @NonNull
    public String getTableName() {
        return "advertisement";
    }

}
