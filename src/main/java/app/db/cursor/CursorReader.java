/*
 * Maps the current row of an Android Cursor onto ad-related model objects, with one static reader
 * per model, plus helpers that close a cursor, delete the database file and make random UUID
 * strings. Each reader returns null when the cursor is null or empty. Most also require a non-null
 * key column (uuid, from_package_name, id or apid) before building the object, while
 * readAdPlacement, readAdConfig and readFreqCounter build one from any non-empty cursor. Columns
 * are looked up by name, so a column absent from the projection just leaves its setter uncalled.
 * The readers never move or close the cursor, so callers position it on a row first and release it
 * afterwards.
 */
package app.db.cursor;

import android.database.Cursor;
import android.support.annotation.Nullable;

import app.ad.model.AdContent;
import app.ad.model.AppInfo;
import app.ad.model.AdPlacement;
import app.ad.model.Advertisement;
import app.ad.model.FreqControl;
import app.ad.model.LocationInfo;
import app.ad.model.Monitor;
import app.ad.model.MonitorCache;
import app.ad.model.PushAdInfo;
import app.ad.model.TransmitRequest;
import ad.exception.AdException;
import ad.sdk.core.module.data.db.access.DatabaseManager;

import java.io.File;
import java.util.UUID;

/**
 * Holds no mutable state: every member is static and the only field is a constant, so no instance
 * is needed or kept.
 */
public final class CursorReader {

    public static final String PREFIX = "do";

    /**
     * Builds a MonitorCache only when the uuid column exists and holds a value. For example, a row
     * with uuid "a1" and NULL retry_count gives uuid "a1" and retryCount null. A row with NULL
     * uuid gives null even if the other columns are filled.
     */
    @Nullable
    public static MonitorCache readMonitorRecord(@Nullable final Cursor cursor) {
        MonitorCache entity = null;
        // getCount() > 0 only proves that rows exist. The row that is read is whatever the cursor
        // points at, and a freshly queried cursor sits before the first row, so the caller must
        // already have moved onto a row.
        if (cursor != null && cursor.getCount() > 0) {
            int columnIndex;
            columnIndex = cursor.getColumnIndex("uuid");
            // getColumnIndex returns -1 for a name missing from the projection. That check comes
            // first so that -1 is never passed to isNull or a getter.
            if (-1 != columnIndex && !cursor.isNull(columnIndex)) {
                entity = new MonitorCache();
                entity.setUuid(cursor.getString(columnIndex));
                columnIndex = cursor.getColumnIndex("monitor");
                if (-1 != columnIndex) {
                    entity.setMonitor(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("placement_id");
                if (-1 != columnIndex) {
                    // getLong on a NULL cell would give 0, so isNull is checked first, and the
                    // ternary's boxed type lets a Java null reach the setter instead.
                    entity.setPlacementId(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("retry_count");
                if (-1 != columnIndex) {
                    entity.setRetryCount(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("package_name");
                if (-1 != columnIndex) {
                    entity.setPackageName(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
            }
        }
        return entity;
    }

    /**
     * Copies seventeen optional columns onto a TransmitRequest, again only when uuid is present
     * and non-null. Each optional column follows the same pattern: a missing column skips its
     * setter, and a NULL cell passes null.
     */
    @Nullable
    public static TransmitRequest readTransmitRequest(@Nullable final Cursor cursor) {
        TransmitRequest entity = null;
        if (cursor != null && cursor.getCount() > 0) {
            int columnIndex;
            columnIndex = cursor.getColumnIndex("uuid");
            if (-1 != columnIndex && !cursor.isNull(columnIndex)) {
                entity = new TransmitRequest();
                entity.setUuid(cursor.getString(columnIndex));
                columnIndex = cursor.getColumnIndex("ad_key");
                if (-1 != columnIndex) {
                    entity.setAdKey(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("is_triggered");
                if (-1 != columnIndex) {
                    // The stored integer goes to setIsTriggeredValue as it is; no conversion to a
                    // boolean happens here.
                    entity.setIsTriggeredValue(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("app_version");
                if (-1 != columnIndex) {
                    entity.setAppVersion(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("display_time");
                if (-1 != columnIndex) {
                    // Time-like columns such as display_time and close_date are read with getLong,
                    // while durations, counters and codes are read with getInt. A schema change to
                    // a column's type needs the matching getter here.
                    entity.setDisplayTime(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("duration");
                if (-1 != columnIndex) {
                    entity.setDuration(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("placement_id");
                if (-1 != columnIndex) {
                    entity.setPlacementId(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("retry_count");
                if (-1 != columnIndex) {
                    entity.setRetryCount(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("package_name");
                if (-1 != columnIndex) {
                    entity.setPackageName(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("result_url");
                if (-1 != columnIndex) {
                    entity.setResultUrl(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("close_date");
                if (-1 != columnIndex) {
                    entity.setCloseDate(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("ad_from");
                if (-1 != columnIndex) {
                    entity.setAdFrom(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("freq_type");
                if (-1 != columnIndex) {
                    entity.setFreqType(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("daily_freq");
                if (-1 != columnIndex) {
                    entity.setDailyFreq(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("total_freq");
                if (-1 != columnIndex) {
                    entity.setTotalFreq(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("ad_position");
                if (-1 != columnIndex) {
                    entity.setAdPosition(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("ad_id");
                if (-1 != columnIndex) {
                    // This table names its ad id column ad_id, as readMonitor's does, while the
                    // placement, media, config and counter readers look up adid. Each lookup name
                    // must match its own table's schema exactly.
                    entity.setAdId(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("ad_sign");
                if (-1 != columnIndex) {
                    entity.setAdSign(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
            }
        }
        return entity;
    }

    /**
     * Both the gate and the first copied field use from_package_name, so a non-null result always
     * carries a package name. The app_icon_url column is stored through setAppIcon.
     */
    @Nullable
    public static AppInfo readAppIconRecord(@Nullable final Cursor cursor) {
        AppInfo entity = null;
        if (cursor != null && cursor.getCount() > 0) {
            int columnIndex;
            columnIndex = cursor.getColumnIndex("from_package_name");
            if (-1 != columnIndex && !cursor.isNull(columnIndex)) {
                entity = new AppInfo();
                columnIndex = cursor.getColumnIndex("from_package_name");
                if (-1 != columnIndex) {
                    entity.setPackageName(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("app_icon_url");
                if (-1 != columnIndex) {
                    entity.setAppIcon(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("app_icon_md5");
                if (-1 != columnIndex) {
                    entity.setAppIconMd5(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
            }
        }
        return entity;
    }

    /**
     * Does nothing for a null or already-closed cursor. Any Throwable from close(), Errors
     * included, is swallowed, so a call in a finally block cannot replace an exception already on
     * its way out.
     */
    public static void closeQuietly(final Cursor cursor) {
        try {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The id column only gates creation and is never copied into the result. Latitude and
     * longitude come back as boxed doubles. For example, id 3, location_lat NULL and location_lng
     * 116.4 give lat null and lng 116.4, while a NULL id gives null.
     */
    @Nullable
    public static LocationInfo readLocationRecord(@Nullable final Cursor cursor) {
        LocationInfo entity = null;
        if (cursor != null && cursor.getCount() > 0) {
            int columnIndex;
            columnIndex = cursor.getColumnIndex("id");
            if (-1 != columnIndex && !cursor.isNull(columnIndex)) {
                entity = new LocationInfo();
                columnIndex = cursor.getColumnIndex("location_lat");
                if (-1 != columnIndex) {
                    entity.setLat(cursor.isNull(columnIndex) ? null : cursor.getDouble(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("location_lng");
                if (-1 != columnIndex) {
                    entity.setLng(cursor.isNull(columnIndex) ? null : cursor.getDouble(columnIndex));
                }
            }
        }
        return entity;
    }

    /**
     * Requires no key column. Any non-empty cursor yields an object, and if none of the looked-up
     * columns are in the projection, every setter is skipped and a blank AdPlacement is returned.
     */
    @Nullable
    public static AdPlacement readAdPlacement(@Nullable final Cursor cursor) {
        AdPlacement entity = null;
        if (cursor != null && cursor.getCount() > 0) {
            int columnIndex;
            entity = new AdPlacement();
            columnIndex = cursor.getColumnIndex("from_package_name");
            if (-1 != columnIndex) {
                entity.setFromPackageName(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("adid");
            if (-1 != columnIndex) {
                entity.setAdId(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("freq_scope");
            if (-1 != columnIndex) {
                entity.setFreqScope(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("p_time");
            if (-1 != columnIndex) {
                // The p_time column is stored through setPTime as a boxed long, or null when the
                // cell is NULL.
                entity.setPTime(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("placement_id");
            if (-1 != columnIndex) {
                entity.setPlacementId(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("scope_package_name");
            if (-1 != columnIndex) {
                entity.setScopePackageName(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("ad_key");
            if (-1 != columnIndex) {
                // ad_key, app_icon_switch and ad_sign are read without an isNull check. Each
                // setter receives whatever getString or getInt returns for the cell directly,
                // unlike the ternary reads above.
                entity.setAdKey(cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("app_icon_switch");
            if (-1 != columnIndex) {
                // The app_icon_switch column is stored through setTag, so the column name and
                // property name differ here.
                entity.setTag(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("ad_sign");
            if (-1 != columnIndex) {
                entity.setAdSign(cursor.getString(columnIndex));
            }
        }
        return entity;
    }

    @Nullable
    public static PushAdInfo readPushAdInfo(@Nullable final Cursor cursor) {
        PushAdInfo entity = null;
        if (cursor != null && cursor.getCount() > 0) {
            // The object is filled in a local and assigned to entity only after the apid gate
            // passes. A row without apid therefore returns null, and the partly built info is
            // dropped.
            PushAdInfo info = new PushAdInfo();
            int columnIndex;
            columnIndex = cursor.getColumnIndex("apid");
            // The record is only returned when it carries an apid.
            if (-1 != columnIndex && !cursor.isNull(columnIndex)) {
                info.setApid(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                columnIndex = cursor.getColumnIndex("app_package");
                if (-1 != columnIndex) {
                    info.setAppPackage(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("app_md5");
                if (-1 != columnIndex) {
                    // The app_md5 column is stored through setMd5.
                    info.setMd5(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("opendate");
                if (-1 != columnIndex) {
                    // opendate is read as a string, while closedate below is read as a long and
                    // passed to setCloseTime.
                    info.setOpenDate(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("closedate");
                if (-1 != columnIndex) {
                    // closedate is read without an isNull check, so setCloseTime receives
                    // getLong's result for the cell, whatever it holds.
                    info.setCloseTime(cursor.getLong(columnIndex));
                }
                entity = info;
            }
        }
        return entity;
    }

    /**
     * Builds an AdContent only when uuid is present and non-null. The remaining ten columns are
     * copied with the usual missing-column and NULL handling.
     */
    @Nullable
    public static AdContent readMediaAd(@Nullable final Cursor cursor) {
        AdContent entity = null;
        if (cursor != null && cursor.getCount() > 0) {
            int columnIndex;
            columnIndex = cursor.getColumnIndex("uuid");
            if (-1 != columnIndex && !cursor.isNull(columnIndex)) {
                entity = new AdContent();
                entity.setUuid(cursor.getString(columnIndex));
                columnIndex = cursor.getColumnIndex("adid");
                if (-1 != columnIndex) {
                    entity.setAdId(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("ad_media_url");
                if (-1 != columnIndex) {
                    entity.setAdMediaUrl(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("closetime");
                if (-1 != columnIndex) {
                    // The closetime column is read as a boxed long, so NULL stays null here,
                    // unlike the unchecked closedate read in readPushAdInfo.
                    entity.setCloseTime(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("m3u8url");
                if (-1 != columnIndex) {
                    entity.setM3u8Url(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("converurl");
                if (-1 != columnIndex) {
                    // The converurl and convermd5 columns are copied as plain strings through
                    // setConverUrl and setConverMd5.
                    entity.setConverUrl(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("convermd5");
                if (-1 != columnIndex) {
                    entity.setConverMd5(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("ad_type");
                if (-1 != columnIndex) {
                    entity.setAdType(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("md5");
                if (-1 != columnIndex) {
                    entity.setMd5(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("file_md5");
                if (-1 != columnIndex) {
                    // The file_md5 column is stored through setAdContent, while the md5 column
                    // above goes to setMd5. Keep this pairing when renaming columns or properties.
                    entity.setAdContent(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("materialbyte");
                if (-1 != columnIndex) {
                    // The materialbyte column is stored through setFileLength as a boxed int, or
                    // null when NULL.
                    entity.setFileLength(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
                }
            }
        }
        return entity;
    }

    /**
     * Like readAdPlacement, this needs no key column: a non-empty cursor always yields an
     * Advertisement, filled from whichever of its fourteen columns are in the projection.
     */
    @Nullable
    public static Advertisement readAdConfig(@Nullable final Cursor cursor) {
        Advertisement entity = null;
        if (cursor != null && cursor.getCount() > 0) {
            entity = new Advertisement();
            int columnIndex;
            columnIndex = cursor.getColumnIndex("adid");
            if (-1 != columnIndex) {
                // The adid column is stored through setAdIdValue, not a plain setAdId.
                entity.setAdIdValue(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("ad_type");
            if (-1 != columnIndex) {
                entity.setAdType(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("click_params");
            if (-1 != columnIndex) {
                entity.setClickParams(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("is_fullscreen");
            if (-1 != columnIndex) {
                // Flag-like columns such as is_fullscreen and clickable are passed as boxed ints,
                // so a NULL cell gives null rather than 0.
                entity.setIsFullscreen(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("clickable");
            if (-1 != columnIndex) {
                entity.setClickable(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("close_date");
            if (-1 != columnIndex) {
                entity.setCloseDate(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("open_date");
            if (-1 != columnIndex) {
                entity.setOpenDate(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("seconds");
            if (-1 != columnIndex) {
                entity.setSeconds(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("settlement");
            if (-1 != columnIndex) {
                entity.setSettlement(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("is_show_ad");
            if (-1 != columnIndex) {
                // The is_show_ad column is stored through setShowAd.
                entity.setShowAd(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("skip_time");
            if (-1 != columnIndex) {
                entity.setSkipTime(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("url");
            if (-1 != columnIndex) {
                entity.setUrl(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("ad_position");
            if (-1 != columnIndex) {
                entity.setAdPosition(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("ad_from");
            if (-1 != columnIndex) {
                entity.setAdFrom(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
        }
        return entity;
    }

    /**
     * Needs no key column. The object copies each limit next to its count: daily_freq with
     * daily_freq_count and daily_freq_time, and total_freq with total_freq_count. Nothing here
     * compares or updates them.
     */
    @Nullable
    public static FreqControl readFreqCounter(@Nullable final Cursor cursor) {
        FreqControl entity = null;
        if (cursor != null && cursor.getCount() > 0) {
            entity = new FreqControl();
            int columnIndex;
            columnIndex = cursor.getColumnIndex("scope_package_name");
            if (-1 != columnIndex) {
                entity.setScopePackageName(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("adid");
            if (-1 != columnIndex) {
                entity.setAdId(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("daily_freq");
            if (-1 != columnIndex) {
                entity.setDailyFreq(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("daily_freq_count");
            if (-1 != columnIndex) {
                entity.setDailyFreqCount(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("daily_freq_time");
            if (-1 != columnIndex) {
                // daily_freq_time is the only long in this record; the other frequency fields are
                // read as ints.
                entity.setDailyFreqTime(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("freq_scope");
            if (-1 != columnIndex) {
                entity.setFreqScope(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("total_freq");
            if (-1 != columnIndex) {
                entity.setTotalFreq(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("total_freq_count");
            if (-1 != columnIndex) {
                entity.setTotalFreqCount(cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex));
            }
        }
        return entity;
    }

    /**
     * Builds a Monitor only when uuid is present and non-null. It copies the click and view URLs
     * plus the placement and ad ids, with ad_id spelled as in readTransmitRequest.
     */
    @Nullable
    public static Monitor readMonitor(@Nullable final Cursor cursor) {
        Monitor entity = null;
        if (cursor != null && cursor.getCount() > 0) {
            int columnIndex;
            columnIndex = cursor.getColumnIndex("uuid");
            if (-1 != columnIndex && !cursor.isNull(columnIndex)) {
                entity = new Monitor();
                entity.setUuid(cursor.getString(columnIndex));
                columnIndex = cursor.getColumnIndex("click_url");
                if (-1 != columnIndex) {
                    entity.setClickUrl(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("placement_id");
                if (-1 != columnIndex) {
                    entity.setPlacementId(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("ad_id");
                if (-1 != columnIndex) {
                    entity.setAdId(cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex));
                }
                columnIndex = cursor.getColumnIndex("view_url");
                if (-1 != columnIndex) {
                    entity.setViewUrl(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                }
            }
        }
        return entity;
    }

    // Deletes the database file; throws when it exists but cannot be deleted.
    public static void deleteDatabase(@Nullable final String error) throws Throwable {
        // The path is taken from the database object held by DatabaseManager's singleton, so that
        // instance must be obtainable at call time. Only the file at that exact path is checked
        // and deleted.
        File dbFile = new File(DatabaseManager.getInstance().getDatabase().getPath());
        // If the file is absent, exists() is false, the && short-circuits and the method returns
        // quietly. It throws only when the file exists and delete() returns false. The error
        // argument only feeds the message, so a null error ends the message with the text "null".
        if (dbFile.exists() && !dbFile.delete()) {
            throw new AdException("Self Destructive database (file::delete) failed! message: " + error);
        }
    }

    /**
     * Returns a random version-4 UUID as a 36-character string of hex digits in 8-4-4-4-12 groups
     * joined by hyphens. Each call produces a new value.
     */
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
