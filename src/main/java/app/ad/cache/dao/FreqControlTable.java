/*
 * Stores per-ad display frequency limits in "freq_control", one row per ad id and scope package
 * name, and enforces them. Inserts go through markUsed and markUsedAll, which refresh each item's
 * scope package name before handing it to the base insert. deleteById takes a placement id and
 * joins ad_placement to freq_control to find that placement's limits. It checks the daily and
 * total caps, bumps the counters and writes them back, throwing AdException once a cap is reached.
 * refreshById deletes the rows of one ad id.
 */
package app.ad.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ad.exception.AdException;
import app.ad.model.FreqControl;
import app.db.cursor.CursorReader;
import app.db.dao.LongKeyDao;
import app.db.dao.SqliteDao;
import app.util.device.TimeSource;

/**
 * 同频控制
 */
public class FreqControlTable extends SqliteDao<FreqControl> implements LongKeyDao {

    public static final String tag = "try";

    @Override
    @NonNull
    public String getTableName() {
        return "freq_control";
    }

    @Override
    public FreqControl readRow(Cursor cursor) {
        return CursorReader.readFreqCounter(cursor);
    }


    /**
     * 查询广告位对应的频控
     */
    private String getFreqControlSql = "select fc.* \n" +
                                       "from ad_placement as ap \n" +
                                       "left join freq_control as fc\n" +
                                       "on \n" +
                                       "        ap.adid = fc.adid \n" +
                                       "    and \n" +
                                       "        ap.scope_package_name = fc.scope_package_name\n" +
                                       "where \n" +
                                       "    ap.placement_id = ?";


    @Override
    public void refreshById(Long aLong) {

        // Only adid is matched, so rows for every scope package of that ad are removed; any
        // failure is swallowed and never reaches the caller.
        String whereClauseCur = "adid = ?";
        String[] whereArgsCur = {String.valueOf(aLong)};
        try {
            deleteWhere(whereClauseCur, whereArgsCur);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void insert(FreqControl item) throws Throwable {
          // Routed through markUsed so the scope package name is refreshed before the base insert
          // builds the row key.
          markUsed(item);
    }

    @Override
    public void insertArray(FreqControl[] items) throws Throwable {
        markUsedAll(items);
    }

    /**
     * The scope package name is refreshed before the insert because it is part of the row key in
     * toUuidValues. A stale value would write the row under the wrong scope.
     */
    public void markUsed(final FreqControl item) throws Throwable {
        item.refreshScopePackageName();
        super.insert(item);
    }

    /**
     * Every item's scope is refreshed first, and only then is the whole array passed to the base
     * insert in one call, so no item is written with a stale scope.
     */
    public void markUsedAll(final FreqControl[] item) throws Throwable {
        for (final FreqControl freqControl : item) {
            freqControl.refreshScopePackageName();
        }
        super.insertArray(item);
    }

    @Override
    @NonNull
    public ContentValues toValues(final FreqControl item) {
        // Carries only the limit settings; the running counters and the day stamp are not part of
        // these values.
        ContentValues contentValues = new ContentValues();
        contentValues.put("daily_freq", item.getDailyFreq());
        contentValues.put("freq_scope", item.getFreqScope());
        contentValues.put("total_freq", item.getTotalFreq());
        return contentValues;
    }

    @Override
    @Nullable
    public ContentValues toUuidValues(final FreqControl item) {
        // The key is the pair of ad id and scope package name, the same pair deleteById uses in
        // the WHERE clause of its counter update.
        ContentValues contentValues = new ContentValues();
        contentValues.put("adid", item.getAdId());
        contentValues.put("scope_package_name", item.getScopePackageName());
        return contentValues;
    }

    @Override
    @NonNull
    public ContentValues toFullValues(final FreqControl item) {
        // Unlike toValues, the full row also includes both counters and the day stamp, so a fresh
        // insert stores the item's current counts.
        ContentValues contentValues = new ContentValues();

        contentValues.put("adid", item.getAdId());
        contentValues.put("scope_package_name", item.getScopePackageName());

        contentValues.put("daily_freq", item.getDailyFreq());
        contentValues.put("daily_freq_count", item.getDailyFreqCount());
        contentValues.put("daily_freq_time", item.getDailyFreqTime());
        contentValues.put("freq_scope", item.getFreqScope());
        contentValues.put("total_freq", item.getTotalFreq());
        contentValues.put("total_freq_count", item.getTotalFreqCount());

        return contentValues;
    }

    @Override
    public void deleteById(Long placementId) throws Throwable {


        // Stays false when both caps are 0 or below, in which case nothing is written back.
        boolean shouldUpdate = false;

        // A null placement id returns at once without querying.
        if (placementId == null) return;
        Cursor cursor = null;
        FreqControl freqControl = null;
        try {

            String[] selectionArgs = {String.valueOf(placementId),};
            cursor = rawQuery(getFreqControlSql, selectionArgs);

            String tag = "[updateFreqControlCount]...cursor: " + cursor;
            // No matching placement row means there is nothing to check, so the call returns
            // without error.
            if (cursor == null || !cursor.moveToFirst()) return;

            freqControl = CursorReader.readFreqCounter(cursor);
            String tag1 = "[updateFreqControlCount]...freqControl: " + freqControl;
            if (freqControl == null) return;

            // 每日频控计算
            int dailyFreq = freqControl.getDailyFreqOrDefault(0);
            // A missing daily cap reads as 0 through the default, and any value of 0 or below
            // means no daily limit.
            if (dailyFreq > 0) {

                // The stored day stamp is compared for exact equality with today's value; any
                // other stored value, including the default 0, counts as a new day.
                long currentSeconds = TimeSource.today();
                long freqTimeSeconds = freqControl.getDailyFreqTimeOrDefault(0L);

                // 上次记录不是今天 则重新记录今天的次数
                if (currentSeconds != freqTimeSeconds) {
                    // A new day resets the count to 1, so this display is the first of the day;
                    // e.g. a count of 5 from a previous day becomes 1.
                    freqControl.setDailyFreqCount(1);
                    freqControl.setDailyFreqTime(currentSeconds);
                    shouldUpdate = true;
                } else {

                    // Example with dailyFreq 3: a stored count of 2 becomes 3 and is allowed,
                    // while a stored count of 3 throws below.
                    int dailyFreqCount = freqControl.getDailyFreqCountOrDefault(0);

                    // 上次记录在今天 看看是否已经超限
                    if (dailyFreqCount >= dailyFreq) {
                        // Thrown before any write, so the stored counters stay as they were; the
                        // finally block still closes the cursor.
                        throw new AdException("[updateFreqControlCount >> Daily Freq]Ad display have reached the limit today!");
                    } else {
                        dailyFreqCount++;
                        freqControl.setDailyFreqCount(dailyFreqCount);
                        shouldUpdate = true;
                    }
                }
            }

            // 统计频控计算
            int totalFreq = freqControl.getTotalFreqOrDefault(0);
            // Example with totalFreq 10: a count of 9 becomes 10 and is allowed, and the next call
            // with 10 stored throws.
            if (totalFreq > 0) {
                int totalFreqCount = freqControl.getTotalFreqCountOrDefault(0);
                if (totalFreqCount >= totalFreq) {
                    // If this throws after the daily branch ran, the in-memory daily increment is
                    // never written, because the update happens only after both checks pass.
                    throw new AdException("[updateFreqControlCount >> Total Freq]Ad display have reached the limit!");
                } else {
                    totalFreqCount++;
                    freqControl.setTotalFreqCount(totalFreqCount);
                    shouldUpdate = true;
                }
            }

            // 更新
            if (shouldUpdate) {
                // Only the three counter columns are written; the limit settings in the row are
                // left untouched.
                ContentValues contentValues = new ContentValues();
                contentValues.put("daily_freq_count", freqControl
                        .getDailyFreqCount());
                contentValues.put("daily_freq_time", freqControl.getDailyFreqTime());
                contentValues.put("total_freq_count", freqControl
                        .getTotalFreqCount());

                // sql where
                String whereClauseFreq = "adid = ? and scope_package_name = ? ";
                // The key pair comes from the joined freq_control row, so the row updated is the
                // one whose limits were just checked.
                String[] whereArgsFreq = {String.valueOf(freqControl.getAdId()), freqControl.getScopePackageName(),};

                updateTable("freq_control", contentValues, whereClauseFreq, whereArgsFreq);
            }
        } finally {
            // Runs on every exit path, including the early returns and a thrown AdException.
            CursorReader.closeQuietly(cursor);
        }
    }
}
