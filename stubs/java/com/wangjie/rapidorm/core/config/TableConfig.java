// Stand-in for RapidORM's TableConfig (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.core.config;

import android.database.Cursor;

import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A subclass (the project's *_RORM
 * classes) names the table and its columns in parseAllConfigs and binds a model's values; the SQL of
 * insert, update and exists is built here from those columns, in their order.
 */
public abstract class TableConfig<T> {
    protected String tableName;
    protected final List<ColumnConfig> allColumnConfigs = new ArrayList<>();
    protected final List<ColumnConfig> pkColumnConfigs = new ArrayList<>();
    protected final List<ColumnConfig> noPkColumnConfigs = new ArrayList<>();
    protected final HashMap<String, ColumnConfig> allFieldColumnConfigMapper = new HashMap<>();

    public TableConfig(Class<T> tableClazz) {
        parseAllConfigs();
    }

    protected ColumnConfig buildColumnConfig(String name, boolean autoincrement, boolean notNull, String defaultValue,
                                             boolean index, boolean unique, boolean uniqueCombo, boolean primaryKey,
                                             String dbType) {
        return new ColumnConfig(name, autoincrement);
    }

    protected abstract void parseAllConfigs();

    public abstract void createTable(RapidORMSQLiteDatabaseDelegate db, boolean ifNotExists) throws Exception;

    public abstract T parseFromCursor(Cursor cursor);

    public abstract int bindInsertArgs(T model, RapidORMSQLiteStatementDelegate statement, int beforeIndex);

    public abstract int bindUpdateArgs(T model, RapidORMSQLiteStatementDelegate statement, int beforeIndex);

    public abstract int bindPkArgs(T model, RapidORMSQLiteStatementDelegate statement, int beforeIndex);

    public String getTableName() {
        return tableName;
    }

    /** The columns that bindInsertArgs fills: all but an autoincrement key, which the database assigns. */
    public String getInsertSql() {
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (ColumnConfig column : allColumnConfigs) {
            if (!column.autoincrement) {
                columns.append(columns.length() == 0 ? "`" : ", `").append(column.columnName).append('`');
                marks.append(marks.length() == 0 ? "?" : ", ?");
            }
        }
        return "INSERT INTO `" + tableName + "` (" + columns + ") VALUES (" + marks + ")";
    }

    /** SET the non-key columns (bindUpdateArgs), WHERE the keys (bindPkArgs). */
    public String getUpdateSql() {
        return "UPDATE `" + tableName + "` SET " + join(noPkColumnConfigs, ", ") + " WHERE " + join(pkColumnConfigs, " AND ");
    }

    /** Counts the rows with the model's keys (bindPkArgs). */
    public String getExistSql() {
        return "SELECT COUNT(*) FROM `" + tableName + "` WHERE " + join(pkColumnConfigs, " AND ");
    }

    private static String join(List<ColumnConfig> columns, String separator) {
        StringBuilder sql = new StringBuilder();
        for (ColumnConfig column : columns) {
            sql.append(sql.length() == 0 ? "`" : separator + "`").append(column.columnName).append("` = ?");
        }
        return sql.toString();
    }
}
