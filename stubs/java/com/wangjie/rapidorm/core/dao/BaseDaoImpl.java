// Stand-in for RapidORM's BaseDaoImpl (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.core.dao;

import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.connection.DatabaseProcessor;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;
import com.wangjie.rapidorm.core.generate.builder.DeleteBuilder;
import com.wangjie.rapidorm.core.generate.builder.QueryBuilder;

import java.util.Collection;
import java.util.List;

/**
 * The rows of one registered table in
 * the current database, with the model's values bound as statement arguments by its table config.
 */
public class BaseDaoImpl<T> implements BaseDao<T> {
    protected final TableConfig<T> tableConfig;

    public BaseDaoImpl(Class<T> clazz) {
        tableConfig = DatabaseProcessor.getInstance().getTableConfig(clazz);
    }

    public RapidORMSQLiteDatabaseDelegate getDatabase() {
        return DatabaseProcessor.getInstance().getDb();
    }

    public TableConfig<T> getTableConfig() {
        return tableConfig;
    }

    public void insert(T model) throws Exception {
        RapidORMSQLiteStatementDelegate statement = getDatabase().compileStatement(tableConfig.getInsertSql());
        try {
            tableConfig.bindInsertArgs(model, statement, 0);
            statement.execute();
        } finally {
            statement.close();
        }
    }

    public void update(T model) throws Exception {
        RapidORMSQLiteStatementDelegate statement = getDatabase().compileStatement(tableConfig.getUpdateSql());
        try {
            tableConfig.bindPkArgs(model, statement, tableConfig.bindUpdateArgs(model, statement, 0));
            statement.execute();
        } finally {
            statement.close();
        }
    }

    public boolean isExist(T model) throws Exception {
        RapidORMSQLiteStatementDelegate statement = getDatabase().compileStatement(tableConfig.getExistSql());
        try {
            tableConfig.bindPkArgs(model, statement, 0);
            return statement.simpleQueryForLong() > 0;
        } finally {
            statement.close();
        }
    }

    public void insertOrUpdate(T model) throws Exception {
        if (isExist(model)) {
            update(model);
        } else {
            insert(model);
        }
    }

    public void insertOrUpdate(Collection<T> models) throws Exception {
        for (T model : models) {
            insertOrUpdate(model);
        }
    }

    public List<T> queryAll() throws Exception {
        return queryBuilder().query();
    }

    public QueryBuilder<T> queryBuilder() {
        return new QueryBuilder<>(this);
    }

    public DeleteBuilder<T> deleteBuilder() {
        return new DeleteBuilder<>(this);
    }
}
