// Stand-in for RapidORM's statement delegate (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.core.delegate.sqlitestatement;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled Android SQLite
 * statement whose arguments the *_RORM classes bind.
 */
public class RapidORMSQLiteStatementDelegate {
    private final SQLiteStatement statement;

    public RapidORMSQLiteStatementDelegate(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void execute() {
        statement.execute();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public void close() {
        statement.close();
    }
}
