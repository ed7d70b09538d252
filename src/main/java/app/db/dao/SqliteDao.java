/*
 * Implements the GenericDao contract over the SQLiteDatabase that DatabaseManager returns, leaving
 * subclasses to name the table and map rows to and from ContentValues through readRow,
 * toFullValues, toValues and toUuidValues. Entity operations find, delete, update or upsert rows
 * by building an equality filter from toUuidValues, then pass it to the table-level methods. Each
 * write checks whether the current thread already holds the database; if so it writes directly
 * under lock, otherwise it opens its own transaction first. Upserts query for a match, update it
 * with toValues, and insert with toFullValues only when nothing matches.
 */
package app.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.callback.ThrowingAction;
import app.callback.ThrowingSupplier;
import ad.sdk.core.module.data.db.helper.ColumnSpec;
import ad.sdk.core.module.data.db.access.DatabaseManager;
import ad.sdk.core.module.data.db.access.RetryExecutor;
import app.db.cursor.CursorReader;
import app.util.device.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SqliteDao<T> implements GenericDao<T> {

    public static final String TABLE_NAME = "try";

    /**
     * The DAO instance itself is the monitor, so writes through one DAO object are serialized,
     * while other DAO objects on the same database use their own monitors.
     */
    public final Object lock = this;

    /**
     * Maps the cursor's current row to an entity; queryList calls it once after each moveToNext,
     * so moving the cursor here would skip rows.
     */
    public abstract T readRow(Cursor cursor);

    @NonNull
    public abstract ContentValues toFullValues(T t);

    @NonNull
    public abstract ContentValues toValues(T t);

    @Nullable
    public abstract ContentValues toUuidValues(T t);

    @Override
    public @Nullable
    T find(T t) throws Throwable {
        // Returns the first row matching the key filter, in whatever order SQLite yields since no
        // sort is given, or null for a null entity, no usable filter, or no match.
        T result = null;
        if (t != null) {
            ColumnSpec cs = buildWhere(t);
            if (cs != null) {
                List<T> items = queryList(null, cs.getTableName(), cs.getColumns(), null);
                if (items != null && !items.isEmpty()) {
                    result = items.get(0);
                }
            }
        }
        return result;
    }

    /**
     * Table used by every entity-level method and by deleteWhere and updateWhere, which take no
     * table argument.
     */
    @NonNull
    public abstract String getTableName();

    @Override
    public int deleteRow(T t) throws Throwable {
        // Returns how many rows matched the key filter and were deleted, or 0 when no filter can
        // be built; a null entity reaches buildWhere, which returns null for it.
        int result = 0;
        ColumnSpec cs = buildWhere(t);
        if (cs != null) {
            result = deleteWhere(cs.getTableName(), cs.getColumns());
        }
        return result;
    }

    @Override
    public int deleteListCount(final List<T> items) throws Throwable {

        // Sums deleteRow over the list inside one transaction, so an exception from any item rolls
        // back every delete; inner deletes see the thread holding the database and take the direct
        // path. Example: items matching 1, 0 and 2 rows return 3.
        int result = runInTransaction(new ThrowingSupplier<Integer>() {
            @Override
            public Integer get() throws Throwable {
                int result = 0;
                for (T item : items) {
                    result += deleteRow(item);
                }
                return result;
            }
        });

        return result;
    }


    @Override
    public int updateRow(T t) throws Throwable {
        // Returns the number of rows updated with toValues, or 0 for a null entity or no filter.
        int result = 0;

        if (t != null) {
            final ContentValues ucv = toValues(t);
            final ColumnSpec cs = this.buildWhere(t);
            if (cs != null) {
                // True while this thread is inside a transaction, so the write runs directly under
                // lock; otherwise it is wrapped in a transaction of its own. The other write
                // methods use the same check.
                if (getWritableDb().isDbLockedByCurrentThread()) {
                    synchronized (lock) {
                        result = updateRows(getTableName(), ucv, cs.getTableName(), cs.getColumns());
                    }
                } else {
                    result = runInTransaction(new ThrowingSupplier<Integer>() {
                        @Override
                        public Integer get() throws Throwable {
                            synchronized (lock) {
                                return updateRows(getTableName(), ucv, cs.getTableName(), cs.getColumns());
                            }
                        }
                    });
                }
            }
        }

        return result;
    }

    @Override
    public int updateWhere(@Nullable final ContentValues values, @Nullable final String whereClause, @Nullable final String[] whereArgs) throws Throwable {

        // Same path as updateRow, but with caller-given values and filter on this DAO's table; a
        // null whereClause updates every row, as SQLiteDatabase.update does.
        int result = 0;
        if (getWritableDb().isDbLockedByCurrentThread()) {
            synchronized (lock) {
                result = updateRows(getTableName(), values, whereClause, whereArgs);
            }
        } else {
            result = runInTransaction(new ThrowingSupplier<Integer>() {
                @Override
                public Integer get() throws Throwable {
                    synchronized (lock) {
                        return updateRows(getTableName(), values, whereClause, whereArgs);
                    }
                }
            });
        }
        return result;
    }

    @Override
    public void insert(T t) throws Throwable {
        // Plain insert of the full values with no match check; insertRow uses insertOrThrow, so a
        // constraint conflict surfaces as an exception. A null entity is ignored.
        if (t != null) {
            final ContentValues contentValues = toFullValues(t);
            if (getWritableDb().isDbLockedByCurrentThread()) {
                synchronized (lock) {
                    insertRow(getTableName(), contentValues);
                }
            } else {
                this.runInTransactionVoid(new ThrowingAction() {
                    @Override
                    public void run() throws Throwable {
                        synchronized (lock) {
                            insertRow(getTableName(), contentValues);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void insertArray(T[] ts) throws Throwable {

        // Inserts every element through insertList, without the upsert that insertAll performs.
        if (!CollectionUtils.isEmptyArray(ts)) {
            insertList(Arrays.asList(ts));
        }
    }

    @Override
    public long insertInto(final String table, @Nullable final ContentValues values) throws Throwable {
        // Inserts a caller-built row into any named table, not only getTableName; the returned
        // value is insertRow's result.
        long result = 0;
        if (getWritableDb().isDbLockedByCurrentThread()) {
            synchronized (lock) {
                result = insertRow(table, values);
            }
        } else {
            result = this.runInTransaction(new ThrowingSupplier<Long>() {
                @Override
                public Long get() throws Throwable {
                    synchronized (lock) {
                        return insertRow(table, values);
                    }
                }
            });
        }
        return result;
    }


    /**
     * Upsert of one item: updates the matching row in place, or inserts the item when no row
     * matches or no filter can be built. One transaction, so two threads saving the same row do
     * not both insert it.
     */
    @Override
    public void save(final T t) throws Throwable {
        if (t != null) {
            runInTransactionVoid(new ThrowingAction() {
                @Override
                public void run() throws Throwable {
                    // deleteExisting returns null after updating a match, so only an unmatched
                    // item reaches insert; both run inside this transaction and so take the direct
                    // locked path.
                    T tn = deleteExisting(t);
                    if (tn != null) {
                        insert(tn);
                    }
                }
            });
        }
    }

    @Override
    public void replaceAll(List<T> items)throws Throwable {

        // Matches are updated one at a time and the unmatched items are inserted together at the
        // end; with no transaction here, each update and the final batch commit separately unless
        // the caller is already in one.
        if (!CollectionUtils.isEmpty(items)) {
            List<T> readds = null;
            for (T item : items) {
                // Non-null means no row matched or no filter could be built, so the item still
                // needs inserting.
                if (deleteExisting(item) != null) {
                    if (readds == null) {
                        readds = new ArrayList<>();
                    }
                    readds.add(item);
                }
            }
            if (readds != null && !readds.isEmpty()) {
                insertList(readds);
            }
        }
    }

    @Override
    public void insertList(List<T> items)throws Throwable {

        // Converts each item with toFullValues and inserts the batch in one transaction through
        // insertValues; a null or empty list does nothing.
        if (items != null) {
            int size = items.size();
            if (size > 0) {
                ContentValues[] rows = new ContentValues[size];
                for (int i = 0; i < size; i++) {
                    rows[i] = toFullValues(items.get(i));
                }
                insertValues(getTableName(), rows);
            }
        }
    }

    /**
     * Upserts rather than plain inserts, through replaceAll; an empty or null array does nothing.
     */
    @Override
    public void insertAll(T[] ts) throws Throwable {

        if (!CollectionUtils.isEmptyArray(ts)) {
            replaceAll(Arrays.asList(ts));
        }
    }

    @Override
    public T queryOne(@Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) throws Throwable {
        // Reads the full result and keeps only its first entity; without a sortOrder that is
        // whichever row SQLite returns first. Returns null when nothing matches.
        List<T> result = queryList(projection, selection, selectionArgs, sortOrder);
        if (result != null && !result.isEmpty()) {
            return result.get(0);
        }
        return null;
    }

    @Override
    public List<T> queryList(@Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) throws Throwable {
        // The list is always a new one and stays empty when no row matches.
        List<T> result = new ArrayList<>();
        Cursor c = queryRows(getTableName(), projection, selection, selectionArgs, sortOrder);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    T t = readRow(c);
                    result.add(t);
                }
            } catch (Throwable e) {
                // Closes the cursor before rethrowing, because the close after the loop is skipped
                // on this path.
                CursorReader.closeQuietly(c);
                throw e;
            }
        }
        CursorReader.closeQuietly(c);

        return result;
    }

    @Override
    public Cursor query(String table, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) throws Throwable {
        // Unlike queryList, the cursor is returned open on any table, so the caller must close it.
        return queryRows(table, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public Cursor rawQuery(String rawQuery, String[] selectionArgs) throws Throwable {
        // Runs arbitrary SQL with no lock or transaction and returns the open cursor for the
        // caller to close.
        return execRawQuery(rawQuery, selectionArgs);
    }

    @Override
    public int updateTable(final String table, @Nullable final ContentValues values, @Nullable final String whereClause,
           @Nullable final String[] whereArgs) throws Throwable {

        // Same direct-or-transaction path as updateRow, but on any named table; deleteExisting
        // uses it to update matched rows.
        int result = 0;
        if (getWritableDb().isDbLockedByCurrentThread()) {
            synchronized (lock) {
                result = updateRows(table, values, whereClause, whereArgs);
            }
        } else {
            result = runInTransaction(new ThrowingSupplier<Integer>() {
                @Override
                public Integer get() throws Throwable {
                    synchronized (lock) {
                        return updateRows(table, values, whereClause, whereArgs);
                    }
                }
            });
        }
        return result;
    }

    @Override
    public int deleteTable(final String table,  @Nullable final String whereClause,
           @Nullable final String[] whereArgs) throws Throwable {

        // Deletes from any table with the caller's filter and returns the count; a null
        // whereClause removes every row, as SQLiteDatabase.delete does.
        int result = 0;
        if (getWritableDb().isDbLockedByCurrentThread()) {
            synchronized (lock) {
                result = deleteRows(table, whereClause, whereArgs);
            }
        } else {
            result = runInTransaction(new ThrowingSupplier<Integer>() {
                @Override
                public Integer get() throws Throwable {
                    synchronized (lock) {
                        return deleteRows(table, whereClause, whereArgs);
                    }
                }
            });
        }
        return result;
    }

    @Override
    public int insertValues(final String table, @NonNull final ContentValues[] values) throws Throwable {

        // Inserts every row in one transaction and returns the array length rather than a count
        // from the inserts, so three rows give 3. Inside the transaction each insertInto takes its
        // direct path, and a throwing row rolls back the rows before it.
        return this.runInTransaction(new ThrowingSupplier<Integer>() {
            @Override
            public Integer get() throws Throwable {
                for (ContentValues contentValues : values) {
                    insertInto(table, contentValues);
                }
                return values.length;
            }
        });
    }

    @Override
    public int deleteWhere(@Nullable final String whereClause, @Nullable final String[] whereArgs) throws Throwable {

        // Deletes from this DAO's table with a caller-given filter; deleteRow feeds it the key
        // filter built by buildWhere.
        int result = 0;
        if (getWritableDb().isDbLockedByCurrentThread()) {
            synchronized (lock) {
                result = deleteRows(getTableName(), whereClause, whereArgs);
            }
        } else {
            result = runInTransaction(new ThrowingSupplier<Integer>() {
                @Override
                public Integer get() throws Throwable {
                    synchronized (lock) {
                        return deleteRows(getTableName(), whereClause, whereArgs);
                    }
                }
            });
        }
        return result;
    }

    @Override
    public void runInTransactionVoid(@NonNull ThrowingAction action) throws Throwable {
        SQLiteDatabase db = getWritableDb();
        // The transaction is marked successful only if the action returns normally; endTransaction
        // in finally then commits, or rolls back and lets the exception propagate. When nested, a
        // failed inner block makes the outer transaction roll back at its end.
        db.beginTransaction();
        try {
            action.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public <R> R runInTransaction(@NonNull ThrowingSupplier<R> supplier) throws Throwable {
        // Same commit-or-rollback rule as runInTransactionVoid, returning the supplier's value
        // once the transaction has ended.
        SQLiteDatabase db = getWritableDb();
        db.beginTransaction();
        try {
            R result = supplier.get();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void execSql(final String sql, final Object[] bindArgs) throws Throwable {
        // Runs a non-query statement with bind arguments on the same direct-or-transaction path;
        // unlike insertRow and updateRows it does not go through RetryExecutor.
        if (getWritableDb().isDbLockedByCurrentThread()) {
            synchronized (lock) {
                execRawSql(sql, bindArgs);
            }
        } else {
            runInTransactionVoid(new ThrowingAction() {
                @Override
                public void run() throws Throwable {
                    synchronized (lock) {
                        execRawSql(sql, bindArgs);
                    }
                }
            });
        }
    }

    // Builds an "a = ? and b = ?" selection from the filter values; null if there are none or any value is null.
    @Nullable
    private ColumnSpec buildWhere(T t) {

        if (t == null) {
            return null;
        }

        ColumnSpec cs = null;
        ContentValues fcv = toUuidValues(t);
        if (fcv != null && fcv.size() > 0) {
            StringBuilder ts = new StringBuilder();
            String[] whereArgs = new String[fcv.size()];
            int index = 0;
            boolean isFirst = true;
            // Clauses follow the keySet order; for keys id=5 then uuid=x the result is " id = ?
            // and uuid = ? " with arguments "5" and "x".
            for (String key : fcv.keySet()) {
                if (isFirst) {
                    ts.append(' ').append(key).append(" = ? ");
                    isFirst = false;
                } else {
                    ts.append(" and ").append(key).append(" = ? ");
                }
                // getAsString turns non-string values into text, so a numeric 5 is bound as "5".
                whereArgs[index] = fcv.getAsString(key);
                if (whereArgs[index] == null) {
                    // One null key value discards the whole filter, so find then returns null,
                    // deleteRow and updateRow return 0, and save inserts the item.
                    return null;
                }
                index++;
            }
            cs = new ColumnSpec(ts.toString(), whereArgs);
        }
        return cs;
    }

    // Updates the matching row if it exists and returns null; otherwise returns the item so it can be inserted.
    @Nullable
    private T deleteExisting(T t)throws Throwable {

        if (t == null) {
            return null;
        }

        ColumnSpec cs = buildWhere(t);
        if (cs != null) {
            List<T> items;

                // Only whether a match exists matters; the entities read here are discarded.
                items = queryList(null, cs.getTableName(), cs.getColumns(), null);

            if (items != null && !items.isEmpty()) {
                ContentValues values = toValues(t);
                // Every row matching the filter gets toValues, not only the first one read.
                updateTable(getTableName(), values, cs.getTableName(), cs.getColumns());
                return null;
            }
        }
        return t;
    }

    private Cursor queryRows(String table, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) throws Throwable {
        // Reads use the same handle as writes; groupBy and having are always null.
        return getWritableDb().query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    private SQLiteDatabase getWritableDb() {
        // Asks DatabaseManager for the handle on every call instead of keeping it in a field.
        return DatabaseManager.getInstance().getDatabase();
    }

    private long insertRow(final String table, @Nullable final ContentValues values) throws Throwable {
        // Passes no nullColumnHack, so values must name at least one column; insertOrThrow runs
        // through RetryExecutor.execute.
        return new RetryExecutor<>(new ThrowingSupplier<Long>() {
            @Override
            public Long get() throws Throwable {
                return getWritableDb().insertOrThrow(table, null, values);
            }
        }).execute();
    }

    private int updateRows(final String table, @Nullable final ContentValues values, @Nullable final String whereClause, @Nullable final String[] whereArgs) throws Throwable {
        // The affected-row count from SQLiteDatabase.update comes back through
        // RetryExecutor.execute.
        return new RetryExecutor<>(new ThrowingSupplier<Integer>() {
            @Override
            public Integer get() throws Throwable {
                return getWritableDb().update(table, values, whereClause, whereArgs);
            }
        }).execute();
    }

    private int deleteRows(String table, @Nullable String whereClause, @Nullable String[] whereArgs) throws Throwable {
        // Called directly, without RetryExecutor, unlike inserts and updates.
        return getWritableDb().delete(table, whereClause, whereArgs);
    }

    private void execRawSql(String sql, Object[] bindArgs) throws Throwable {
        getWritableDb().execSQL(sql, bindArgs);
    }

    private Cursor execRawQuery(String rawQuery, String[] selectionArgs) throws Throwable {
        return getWritableDb().rawQuery(rawQuery, selectionArgs);
    }
}
