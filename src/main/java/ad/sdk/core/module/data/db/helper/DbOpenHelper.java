/*
 * Defines the SDK's SQLite schema of nine tables and how it is created and replaced. onCreate
 * issues "CREATE TABLE IF NOT EXISTS" for each table in a fixed order; onUpgrade drops all of them
 * and calls onCreate, so every version change wipes stored data. Errors during either step are
 * swallowed, so a failure part way leaves the later tables missing without notice. Downgrades are
 * accepted with no change.
 */
package ad.sdk.core.module.data.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

public class DbOpenHelper extends SQLiteOpenHelper {

    public static final String logTag = "EutheniaSQLOpenHelper";
    /**
     * Passed nowhere in the shown code; the version the helper uses is dbVersion.
     */
    public final static int schemaVersion = 11;
    /**
     * Passed to SQLiteOpenHelper; changing it to a higher number triggers onUpgrade and the full
     * drop-and-recreate.
     */
    public final static int dbVersion = 11;

    public final static String dbName = ".D1C593128F43E2D009A968D7C663F774";


    public DbOpenHelper(Context context) {
        super(context, dbName, null, dbVersion);
    }

    /**
     * Columns declared "long" get SQLite's NUMERIC affinity, since the type name contains none of
     * INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB.
     */
    private void createMonitorCacheTable(@NonNull SQLiteDatabase db) throws Throwable {
        String sql = createTableSql("monitor_cache") + "\n"
                + "(\n"
                + "uuid text PRIMARY KEY NOT NULL, \n"
                + "placement_id long, \n"
                + "monitor text, \n"
                + "retry_count integer, \n"
                + "package_name text\n" + ")";
        execSql(db, sql);
    }

    private void createMonitorTable(@NonNull SQLiteDatabase db) throws Throwable {
        String sql = createTableSql("monitor") + "\n"
                + "(\n"
                + "uuid text PRIMARY KEY NOT NULL, \n"
                + "placement_id long, \n"
                + "ad_id long, \n"
                + "click_url text, \n"
                + "view_url text\n" + ")";
        execSql(db, sql);
    }

    private void createTransmitRequestTable(@NonNull SQLiteDatabase db) throws Throwable {
        String sql = createTableSql("transmit_request") + "\n"
                + "(\n"
                + "uuid text PRIMARY KEY NOT NULL, \n"
                + "placement_id long, \n"
                + "display_time long, \n"
                + "duration integer, \n"
                + "ad_from integer, \n"
                + "freq_type integer, \n"
                + "daily_freq integer, \n"
                + "total_freq integer, \n"
                + "ad_position integer, \n"
                + "retry_count integer, \n"
                + "ad_id long, \n"
                + "ad_key text, \n"
                + "app_version text, \n"
                + "package_name text, \n"
                + "ad_sign text, \n"
                + "is_triggered integer, \n"
                + "close_date long, \n"
                + "result_url text \n" + ")";
        execSql(db, sql);
    }

    private void createPushAppTable(@NonNull SQLiteDatabase db) throws Throwable {
        String sql = createTableSql("push_app") + "\n"
                + "(\n"
                + "apid integer PRIMARY KEY NOT NULL, \n"
                + "app_package text, \n"
                + "app_md5 text, \n"
                + "opendate long, \n"
                + "closedate long \n" + ")";
        execSql(db, sql);
    }


    private void createAdPlacementTable(@NonNull SQLiteDatabase db) throws Throwable {
        String sql = createTableSql("ad_placement") + "\n"
                + "(\n"
                + "placement_id long PRIMARY KEY NOT NULL, \n"
                + "adid long, \n"
                + "from_package_name text, \n"
                + "freq_scope integer, \n"
                + "p_time long, \n"
                + "time_stamp long, \n"
                + "scope_package_name text NOT NULL, \n"
                + "ad_sign text , \n"
                + "app_icon_switch integer, \n"
                + "ad_key text NOT NULL \n" + ")";
        execSql(db, sql);
    }

    private void createAdContentTable(@NonNull SQLiteDatabase db) throws Throwable {
        String sql = createTableSql("ad_content") + "\n"
                + "(\n"
                + "uuid text PRIMARY KEY NOT NULL, \n"
                + "adid long, \n"
                + "ad_media_url text, \n"
                + "md5 text, \n"
                + "file_md5 text, \n"
                + "materialbyte integer, \n"
                + "convermd5 text, \n"
                + "closetime long, \n"
                + "converurl text, \n"
                + "m3u8url text, \n"
                + "ad_type integer" + "\n"
                + ")";
        execSql(db, sql);
    }


    private void createAdvertisementTable(@NonNull SQLiteDatabase db) throws Throwable {
        String sql = createTableSql("advertisement") + "\n"
                + "(\n"
                + "adid long PRIMARY KEY, \n"
                + "ad_type integer, \n"
                + "settlement text, \n"
                + "seconds integer, \n"
                + "open_date long, \n"
                + "close_date long, \n"
                + "clickable integer, \n"
                + "click_params text, \n"
                + "is_fullscreen integer, \n"
                + "is_show_ad integer, \n"
                + "ad_from integer, \n"
                + "skip_time long, \n"
                + "url text, \n"
                + "ad_position integer\n" + ")";
        execSql(db, sql);
    }


    private void createAppIconTable(@NonNull SQLiteDatabase db) throws Throwable {
        String sql = createTableSql("app_icon") + "\n"
                + "(\n"
                + "from_package_name text PRIMARY KEY NOT NULL, \n"
                + "app_icon_url text, \n"
                + "app_icon_md5 text\n" + ")";
        execSql(db, sql);
    }

    /**
     * The composite primary key on adid and scope_package_name allows one counter row per ad per
     * scope.
     */
    private void createFreqControlTable(@NonNull SQLiteDatabase db) throws Throwable {
        String sql = createTableSql("freq_control") + "\n"
                + "(\n"
                + "adid long NOT NULL, \n"
                + "scope_package_name text NOT NULL, \n"
                + "freq_scope integer, \n"
                + "daily_freq integer, \n"
                + "daily_freq_count integer, \n"
                + "daily_freq_time long, \n"
                + "total_freq integer, \n"
                + "total_freq_count integer, \n"
                + buildPrimaryKeyConstraint("adid", "scope_package_name")
                + ")";
        execSql(db, sql);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            createTransmitRequestTable(sqLiteDatabase);

            createAdvertisementTable(sqLiteDatabase);

            createAdPlacementTable(sqLiteDatabase);

            createAdContentTable(sqLiteDatabase);

            createFreqControlTable(sqLiteDatabase);

            createMonitorCacheTable(sqLiteDatabase);

            createMonitorTable(sqLiteDatabase);

            createAppIconTable(sqLiteDatabase);

            createPushAppTable(sqLiteDatabase);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldversion, int newversion) {
        try {
            execSql(sqLiteDatabase, "DROP TABLE IF EXISTS ad_placement");
            execSql(sqLiteDatabase, "DROP TABLE IF EXISTS advertisement");
            execSql(sqLiteDatabase, "DROP TABLE IF EXISTS ad_content");
            execSql(sqLiteDatabase, "DROP TABLE IF EXISTS freq_control");
            execSql(sqLiteDatabase, "DROP TABLE IF EXISTS monitor");
            execSql(sqLiteDatabase, "DROP TABLE IF EXISTS monitor_cache");
            execSql(sqLiteDatabase, "DROP TABLE IF EXISTS transmit_request");
            execSql(sqLiteDatabase, "DROP TABLE IF EXISTS app_icon");
            execSql(sqLiteDatabase, "DROP TABLE IF EXISTS push_app");

        } catch (Throwable throwable) {
        }
        onCreate(sqLiteDatabase);
    }

    /**
     * Overriding with an empty body replaces SQLiteOpenHelper's default, which throws on
     * downgrade, so an older build opens the newer schema unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /*=========================================Helper Methods================================================*/


    private void execSql(@NonNull SQLiteDatabase db, @NonNull String sql) throws Throwable {
        db.execSQL(sql);
    }

    /**
     * Callers append the column list themselves, for example createTableSql("app_icon") plus
     * "\n(\n...)".
     */
    private String createTableSql(@NonNull String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName;
    }


    /**
     * Joins names with "_" for the constraint name and ", " for the key list. For ("adid",
     * "scope_package_name") it returns " CONSTRAINT adid_scope_package_name_pk PRIMARY KEY (adid,
     * scope_package_name)\n".
     */
    private String buildPrimaryKeyConstraint(@NonNull String... columns) throws Throwable {
        StringBuilder name = new StringBuilder();
        StringBuilder joined = new StringBuilder();
        boolean flag = true;
        for (String str : columns) {
            if (flag) {
                flag = false;

            } else {
                name.append('_');
                joined.append(", ");
            }
            name.append(str);
            joined.append(str);
        }

        return " CONSTRAINT " + name.toString() + "_pk PRIMARY KEY (" + joined.toString() + ")\n";
    }
}
