// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here): references by path, push keys and setValue, keeping every written value in this
// process under its path.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.atomic.AtomicLong

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties

object ServerValue {
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}

class FirebaseDatabase private constructor() {
    /** Every value written, by its full path. */
    val values = LinkedHashMap<String, Any?>()
    private val pushCounter = AtomicLong()

    fun getReference(path: String) = DatabaseReference(this, path.trim('/'))

    internal fun nextPushKey() = "-%016x".format(System.currentTimeMillis() * 1000 + pushCounter.incrementAndGet() % 1000)

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, val path: String) {
    val key: String? get() = path.substringAfterLast('/').ifEmpty { null }

    fun child(pathString: String) = DatabaseReference(database, "$path/${pathString.trim('/')}")

    fun push() = child(database.nextPushKey())

    fun setValue(value: Any?): Task<Void?> {
        // Kept as given, so ServerValue.TIMESTAMP stays its placeholder map and the task is done
        // at once; Firebase writes the server's time and completes once the server confirms.
        synchronized(database) { database.values[path] = value }
        return Tasks.forResult(null)
    }
}
