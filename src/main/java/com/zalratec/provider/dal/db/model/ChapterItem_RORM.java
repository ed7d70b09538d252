/*
 * Maps ChapterItem objects to and from a SQLite table of six columns keyed by the text id.
 * parseAllConfigs registers each column in a fixed order, createTable emits matching DDL, and
 * parseFromCursor copies a query row back into a new object. The three bind methods write field
 * values into positional statement arguments: the insert binder covers all six columns, the update
 * binder the five non-key ones and the key binder only id, each in the order the columns were
 * registered. Each binder returns the last position it filled, so another binder can continue from
 * there.
 */
package com.zalratec.provider.dal.db.model;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class ChapterItem_RORM extends TableConfig<ChapterItem> {

    /**
     * Column names as they appear in the table, for use when building queries against it.
     */
    public static final String ISUPDATE = "isUpdate";
    public static final String LASTTIME = "lastTime";
    public static final String ISPLAYING = "isPlaying";
    public static final String ID = "id";
    public static final String SUBNAME = "subname";
    public static final String MP3 = "mp3";

    public ChapterItem_RORM() {
        super(ChapterItem.class);
    }

    @Override
    protected void parseAllConfigs() {
        tableName = "ChapterItem";

        // Columns are registered in the sequence the bind methods use: id, subname, mp3, lastTime,
        // isPlaying, isUpdate. id alone has the eighth argument set and alone goes into
        // pkColumnConfigs, so it is the single key.
        ColumnConfig columnConfig = buildColumnConfig(
                "id",
                false,
                false,
                "",
                false,
                false,
                false,
                true,
                "TEXT");
        allColumnConfigs.add(columnConfig);
        // Keys of allFieldColumnConfigMapper are field names; in this class each field is named
        // exactly like its column.
        allFieldColumnConfigMapper.put("id", columnConfig);
        pkColumnConfigs.add(columnConfig);
        columnConfig = buildColumnConfig(
                "subname",
                false,
                false,
                "",
                false,
                false,
                false,
                false,
                "TEXT");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("subname", columnConfig);
        noPkColumnConfigs.add(columnConfig);
        columnConfig = buildColumnConfig(
                "mp3",
                false,
                false,
                "",
                false,
                false,
                false,
                false,
                "TEXT");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("mp3", columnConfig);
        noPkColumnConfigs.add(columnConfig);
        columnConfig = buildColumnConfig(
                "lastTime",
                false,
                false,
                "",
                false,
                false,
                false,
                false,
                "INTEGER");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("lastTime", columnConfig);
        noPkColumnConfigs.add(columnConfig);
        columnConfig = buildColumnConfig(
                "isPlaying",
                false,
                false,
                "",
                false,
                false,
                false,
                false,
                "INTEGER");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("isPlaying", columnConfig);
        noPkColumnConfigs.add(columnConfig);
        columnConfig = buildColumnConfig(
                "isUpdate",
                false,
                false,
                "",
                false,
                false,
                false,
                false,
                "INTEGER");
        allColumnConfigs.add(columnConfig);
        allFieldColumnConfigMapper.put("isUpdate", columnConfig);
        noPkColumnConfigs.add(columnConfig);

    }

    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate rapidORMSQLiteDatabaseDelegate,
            boolean isExists) throws Exception {
        // With isExists true the statement gains IF NOT EXISTS, so running it against a database
        // that already holds the table does nothing; with false SQLite rejects the statement when
        // the table exists. The column list repeats parseAllConfigs by hand, so a column change
        // has to be made in both.
        String sql = "CREATE TABLE "
                + (isExists ? "IF NOT EXISTS " : "")
                + "`ChapterItem` ( " + "\n`id` TEXT PRIMARY KEY ," +"\n`subname` TEXT," +"\n`mp3` TEXT," +"\n`lastTime` INTEGER," +"\n`isPlaying` INTEGER," +"\n`isUpdate` INTEGER" + ");";
        rapidORMSQLiteDatabaseDelegate.execSQL(sql);
    }

    @Override
    public ChapterItem parseFromCursor(Cursor cursor) {
        ChapterItem ret = new ChapterItem();

        // Cursor.getColumnIndex returns -1 for a column the query did not select, so each field is
        // filled only when its column is present and otherwise keeps its initial value; a SQL NULL
        // becomes Java null.
        int index = cursor.getColumnIndex("id");
        if (-1 != index) {
            ret.id = cursor.isNull(index) ? null : cursor.getString(index);
        }
        index = cursor.getColumnIndex("subname");
        if (-1 != index) {
            ret.subname = cursor.isNull(index) ? null : cursor.getString(index);
        }
        index = cursor.getColumnIndex("mp3");
        if (-1 != index) {
            ret.mp3 = cursor.isNull(index) ? null : cursor.getString(index);
        }
        index = cursor.getColumnIndex("lastTime");
        if (-1 != index) {
            // lastTime is read with getInt, so the stored value comes back as a 32-bit int even
            // though it is written with bindLong.
            ret.lastTime = cursor.isNull(index) ? null : cursor.getInt(index);
        }
        index = cursor.getColumnIndex("isPlaying");
        if (-1 != index) {
            // Only a stored 1 reads as true; 0 and any other number, say 2, read as false.
            ret.isPlaying = cursor.isNull(index) ? null : cursor.getInt(index) == 1;
        }
        index = cursor.getColumnIndex("isUpdate");
        if (-1 != index) {
            ret.isUpdate = cursor.isNull(index) ? null : cursor.getInt(index) == 1;
        }

        return ret;
    }

    @Override
    public int bindInsertArgs(ChapterItem model,
            RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int beforeIndex) {
        // bindCount is incremented before each bind because statement arguments are 1-based: with
        // beforeIndex 0 the id goes to position 1 and isUpdate to position 6, and 6 is returned.
        int bindCount = 0;
		/*id*/
        bindCount++;
        if (null == model.id) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.id);
        }
		 /*subname*/
        bindCount++;
        if (null == model.subname) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.subname);
        }
	    /*mp3*/
        bindCount++;
        if (null == model.mp3) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.mp3);
        }
		 /*LastTime*/
        bindCount++;
        if (null == model.lastTime) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.lastTime);
        }
		 /*isPlaying*/
        bindCount++;
        // Both flags are written as 1 or 0 rather than null, which matches the getInt == 1 test in
        // parseFromCursor.
        rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.isPlaying ? 1 : 0);
        /*isUpdate*/
        bindCount++;
        rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.isUpdate ? 1 : 0);
        return beforeIndex + bindCount;
    }

    @Override
    public int bindUpdateArgs(ChapterItem model,
            RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int beforeIndex) {
        // The key is left out here: with beforeIndex 0, subname through isUpdate take positions 1
        // to 5 and 5 is returned, so passing that value on to bindPkArgs would put id at position
        // 6.
        int bindCount = 0;

        /*subname*/
        bindCount++;
        if (null == model.subname) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.subname);
        }
    /*mp3*/
        bindCount++;
        if (null == model.mp3) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.mp3);
        }
         /*LastTime*/
        bindCount++;
        if (null == model.lastTime) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.lastTime);
        }
         /*isPlaying*/
        bindCount++;
        rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.isPlaying ? 1 : 0);
          /*isUpdate*/
        bindCount++;
        rapidORMSQLiteStatementDelegate.bindLong(beforeIndex + bindCount, model.isUpdate ? 1 : 0);

        return beforeIndex + bindCount;
    }

    @Override
    public int bindPkArgs(ChapterItem model,
            RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int beforeIndex) {
        // Binds only the id, at beforeIndex + 1, and returns that position; a null id is bound as
        // SQL NULL.
        int bindCount = 0;

		/*id*/
        bindCount++;
        if (null == model.id) {
            rapidORMSQLiteStatementDelegate.bindNull(beforeIndex + bindCount);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(beforeIndex + bindCount, model.id);
        }

        return beforeIndex + bindCount;
    }
}
