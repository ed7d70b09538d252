/*
 * Defines the data access contract for one entity type T: entity-level save, insert, find, update
 * and delete, list and array batches, queries that map rows to entities, operations on
 * ContentValues and cursors for any named table, raw SQL, and transaction wrappers. Every method
 * may throw any Throwable, so callers must handle failure at each call. In SqliteDao, entity
 * methods find their row through a key filter and route writes through the table-level methods,
 * and the wrappers commit only when the block returns normally.
 */
package app.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.callback.ThrowingAction;
import app.callback.ThrowingSupplier;

import java.util.List;

public interface GenericDao<T> {

    public void save(T t) throws Throwable;

    public int deleteRow(T t) throws Throwable;

    /**
     * Works on the implementing DAO's own table; deleteTable takes the table name explicitly
     * instead.
     */
    public int deleteWhere(@Nullable String whereClause, @Nullable String[] whereArgs) throws Throwable;

    public void insert(T t) throws Throwable;

    public void insertList(List<T> items) throws Throwable;

    @Nullable
    public T find(T t) throws Throwable;

    public T queryOne(@Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) throws Throwable;

    public List<T> queryList(@Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) throws Throwable;

    public int updateRow(T t) throws Throwable;

    public void insertArray(T[] ts) throws Throwable;

    /**
     * In SqliteDao this upserts: matching rows are updated, the rest inserted as a batch.
     */
    public void replaceAll(List<T> ts)throws Throwable;

    public int deleteListCount(List<T> list) throws Throwable;

    /**
     * Takes an array and upserts every element, like replaceAll.
     */
    public void insertAll(T[] ts)throws Throwable;

    public long insertInto(String table, @Nullable ContentValues values) throws Throwable;

    public int insertValues(String table, @NonNull ContentValues[] values) throws Throwable;

    public int deleteTable(String table, @Nullable String whereClause, @Nullable String[] whereArgs) throws Throwable;

    /**
     * Returns an open cursor that the caller owns and must close.
     */
    Cursor query(String table, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) throws Throwable;

    public int updateTable(String table, @Nullable ContentValues values, @Nullable String whereClause, @Nullable String[] whereArgs) throws Throwable;

    public void execSql(String sql, Object[] bindArgs) throws Throwable;

    public <R> R runInTransaction(@NonNull ThrowingSupplier<R> supplier) throws Throwable;

    public void runInTransactionVoid(@NonNull ThrowingAction action) throws Throwable;

    public Cursor rawQuery(String rawQuery, String[] selectionArgs) throws Throwable;

    int updateWhere(@Nullable ContentValues values, @Nullable String whereClause, @Nullable String[] whereArgs) throws Throwable;
}
