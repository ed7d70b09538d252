/*
 * Maps ResponseRashCache entities to a two-column SQLite table keyed by the text column api, with
 * content as the only other column. parseAllConfigs registers the column metadata and createTable
 * issues the matching DDL. The bind methods write entity fields into statement slots in that same
 * column order: insert binds api then content, update binds content alone, and the key binder
 * binds api alone. parseFromCursor reads rows back and skips any column the cursor lacks.
 */
package com.zalratec.provider.dal.db.model;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class ResponseRashCache_RORM extends TableConfig<ResponseRashCache> {

    public ResponseRashCache_RORM() {
        super(ResponseRashCache.class);
    }

    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate database, boolean createIfNotExists) throws Exception {
        // With createIfNotExists true the statement gains IF NOT EXISTS, so running it against an
        // existing table is harmless; with false, a second run on the same database is an SQL
        // error raised through execSQL.
        database.execSQL("CREATE TABLE " + (createIfNotExists ? "IF NOT EXISTS ": "") + "`ResponseRashCache` ( \n`api` TEXT PRIMARY KEY ,\n`content` TEXT);");
    }

    @Override
    protected void parseAllConfigs() {
        tableName = "ResponseRashCache";
        // api is the column added to pkColumnConfigs, and its eighth buildColumnConfig flag is
        // true, the only flag that differs from the content column below.
        ColumnConfig apiColumnConfig = buildColumnConfig("api", false, false, "", false, false, false, true, "TEXT");
        allColumnConfigs.add(apiColumnConfig);
        allFieldColumnConfigMapper.put("api", apiColumnConfig);
        pkColumnConfigs.add(apiColumnConfig);
        ColumnConfig contentColumnConfig = buildColumnConfig("content", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(contentColumnConfig);
        allFieldColumnConfigMapper.put("content", contentColumnConfig);
        noPkColumnConfigs.add(contentColumnConfig);
    }

    public static final String API = "api";
    public static final String CONTENT = "content";

    @Override
    public int bindInsertArgs(ResponseRashCache entity, RapidORMSQLiteStatementDelegate statement, int startIndex) {
        // Indices are pre-incremented, so with startIndex 0 api lands in slot 1 and content in
        // slot 2, and 2 is returned as the last slot used; a null field still takes its slot
        // through bindNull, keeping content in slot 2.
        int _arg_index = startIndex;
        if (null == entity.api) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.api);
        }
        if (null == entity.content) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.content);
        }
        return _arg_index;
    }

    @Override
    public int bindUpdateArgs(ResponseRashCache entity, RapidORMSQLiteStatementDelegate statement, int startIndex) {
        int _arg_index = startIndex;
        if (null == entity.content) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.content);
        }
        return _arg_index;
    }

    @Override
    public int bindPkArgs(ResponseRashCache entity, RapidORMSQLiteStatementDelegate statement, int startIndex) {
        int _arg_index = startIndex;
        if (null == entity.api) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.api);
        }
        return _arg_index;
    }

    @Override
    public ResponseRashCache parseFromCursor(Cursor cursor) {
        ResponseRashCache entity = new ResponseRashCache();
        // getColumnIndex returns -1 when the cursor has no such column, and the field then keeps
        // the value new ResponseRashCache() gave it; a stored NULL becomes a null field.
        int columnIndex = cursor.getColumnIndex(API);
        if (-1 != columnIndex) {
            entity.api = (cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(CONTENT);
        if (-1 != columnIndex) {
            entity.content = (cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        }
        return entity;
    }
}
