package com.wangjie.rapidorm.core.dao;

/**
 * Stand-in for RapidORM's BaseDao (not served by any registry): the DAO contract of one table; the
 * project's XBaseDao declares the operations it calls, which BaseDaoImpl implements.
 */
public interface BaseDao<T> {
}
