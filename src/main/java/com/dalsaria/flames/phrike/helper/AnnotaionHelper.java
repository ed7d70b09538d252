/*
 * Reads DownloadTableName and DownloadFieldName annotations by reflection to describe a class as a
 * table: a name, one TableColunm per annotated field, and the primary column held in a separate
 * slot. getTableInfo resolves the name through getTableName, then fills the columns with
 * fillTableColunm. getTableField returns just the annotated Field objects. Only fields declared on
 * the class itself are read, never inherited ones.
 */
package com.dalsaria.flames.phrike.helper;

import android.text.TextUtils;
import android.util.Log;

import com.dalsaria.flames.phrike.annotation.DownloadFieldName;
import com.dalsaria.flames.phrike.annotation.DownloadTableName;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public final class AnnotaionHelper {
    private final static String TAG = AnnotaionHelper.class.getSimpleName();

    /**
     * Any exception while filling columns is swallowed, so the caller may get a TableInfo with a
     * name but fewer or no columns and a null primary slot.
     */
    public static TableInfo getTableInfo(Class<?> cls) {
        TableInfo tableInfo = new TableInfo();
        tableInfo.tableName = getTableName(cls);
        // This is a one-slot array, so if several fields are marked id = true, the one reflection
        // visits last is kept.
        tableInfo.tableColunmPrimary = new TableColunm[1];
        tableInfo.tableColunms = new HashSet<>();
        try {
            fillTableColunm(cls, tableInfo);
        } catch (Exception ex) {

        }

        return tableInfo;
    }

    private static boolean fillTableColunm(Class<?> cls, TableInfo tableInfo) {
        boolean isDone = false;
        Field[] fields = cls.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field f : fields) {
                DownloadFieldName annotation = f.getAnnotation(DownloadFieldName.class);
                if (annotation != null) {
                    TableColunm tableColunm = new TableColunm();
                    String columnName = annotation.columnName();
                    tableColunm.field = f;
                    tableColunm.primaryKey = annotation.id();
                    // An empty columnName falls back to the Java field name; for example,
                    // DownloadEntry2.date becomes column "date".
                    tableColunm.colunmName = TextUtils.isEmpty(columnName) ? f.getName() : columnName;
                    Log.d(TAG, tableColunm.colunmName);
                    tableColunm.fieldType = f.getType();
                    // TableColunm does not override equals, so the set never merges columns and
                    // its iteration order is unspecified.
                    tableInfo.tableColunms.add(tableColunm);
                    if (tableColunm.primaryKey) {
                        tableInfo.tableColunmPrimary[0] = tableColunm;
                    }
                }
            }
            isDone = true;
        } else {
            Log.e(TAG, "table class is empty");
        }
        return isDone;
    }

    /**
     * Falls back to the class's simple name when the annotation is absent or empty: DownloadEntry2
     * gives "download_test_1", while DownloadEntry, which carries only ORMLite's DatabaseTable,
     * gives "DownloadEntry".
     */
    public static String getTableName(Class<?> cls) {
        String cn = null;
        DownloadTableName tableName = cls.getAnnotation(DownloadTableName.class);
        if (tableName != null) {
            cn = tableName.tableName();
        }
        return TextUtils.isEmpty(cn) ? cls.getSimpleName() : cn;
    }

    public static Set<Field> getTableField(Class<?> cls) {
        Field[] fields = cls.getDeclaredFields();
        Set<Field> fieldSet = new HashSet<>();
        if (fields != null && fields.length > 0) {
            for (Field f : fields) {
                DownloadFieldName annotation = f.getAnnotation(DownloadFieldName.class);
                if (annotation != null) {
                    fieldSet.add(f);
                }
            }
        } else {
            Log.e(TAG, "table class is empty");
        }
        return fieldSet;
    }

    public static class TableInfo {
        public String tableName;
        public TableColunm[] tableColunmPrimary;
        public Set<TableColunm> tableColunms;
    }

    public static class TableColunm {

        public String colunmName;
        public Field field;
        public Class<?> fieldType;
        public boolean primaryKey;


    }
}
