/*
 * Maps App objects to and from rows of the App SQLite table for RapidORM. parseAllConfigs
 * registers the nine columns and marks package_name as the only key. The bind methods write field
 * values into prepared-statement slots in that same column order, and parseFromCursor reads a row
 * back by column name, while createTable issues the matching DDL. A new column on App has to be
 * added consistently to the constants, the configs, every bind method, the parser and the table
 * statement.
 */
package com.zalratec.provider.dal.db.model;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class App_RORM extends TableConfig<App> {

    public static final String LOCAL_VERSION_CODE = "local_version_code";
    public static final String SERVER_VERSION_CODE = "server_version_code";
    public static final String LATEST_VERSION_CODE = "latest_version_code";
    public static final String STATUS = "status";
    public static final String PACKAGE_NAME = "package_name";
    public static final String UPDATE_TIME = "update_time";
    public static final String SIZE = "size";
    public static final String IS_IGNORE_UPDATE = "is_ignore_update";
    public static final String USED_TIME = "used_time";

    public App_RORM() {
        super(App.class);
    }

    @Override
    protected void parseAllConfigs() {
        // Matches the quoted App table name in createTable.
        tableName = "App";

        // Each column's config is added to the full list, to the field-name lookup and to either
        // the key or the non-key list. The last boolean argument is true only for package_name,
        // the one column placed in pkColumnConfigs. The Boolean field is declared INTEGER because
        // it is stored as 1 or 0.
        ColumnConfig localVersionCodeColumnConfig = buildColumnConfig("local_version_code", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(localVersionCodeColumnConfig);
        allFieldColumnConfigMapper.put("localVersionCode", localVersionCodeColumnConfig);
        noPkColumnConfigs.add(localVersionCodeColumnConfig);
        ColumnConfig serverVersionCodeColumnConfig = buildColumnConfig("server_version_code", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(serverVersionCodeColumnConfig);
        allFieldColumnConfigMapper.put("serverVersionCode", serverVersionCodeColumnConfig);
        noPkColumnConfigs.add(serverVersionCodeColumnConfig);
        ColumnConfig latestVersionCodeColumnConfig = buildColumnConfig("latest_version_code", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(latestVersionCodeColumnConfig);
        allFieldColumnConfigMapper.put("latestVersionCode", latestVersionCodeColumnConfig);
        noPkColumnConfigs.add(latestVersionCodeColumnConfig);
        ColumnConfig statusColumnConfig = buildColumnConfig("status", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(statusColumnConfig);
        allFieldColumnConfigMapper.put("status", statusColumnConfig);
        noPkColumnConfigs.add(statusColumnConfig);
        // The single primary-key column, so pkColumnConfigs holds exactly this one entry.
        ColumnConfig packageNameColumnConfig = buildColumnConfig("package_name", false, false, "", false, false, false, true, "TEXT");
        allColumnConfigs.add(packageNameColumnConfig);
        allFieldColumnConfigMapper.put("packageName", packageNameColumnConfig);
        pkColumnConfigs.add(packageNameColumnConfig);
        ColumnConfig updateTimeColumnConfig = buildColumnConfig("update_time", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(updateTimeColumnConfig);
        allFieldColumnConfigMapper.put("updateTime", updateTimeColumnConfig);
        noPkColumnConfigs.add(updateTimeColumnConfig);
        ColumnConfig sizeColumnConfig = buildColumnConfig("size", false, false, "", false, false, false, false, "LONG");
        allColumnConfigs.add(sizeColumnConfig);
        allFieldColumnConfigMapper.put("size", sizeColumnConfig);
        noPkColumnConfigs.add(sizeColumnConfig);
        ColumnConfig isIgnoreUpdateColumnConfig = buildColumnConfig("is_ignore_update", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(isIgnoreUpdateColumnConfig);
        allFieldColumnConfigMapper.put("isIgnoreUpdate", isIgnoreUpdateColumnConfig);
        noPkColumnConfigs.add(isIgnoreUpdateColumnConfig);
        ColumnConfig usedTimeColumnConfig = buildColumnConfig("used_time", false, false, "", false, false, false, false, "LONG");
        allColumnConfigs.add(usedTimeColumnConfig);
        allFieldColumnConfigMapper.put("usedTime", usedTimeColumnConfig);
        noPkColumnConfigs.add(usedTimeColumnConfig);
    }

    /**
     * Binds all nine fields in the order they were registered. The index is bumped before each
     * bind, so the caller passes the last slot already used: starting from 0 fills slots 1 to 9
     * and returns 9, the last slot written.
     */
    @Override
    public int bindInsertArgs(App model, RapidORMSQLiteStatementDelegate stmt, int index) {
        index++;

        // Each nullable field gets the same check, so a never-set field is written as NULL, and
        // App's getters later turn it into their defaults.
        if (null == model.localVersionCode) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.localVersionCode);
        }

        index++;

        if (null == model.serverVersionCode) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.serverVersionCode);
        }

        index++;

        if (null == model.latestVersionCode) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.latestVersionCode);
        }

        index++;

        if (null == model.status) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.status);
        }

        index++;

        if (null == model.packageName) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, model.packageName);
        }

        index++;

        if (null == model.updateTime) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, model.updateTime);
        }

        index++;

        if (null == model.size) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.size);
        }

        index++;

        // The Boolean flag is stored as 1 for true and 0 for false.
        if (null == model.isIgnoreUpdate) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.isIgnoreUpdate ? 1L : 0L);
        }

        index++;

        if (null == model.usedTime) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.usedTime);
        }

        return index;
    }

    /**
     * Binds the eight non-key columns in the same order as noPkColumnConfigs, skipping
     * package_name, so starting from 0 it fills slots 1 to 8 and returns 8.
     */
    @Override
    public int bindUpdateArgs(App model, RapidORMSQLiteStatementDelegate stmt, int index) {
        index++;

        if (null == model.localVersionCode) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.localVersionCode);
        }

        index++;

        if (null == model.serverVersionCode) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.serverVersionCode);
        }

        index++;

        if (null == model.latestVersionCode) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.latestVersionCode);
        }

        index++;

        if (null == model.status) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.status);
        }

        index++;

        // update_time follows status directly here, because package_name, which sits between them
        // in the insert, is not an updated value.
        if (null == model.updateTime) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, model.updateTime);
        }

        index++;

        if (null == model.size) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.size);
        }

        index++;

        if (null == model.isIgnoreUpdate) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.isIgnoreUpdate ? 1L : 0L);
        }

        index++;

        if (null == model.usedTime) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, model.usedTime);
        }

        return index;
    }

    /**
     * Binds only package_name at the next slot; given the 8 returned by bindUpdateArgs, it writes
     * slot 9, after the updated values.
     */
    @Override
    public int bindPkArgs(App model, RapidORMSQLiteStatementDelegate stmt, int index) {
        index++;

        if (null == model.packageName) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, model.packageName);
        }

        return index;
    }

    /**
     * Columns are looked up by name, and getColumnIndex returns -1 for a column the cursor lacks.
     * A query that selects only some columns therefore leaves the other fields null.
     */
    @Override
    public App parseFromCursor(final Cursor cursor) {
        App model = new App();

        int index = cursor.getColumnIndex("local_version_code");
        if (-1 != index) {
            model.localVersionCode = cursor.isNull(index) ? null : cursor.getInt(index);
        }

        index = cursor.getColumnIndex("server_version_code");
        if (-1 != index) {
            model.serverVersionCode = cursor.isNull(index) ? null : cursor.getInt(index);
        }

        index = cursor.getColumnIndex("latest_version_code");
        if (-1 != index) {
            model.latestVersionCode = cursor.isNull(index) ? null : cursor.getInt(index);
        }

        index = cursor.getColumnIndex("status");
        if (-1 != index) {
            model.status = cursor.isNull(index) ? null : cursor.getInt(index);
        }

        index = cursor.getColumnIndex("package_name");
        if (-1 != index) {
            model.packageName = cursor.isNull(index) ? null : cursor.getString(index);
        }

        index = cursor.getColumnIndex("update_time");
        if (-1 != index) {
            model.updateTime = cursor.isNull(index) ? null : cursor.getString(index);
        }

        index = cursor.getColumnIndex("size");
        if (-1 != index) {
            // size and used_time are read with getLong, matching their long binding on insert and
            // update.
            model.size = cursor.isNull(index) ? null : cursor.getLong(index);
        }

        index = cursor.getColumnIndex("is_ignore_update");
        if (-1 != index) {
            // Only a stored 1 reads as true; 0 or any other number reads as false, and NULL stays
            // null.
            model.isIgnoreUpdate = cursor.isNull(index) ? null : cursor.getInt(index) == 1;
        }

        index = cursor.getColumnIndex("used_time");
        if (-1 != index) {
            model.usedTime = cursor.isNull(index) ? null : cursor.getLong(index);
        }

        return model;
    }

    /**
     * With ifNotExists set, the statement adds IF NOT EXISTS, so it can run against a database
     * that already has the table without failing. Under SQLite's affinity rules the LONG columns
     * get NUMERIC affinity, which still keeps whole numbers as integers.
     */
    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate db, boolean ifNotExists) throws Exception {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "`App` ( \n" +
                        "`local_version_code` INTEGER," +
                "\n`server_version_code` INTEGER," +
                "\n`latest_version_code` INTEGER," +
                "\n`status` INTEGER," +
                "\n`package_name` TEXT PRIMARY KEY ," +
                "\n`update_time` TEXT," +
                "\n`size` LONG," +
                "\n`is_ignore_update` INTEGER," +
                "\n`used_time` LONG" +
                ");");

    }
}
