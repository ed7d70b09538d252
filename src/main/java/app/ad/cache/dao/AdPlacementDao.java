/*
 * Stores ad placements in the ad_placement table and selects the ones that can be shown for an ad
 * position. Each insert path calls refreshScopePackageName first, so scope_package_name is set
 * before a row is written. findByPosition relies on that column: it joins placements to
 * advertisement on adid and to freq_control on adid plus scope_package_name. It then filters by
 * date window, frequency limits and time_stamp, and orders the result by p_time. saveAll only
 * updates time_stamp on existing rows, and countById and deleteByIds delete rows by placement_id.
 */
package app.ad.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import java.util.ArrayList;
import java.util.List;

import app.db.cursor.CursorReader;
import app.db.dao.AdPositionDao;
import app.db.dao.SqliteDao;
import app.ad.model.AdPlacement;
import app.util.device.CollectionUtils;
import app.util.device.TimeSource;
import app.callback.ThrowingSupplier;

/**
 * 广告广告位 Dao
 */
public class AdPlacementDao extends SqliteDao<AdPlacement> implements AdPositionDao {

    public static final String TAG = "if";

    @Override
    public void insertArray(AdPlacement[] array) throws Throwable {
        saveAllPlacements(array);
    }




    @Override
    @Nullable
    public ContentValues toUuidValues(AdPlacement entity) {
        ContentValues values = new ContentValues();
        values.put("placement_id", entity.getPlacementId());
        return values;
    }

    @Override
    @NonNull
    public ContentValues toValues(AdPlacement entity) {
        ContentValues values = new ContentValues();
        values.put("adid", entity.getAdId());
        values.put("freq_scope", entity.getFreqScope());
        values.put("p_time", entity.getPTime());
        values.put("from_package_name", entity.getFromPackageName());
        values.put("scope_package_name", entity.getScopePackageName());
        values.put("ad_key", entity.getAdKey());
        values.put("app_icon_switch", entity.getTag());
        values.put("ad_sign", entity.getAdSign());
        values.put("time_stamp", entity.getTimeStamp());
        return values;
    }
    @Override
    @NonNull
    public ContentValues toFullValues(AdPlacement entity) {
        ContentValues values = new ContentValues();
        values.put("placement_id", entity.getPlacementId());
        values.put("adid", entity.getAdId());
        values.put("freq_scope", entity.getFreqScope());
        values.put("p_time", entity.getPTime());
        values.put("from_package_name", entity.getFromPackageName());
        values.put("scope_package_name", entity.getScopePackageName());
        values.put("ad_key", entity.getAdKey());
        values.put("app_icon_switch", entity.getTag());
        values.put("ad_sign", entity.getAdSign());
        values.put("time_stamp", entity.getTimeStamp());
        return values;
    }

    @Override
    public void save(AdPlacement adPlacement) throws Throwable {
        /**
         * In order to support the query of whether the frequency control group is satisfied, before inserting, simply calculate the package name of the scope
         */
        adPlacement.refreshScopePackageName();

        super.save(adPlacement);
    }

    @Override
    public int countById(@Nullable Long placementId) throws Throwable {
        if (null == placementId) {
            return 0;
        }

        String where = "placement_id = ? ";
        String[] params = new String[]{String.valueOf(placementId)};

        return deleteWhere(where, params);
    }



    public void saveAllPlacements(AdPlacement[] placements) throws Throwable {
        for (AdPlacement adPlacement : placements) {
            adPlacement.refreshScopePackageName();
        }
        // Must call super.insertArray; the overridden insertArray calls back into this method, so
        // this.insertArray here would recurse without end.
        super.insertArray(placements);
    }



    @Override
    public void saveAll(List<AdPlacement> list) throws Throwable {
        ContentValues values;
        for (AdPlacement adPlacement : list) {
            values = new ContentValues();
            values.put("time_stamp", adPlacement.getTimeStamp());
            updateTable(this.getTableName(), values, "adid = ?", new String[]{String.valueOf(adPlacement.getAdId())});
        }
    }

    @Override
    public void insertList(List<AdPlacement> recordList) throws Throwable {
        for (AdPlacement adPlacement : recordList) {
            adPlacement.refreshScopePackageName();
        }
        super.insertList(recordList);
    }

    @Override
    public AdPlacement readRow(Cursor cursor) {
        return CursorReader.readAdPlacement(cursor);
    }

    @Nullable
    @Override
    public List<AdPlacement> findByPosition(AdPosition position) throws Throwable {
        if (null == position) {
            return null;
        }
        // Start of the current day, compared with fc.daily_freq_time to tell whether the daily
        // counter belongs to today.
        String curTimeStr = String.valueOf(TimeSource.getDayStartTime());
        String longTimeStr = String.valueOf(System.currentTimeMillis());
        // Only placements whose from_package_name matches the package reported by DalsariaAdManager
        // are returned.
        String packageName = DalsariaAdManager.getInstance().getPackageName();

        // The condition fc.adid is not null keeps only placements that have a freq_control row,
        // even though that table is joined with a left join. A row passes the frequency check in
        // one of three ways: its scope is UNLIMITED; its daily limit is positive and either the
        // counter is from today and still under the limit, or the counter has no time or is older
        // than today; or its total limit is positive and still under the limit. For example, with
        // daily_freq 3 and a counter time equal to today's start, count 2 passes and count 3 fails
        // unless the total check passes. If the counter is from yesterday, the row passes whatever
        // the count.
        String sqlCommon = "select ap.* \n" +
                "from ad_placement as ap \n" +
                "left join advertisement as ad\n" +
                "on\n" +
                "    ap.adid = ad.adid\n" +
                "left join freq_control as fc\n" +
                "on \n" +
                "        ap.adid = fc.adid \n" +
                "    and \n" +
                "        ap.scope_package_name = fc.scope_package_name\n" +
                "where \n" +
                "        ad.ad_position = ?\n" +
                "    and \n" +
                "        fc.adid is not null\n" +
                "    and \n" +
                "        ap.from_package_name = ?\n" +
                "    and \n" +
                "        (\n" +
                "            ? >= ad.open_date\n" +
                "            and\n" +
                "            ? <= ad.close_date\n" +
                "        ) \n" +
                "    and\n" +
                "        (\n" +
                "            fc.scope_package_name = 'UNLIMITED' \n" +
                "            or\n" +
                "                (\n" +
                "                    fc.daily_freq > 0 \n" +
                "                    and\n" +
                "                     (\n" +
                "                        (fc.daily_freq_time = ? and (fc.daily_freq_count is null or  fc.daily_freq_count < fc.daily_freq))\n" +
                "                        or\n" +
                "                        (fc.daily_freq_time is null or fc.daily_freq_time < ?)\n" +
                "                     )\n" +
                "                )\n" +
                "            or\n" +
                "                (fc.total_freq > 0 and (fc.total_freq_count is null or  fc.total_freq_count < fc.total_freq))\n" +
                "        )\n" +
                "    and\n" +
                "        (\n" +
                "            ? > ap.time_stamp\n" +
                "            or\n" +
                "            ap.time_stamp is null\n" +
                "        ) \n" +
                "order by ap.p_time desc";


        // The bind order must follow the placeholders in the SQL: position id, package name, now
        // twice for the open and close dates, day start twice for the daily checks, then now for
        // time_stamp.
        Cursor cursor = rawQuery(sqlCommon,
                new String[]{
                        String.valueOf(position.getId()),
                        packageName,
                        longTimeStr,
                        longTimeStr,
                        curTimeStr,
                        curTimeStr,
                        longTimeStr,
                });

        // The finally block closes the cursor even if reading a row throws.
        if (cursor != null) {
            try {
                List<AdPlacement> result = new ArrayList<>();
                while (cursor.moveToNext()) {
                    AdPlacement info = CursorReader.readAdPlacement(cursor);
                    result.add(info);
                }
                return result;
            } finally {
                CursorReader.closeQuietly(cursor);
            }
        } else {
            CursorReader.closeQuietly(cursor);
            return null;
        }
    }





    @Override
    public int deleteByIds(@Nullable final Long[] placementIds) throws Throwable {
        if (CollectionUtils.isEmptyArray(placementIds)) {
            return 0;
        }

        return runInTransaction(new ThrowingSupplier<Integer>() {
            @Override
            public Integer get() throws Throwable {
                int result = 0;
                for (Long placementId : placementIds) {
                    result += countById(placementId);
                }
                return result;
            }
        });
    }


    @NonNull
    @Override
    public String getTableName() {
        return "ad_placement";
    }
}
