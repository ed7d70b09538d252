/*
 * Maps the User model onto an SQLite table named User for the RapidORM library, keyed by the pair
 * of user id and user type. parseAllConfigs records each column and whether it is part of the key,
 * the bind methods copy model fields into prepared-statement slots in that same column order, and
 * parseFromCursor does the reverse for query rows. createTable issues the matching DDL, and the
 * string constants expose the column names for hand-written queries. The column order in
 * parseAllConfigs, the bind methods and the CREATE TABLE text has to stay in step, because binding
 * is purely positional.
 */
package com.zalratec.provider.dal.db.model;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

/**
 * Table configuration for User, handed to the TableConfig base with the model class so the library
 * can create rows of this type.
 */
public class User_RORM extends TableConfig<User> {

    public User_RORM() {
        super(User.class);
        
    }

    @Override
    protected void parseAllConfigs() {
        // Must equal the table name written in createTable, or generated statements would target a
        // table that was never created.
        this.tableName = "User";

        // The user id and type columns pass true in the eighth argument and go into
        // pkColumnConfigs, while every other column passes false and goes into noPkColumnConfigs,
        // matching the composite key in createTable.
        ColumnConfig userId = buildColumnConfig("user_id", false, false, "", false, false, false, true, "LONG");
        allColumnConfigs.add(userId);
        // The map key is the Java field name and the value holds the SQL column name, so camelCase
        // fields such as userId resolve to user_id.
        allFieldColumnConfigMapper.put("userId", userId);
        pkColumnConfigs.add(userId);

        ColumnConfig uType = buildColumnConfig("u_type", false, false, "", false, false, false, true, "INTEGER");
        allColumnConfigs.add(uType);
        allFieldColumnConfigMapper.put("uType", uType);
        pkColumnConfigs.add(uType);

        // Non-key columns are added in the same order that bindUpdateArgs binds them, which keeps
        // an update statement's placeholders aligned with its values.
        ColumnConfig utoken = buildColumnConfig("utoken", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(utoken);
        allFieldColumnConfigMapper.put("utoken", utoken);
        noPkColumnConfigs.add(utoken);

        ColumnConfig unionId = buildColumnConfig("union_id", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(unionId);
        allFieldColumnConfigMapper.put("unionId", unionId);
        noPkColumnConfigs.add(unionId);

        ColumnConfig nickName = buildColumnConfig("nick_name", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(nickName);
        allFieldColumnConfigMapper.put("nickName", nickName);
        noPkColumnConfigs.add(nickName);

        ColumnConfig avatarUrl = buildColumnConfig("avatar_url", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(avatarUrl);
        allFieldColumnConfigMapper.put("avatarUrl", avatarUrl);
        noPkColumnConfigs.add(avatarUrl);

        ColumnConfig mobile = buildColumnConfig("mobile", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(mobile);
        allFieldColumnConfigMapper.put("mobile", mobile);
        noPkColumnConfigs.add(mobile);

        ColumnConfig sex = buildColumnConfig("sex", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(sex);
        allFieldColumnConfigMapper.put("sex", sex);
        noPkColumnConfigs.add(sex);

        ColumnConfig description = buildColumnConfig("description", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(description);
        allFieldColumnConfigMapper.put("description", description);
        noPkColumnConfigs.add(description);

        ColumnConfig city = buildColumnConfig("city", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(city);
        allFieldColumnConfigMapper.put("city", city);
        noPkColumnConfigs.add(city);

        ColumnConfig province = buildColumnConfig("province", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(province);
        allFieldColumnConfigMapper.put("province", province);
        noPkColumnConfigs.add(province);

        ColumnConfig country = buildColumnConfig("country", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(country);
        allFieldColumnConfigMapper.put("country", country);
        noPkColumnConfigs.add(country);

        ColumnConfig regDate = buildColumnConfig("reg_date", false, false, "", false, false, false, false, "LONG");
        allColumnConfigs.add(regDate);
        allFieldColumnConfigMapper.put("regDate", regDate);
        noPkColumnConfigs.add(regDate);

    }

    @Override
    public int bindInsertArgs(User model, RapidORMSQLiteStatementDelegate statementDelegate, int index) {
        index++;
        if (null == model.userId) { statementDelegate.bindNull(index);} else {statementDelegate.bindLong(index, model.userId);}
        index++;
        // uType is an Integer, so it widens to long for bindLong, and parseFromCursor narrows it
        // back with getInt.
        if (null == model.uType) { statementDelegate.bindNull(index);} else {statementDelegate.bindLong(index, model.uType);}
        index++;
        if (null == model.utoken) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.utoken);}
        index++;
        if (null == model.unionId) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.unionId);}
        index++;
        if (null == model.nickName) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.nickName);}
        index++;
        if (null == model.avatarUrl) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.avatarUrl);}
        index++;
        if (null == model.mobile) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.mobile);}
        index++;
        if (null == model.sex) { statementDelegate.bindNull(index);} else {statementDelegate.bindLong(index, model.sex);}
        index++;
        if (null == model.description) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.description);}
        index++;
        if (null == model.city) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.city);}
        index++;
        if (null == model.province) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.province);}
        index++;
        if (null == model.country) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.country);}
        index++;
        if (null == model.regDate) { statementDelegate.bindNull(index);} else {statementDelegate.bindLong(index, model.regDate);}
        return index;
    }

    @Override
    public int bindUpdateArgs(User model, RapidORMSQLiteStatementDelegate statementDelegate, int index) {
        index++;
        if (null == model.utoken) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.utoken);}
        index++;
        if (null == model.unionId) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.unionId);}
        index++;
        if (null == model.nickName) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.nickName);}
        index++;
        if (null == model.avatarUrl) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.avatarUrl);}
        index++;
        if (null == model.mobile) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.mobile);}
        index++;
        if (null == model.sex) { statementDelegate.bindNull(index);} else {statementDelegate.bindLong(index, model.sex);}
        index++;
        if (null == model.description) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.description);}
        index++;
        if (null == model.city) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.city);}
        index++;
        if (null == model.province) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.province);}
        index++;
        if (null == model.country) { statementDelegate.bindNull(index);} else {statementDelegate.bindString(index, model.country);}
        index++;
        if (null == model.regDate) { statementDelegate.bindNull(index);} else {statementDelegate.bindLong(index, model.regDate);}
        return index;
    }

    @Override
    public int bindPkArgs(User model, RapidORMSQLiteStatementDelegate statementDelegate, int index) {
        index++;
        if (null == model.userId) { statementDelegate.bindNull(index);} else {statementDelegate.bindLong(index, model.userId);}
        index++;
        if (null == model.uType) { statementDelegate.bindNull(index);} else {statementDelegate.bindLong(index, model.uType);}
        return index;
    }

    @Override
    public User parseFromCursor(Cursor cursor) {
        User model = new User();

        int index;

        index = cursor.getColumnIndex("user_id");
        // getColumnIndex gives -1 when the column is not in the result, so the field keeps
        // whatever value new User() gave it. The isNull test keeps an SQL NULL as a null field
        // instead of the 0 that getLong would return.
        if (-1 != index) { model.userId = (cursor.isNull(index)) ? null : cursor.getLong(index);}
        index = cursor.getColumnIndex("u_type");
        if (-1 != index) { model.uType = (cursor.isNull(index)) ? null : cursor.getInt(index);}
        index = cursor.getColumnIndex("utoken");
        if (-1 != index) { model.utoken = (cursor.isNull(index)) ? null : cursor.getString(index);}
        index = cursor.getColumnIndex("union_id");
        if (-1 != index) { model.unionId = (cursor.isNull(index)) ? null : cursor.getString(index);}
        index = cursor.getColumnIndex("nick_name");
        if (-1 != index) { model.nickName = (cursor.isNull(index)) ? null : cursor.getString(index);}
        index = cursor.getColumnIndex("avatar_url");
        if (-1 != index) { model.avatarUrl = (cursor.isNull(index)) ? null : cursor.getString(index);}
        index = cursor.getColumnIndex("mobile");
        if (-1 != index) { model.mobile = (cursor.isNull(index)) ? null : cursor.getString(index);}
        index = cursor.getColumnIndex("sex");
        // sex is read with getInt, so a stored value outside the int range would not round-trip
        // unchanged.
        if (-1 != index) { model.sex = (cursor.isNull(index)) ? null : cursor.getInt(index);}
        index = cursor.getColumnIndex("description");
        if (-1 != index) { model.description = (cursor.isNull(index)) ? null : cursor.getString(index);}
        index = cursor.getColumnIndex("city");
        if (-1 != index) { model.city = (cursor.isNull(index)) ? null : cursor.getString(index);}
        index = cursor.getColumnIndex("province");
        if (-1 != index) { model.province = (cursor.isNull(index)) ? null : cursor.getString(index);}
        index = cursor.getColumnIndex("country");
        if (-1 != index) { model.country = (cursor.isNull(index)) ? null : cursor.getString(index);}
        index = cursor.getColumnIndex("reg_date");
        // reg_date is read as a long, the same width bindLong writes, so the stored number comes
        // back intact.
        if (-1 != index) { model.regDate = (cursor.isNull(index)) ? null : cursor.getLong(index);}

        return model;
    }

    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate databaseDelegate, boolean ifNotExists) throws Exception {
        // Names are quoted with backticks. Under SQLite's affinity rules the LONG type name
        // carries NUMERIC affinity, so whole numbers are still stored as integers. The composite
        // key lets one user id appear once for each distinct user type.
        databaseDelegate.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "`User` ( \n`user_id` LONG,\n`u_type` INTEGER,\n`utoken` TEXT,\n`union_id` TEXT,\n`nick_name` TEXT,\n`avatar_url` TEXT,\n`mobile` TEXT,\n`sex` INTEGER,\n`description` TEXT,\n`city` TEXT,\n`province` TEXT,\n`country` TEXT,\n`reg_date` LONG,\n PRIMARY KEY (user_id, u_type));");
    }

    /**
     * Column names as used in the table, mirroring the names given to buildColumnConfig and
     * getColumnIndex, for writing selections or orderings by hand.
     */
    public static final String USER_ID = "user_id";
    public static final String U_TYPE = "u_type";
    public static final String UTOKEN = "utoken";
    public static final String UNION_ID = "union_id";
    public static final String NICK_NAME = "nick_name";
    public static final String AVATAR_URL = "avatar_url";
    public static final String MOBILE = "mobile";
    public static final String SEX = "sex";
    public static final String DESCRIPTION = "description";
    public static final String CITY = "city";
    public static final String PROVINCE = "province";
    public static final String COUNTRY = "country";
    public static final String REG_DATE = "reg_date";
}
