/*
 * Extends the RapidORM BaseDao with upserts for one entity in single, varargs and collection form,
 * plus an existence check. The InTx variants take the same inputs as their plain counterparts.
 */
package com.zalratec.provider.dal.db.dao;

import com.wangjie.rapidorm.core.dao.BaseDao;

import java.util.Collection;

public interface XBaseDao<T> extends BaseDao<T> {

    void insertOrUpdate(T model) throws Exception;

    void insertOrUpdate(T... model) throws Exception;

    void insertOrUpdate(Collection<T> modelList) throws Exception;

    boolean isExist(T model) throws Exception;

    void insertOrUpdateInTx(T... t) throws Exception;

    void insertOrUpdateInTx(Collection<T> t) throws Exception;
}
