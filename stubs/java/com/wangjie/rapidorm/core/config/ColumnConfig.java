// Stand-in for RapidORM's ColumnConfig (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.core.config;

/**
 * One column of a table.
 */
public class ColumnConfig {
    final String columnName;
    final boolean autoincrement;

    ColumnConfig(String columnName, boolean autoincrement) {
        this.columnName = columnName;
        this.autoincrement = autoincrement;
    }
}
