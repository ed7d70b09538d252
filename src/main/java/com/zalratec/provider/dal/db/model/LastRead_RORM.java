/*
 * Maps LastRead objects to a three-column table keyed by the text bookId, holding an id string and
 * an integer lastTime. parseAllConfigs registers bookId as the sole key followed by id and
 * lastTime, createTable emits matching DDL, and parseFromCursor rebuilds an object from a row. The
 * binders write fields into positional statement arguments: insert binds all three, update binds
 * id and lastTime, and the key binder binds bookId alone. Each binder returns the last position it
 * filled.
 */
package com.zalratec.provider.dal.db.model;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class LastRead_RORM extends TableConfig<LastRead> {

    public static final String BOOKID = "bookId";
    public static final String LASTTIME = "lastTime";
    public static final String ID = "id";

    public LastRead_RORM() {
        super(LastRead.class);
    }

    @Override
    protected void parseAllConfigs() {
        tableName = "LastRead";

        // bookId is registered first and alone in pkColumnConfigs; id here is an ordinary text
        // column, not the key.
        ColumnConfig columnConfig = buildColumnConfig("bookId", false, false, "", false, false, false, true, "TEXT");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("bookId", columnConfig);
        pkColumnConfigs.add(columnConfig);
        columnConfig = buildColumnConfig("id", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("id", columnConfig);
        noPkColumnConfigs.add(columnConfig);
        columnConfig = buildColumnConfig("lastTime", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("lastTime", columnConfig);
        noPkColumnConfigs.add(columnConfig);
    }

    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate rapidORMSQLiteDatabaseDelegate, boolean isExists) throws Exception {
        // isExists true adds IF NOT EXISTS, so re-running against an existing table does nothing;
        // false makes SQLite fail when the table exists. The column list has to stay in step with
        // parseAllConfigs.
        StringBuilder sql = new StringBuilder(" ( \n`bookId` TEXT PRIMARY KEY ," + "\n`id` TEXT," + "\n`lastTime` INTEGER");

        String strCreateSql = "CREATE TABLE " + (isExists ? "IF NOT EXISTS " : "") + "`LastRead`" + sql + ");";
        rapidORMSQLiteDatabaseDelegate.execSQL(strCreateSql);
    }

    @Override
    public LastRead parseFromCursor(Cursor cursor) {
        LastRead ret = new LastRead();

        // Columns absent from the query give -1 and are skipped; SQL NULL maps to null.
        int index = cursor.getColumnIndex("bookId");
        if (-1 != index) {
            ret.bookId = cursor.isNull(index) ? null : cursor.getString(index);
        }
        index = cursor.getColumnIndex("id");
        if (-1 != index) {
            ret.id = cursor.isNull(index) ? null : cursor.getString(index);
        }
        index = cursor.getColumnIndex("lastTime");
        if (-1 != index) {
            // lastTime is read with getInt, so it comes back as a 32-bit int even though it is
            // written with bindLong.
            ret.lastTime = cursor.isNull(index) ? null : cursor.getInt(index);
        }
        return ret;
    }

    @Override
    public int bindInsertArgs(LastRead model, RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int beforeIndex) {
        // With beforeIndex 0 the binds fill positions 1 to 3 (bookId, id, lastTime) and 3 is
        // returned.
        int bindCount = 0;

		/*bookId*/
        bindCount++;
        if (null == model.bookId) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.bookId);
        }
		 /*id*/
        bindCount++;
        if (null == model.id) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.id);
        }
		 /*lastTime*/
        bindCount++;
        if (null == model.lastTime) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.lastTime);
        }

        return beforeIndex + bindCount;
    }

    @Override
    public int bindUpdateArgs(LastRead model, RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int beforeIndex) {
        // The key is omitted: id and lastTime take positions beforeIndex + 1 and beforeIndex + 2,
        // so with beforeIndex 0 the return is 2 and a following bindPkArgs call would put bookId
        // at position 3.
        int bindCount = 0;

		 /*id*/
        bindCount++;
        if (null == model.id) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.id);
        }
		 /*lastTime*/
        bindCount++;
        if (null == model.lastTime) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.lastTime);
        }

        return beforeIndex + bindCount;
    }

    @Override
    public int bindPkArgs(LastRead model, RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int beforeIndex) {
        // Binds only bookId at beforeIndex + 1, as SQL NULL when it is null, and returns that
        // position.
        int bindCount = 0;

		/*bookId*/
        bindCount++;
        if (null == model.bookId) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.bookId);
        }

        return beforeIndex + bindCount;
    }
}
