/*
 * Maps Subscribe entities to a nine-column SQLite table keyed by the text column id, with six more
 * text columns, one long and one flag. parseAllConfigs registers every column in declaration
 * order, and the insert, update and key binders bind fields in that same order, each filling
 * consecutive statement slots from startIndex. Insert binds all nine, update binds the eight
 * non-key columns, and the key binder binds id alone. parseFromCursor reverses the mapping,
 * turning the stored integer back into a Boolean and skipping any column the cursor lacks.
 */
package com.zalratec.provider.dal.db.model;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class Subscribe_RORM extends TableConfig<Subscribe> {

    public Subscribe_RORM() {
        super(Subscribe.class);
    }

    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate database, boolean createIfNotExists) throws Exception {
        // lastReadTime is declared LONG, which SQLite gives numeric affinity, so whole numbers
        // bound through bindLong are kept as integers; hasUpdate is an INTEGER column holding 1 or
        // 0.
        database.execSQL("CREATE TABLE " + (createIfNotExists ? "IF NOT EXISTS ": "") + "`Subscribe` ( \n`id` TEXT PRIMARY KEY ,\n`icon` TEXT,\n`name` TEXT,\n`state` TEXT,\n`type` TEXT,\n`link` TEXT,\n`generalPart` TEXT,\n`lastReadTime` LONG,\n`hasUpdate` INTEGER);");
    }

    @Override
    protected void parseAllConfigs() {
        tableName = "Subscribe";
        // id alone goes into pkColumnConfigs; every other column below goes into
        // noPkColumnConfigs, and bindUpdateArgs binds them in this same order.
        ColumnConfig idColumnConfig = buildColumnConfig("id", false, false, "", false, false, false, true, "TEXT");
        allColumnConfigs.add(idColumnConfig);
        allFieldColumnConfigMapper.put("id", idColumnConfig);
        pkColumnConfigs.add(idColumnConfig);
        // icon through hasUpdate are registered the same way, differing only in name and SQL type,
        // each with its eighth flag false to match its place in noPkColumnConfigs.
        ColumnConfig iconColumnConfig = buildColumnConfig("icon", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(iconColumnConfig);
        allFieldColumnConfigMapper.put("icon", iconColumnConfig);
        noPkColumnConfigs.add(iconColumnConfig);
        ColumnConfig nameColumnConfig = buildColumnConfig("name", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(nameColumnConfig);
        allFieldColumnConfigMapper.put("name", nameColumnConfig);
        noPkColumnConfigs.add(nameColumnConfig);
        ColumnConfig stateColumnConfig = buildColumnConfig("state", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(stateColumnConfig);
        allFieldColumnConfigMapper.put("state", stateColumnConfig);
        noPkColumnConfigs.add(stateColumnConfig);
        ColumnConfig typeColumnConfig = buildColumnConfig("type", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(typeColumnConfig);
        allFieldColumnConfigMapper.put("type", typeColumnConfig);
        noPkColumnConfigs.add(typeColumnConfig);
        ColumnConfig linkColumnConfig = buildColumnConfig("link", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(linkColumnConfig);
        allFieldColumnConfigMapper.put("link", linkColumnConfig);
        noPkColumnConfigs.add(linkColumnConfig);
        ColumnConfig generalPartColumnConfig = buildColumnConfig("generalPart", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(generalPartColumnConfig);
        allFieldColumnConfigMapper.put("generalPart", generalPartColumnConfig);
        noPkColumnConfigs.add(generalPartColumnConfig);
        // The type string LONG here repeats the one in the createTable DDL; nothing ties the two
        // together, so a change to one must be repeated in the other.
        ColumnConfig lastReadTimeColumnConfig = buildColumnConfig("lastReadTime", false, false, "", false, false, false, false, "LONG");
        allColumnConfigs.add(lastReadTimeColumnConfig);
        allFieldColumnConfigMapper.put("lastReadTime", lastReadTimeColumnConfig);
        noPkColumnConfigs.add(lastReadTimeColumnConfig);
        ColumnConfig hasUpdateColumnConfig = buildColumnConfig("hasUpdate", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(hasUpdateColumnConfig);
        allFieldColumnConfigMapper.put("hasUpdate", hasUpdateColumnConfig);
        noPkColumnConfigs.add(hasUpdateColumnConfig);
    }

    /**
     * Column-name constants that parseFromCursor uses to look up cursor indices; each must equal
     * the name used in the DDL and in parseAllConfigs.
     */
    public static final String ID = "id";
    public static final String ICON = "icon";
    public static final String NAME = "name";
    public static final String STATE = "state";
    public static final String TYPE = "type";
    public static final String LINK = "link";
    public static final String GENERALPART = "generalPart";
    public static final String LASTREADTIME = "lastReadTime";
    public static final String HASUPDATE = "hasUpdate";

    @Override
    public int bindInsertArgs(Subscribe entity, RapidORMSQLiteStatementDelegate statement, int startIndex) {
        // Each branch pre-increments the index, so with startIndex 0 id fills slot 1, hasUpdate
        // fills slot 9, and 9 is returned; a null field still uses its slot through bindNull,
        // keeping later columns aligned.
        int _arg_index = startIndex;
        if (null == entity.id) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.id);
        }
        if (null == entity.icon) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.icon);
        }
        if (null == entity.name) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.name);
        }
        if (null == entity.state) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.state);
        }
        if (null == entity.type) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.type);
        }
        if (null == entity.link) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.link);
        }
        if (null == entity.generalPart) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.generalPart);
        }
        // lastReadTime is a Long, so the null check has to come before it is unboxed for bindLong,
        // which would otherwise throw NullPointerException.
        if (null == entity.lastReadTime) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindLong(++_arg_index, entity.lastReadTime);
        }
        // hasUpdate is a Boolean: null binds NULL, true binds 1 and false binds 0, matching the ==
        // 1 test in parseFromCursor.
        if (null == entity.hasUpdate) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindLong(++_arg_index, (entity.hasUpdate.booleanValue() ? 1 : 0));
        }
        return _arg_index;
    }

    @Override
    public int bindUpdateArgs(Subscribe entity, RapidORMSQLiteStatementDelegate statement, int startIndex) {
        // id is not bound here; from startIndex 0 the eight non-key columns fill slots 1 through 8
        // and 8 is returned, so further arguments can be bound starting after it.
        int _arg_index = startIndex;
        if (null == entity.icon) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.icon);
        }
        if (null == entity.name) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.name);
        }
        if (null == entity.state) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.state);
        }
        if (null == entity.type) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.type);
        }
        if (null == entity.link) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.link);
        }
        if (null == entity.generalPart) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.generalPart);
        }
        if (null == entity.lastReadTime) {
            statement.bindNull(++_arg_index);
        } else {
            // Same unboxing rule as in bindInsertArgs: without the null check first, a null
            // lastReadTime would throw.
            statement.bindLong(++_arg_index, entity.lastReadTime);
        }
        if (null == entity.hasUpdate) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindLong(++_arg_index, (entity.hasUpdate.booleanValue() ? 1 : 0));
        }
        return _arg_index;
    }

    @Override
    public int bindPkArgs(Subscribe entity, RapidORMSQLiteStatementDelegate statement, int startIndex) {
        // Binds id alone; a null id binds NULL rather than being skipped, so exactly one slot is
        // always used.
        int _arg_index = startIndex;
        if (null == entity.id) {
            statement.bindNull(++_arg_index);
        } else {
            statement.bindString(++_arg_index, entity.id);
        }
        return _arg_index;
    }

    @Override
    public Subscribe parseFromCursor(Cursor cursor) {
        // A column missing from the cursor gives getColumnIndex -1, and that field then keeps
        // whatever new Subscribe() left in it.
        Subscribe entity = new Subscribe();
        int columnIndex = cursor.getColumnIndex(ID);
        if (-1 != columnIndex) {
            entity.id = (cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(ICON);
        if (-1 != columnIndex) {
            entity.icon = (cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(NAME);
        if (-1 != columnIndex) {
            entity.name = (cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(STATE);
        if (-1 != columnIndex) {
            entity.state = (cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(TYPE);
        if (-1 != columnIndex) {
            entity.type = (cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(LINK);
        if (-1 != columnIndex) {
            entity.link = (cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(GENERALPART);
        if (-1 != columnIndex) {
            entity.generalPart = (cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(LASTREADTIME);
        if (-1 != columnIndex) {
            // Long.valueOf boxes the stored number; a NULL column yields null rather than 0.
            entity.lastReadTime = (cursor.isNull(columnIndex) ? null : Long.valueOf(cursor.getLong(columnIndex)));
        }
        columnIndex = cursor.getColumnIndex(HASUPDATE);
        if (-1 != columnIndex) {
            // Only a stored value of exactly 1 reads as true: 1 gives true, 0 gives false, and 2
            // or -1 would also give false.
            entity.hasUpdate = (cursor.isNull(columnIndex) ? null : Boolean.valueOf(cursor.getInt(columnIndex) == 1));
        }
        return entity;
    }
}
