// Stand-in for RapidORM's QueryBuilder (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.core.generate.builder;

import android.database.Cursor;

import com.wangjie.rapidorm.core.dao.BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * SELECT * of one table, with an
 * optional Where and ordering.
 */
public class QueryBuilder<T> {
    private final BaseDaoImpl<T> dao;
    private Where where;
    private final StringBuilder orders = new StringBuilder();

    public QueryBuilder(BaseDaoImpl<T> dao) {
        this.dao = dao;
    }

    public QueryBuilder<T> setWhere(Where where) {
        this.where = where;
        return this;
    }

    public QueryBuilder<T> addOrder(String column, boolean asc) {
        orders.append(orders.length() == 0 ? " ORDER BY `" : ", `").append(column).append(asc ? "` ASC" : "` DESC");
        return this;
    }

    public List<T> query() throws Exception {
        return query("");
    }

    public T queryFirst() throws Exception {
        List<T> list = query(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    private List<T> query(String limit) {
        String[] args = null;
        String sql = "SELECT * FROM `" + dao.getTableConfig().getTableName() + "`";
        if (where != null) {
            sql += " WHERE " + where.sql;
            args = new String[where.args.size()];
            for (int i = 0; i < args.length; i++) {
                args[i] = String.valueOf(where.args.get(i));
            }
        }
        List<T> list = new ArrayList<>();
        try (Cursor cursor = dao.getDatabase().rawQuery(sql + orders + limit, args)) {
            while (cursor.moveToNext()) {
                list.add(dao.getTableConfig().parseFromCursor(cursor));
            }
        }
        return list;
    }
}
