// Stand-in for RapidORM's database delegate (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.core.delegate.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.wangjie.rapidorm.constants.RapidORMConfig;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

/**
 * An Android SQLite database;
 * statements are logged when RapidORMConfig.DEBUG is on.
 */
public class RapidORMSQLiteDatabaseDelegate {
    private final SQLiteDatabase db;

    public RapidORMSQLiteDatabaseDelegate(SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        log(sql);
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        log(sql);
        db.execSQL(sql, args);
    }

    public Cursor rawQuery(String sql, String[] args) {
        log(sql);
        return db.rawQuery(sql, args);
    }

    public RapidORMSQLiteStatementDelegate compileStatement(String sql) {
        log(sql);
        return new RapidORMSQLiteStatementDelegate(db.compileStatement(sql));
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    private static void log(String sql) {
        if (RapidORMConfig.DEBUG) {
            Log.d("RapidORM", sql);
        }
    }
}
