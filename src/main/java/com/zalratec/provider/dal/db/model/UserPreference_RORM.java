/*
 * Maps UserPreference entities to a SQLite key-value table whose text column key is the primary
 * key and whose only other column is value. parseAllConfigs registers key as the key column and
 * value as a non-key column, and createTable emits the matching DDL. Insert binds key then value,
 * update binds value alone, and the key binder binds key alone, each starting one past startIndex.
 * parseFromCursor rebuilds an entity from whichever of the two columns the cursor holds.
 */
package com.zalratec.provider.dal.db.model;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class UserPreference_RORM extends TableConfig<UserPreference> {

    public UserPreference_RORM() {
        super(UserPreference.class);
    }

    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate database, boolean createIfNotExists) throws Exception {
        // Backticks quote the identifiers in the DDL, so key, which SQLite also uses as a keyword,
        // still works as a column name.
        database.execSQL("CREATE TABLE " + (createIfNotExists ? "IF NOT EXISTS ": "") + "`UserPreference` ( \n`key` TEXT PRIMARY KEY ,\n`value` TEXT);");
    }

    @Override
    protected void parseAllConfigs() {
        tableName = "UserPreference";
        ColumnConfig keyColumnConfig = buildColumnConfig("key", false, false, "", false, false, false, true, "TEXT");
        allColumnConfigs.add(keyColumnConfig);
        allFieldColumnConfigMapper.put("key", keyColumnConfig);
        pkColumnConfigs.add(keyColumnConfig);
        ColumnConfig valueColumnConfig = buildColumnConfig("value", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(valueColumnConfig);
        allFieldColumnConfigMapper.put("value", valueColumnConfig);
        noPkColumnConfigs.add(valueColumnConfig);
    }

    public static final String KEY = "key";
    public static final String VALUE = "value";

    @Override
    public int bindInsertArgs(UserPreference entity, RapidORMSQLiteStatementDelegate statement, int startIndex) {
        // With startIndex 0, key takes slot 1 and value slot 2, and 2 is returned; a null field
        // binds NULL in its slot instead of skipping it.
        int _arg_index = startIndex;
        if (null == entity.key) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.key);
        }
        if (null == entity.value) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.value);
        }
        return _arg_index;
    }

    @Override
    public int bindUpdateArgs(UserPreference entity, RapidORMSQLiteStatementDelegate statement, int startIndex) {
        // Only value is bound and key is not, so startIndex 0 gives slot 1 and a return of 1.
        int _arg_index = startIndex;
        if (null == entity.value) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.value);
        }
        return _arg_index;
    }

    @Override
    public int bindPkArgs(UserPreference entity, RapidORMSQLiteStatementDelegate statement, int startIndex) {
        int _arg_index = startIndex;
        if (null == entity.key) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.key);
        }
        return _arg_index;
    }

    @Override
    public UserPreference parseFromCursor(Cursor cursor) {
        UserPreference entity = new UserPreference();
        // getColumnIndex returns -1 for a column the cursor lacks, leaving that field unset; a
        // stored NULL becomes a null field.
        int columnIndex = cursor.getColumnIndex(KEY);
        if (-1 != columnIndex) {
            entity.key = (cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(VALUE);
        if (-1 != columnIndex) {
            entity.value = (cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        }
        return entity;
    }
}
