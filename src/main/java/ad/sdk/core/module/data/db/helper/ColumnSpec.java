/*
 * Plain holder describing a table's name, its required and optional column names, and a suffix
 * string. The no-argument constructor leaves every field unset, so the two-argument one is needed
 * to fill the name and columns.
 */
package ad.sdk.core.module.data.db.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ColumnSpec {

    public String tableName;
    @Nullable
    public String[] optionalColumns;
    @NonNull
    public String[] columns;

    /**
     * Free-form text kept with the spec; nothing here interprets it.
     */
    public String suffix;


    public ColumnSpec() {
    }

    @Nullable
    public String[] getOptionalColumns() {
        return optionalColumns;
    }

    @NonNull
    public String[] getColumns() {
        return columns;
    }

    @NonNull
    public String getTableName() {
        return tableName;
    }

    public String getSuffix() {
        return suffix;
    }

    public ColumnSpec(@NonNull String tableName, @NonNull String[] columns) {
        this.tableName = tableName;
        this.columns = columns;
    }


    public void setOptionalColumns(@Nullable String[] optionalColumns) {
        this.optionalColumns = optionalColumns;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }


}
