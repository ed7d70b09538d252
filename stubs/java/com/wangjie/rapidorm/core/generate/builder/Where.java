// Stand-in for RapidORM's Where (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.core.generate.builder;

import java.util.ArrayList;
import java.util.List;

/**
 * A condition on columns whose values stay
 * statement arguments (a Boolean is stored as 1 or 0).
 */
public class Where {
    final String sql;
    final List<Object> args = new ArrayList<>();

    private Where(String sql) {
        this.sql = sql;
    }

    public static Where eq(String column, Object value) {
        if (value == null) {
            return new Where("`" + column + "` IS NULL");
        }
        Where where = new Where("`" + column + "` = ?");
        where.args.add(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value);
        return where;
    }

    public static Where and(Where... wheres) {
        return join(" AND ", wheres);
    }

    public static Where or(Where... wheres) {
        return join(" OR ", wheres);
    }

    private static Where join(String operator, Where... wheres) {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Where where : wheres) {
            sql.append(sql.length() == 0 ? "(" : operator).append(where.sql);
            args.addAll(where.args);
        }
        Where joined = new Where(sql.append(')').toString());
        joined.args.addAll(args);
        return joined;
    }
}
