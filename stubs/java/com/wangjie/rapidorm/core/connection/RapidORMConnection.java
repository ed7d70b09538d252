package com.wangjie.rapidorm.core.connection;

import android.support.annotation.NonNull;

import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.openhelper.RapidORMDefaultSQLiteOpenHelperDelegate;

import java.util.HashMap;

/**
 * Stand-in for RapidORM's RapidORMConnection (not served by any registry): a subclass registers its
 * table configs (done once, here) and opens a database by name through its open helper.
 */
public abstract class RapidORMConnection<H extends RapidORMDefaultSQLiteOpenHelperDelegate> {

    public RapidORMConnection() {
        HashMap<Class, TableConfig> tableConfigMapper = new HashMap<>();
        registerTableConfigMapper(tableConfigMapper);
        DatabaseProcessor.getInstance().setTableConfigMapper(tableConfigMapper);
    }

    public abstract boolean resetDatabase(@NonNull String databaseName);

    public abstract boolean resetDatabaseIfCrash();

    protected abstract H getRapidORMDatabaseOpenHelper(@NonNull String databaseName);

    protected abstract void registerTableConfigMapper(HashMap<Class, TableConfig> tableConfigMapper);
}
