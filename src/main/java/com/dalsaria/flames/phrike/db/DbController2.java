/*
 * Stores and loads download records by reflection rather than through an ORM: the helper's table
 * description pairs each column with a field, and values are copied between object fields and
 * columns. Writes turn every field into its string form and replace the row with the same primary
 * key. Reads run one query by primary key and convert each text column back to the field's type.
 * Each call opens the database, does one operation and closes it again.
 */
package com.dalsaria.flames.phrike.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dalsaria.flames.phrike.exception.PhrikeException;
import com.dalsaria.flames.phrike.helper.AnnotaionHelper;

public class DbController2 {
    public static final String TAG = DbController2.class.getSimpleName();
    private static DbController2 dbController2;
    private final OrmDBHelper2 ormDBHelper2;

    private DbController2(Context context) {
        ormDBHelper2 = new OrmDBHelper2(context);
    }

    /**
     * Keeps the first context it is given; contexts passed later are ignored.
     */
    public static DbController2 getInstance(Context context) {
        if (dbController2 == null) {
            dbController2 = new DbController2(context);
        }
        return dbController2;
    }

    public synchronized <T> void addOrUpdateDownloadEntry(T t) {
        SQLiteDatabase db = null;
        try {
            db = ormDBHelper2.getWritableDatabase();
            AnnotaionHelper.TableInfo tableInfo = ormDBHelper2.getDownloadEntryFields(t.getClass());
            ContentValues contentValues = new ContentValues();
            for (AnnotaionHelper.TableColunm tableColunm : tableInfo.tableColunms) {
                try {
                    tableColunm.field.setAccessible(true);
                    Object value = tableColunm.field.get(t);
                    // Every value is stored as text via String.valueOf, so a null field becomes
                    // the string null and true becomes true; the reader depends on these forms.
                    contentValues.put(tableColunm.colunmName, String.valueOf(value));
                    Log.d(TAG, tableColunm.colunmName + ":" + value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // replace removes any row with the same primary key before inserting, so this both
            // adds and updates.
            db.replace(tableInfo.tableName, null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "err", e);
        } finally {
            if (db != null) {
                // Calls are serialized, so closing after each write does not close a handle that
                // another call through this controller is still using.
                db.close();
            }
        }
    }

    public synchronized <T> T queryDownloadByPrimaryKey(Class<T> downloadEntryClz, String id) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = ormDBHelper2.getWritableDatabase();
            AnnotaionHelper.TableInfo tableInfo = ormDBHelper2.getDownloadEntryFields(downloadEntryClz);
            // Only the first primary-key column is used, and the id is bound as a parameter rather
            // than spliced into the SQL.
            cursor = db.rawQuery("select * from " + tableInfo.tableName + " where "
                    + tableInfo.tableColunmPrimary[0].colunmName + " = ?", new String[]{id});
            if (cursor == null || !cursor.moveToNext()) {
                return null;
            }
            // newInstance needs an accessible no-argument constructor; otherwise the exception
            // reaches the generic catch and null is returned.
            T t = downloadEntryClz.newInstance();
            for (AnnotaionHelper.TableColunm tableColunm : tableInfo.tableColunms) {
                int index = cursor.getColumnIndex(tableColunm.colunmName);
                // Columns missing from the result are skipped, leaving that field at its
                // constructor default.
                if (index >= 0) {
                    String value = cursor.getString(index);
                    if (tableColunm.fieldType == String.class) {
                        tableColunm.field.set(t, value);
                    } else if (tableColunm.fieldType == Boolean.class
                            || tableColunm.fieldType == boolean.class) {
                        // Boolean.valueOf gives true only for true in any letter case, so a stored
                        // null reads as false.
                        tableColunm.field.set(t, Boolean.valueOf(value));
                    } else if (tableColunm.fieldType == Long.class
                            || tableColunm.fieldType == long.class) {
                        // A stored "null" string, or SQL NULL, is read back as a null wrapper.
                        tableColunm.field.set(t, isNullText(value) ? null : Long.valueOf(value));
                    } else if (tableColunm.fieldType == Integer.class
                            || tableColunm.fieldType == int.class) {
                        tableColunm.field.set(t, isNullText(value) ? null : Integer.valueOf(value));
                    } else {
                        // Any other field type stops the read with PhrikeException, which the
                        // catch below rethrows instead of turning into null.
                        throw new PhrikeException("unsupport field type " + tableColunm.fieldType.getName() + " in " + downloadEntryClz.getSimpleName());
                    }
                }
            }
            return t;
        } catch (PhrikeException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "err", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * null is the text String.valueOf writes for a null field.
     */
    private static boolean isNullText(String value) {
        return value == null || "null".equals(value);
    }
}
