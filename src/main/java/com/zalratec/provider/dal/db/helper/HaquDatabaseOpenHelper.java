package com.zalratec.provider.dal.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wangjie.rapidorm.core.connection.DatabaseProcessor;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;

/**
 * Opens one user's database file; a new file gets every table that DatabaseFactory registers.
 */
public class HaquDatabaseOpenHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    public HaquDatabaseOpenHelper(Context context, String databaseName) {
        super(context, databaseName, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            DatabaseProcessor.getInstance().createAllTable(new RapidORMSQLiteDatabaseDelegate(db), true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
