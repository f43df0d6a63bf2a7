/*
 * Gives table-backed stores shared add, delete, query, update and emptiness logic, leaving row
 * conversion to subclasses through toContentValues and fromCursor. Each write runs in its own
 * transaction and is marked successful only if the database call returns without throwing. Queries
 * take their filter, order and limit from a QuerySpec and then clear those values on that same
 * spec, so a spec holds no criteria after one query.
 */
package app.storage

import android.content.ContentValues
import android.database.Cursor
import app.database.DatabaseHelper
import app.filter.DeleteSpec
import app.hardwareid.FilterByHardwareId
import app.hardwareid.HardwareIdentification

internal abstract class BaseDao<T>(
    private val tableName: String,
    private val dbHelper: DatabaseHelper
) : DataStore<T, QuerySpec> {

    override fun delete(filter: DeleteSpec) {
        val db = dbHelper.writableDatabase
        // If delete throws, setTransactionSuccessful is skipped and the finally block still ends
        // the transaction.
        db.beginTransaction()
        try {
            db.delete(tableName, filter.selection, filter.selectionArgs)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun add(item: T) {
        val contentValues = toContentValues(item)

        val db = dbHelper.writableDatabase
        db.beginTransaction()
        try {
            db.insert(tableName, contentValues)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun query(spec: QuerySpec): List<T> {
        val db = dbHelper.readableDatabase
        // These calls change the spec. Selection, args, order and limit are read before the clear
        // calls that reset them.
        spec.validate()
        val orderBy = spec.getOrderBy()
        val limit = spec.getLimit()
        spec.clearPaging()

        val selection = spec.getSelection()
        val selectionArgs = spec.getSelectionArgs()
        spec.clearSorting()
        spec.clearFilters()

        db.query(
            false,
            tableName,
            null,
            selection,
            selectionArgs,
            null,
            null,
            orderBy,
            limit
        ).use { cursor ->
            return mutableListOf<T>().also { list ->
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast) {
                        // Rows for which fromCursor returns null are skipped, so the list can be
                        // shorter than the row count; no matching rows gives an empty list.
                        fromCursor(cursor)?.let { list.add(it) }
                        cursor.moveToNext()
                    }
                }
            }
        }
    }

    override fun update(entity: HardwareIdentification, filter: FilterByHardwareId): Int {
        // The entity is cast to T so the subclass's toContentValues can map it to columns.
        val contentValues = toContentValues(entity as T)
        val db = dbHelper.writableDatabase
        // Holds the count db.update reports; if update throws, the exception propagates and no
        // count is returned.
        var rowsAffected = 0

        db.beginTransaction()
        try {
            rowsAffected =
                db.update(tableName, contentValues, filter.selection, filter.selectionArgs)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return rowsAffected
    }

    override fun isEmpty(): Boolean {
        val db = dbHelper.readableDatabase
        val countQuery = "SELECT COUNT(*) FROM $tableName;"
        db.rawQuery(countQuery).use { cursor ->
            cursor.moveToFirst()
            // COUNT(*) yields one row, so moveToFirst lands on it, and the column is looked up by
            // the literal name COUNT(*).
            val count = cursor.getInt(cursor.getColumnIndexOrThrow("COUNT(*)"))
            return count == 0
        }
    }

    /**
     * Maps an entity to column values; add and update both go through it.
     */
    abstract fun toContentValues(entity: T): ContentValues
    /**
     * Returning null marks a row that query leaves out of its result.
     */
    abstract fun fromCursor(cursor: Cursor): T?
}
