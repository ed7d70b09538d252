/*
 * Maps Impression objects to the two-column Impression table, with an integer tag_id key and a
 * text tag_name. parseAllConfigs registers the columns with tag_id as the only key, createTable
 * emits matching DDL, and parseFromCursor rebuilds an object from a row. The binders fill
 * positional statement arguments: insert binds both columns, update only tag_name and the key
 * binder only tag_id, each returning the last position used.
 */
package com.zalratec.provider.dal.db.model;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class Impression_RORM extends TableConfig<Impression> {

    public static final String TAG_ID = "tag_id";
    public static final String TAG_NAME = "tag_name";

    public Impression_RORM() {
        super(Impression.class);
    }

    @Override
    protected void parseAllConfigs() {
        tableName = "Impression";

        ColumnConfig columnConfig = buildColumnConfig("tag_id", false, false, "", false, false, false, true, "INTEGER");
        allColumnConfigs.add(columnConfig);
        // Mapper keys are the field names tagId and tagName, not the column names.
        allFieldColumnConfigMapper.put("tagId", columnConfig);
        pkColumnConfigs.add(columnConfig);
        columnConfig = buildColumnConfig("tag_name", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("tagName", columnConfig);
        noPkColumnConfigs.add(columnConfig);
    }

    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate rapidORMSQLiteDatabaseDelegate, boolean isExists) throws Exception {
        // An INTEGER PRIMARY KEY column is SQLite's rowid alias, so inserting a NULL tag_id makes
        // SQLite pick a new key. isExists adds IF NOT EXISTS so that an existing table is kept.
        StringBuilder sql = new StringBuilder(" ( \n`tag_id` INTEGER PRIMARY KEY ," + "\n`tag_name` TEXT");

        String strCreateSql = "CREATE TABLE " + (isExists ? "IF NOT EXISTS " : "") + "`Impression`" + sql + ");";
        rapidORMSQLiteDatabaseDelegate.execSQL(strCreateSql);
    }

    @Override
    public Impression parseFromCursor(Cursor cursor) {
        Impression ret = new Impression();

        // getColumnIndex gives -1 for a column not in the query, which leaves that field unset;
        // SQL NULL maps to null.
        int index = cursor.getColumnIndex("tag_id");
        if (-1 != index) {
            ret.tagId = cursor.isNull(index) ? null : cursor.getInt(index);
        }
        index = cursor.getColumnIndex("tag_name");
        if (-1 != index) {
            ret.tagName = cursor.isNull(index) ? null : cursor.getString(index);
        }
        return ret;
    }

    @Override
    public int bindInsertArgs(Impression model, RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int beforeIndex) {
        // With beforeIndex 0, tag_id goes to position 1 and tag_name to position 2, and 2 is
        // returned; a null tagId is bound as SQL NULL.
        int bindCount = 0;

		/*tag_id*/
        bindCount++;
        if (null == model.tagId) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.tagId);
        }
		 /*tag_name*/
        bindCount++;
        if (null == model.tagName) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.tagName);
        }

        return beforeIndex + bindCount;
    }

    @Override
    public int bindUpdateArgs(Impression model, RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int beforeIndex) {
        // Only tag_name is bound, at beforeIndex + 1; the returned position lets bindPkArgs place
        // tag_id right after it.
        int bindCount = 0;

		 /*tag_name*/
        bindCount++;
        if (null == model.tagName) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.tagName);
        }

        return beforeIndex + bindCount;
    }

    @Override
    public int bindPkArgs(Impression model, RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int beforeIndex) {
        int bindCount = 0;

		/*tag_id*/
        bindCount++;
        if (null == model.tagId) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.tagId);
        }

        return beforeIndex + bindCount;
    }
}
