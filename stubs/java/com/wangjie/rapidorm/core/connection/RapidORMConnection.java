// Stand-in for RapidORM's RapidORMConnection (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.core.connection;

import android.support.annotation.NonNull;

import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.openhelper.RapidORMDefaultSQLiteOpenHelperDelegate;

import java.util.HashMap;

/**
 * A subclass registers its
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
