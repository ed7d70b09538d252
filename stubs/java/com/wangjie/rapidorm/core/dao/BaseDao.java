// Stand-in for RapidORM's BaseDao (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.core.dao;

/**
 * The DAO contract of one table; the
 * project's XBaseDao declares the operations it calls, which BaseDaoImpl implements.
 */
public interface BaseDao<T> {
}
