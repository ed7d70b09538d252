// Stand-in for RapidORM's DeleteBuilder (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.core.generate.builder;

import com.wangjie.rapidorm.core.dao.BaseDaoImpl;

/**
 * DELETE from one table, of the rows
 * that a Where picks (all rows without one).
 */
public class DeleteBuilder<T> {
    private final BaseDaoImpl<T> dao;
    private Where where;

    public DeleteBuilder(BaseDaoImpl<T> dao) {
        this.dao = dao;
    }

    public DeleteBuilder<T> setWhere(Where where) {
        this.where = where;
        return this;
    }

    public void delete() throws Exception {
        String sql = "DELETE FROM `" + dao.getTableConfig().getTableName() + "`";
        if (where == null) {
            dao.getDatabase().execSQL(sql);
        } else {
            dao.getDatabase().execSQL(sql + " WHERE " + where.sql, where.args.toArray());
        }
    }
}
