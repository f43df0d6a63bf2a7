/*
 * Hands out trigger-aware wrappers around the helper's writable and readable databases.
 */
package app.database

import android.database.sqlite.SQLiteOpenHelper
import app.cache.TriggerAwareDatabase
import app.trigger.Trigger

/**
 * Opens the stores' database through [openHelper]; every write through it runs the triggers
 * registered on it.
 */
class DatabaseHelper(private val openHelper: SQLiteOpenHelper) {
    /**
     * There is one map per helper, keyed by trigger, and it goes to every wrapper this class
     * builds.
     */
    private val triggers = HashMap<Trigger, MutableList<Runnable>>()

    val writableDatabase: TriggerAwareDatabase get() = TriggerAwareDatabase(openHelper.writableDatabase, triggers)

    val readableDatabase: TriggerAwareDatabase get() = TriggerAwareDatabase(openHelper.readableDatabase, triggers)
}
