/*
 * Maps ImpressionApp objects to and from the ImpressionApp table, whose index column is an
 * autoincrementing integer key. parseAllConfigs registers the index key and four data columns,
 * createTable builds the matching DDL, and parseFromCursor reads a row back into the
 * package-private fields. Insert and update both bind the same four data columns in registration
 * order and skip the key, while bindPkArgs binds the index alone. Each binder returns the last
 * argument position it filled.
 */
package com.zalratec.provider.dal.db.model;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class ImpressionApp_RORM extends TableConfig<ImpressionApp> {

    /**
     * Column names as stored in the table; they are snake_case while the model's fields are
     * camelCase.
     */
    public static final String INDEX = "index";
    public static final String PACKAGE_NAME = "package_name";
    public static final String IMPRESSION_ID = "impression_id";
    public static final String IMPRESSION_COUNT = "impression_count";
    public static final String PARTICIPATION_COUNT = "participation_count";

    public ImpressionApp_RORM() {
        super(ImpressionApp.class);
    }

    @Override
    protected void parseAllConfigs() {
        tableName = "ImpressionApp";

        // index alone goes into pkColumnConfigs; its config also differs from the data columns in
        // the second, sixth and eighth flags.
        ColumnConfig columnConfig = buildColumnConfig("index",
                true, false, "",
                false, true, false,
                true, "INTEGER");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("index", columnConfig);
        pkColumnConfigs.add(columnConfig);
        columnConfig = buildColumnConfig("package_name",
                false, false, "",
                false, false, false,
                false, "TEXT");
        allColumnConfigs.add(columnConfig);
        // The mapper is keyed by Java field name rather than column name, so lookups for this
        // column use packageName while SQL uses package_name.
        allFieldColumnConfigMapper.put("packageName", columnConfig);
        noPkColumnConfigs.add(columnConfig);
        columnConfig = buildColumnConfig("impression_id",
                false, false, "",
                false, false, false,
                false, "INTEGER");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("impressionId", columnConfig);
        noPkColumnConfigs.add(columnConfig);
        columnConfig = buildColumnConfig("impression_count",
                false, false, "",
                false, false, false,
                false, "INTEGER");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("impressionCount", columnConfig);
        noPkColumnConfigs.add(columnConfig);
        columnConfig = buildColumnConfig("participation_count",
                false, false, "",
                false, false, false,
                false, "LONG");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("participationCount", columnConfig);
        noPkColumnConfigs.add(columnConfig);
    }

    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate rapidORMSQLiteDatabaseDelegate,
                            boolean isExists) throws Exception {
        // index is an SQL keyword in SQLite, so it is backtick-quoted here and needs quoting in
        // any hand-written query. The type name LONG contains none of SQLite's affinity keywords
        // and so gives participation_count NUMERIC affinity; whole numbers bound with bindLong are
        // still stored as integers.
        StringBuilder sql = new StringBuilder(" ( \n`index` INTEGER PRIMARY KEY  AUTOINCREMENT  UNIQUE ," + "\n`package_name` TEXT," + "\n`impression_id` INTEGER," + "\n`impression_count` INTEGER," + "\n`participation_count` LONG");

        // With isExists true, IF NOT EXISTS makes a repeat call harmless; otherwise SQLite rejects
        // the statement when the table already exists.
        String strCreateSql = "CREATE TABLE " + (isExists ? "IF NOT EXISTS " : "") + "`ImpressionApp`"
                + sql + ");";
        rapidORMSQLiteDatabaseDelegate.execSQL(strCreateSql);
    }

    @Override
    public ImpressionApp parseFromCursor(Cursor cursor) {
        ImpressionApp ret = new ImpressionApp();
        // A column missing from the cursor gives -1 and leaves the field unset, and a SQL NULL
        // becomes a Java null rather than 0. The local variable index is the cursor position, not
        // the model's index field.
        int index = cursor.getColumnIndex("index");
        if (-1 != index) {
            ret.index = cursor.isNull(index) ? null : cursor.getInt(index);
        }
        index = cursor.getColumnIndex("package_name");
        if (-1 != index) {
            ret.packageName = cursor.isNull(index) ? null : cursor.getString(index);
        }
        index = cursor.getColumnIndex("impression_id");
        if (-1 != index) {
            ret.impressionId = cursor.isNull(index) ? null : cursor.getInt(index);
        }
        index = cursor.getColumnIndex("impression_count");
        if (-1 != index) {
            ret.impressionCount = cursor.isNull(index) ? null : cursor.getInt(index);
        }
        index = cursor.getColumnIndex("participation_count");
        if (-1 != index) {
            // participation_count is read with getLong, matching its Long field.
            ret.participationCount = cursor.isNull(index) ? null : cursor.getLong(index);
        }
        return ret;
    }

    @Override
    public int bindInsertArgs(ImpressionApp model,
                              RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int beforeIndex) {
        // The index key is not among the bound values, so the four data columns take positions
        // beforeIndex + 1 to beforeIndex + 4; with beforeIndex 0 they fill positions 1 to 4 and 4
        // is returned.
        int bindCount = 0;
        /*package_name*/
        bindCount++;
        if (null == model.packageName) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.packageName);
        }
        /*impression_id*/
        bindCount++;
        if (null == model.impressionId) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            // Integer fields are widened and bound with bindLong; null fields are bound as SQL
            // NULL rather than 0.
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.impressionId);
        }
        /*impression_count*/
        bindCount++;
        if (null == model.impressionCount) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.impressionCount);
        }
        /*participation_count*/
        bindCount++;
        if (null == model.participationCount) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.participationCount);
        }
        return beforeIndex + bindCount;
    }

    @Override
    public int bindUpdateArgs(ImpressionApp model,
                              RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int beforeIndex) {
        // Binds the same four columns in the same order as the insert binder; with beforeIndex 0
        // it returns 4, so a following bindPkArgs call given 4 puts the index at position 5.
        int bindCount = 0;
        /*package_name*/
        bindCount++;
        if (null == model.packageName) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.packageName);
        }
        /*impression_id*/
        bindCount++;
        if (null == model.impressionId) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.impressionId);
        }
        /*impression_count*/
        bindCount++;
        if (null == model.impressionCount) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.impressionCount);
        }
        /*participation_count*/
        bindCount++;
        if (null == model.participationCount) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.participationCount);
        }
        return beforeIndex + bindCount;
    }

    @Override
    public int bindPkArgs(ImpressionApp model,
                          RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int beforeIndex) {
        // Binds only the index, at beforeIndex + 1, and returns that position.
        int bindCount = 0;
        /*index*/
        bindCount++;
        if (null == model.index) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.index);
        }
        return beforeIndex + bindCount;
    }
}
