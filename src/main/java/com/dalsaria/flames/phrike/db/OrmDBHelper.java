/*
 * Defines the ORMLite database that holds download entries and message history, named after the
 * app package so each app has its own file.
 */
package com.dalsaria.flames.phrike.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.provider.dal.db.model.MessageHistory;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class OrmDBHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Raising this makes existing installs run onUpgrade.
     */
    public static final int DB_VERSION = 1;

    public OrmDBHelper(Context context) {
        super(context, context.getPackageName() + "." + "flames", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // Creation errors are printed, not thrown, so opening the database goes on even if a
            // table was not made.
            TableUtils.createTable(connectionSource, DownloadEntry.class);
            TableUtils.createTable(connectionSource, MessageHistory.class);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, DownloadEntry.class, true);
            TableUtils.dropTable(connectionSource, MessageHistory.class, true);
            onCreate(db, connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

}
