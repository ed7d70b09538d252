// Stand-in for RapidORM's open-helper delegate (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.core.delegate.openhelper;

import android.database.sqlite.SQLiteOpenHelper;

import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;

/**
 * Opens the database of an
 * Android SQLiteOpenHelper (creating or upgrading it) on first use.
 */
public class RapidORMDefaultSQLiteOpenHelperDelegate {
    private final SQLiteOpenHelper openHelper;
    private RapidORMSQLiteDatabaseDelegate database;

    public RapidORMDefaultSQLiteOpenHelperDelegate(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public synchronized RapidORMSQLiteDatabaseDelegate getWritableDatabase() {
        if (database == null) {
            database = new RapidORMSQLiteDatabaseDelegate(openHelper.getWritableDatabase());
        }
        return database;
    }

    public synchronized void close() {
        openHelper.close();
        database = null;
    }
}
