/*
 * Opens the SQLite database behind the reflection-based download store and builds its single table
 * from the annotation description of DownloadEntry2. Table descriptions are cached per class in a
 * map, and both creating and dropping the table read from that cache, so the columns created match
 * the ones DbController2 reads and writes.
 */
package com.dalsaria.flames.phrike.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalsaria.flames.phrike.entity.DownloadEntry2;
import com.dalsaria.flames.phrike.helper.AnnotaionHelper;
import com.dalsaria.flames.phrike.helper.AnnotaionHelper.TableColunm;
import com.dalsaria.flames.phrike.helper.AnnotaionHelper.TableInfo;

import java.util.HashMap;
import java.util.Map;

public class OrmDBHelper2 extends SQLiteOpenHelper {
    public static final String TAG = OrmDBHelper2.class.getSimpleName();

    /**
     * Any change to this number drops the table and its rows in onUpgrade.
     */
    public static final int DB_VERSION = 5;
    public static final String DB_NAME = "dalsaria_phrike_downloader2";

    /**
     * Plain HashMap; the calls from DbController2 reach it inside its synchronized methods.
     */
    private final Map<Class<?>, TableInfo> downloadEntryFields = new HashMap<>();

    public OrmDBHelper2(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            Log.d(TAG, "onCreate");
            createTableIfNotExists(db, DownloadEntry2.class);
        } catch (Exception e) {
            Log.e(TAG, "error", e);
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            Log.d(TAG, "onUpgrade");
            dropTable(db, DownloadEntry2.class);
            onCreate(db);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public TableInfo getDownloadEntryFields(Class<?> clz) {
        TableInfo tableInfo = downloadEntryFields.get(clz);
        if (tableInfo == null) {
            // Built once per key from DownloadEntry2's annotations; later lookups for that key
            // reuse the stored description.
            tableInfo = AnnotaionHelper.getTableInfo(DownloadEntry2.class);
            downloadEntryFields.put(clz, tableInfo);
        }
        return tableInfo;
    }

    private boolean createTableIfNotExists(SQLiteDatabase db, Class<?> clz) {
        TableInfo tableInfo = getDownloadEntryFields(clz);
        if (tableInfo == null) {
            return false;
        }
        // For a table t with key id and one more column url, this builds: create table if not
        // exists t ( id Text primary key ,url Text );
        StringBuilder sql = new StringBuilder();
        sql.append("create table if not exists ")
                .append(tableInfo.tableName).append(" ( ")
                .append(tableInfo.tableColunmPrimary[0].colunmName).append(" Text primary key ,");
        for (TableColunm tableColunm : tableInfo.tableColunms) {
            if (!tableColunm.primaryKey) {
                sql.append(tableColunm.colunmName).append(" Text,");
            }
        }
        // drop the trailing comma
        sql.deleteCharAt(sql.length() - 1);
        sql.append(" );");
        String ss = sql.toString();
        Log.d(TAG, "sql:" + ss);
        db.execSQL(ss);

        return true;
    }

    private boolean dropTable(SQLiteDatabase db, Class<?> clz) {
        TableInfo tableInfo = getDownloadEntryFields(clz);
        if (tableInfo == null) {
            return false;
        }
        // if exists keeps an upgrade from failing when the table was never created.
        db.execSQL("drop table if exists " + tableInfo.tableName);

        return true;
    }


}
