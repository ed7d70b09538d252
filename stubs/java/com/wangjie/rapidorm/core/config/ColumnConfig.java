package com.wangjie.rapidorm.core.config;

/**
 * Stand-in for RapidORM's ColumnConfig (not served by any registry): one column of a table.
 */
public class ColumnConfig {
    final String columnName;
    final boolean autoincrement;

    ColumnConfig(String columnName, boolean autoincrement) {
        this.columnName = columnName;
        this.autoincrement = autoincrement;
    }
}
