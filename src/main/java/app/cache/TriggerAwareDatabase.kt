/*
 * Wraps an SQLiteDatabase so each insert, update and delete runs the callbacks registered for its
 * table, timing and change type, once before and once after the statement. Callbacks live in a
 * caller-supplied map that addTrigger also writes to, while query, raw query and the transaction
 * methods pass straight through. Callbacks fire when the statement runs, not at commit, so an
 * AFTER callback can run for a change that endTransaction later rolls back.
 */
package app.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.trigger.ChangeType
import app.trigger.Trigger
import app.trigger.TriggerTiming

class TriggerAwareDatabase(
    private val database: SQLiteDatabase,
    private val triggers: MutableMap<Trigger, MutableList<Runnable>>
) : TriggerRegistry {

    override fun addTrigger(runnable: Runnable) {
        // Every registration goes under this one key, so these callbacks run only after inserts
        // into the "shard" table.
        val trigger = Trigger("shard", TriggerTiming.AFTER, ChangeType.INSERT)
        val list = triggers[trigger] ?: mutableListOf()
        list.add(runnable)
        // Writing the list back stores it when it was newly created; for an existing list this
        // changes nothing.
        triggers[trigger] = list
    }

    /**
     * Set while callbacks run, so statements issued from inside a callback do not fire any further
     * callbacks.
     */
    private var notifying = false

    fun beginTransaction() {
        database.beginTransaction()
    }

    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?): Int {
        notifyTriggers(table, TriggerTiming.BEFORE, ChangeType.DELETE)
        val result = database.delete(table, whereClause, whereArgs)
        notifyTriggers(table, TriggerTiming.AFTER, ChangeType.DELETE)
        return result
    }

    fun endTransaction() {
        database.endTransaction()
    }

    fun insert(table: String, values: ContentValues): Long {
        notifyTriggers(table, TriggerTiming.BEFORE, ChangeType.INSERT)
        // If this call throws, the AFTER callbacks are skipped; a failed insert that returns -1
        // still fires them.
        val result = database.insert(table, null, values)
        notifyTriggers(table, TriggerTiming.AFTER, ChangeType.INSERT)
        return result
    }

    fun query(
        distinct: Boolean,
        table: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?
    ): Cursor {
        return database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit)
    }

    fun rawQuery(sql: String): Cursor {
        return database.rawQuery(sql, null)
    }

    // Runs the triggers registered for this change; triggers fired from inside a trigger are skipped
    fun notifyTriggers(table: String, timing: TriggerTiming, changeType: ChangeType) {
        if (!notifying) {
            notifying = true
            triggers[Trigger(table, timing, changeType)]?.forEach { runnable ->
                runnable.run()
            }
            notifying = false
        }
    }

    fun setTransactionSuccessful() {
        database.setTransactionSuccessful()
    }

    fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int {
        notifyTriggers(table, TriggerTiming.BEFORE, ChangeType.UPDATE)
        val result = database.update(table, values, whereClause, whereArgs)
        notifyTriggers(table, TriggerTiming.AFTER, ChangeType.UPDATE)
        return result
    }
}
