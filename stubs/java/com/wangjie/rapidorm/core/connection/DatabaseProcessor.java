// Stand-in for RapidORM's DatabaseProcessor (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.core.connection;

import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.openhelper.RapidORMDefaultSQLiteOpenHelperDelegate;

import java.util.HashMap;

/**
 * Holds the registered table
 * configs and the current database, which a connection swaps (one database file per user).
 */
public class DatabaseProcessor {
    private static final DatabaseProcessor INSTANCE = new DatabaseProcessor();

    private HashMap<Class, TableConfig> tableConfigMapper = new HashMap<>();
    private RapidORMDefaultSQLiteOpenHelperDelegate openHelper;

    public static DatabaseProcessor getInstance() {
        return INSTANCE;
    }

    void setTableConfigMapper(HashMap<Class, TableConfig> tableConfigMapper) {
        this.tableConfigMapper = tableConfigMapper;
    }

    @SuppressWarnings("unchecked")
    public <T> TableConfig<T> getTableConfig(Class<T> clazz) {
        return tableConfigMapper.get(clazz);
    }

    public synchronized void resetRapidORMDatabaseOpenHelper(RapidORMDefaultSQLiteOpenHelperDelegate openHelper) {
        if (this.openHelper != null) {
            this.openHelper.close();
        }
        this.openHelper = openHelper;
    }

    public synchronized RapidORMSQLiteDatabaseDelegate getDb() {
        return openHelper.getWritableDatabase();
    }

    public void createAllTable(RapidORMSQLiteDatabaseDelegate db, boolean ifNotExists) throws Exception {
        for (TableConfig tableConfig : tableConfigMapper.values()) {
            tableConfig.createTable(db, ifNotExists);
        }
    }
}
