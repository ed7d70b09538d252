package com.zalratec.provider.dal.db.dao;

import com.wangjie.rapidorm.core.dao.BaseDaoImpl;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;

import java.util.Arrays;
import java.util.Collection;

public class XBaseDaoImpl<T> extends BaseDaoImpl<T> implements XBaseDao<T> {

    public XBaseDaoImpl(Class<T> clazz) {
        super(clazz);
    }

    @SafeVarargs
    @Override
    public final void insertOrUpdate(T... models) throws Exception {
        insertOrUpdate(Arrays.asList(models));
    }

    @SafeVarargs
    @Override
    public final void insertOrUpdateInTx(T... models) throws Exception {
        insertOrUpdateInTx(Arrays.asList(models));
    }

    @Override
    public void insertOrUpdateInTx(Collection<T> models) throws Exception {
        RapidORMSQLiteDatabaseDelegate db = getDatabase();
        db.beginTransaction();
        try {
            insertOrUpdate(models);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
